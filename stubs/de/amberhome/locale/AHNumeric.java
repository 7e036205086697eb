// Replacement of the locale library's number helper (outside code that can't be had): java.text.NumberFormat of the device's locale.
package de.amberhome.locale;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

public class AHNumeric {
    private NumberFormat format;

    /** Uses the device's current locale. */
    public void Initialize() {
        format = NumberFormat.getInstance(Locale.getDefault());
    }

    /** Reads a number written the locale's way (e.g. "1.234,5" in Brazil, "1,234.5" in the US). */
    public double Parse(String text) throws ParseException {
        return format.parse(text).doubleValue();
    }
}
