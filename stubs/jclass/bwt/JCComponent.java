// Small replacement of the JClass BWT widget library for CircleVectorField, on plain AWT.
package jclass.bwt;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.FocusEvent;

/**
 * Lightweight base of JCLabel and JCCheckbox, so they paint on their parent's background. Text is
 * placed inside the insets, and the focus highlight is drawn in the highlight colour.
 */
public class JCComponent extends Component
{
    protected Insets insets = new Insets(0, 0, 0, 0);
    private Color highlightColor = Color.white;

    public JCComponent()
    {
        enableEvents(AWTEvent.FOCUS_EVENT_MASK);
    }

    public void setInsets(Insets insets)
    {
        this.insets = insets;
        repaint();
    }

    public void setHighlightColor(Color color)
    {
        highlightColor = color;
        repaint();
    }

    protected void processFocusEvent(FocusEvent e)
    {
        super.processFocusEvent(e);
        repaint();
    }

    /**
     * Draws the text from x, centred vertically between the top and bottom insets, then the focus
     * highlight while the component has the focus.
     */
    protected void drawText(Graphics g, String text, int x)
    {
        FontMetrics fm = g.getFontMetrics();
        int height = getHeight() - insets.top - insets.bottom;
        g.setColor(getForeground());
        g.drawString(text, x, insets.top + (height - fm.getHeight()) / 2 + fm.getAscent());
        if (hasFocus())
        {
            g.setColor(highlightColor);
            g.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
        }
    }
}
