// Small replacement of the JClass BWT widget library for CircleVectorField, on plain AWT.
package jclass.bwt;

import java.util.EventObject;

/**
 * Sent by a JCMenu when one of its items is picked. The command is the item's text.
 */
public class JCActionEvent extends EventObject
{
    private final String command;

    public JCActionEvent(Object source, String command)
    {
        super(source);
        this.command = command;
    }

    public String getActionCommand()
    {
        return command;
    }
}
