// Small replacement of the JClass BWT widget library for CircleVectorField, on plain AWT.
package jclass.bwt;

import java.awt.Container;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.SystemColor;

/**
 * A menu bar: the menus stand left to right from its left edge, and a separator after them.
 */
public class JCMenuBar extends Container
{
    private int next;   // Where the next menu or separator goes

    public JCMenuBar()
    {
        setLayout(null);
        setFont(new Font("Dialog", Font.PLAIN, 12));
        setBackground(SystemColor.menu);
        setForeground(SystemColor.menuText);
    }

    public void addMenu(JCMenu menu)
    {
        int width = getFontMetrics(getFont()).stringWidth(menu.label) + 20;
        add(menu);
        menu.setBounds(next, 0, width, getHeight());
        next += width;
    }

    public void addSeparator(JCSeparator separator)
    {
        separator.setOrientation(1);
        add(separator);
        separator.setBounds(next, 3, 6, getHeight() - 6);
        next += 6;
    }

    public void paint(Graphics g)
    {
        g.setColor(getBackground());
        g.fillRect(0, 0, getWidth(), getHeight());
        super.paint(g);
    }
}
