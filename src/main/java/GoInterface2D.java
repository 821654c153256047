/**
 * A 2D graph that its applet places with setBounds.
 */
public interface GoInterface2D
{
    void setBounds(int x, int y, int width, int height);
}
