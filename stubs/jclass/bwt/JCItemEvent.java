// Small replacement of the JClass BWT widget library for CircleVectorField, on plain AWT.
package jclass.bwt;

import java.util.EventObject;

/**
 * Sent by a JCCheckbox when a click changes its state.
 */
public class JCItemEvent extends EventObject
{
    public JCItemEvent(Object source)
    {
        super(source);
    }
}
