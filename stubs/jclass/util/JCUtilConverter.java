// Small replacement of the JClass utility library for CircleVectorField.
package jclass.util;

import java.util.regex.Pattern;

public class JCUtilConverter
{
    /**
     * Splits the text at the delimiter into a list of items, dropping an empty last item. When
     * useDelimiter is false, the text stays one item.
     */
    public static String[] toStringList(String text, char delimiter, boolean useDelimiter)
    {
        if ( ! useDelimiter)
        {
            return new String[] {text};
        }
        return text.split(Pattern.quote(String.valueOf(delimiter)));
    }
}
