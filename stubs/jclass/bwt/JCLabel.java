// Small replacement of the JClass BWT widget library for CircleVectorField, on plain AWT.
package jclass.bwt;

import java.awt.Graphics;

/**
 * A line of text, centred unless setAlignment(3) puts it at the left.
 */
public class JCLabel extends JCComponent
{
    private static final int LEFT = 3;
    private String text = "";
    private int alignment;

    public JCLabel()
    {
        setFocusable(false);
    }

    public void setLabel(String text)
    {
        this.text = text;
        repaint();
    }

    public void setText(String text)
    {
        setLabel(text);
    }

    public void setAlignment(int alignment)
    {
        this.alignment = alignment;
        repaint();
    }

    public void paint(Graphics g)
    {
        int x = insets.left;
        if (alignment != LEFT)
        {
            int width = getWidth() - insets.left - insets.right;
            x += (width - g.getFontMetrics().stringWidth(text)) / 2;
        }
        drawText(g, text, x);
    }
}
