// Small replacement of the JClass BWT widget library for CircleVectorField, on plain AWT.
package jclass.bwt;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal slider from 0 to its maximum, with its minimum and maximum label strings at the two
 * ends of the track and the ticks below it. Dragging the thumb, a click beside it (one block
 * increment towards the click) or the left and right arrow keys (one unit increment) change the
 * value and tell the adjustment listeners; setValue does not.
 */
public class JCSlider extends JCContainer
{
    private static final int TRACK_Y = 12;      // Centre line of the track
    private static final int THUMB_HALF = 5;    // Half the width of the thumb
    private final List<JCAdjustmentListener> listeners = new ArrayList<>();
    private int value;
    private int maximum = 100;
    private int unitIncrement = 1;
    private int blockIncrement = 1;
    private int numTicks;
    private String minimumLabel = "";
    private String maximumLabel = "";
    private boolean dragging;

    public JCSlider()
    {
        enableEvents(AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK | AWTEvent.KEY_EVENT_MASK);
    }

    public void setValue(int value)
    {
        this.value = Math.max(0, Math.min(maximum, value));
        repaint();
    }

    public void setMaximum(int maximum)
    {
        this.maximum = maximum;
        setValue(value);
    }

    public void setUnitIncrement(int increment)
    {
        unitIncrement = increment;
    }

    public void setBlockIncrement(int increment)
    {
        blockIncrement = increment;
    }

    public void setNumTicks(int numTicks)
    {
        this.numTicks = numTicks;
        repaint();
    }

    public void setMinimumLabelString(String label)
    {
        minimumLabel = label;
        repaint();
    }

    public void setMaximumLabelString(String label)
    {
        maximumLabel = label;
        repaint();
    }

    public void addAdjustmentListener(JCAdjustmentListener listener)
    {
        listeners.add(listener);
    }

    private int trackLeft()
    {
        return getFontMetrics(getFont()).stringWidth(minimumLabel) + 10;
    }

    private int trackRight()
    {
        return getWidth() - getFontMetrics(getFont()).stringWidth(maximumLabel) - 10;
    }

    private int thumbX()
    {
        return trackLeft() + (trackRight() - trackLeft()) * value / Math.max(1, maximum);
    }

    /**
     * A user's change: the listeners hear of it when the value really changes.
     */
    private void adjust(int newValue)
    {
        int oldValue = value;
        setValue(newValue);
        if (value != oldValue)
        {
            for (JCAdjustmentListener listener : listeners)
            {
                listener.adjustmentValueChanged(new JCAdjustmentEvent(this, value));
            }
        }
    }

    protected void processMouseEvent(MouseEvent e)
    {
        super.processMouseEvent(e);
        if (e.getID() == MouseEvent.MOUSE_PRESSED)
        {
            requestFocus();
            int dx = e.getX() - thumbX();
            dragging = Math.abs(dx) <= THUMB_HALF;
            if ( ! dragging)
            {
                adjust(value + (dx < 0 ? -blockIncrement : blockIncrement));
            }
        }
        else if (e.getID() == MouseEvent.MOUSE_RELEASED)
        {
            dragging = false;
        }
    }

    protected void processMouseMotionEvent(MouseEvent e)
    {
        super.processMouseMotionEvent(e);
        if (dragging && e.getID() == MouseEvent.MOUSE_DRAGGED)
        {
            double width = Math.max(1, trackRight() - trackLeft());
            adjust((int) Math.round((e.getX() - trackLeft()) * maximum / width));
        }
    }

    protected void processKeyEvent(KeyEvent e)
    {
        super.processKeyEvent(e);
        if (e.getID() == KeyEvent.KEY_PRESSED && e.getKeyCode() == KeyEvent.VK_LEFT)
        {
            adjust(value - unitIncrement);
        }
        else if (e.getID() == KeyEvent.KEY_PRESSED && e.getKeyCode() == KeyEvent.VK_RIGHT)
        {
            adjust(value + unitIncrement);
        }
    }

    public void paint(Graphics g)
    {
        FontMetrics fm = g.getFontMetrics();
        int left = trackLeft();
        int right = trackRight();
        int baseline = TRACK_Y + (fm.getAscent() - fm.getDescent()) / 2;
        g.setColor(getForeground());
        g.drawString(minimumLabel, 4, baseline);
        g.drawString(maximumLabel, right + 6, baseline);
        for (int i = 0; numTicks > 0 && i <= numTicks; i++ )
        {
            int x = left + (right - left) * i / numTicks;
            g.drawLine(x, TRACK_Y + 9, x, TRACK_Y + 13);
        }
        g.setColor(Color.gray);
        g.fillRect(left, TRACK_Y - 2, right - left, 4);
        g.setColor(Color.lightGray);
        g.fill3DRect(thumbX() - THUMB_HALF, TRACK_Y - 8, 2 * THUMB_HALF + 1, 16, true);
        // The value label that init adds inside the slider
        super.paint(g);
    }
}
