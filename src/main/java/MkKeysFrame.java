import java.awt.Frame;

/**
 * A frame with a title, which the applet creates and keeps.
 */
public class MkKeysFrame extends Frame
{
    public MkKeysFrame(String title)
    {
        super(title);
    }
}
