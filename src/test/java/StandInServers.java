/*
 * Runs stubs/start.sh as a child process with a given latest version and waits until its output
 * reports the servers are listening. Later it kills the process and disposes every AWT window. The
 * static helpers search a component tree by class name and poll for a showing dialog by title.
 */
import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Container;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/*
 * Starts the stand-ins of stubs/ with the project's own script, and finds what the loader shows
 */
class StandInServers
{
    private Process process;

    void start(String latest_version) throws IOException
    {
        // Merging stderr into stdout lets the one reader below see every line the script prints.
        process = new ProcessBuilder("bash", "stubs/start.sh", latest_version).redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()));

        for (String line; (line = out.readLine()) != null; )
            if (line.startsWith("stand-ins listening"))
                return;

        // Reached only if the output ends without the listening line, for example when the script
        // exits early.
        fail("the stand-ins did not start");
    }

    void stop() throws InterruptedException
    {
        if (process != null)
        {
            process.destroy();
            process.waitFor();
        }
        // Disposing every window means leftovers from this test no longer pass the next test's
        // isShowing checks.
        for (Window w : Window.getWindows())
            w.dispose();
    }

    /**
     * Searches depth first in child order, testing each child before descending into it, and
     * returns the first match or null.
     */
    static Component find(Container c, String class_name)
    {
        for (Component child : c.getComponents())
        {
            if (child.getClass().getName().equals(class_name))
                return child;
            Component found = child instanceof Container ? find((Container) child, class_name) : null;
            if (found != null)
                return found;
        }
        return null;
    }

    static Dialog dialog(String title, long wait_ms) throws InterruptedException
    {
        // Checks the open windows, then sleeps 100 ms, until wait_ms has passed. A wait of 1500
        // gives about 15 rounds, and null means no dialog with that title showed in time.
        for (long end = System.currentTimeMillis() + wait_ms; System.currentTimeMillis() < end; Thread.sleep(100))
            for (Window w : Window.getWindows())
                if (w instanceof Dialog && w.isShowing() && ((Dialog) w).getTitle().equals(title))
                    return (Dialog) w;
        return null;
    }
}
