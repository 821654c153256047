// Small replacement of the JClass BWT widget library for CircleVectorField, on plain AWT.
package jclass.bwt;

import java.awt.AWTEvent;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

/**
 * A box with a check mark and a label. State 1 is checked and 0 is not; a click toggles it and
 * tells the item listeners, setState does not.
 */
public class JCCheckbox extends JCComponent
{
    private static final int BOX = 12;
    private final List<JCItemListener> listeners = new ArrayList<>();
    private String label = "";
    private int state;

    public JCCheckbox()
    {
        enableEvents(AWTEvent.MOUSE_EVENT_MASK);
    }

    public void setLabel(String label)
    {
        this.label = label;
        repaint();
    }

    public void setState(int state)
    {
        this.state = state;
        repaint();
    }

    public int getState()
    {
        return state;
    }

    public void addItemListener(JCItemListener listener)
    {
        listeners.add(listener);
    }

    protected void processMouseEvent(MouseEvent e)
    {
        super.processMouseEvent(e);
        if (e.getID() == MouseEvent.MOUSE_CLICKED)
        {
            requestFocus();
            setState(state == 1 ? 0 : 1);
            for (JCItemListener listener : listeners)
            {
                listener.itemStateChanged(new JCItemEvent(this));
            }
        }
    }

    public void paint(Graphics g)
    {
        int x = insets.left + 1;
        int y = (getHeight() - BOX) / 2;
        g.setColor(getForeground());
        g.drawRect(x, y, BOX, BOX);
        if (state == 1)
        {
            g.drawLine(x + 3, y + 6, x + 5, y + 9);
            g.drawLine(x + 5, y + 9, x + 9, y + 3);
        }
        drawText(g, label, x + BOX + 5);
    }
}
