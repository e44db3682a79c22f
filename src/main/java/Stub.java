/*
 * Serves the parsed plugin parameters to the loaded applet: getParameter looks names up in the map
 * passed in, and both base URLs are built from its "worldid" entry.
 */
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.net.URL;
import java.util.HashMap;

public class Stub implements AppletStub
{
    /**
     * The caller's map is kept by reference, so later changes to it are visible to the applet.
     */
    private HashMap<String, String> params;

    public Stub(HashMap<String, String> params)
    {
        this.params = params;
    }

    public boolean isActive()
    {
        return true;
    }

    public URL getDocumentBase()
    {
        try
        {
            return new URL("http://world" + params.get("worldid") + ".runescape.com/");
        }
        catch(Exception e)
        {
            return null;
        }
    }

    public URL getCodeBase()
    {
        try
        {
            return new URL("http://world" + params.get("worldid") + ".runescape.com/runescape.jar");
        }
        catch(Exception e)
        {
            // A malformed URL makes this return null instead of throwing.
            return null;
        }
    }

    public String getParameter(String name)
    {
        return params.get(name);
    }

    public AppletContext getAppletContext()
    {
        return null;
    }

    public void appletResize(int width, int height)
    {
    }
}
