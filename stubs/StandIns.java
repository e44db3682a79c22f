/*
 * Stand-in for the game's world servers and the portal's version page, which can't be had here.
 * Not the real servers: on port 80 of this machine it answers
 *   /plugin.js   applet parameters for the world asked for (worldN. in the host name)
 *   /loader.jar  the jar holding the stand-in loader applet (loader.java)
 *   /version.php "### V ###", V the latest version it was started with
 * Started by start.sh: java StandIns.java LOADER_JAR LATEST_VERSION
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandIns
{
    private static final Pattern world_host = Pattern.compile("^world(\\d+)\\.");

    public static void main(String[] args) throws IOException
    {
        byte[] loader_jar = Files.readAllBytes(Path.of(args[0]));
        String latest_version = args[1];

        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 80), 0);

        server.createContext("/plugin.js", ex ->
        {
            String host = ex.getRequestHeaders().getFirst("Host");
            Matcher m = world_host.matcher(host == null ? "" : host);

            if (!m.find())
            {
                answer(ex, 404, "no world in host " + host);
                return;
            }

            answer(ex, 200, "<applet name=\"game\" code=\"loader.class\" archive=\"loader.jar\">\n"
                + "<param name=\"worldid\" value=\"" + m.group(1) + "\">\n"
                + "<param name=\"host\" value=\"" + host.replaceAll(":\\d+$", "") + "\">\n"
                + "<param name=\"lang\" value=\"0\">\n"
                + "</applet>\n");
        });
        server.createContext("/loader.jar", ex -> answer(ex, 200, loader_jar));
        server.createContext("/version.php", ex -> answer(ex, 200, "### " + latest_version + " ###"));

        server.start();
        System.out.println("stand-ins listening on port 80, latest version " + latest_version);
    }

    private static void answer(HttpExchange ex, int status, String body) throws IOException
    {
        answer(ex, status, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void answer(HttpExchange ex, int status, byte[] body) throws IOException
    {
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("Host") + ex.getRequestURI() + " -> " + status);
        ex.sendResponseHeaders(status, body.length);

        try (OutputStream out = ex.getResponseBody())
        {
            out.write(body);
        }
    }
}
