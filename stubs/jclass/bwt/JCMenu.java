// Small replacement of the JClass BWT widget library for CircleVectorField, on plain AWT.
package jclass.bwt;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

/**
 * A menu title in a JCMenuBar. A click on it drops down its items; picking one sends the action
 * listeners a JCActionEvent whose command is the item's text.
 */
public class JCMenu extends Component
{
    private final List<JCActionListener> listeners = new ArrayList<>();
    private final PopupMenu popup = new PopupMenu();
    String label = "";

    public JCMenu()
    {
        add(popup);
        enableEvents(AWTEvent.MOUSE_EVENT_MASK);
    }

    public void setLabel(String label)
    {
        this.label = label;
        repaint();
    }

    public void setItems(String[] items)
    {
        popup.removeAll();
        for (String item : items)
        {
            MenuItem menuItem = new MenuItem(item);
            menuItem.addActionListener(e ->
            {
                for (JCActionListener listener : listeners)
                {
                    listener.actionPerformed(new JCActionEvent(this, e.getActionCommand()));
                }
            });
            popup.add(menuItem);
        }
    }

    public void addActionListener(JCActionListener listener)
    {
        listeners.add(listener);
    }

    protected void processMouseEvent(MouseEvent e)
    {
        super.processMouseEvent(e);
        if (e.getID() == MouseEvent.MOUSE_PRESSED)
        {
            popup.show(this, 0, getHeight());
        }
    }

    public void paint(Graphics g)
    {
        FontMetrics fm = g.getFontMetrics();
        g.setColor(getForeground());
        g.drawString(label, 10, (getHeight() - fm.getHeight()) / 2 + fm.getAscent());
    }
}
