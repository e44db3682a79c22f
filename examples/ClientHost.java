/*
 * Does an applet host's part for Client, as no browser plug-in or appletviewer runs on Java 17:
 * creates it, calls init() and start(), and shows it in a frame.
 */
import javax.swing.JFrame;

public class ClientHost
{
    public static void main(String[] args)
    {
        Client client = new Client();
        client.init();
        client.start();

        JFrame frame = new JFrame("Client");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.add(client);
        frame.pack();
        frame.setVisible(true);
    }
}
