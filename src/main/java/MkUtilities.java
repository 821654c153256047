public class MkUtilities
{
    /**
     * Whether the applet adds its menu bar before its panels. In a null layout the component added
     * first is drawn on top. The menu's drop-down is a PopupMenu, a window of its own that shows
     * over the panels either way; first keeps the bar itself on top as well.
     */
    public static boolean menuFirst()
    {
        return true;
    }
}
