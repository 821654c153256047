import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Does an applet host's part for CircleVectorField, since no applet host runs on this Java: it
 * creates the applet, calls init(), shows it and calls start(), and on closing the window calls
 * stop() and destroy().
 */
public class CircleVectorFieldHost
{
    public static void main(String[] args)
    {
        final CircleVectorField applet = new CircleVectorField();
        Frame frame = new Frame("CircleVectorField");
        applet.init();
        applet.setVisible(true);
        frame.add(applet);
        frame.addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                applet.stop();
                applet.destroy();
                System.exit(0);
            }
        });
        frame.pack();
        frame.setVisible(true);
        applet.start();
    }
}
