/*
 * Stand-in for the game's loader applet, served in loader.jar by StandIns.java; not the real game.
 * It shows what its stub hands it: the world id and the document base.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Label;

public class loader extends Applet
{
    public void init()
    {
        setBackground(Color.white);
        setLayout(new GridLayout(0, 1));
        add(new Label("Stand-in loader applet", Label.CENTER));
        add(new Label("worldid: " + getParameter("worldid"), Label.CENTER));
        add(new Label("document base: " + getDocumentBase(), Label.CENTER));
    }
}
