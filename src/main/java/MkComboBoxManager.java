import java.applet.Applet;

/**
 * Keeps the applet whose combo boxes it would manage.
 */
public class MkComboBoxManager
{
    private final Applet applet;

    public MkComboBoxManager(Applet applet)
    {
        this.applet = applet;
    }
}
