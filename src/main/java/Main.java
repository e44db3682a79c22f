/*
 * Desktop entry point. main sets the system look and feel and starts a background thread that
 * compares this build's version with the server's answer. Meanwhile it fetches the world's applet
 * parameters, loads the loader class from the world's jar, starts it through a Stub and shows it
 * in a LoaderGUI window. The version thread only raises dialogs, so loading never waits on it.
 */
import java.applet.Applet;
import java.awt.Dimension;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JOptionPane;
import javax.swing.UIManager;

import net.Headers;
import net.Internet;

public class Main
{
    public static final Pattern pattern_params = Pattern.compile("(param name=)([^ ]+)( value=)([^>]+)", Pattern.CASE_INSENSITIVE);
    public static final String current_app_version = "1.1";
    public static final int world_num = 2;

    /*
    *** Check for client updates
    */
    private static boolean versionCheck() throws IOException
    {
        String output = Internet.FileContents("http://www.clientportal.example/version.php?app=loader&v=" + current_app_version, Headers.getDefaultHeaders());

        // matches requires the whole response to fit the pattern, so the server must answer with
        // exactly "### 1.1 ###" for this build.
        return output.matches("### " + current_app_version + " ###");
    }

    /*
    * Reads the applet parameters from the world's plugin page
    */
    private static HashMap<String, String> getAppletParams(int world_num) throws IOException
    {
        String html = Internet.FileContents("http://world" + world_num + ".runescape.com/plugin.js?param=o0,a0,b0&key=&userFlow=0&additionalInfo=", Headers.getDefaultHeaders());

        HashMap<String, String> result = new HashMap();

        Matcher m = pattern_params.matcher( html );

        while (m.find())
        {
            // For example 'param name="worldid" value="2">' yields worldid mapped to 2 with the
            // quotes removed; a repeated name keeps the last value.
            result.put( m.group(2).replaceAll("\"",""), m.group(4).replaceAll("\"","") );
        }

        return result;
    }

    public static void main(String[] args) throws Exception
    {
        // set the look and feel...
        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());

        // Start to check for "program out of date" as soon as possible
        new Thread()
        {
            public void run()
            {
                try
                {
                    boolean version_good = versionCheck();

                    if (!version_good)
                    {
                        JOptionPane.showMessageDialog(null, "You are using an outdated version of Runescape Client.\n\nVisit www.clientportal.example to download the latest version", "Program out of date", JOptionPane.ERROR_MESSAGE);
                    }
                }
                catch (IOException ex)
                {
                    JOptionPane.showMessageDialog(null, "Unexpected error has occured while checking for updates.\nThis program may be out of date!\n\nwww.clientportal.example", "Checking for Updates - Error", JOptionPane.WARNING_MESSAGE);
                }
            }

        }.start();

        // Runs on the main thread while the version check may still be in flight; an IOException
        // here ends main before any window opens.
        HashMap<String, String> params = getAppletParams(world_num);

        Stub stub = new Stub(params);

        URLClassLoader classLoader = new URLClassLoader(new URL[]{new URL("http://world" + world_num + ".runescape.com/loader.jar")});

        Applet applet = (Applet) classLoader.loadClass("loader").newInstance();

        // setStub must come before init so the applet can read these parameters while
        // initializing.
        applet.setStub(stub);
        applet.init();
        applet.start();

        // Creates the Runescape Loader GUI
        LoaderGUI loader = new LoaderGUI();
        loader.addRSApplet(applet);

        // These explicit sizes replace the size computed by pack in LoaderGUI.
        loader.setSize(840, 600);
        loader.setMinimumSize(new Dimension(840, 600));
        loader.setLocationRelativeTo(null);
        loader.setResizable(false);
        loader.setVisible(true);
    }
}
