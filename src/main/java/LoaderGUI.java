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

    private JMenu jMenu1;
    private JMenuBar jMenuBar1;
    private JPanel jPanel2;

    public LoaderGUI()
    {
        initComponents();
    }

    public boolean addRSApplet(Applet rs_applet)
    {
        jPanel2.add(rs_applet);

        return true;
    }

    private void initComponents()
    {
        jPanel2 = new JPanel();
        jMenuBar1 = new JMenuBar();
        jMenu1 = new JMenu();

        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setTitle("Runescape Loader - clientportal.example");
        jPanel2.setBackground(SystemColor.activeCaption);
        jPanel2.setLayout(new BorderLayout());

        getContentPane().add(jPanel2, BorderLayout.CENTER);

        jMenu1.setText("clientportal.example");
        jMenu1.setFont(new Font("Verdana", Font.PLAIN, 11));
        jMenu1.setPreferredSize(new Dimension(147, 25));
        jMenuBar1.add(jMenu1);

        setJMenuBar(jMenuBar1);

        pack();
    }
}
