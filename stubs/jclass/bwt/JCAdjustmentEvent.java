// Small replacement of the JClass BWT widget library for CircleVectorField, on plain AWT.
package jclass.bwt;

import java.util.EventObject;

/**
 * Sent by a JCSlider when the user changes its value. The value is the new one.
 */
public class JCAdjustmentEvent extends EventObject
{
    private final int value;

    public JCAdjustmentEvent(Object source, int value)
    {
        super(source);
        this.value = value;
    }

    public int getValue()
    {
        return value;
    }
}
