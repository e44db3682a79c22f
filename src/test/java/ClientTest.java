/*
 * Checks that Client's init() alone, with the servers running and reporting version 1.1, puts an
 * applet of class loader into its content pane whose worldid parameter is 3.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.applet.Applet;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ClientTest
{
    private final StandInServers stand_ins = new StandInServers();

    @AfterEach
    void stop() throws InterruptedException
    {
        stand_ins.stop();
    }

    @Test
    void loadsWorld3sLoader() throws Exception
    {
        stand_ins.start("1.1");
        Client client = new Client();
        client.init();

        // find matches the full class name, which is just "loader" because that class has no
        // package.
        Applet applet = (Applet) StandInServers.find(client.getContentPane(), "loader");
        assertNotNull(applet);
        assertEquals("3", applet.getParameter("worldid"));
    }
}
