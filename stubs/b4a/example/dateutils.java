// Replacement of the date utilities code module (outside code that can't be had): month names, dates from parts and ticks as text.
package b4a.example;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;

public class dateutils {
    /** The full name of the month of ticks, in the device's language. */
    public static String _getmonthname(BA ba, long ticks) {
        return new SimpleDateFormat("MMMM").format(new Date(ticks));
    }

    /** Ticks of the given day (month 1-12) at 00:00 local time. */
    public static long _setdate(BA ba, int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day, 0, 0, 0);
        return c.getTimeInMillis();
    }

    /** The date and time of ticks, in the current DateTime formats. */
    public static String _tickstostring(BA ba, long ticks) {
        return DateTime.Date(ticks) + " " + DateTime.Time(ticks);
    }
}
