// Small replacement of the JClass BWT widget library for CircleVectorField, on plain AWT.
package jclass.bwt;

import java.awt.Container;

/**
 * Lightweight container with no layout manager, so what is added keeps the bounds it is given.
 */
public class JCContainer extends Container
{
    public JCContainer()
    {
        setLayout(null);
    }
}
