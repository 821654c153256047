// Small replacement of the JClass BWT widget library for CircleVectorField, on plain AWT.
package jclass.bwt;

public interface JCActionListener
{
    void actionPerformed(JCActionEvent event);
}
