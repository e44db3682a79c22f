/*
 * Runs Main.main and checks which windows appear. With version 1.1 it expects an 840-pixel-wide,
 * non-resizable LoaderGUI showing world 2's loader and no out-of-date dialog. With 1.2 it expects
 * the out-of-date dialog. With no servers it expects an IOException and an error dialog.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.applet.Applet;
import java.awt.Frame;
import java.io.IOException;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class MainTest
{
    private final StandInServers stand_ins = new StandInServers();

    @AfterEach
    void stop() throws InterruptedException
    {
        stand_ins.stop();
    }

    @Test
    void showsWorld2sLoaderAndNoUpdateDialog() throws Exception
    {
        stand_ins.start("1.1");
        Main.main(new String[0]);

        // Keeps the last showing LoaderGUI among all frames; frames from earlier tests were
        // disposed by stop, so they no longer show.
        LoaderGUI gui = null;
        for (Frame f : Frame.getFrames())
            if (f instanceof LoaderGUI && f.isShowing())
                gui = (LoaderGUI) f;

        assertNotNull(gui);
        assertEquals(840, gui.getWidth());
        assertFalse(gui.isResizable());

        Applet applet = (Applet) StandInServers.find(gui.getContentPane(), "loader");
        assertNotNull(applet);
        assertTrue(applet.isShowing());
        assertEquals("2", applet.getParameter("worldid"));
        // The host must begin with "world2.", the form StandIns reads the world number from.
        assertTrue(applet.getDocumentBase().getHost().startsWith("world2."));

        // Waits 1500 ms for the dialog and expects none; a dialog that shows up later than that is
        // not caught.
        assertNull(StandInServers.dialog("Program out of date", 1500));
    }

    @Test
    void tellsOfANewerVersion() throws Exception
    {
        stand_ins.start("1.2");
        Main.main(new String[0]);

        assertNotNull(StandInServers.dialog("Program out of date", 10000));
    }

    @Test
    void warnsWhenTheVersionCannotBeChecked() throws Exception
    {
        // No servers are started in this test, so the version check has nothing to reach and
        // Main.main must throw.
        assertThrows(IOException.class, () -> Main.main(new String[0]));

        assertNotNull(StandInServers.dialog("Checking for Updates - Error", 10000));
    }
}
