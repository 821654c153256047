// Small replacement of the JClass BWT widget library for CircleVectorField, on plain AWT.
package jclass.bwt;

import java.awt.Component;
import java.awt.Graphics;

/**
 * An etched line across the middle of its bounds: a dark and a light line, each shadowThickness px
 * thick. Orientation 1 is vertical, the default 0 horizontal.
 */
public class JCSeparator extends Component
{
    private int orientation;
    private int shadowThickness = 2;

    public void setOrientation(int orientation)
    {
        this.orientation = orientation;
        repaint();
    }

    public void setShadowThickness(int thickness)
    {
        shadowThickness = thickness;
        repaint();
    }

    public void paint(Graphics g)
    {
        int t = shadowThickness;
        if (orientation == 1)
        {
            int x = getWidth() / 2 - t;
            g.setColor(getBackground().darker());
            g.fillRect(x, 0, t, getHeight());
            g.setColor(getBackground().brighter());
            g.fillRect(x + t, 0, t, getHeight());
        }
        else
        {
            int y = getHeight() / 2 - t;
            g.setColor(getBackground().darker());
            g.fillRect(0, y, getWidth(), t);
            g.setColor(getBackground().brighter());
            g.fillRect(0, y + t, getWidth(), t);
        }
    }
}
