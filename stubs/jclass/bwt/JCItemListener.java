// Small replacement of the JClass BWT widget library for CircleVectorField, on plain AWT.
package jclass.bwt;

public interface JCItemListener
{
    void itemStateChanged(JCItemEvent event);
}
