/*
 * Top-level window for the loader. initComponents builds a menu bar with one labelled menu and a
 * BorderLayout panel filling the content pane, then packs; addRSApplet places the game applet into
 * that panel.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.SystemColor;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;

public class LoaderGUI extends JFrame
{

    private JMenu siteMenu;
    private JMenuBar menuBar;
    private JPanel appletPanel;

    public LoaderGUI()
    {
        initComponents();
    }

    public boolean addRSApplet(Applet rs_applet)
    {
        // With a BorderLayout and no constraint the applet goes to the center region; the method
        // returns true in every case.
        appletPanel.add(rs_applet);

        return true;
    }

    private void initComponents()
    {
        appletPanel = new JPanel();
        menuBar = new JMenuBar();
        siteMenu = new JMenu();

        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setTitle("Runescape Loader - clientportal.example");
        appletPanel.setBackground(SystemColor.activeCaption);
        appletPanel.setLayout(new BorderLayout());

        getContentPane().add(appletPanel, BorderLayout.CENTER);

        siteMenu.setText("clientportal.example");
        siteMenu.setFont(new Font("Verdana", Font.PLAIN, 11));
        siteMenu.setPreferredSize(new Dimension(147, 25));
        menuBar.add(siteMenu);

        setJMenuBar(menuBar);

        pack();
    }
}
