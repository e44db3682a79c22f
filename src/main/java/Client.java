/*
 * Runs as an applet that embeds the game client. init fetches the world's plugin script, collects
 * its param name/value pairs into the static map and wraps them in a Stub. It then loads the
 * loader class from the world's jar and hosts that applet in a panel. readSite supplies the page
 * text, and it must finish before parsing starts.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JApplet;
import javax.swing.JPanel;

public class Client extends JApplet
{
    int world_num = 3; // change world numbers...

    /**
     * Static, so every Client instance in the same class loader writes into one map; a repeated
     * parameter name keeps the last value found.
     */
    private static final HashMap<String, String> parameters = new HashMap();

    /**
     * Group 2 is the parameter name (up to the first space) and group 4 is the value (up to the
     * next '>'); init strips double quotes from both.
     */
    public static final Pattern pattern_params = Pattern.compile("(param name=)([^ ]+)( value=)([^>]+)", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);

    public void init()
    {
        try
        {
            String html = readSite( "http://world" + world_num + ".runescape.com/plugin.js?param=o0,a0,b0&key=&userFlow=0&additionalInfo=" );

            Matcher m = pattern_params.matcher( html );

            while (m.find())
            {
                parameters.put( m.group(2).replaceAll("\"",""), m.group(4).replaceAll("\"","") );
            }

            Stub stub = new Stub(parameters);

            URLClassLoader classLoader = new URLClassLoader(new URL[]{new URL("http://world" + world_num + ".runescape.com/loader.jar")});

            Applet applet = (Applet) classLoader.loadClass("loader").newInstance();
            // The stub is set before init so the loaded applet can read its parameters and code
            // base while initializing.
            applet.setStub(stub);
            applet.init();
            applet.start();

            setLayout(new BorderLayout());
            JPanel panel = new JPanel(new BorderLayout());
            panel.setSize(800, 600);
            panel.setPreferredSize(new Dimension(800, 600));

            getContentPane().add(panel, BorderLayout.CENTER);
            panel.add(applet);

            applet.setSize(800, 600);

            setSize(771,556);
            setPreferredSize(new Dimension(764,503));
        }
        catch (Exception ex)
        {
            // Any failure leaves the content pane without the game applet; the trace is only
            // printed.
            ex.printStackTrace();
        }
    }

    public static String readSite(String site_url) throws IOException
    {
        URL url = new URL(site_url);
        URLConnection con = url.openConnection();
        BufferedReader reader = new BufferedReader(new InputStreamReader(con.getInputStream()));

        // Reads the whole response in 600-char chunks until read returns -1, and the finally block
        // closes the reader even when a read throws.
        char[] buff = new char[600];
        int read = 0;
        StringBuilder sb = new StringBuilder();

        try
        {
            while( (read=reader.read(buff))>-1 )
            {
                sb.append(buff, 0, read);
            }
        }
        finally
        {
            reader.close();
        }

        return sb.toString();
    }
}
