#!/usr/bin/env bash
# Builds the stand-in loader.jar and starts the stand-ins for the world servers and the version page
# (StandIns.java) on port 80 of this machine. Usage: stubs/start.sh [LATEST_VERSION, default 1.1]
set -e
cd "$(dirname "$0")"
out=${TMPDIR:-/tmp}/loader-stand-ins
mkdir -p "$out"
javac -Xlint:-removal -d "$out" loader.java
jar cf "$out/loader.jar" -C "$out" loader.class
exec java StandIns.java "$out/loader.jar" "${1:-1.1}"
