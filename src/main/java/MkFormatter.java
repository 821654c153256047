import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Formats values for the labels as plain decimals.
 */
public class MkFormatter
{
    private final DecimalFormat format = new DecimalFormat("0.####", DecimalFormatSymbols.getInstance(Locale.US));

    public MkFormatter()
    {
        format.setRoundingMode(RoundingMode.HALF_UP);
    }

    /**
     * Up to four decimals with trailing zeros dropped, so 2 * pi reads 6.2832 and 2.0 reads 2. A
     * value that rounds to zero reads 0, never -0.
     */
    public String formatReg(double value)
    {
        String text = format.format(value);
        return text.equals("-0") ? "0" : text;
    }
}
