package app.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates to and from text, in the device's language, and day and time arithmetic.
 *
 * <P>parseDate tries each pattern in turn and gives null when none matches (or the text is null); nothing is
 * thrown. formatDate gives "" for a null date (the news feed and milestone screens test the result with
 * isEmpty()). setHour, floorDate, setMinute and ceilDate change the date
 * they are given.</P>
 */
public final class DateUtils {

    /** The server's date form. */
    private static final String SERVER_DATE = "MM/dd/yyyy";
    /** The app's short label form, e.g. "Tue, Mar 05 2024". */
    private static final String DATE_LABEL = "EEE, MMM dd yyyy";
    /** The long label form, e.g. "Tuesday, March 05, 2024". */
    private static final String LONG_DATE_LABEL = "EEEE, MMMM dd, yyyy";

    private DateUtils() {
    }

    public static Date parseDate(String text, String... patterns) {
        if (text == null) return null;
        for (String pattern : patterns) {
            try {
                return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
            } catch (ParseException | IllegalArgumentException e) {
                // try the next pattern
            }
        }
        return null;
    }

    public static Date parse(String text, String pattern) {
        return parseDate(text, pattern);
    }

    public static String formatDate(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String format(Date date, String pattern) {
        return formatDate(date, pattern);
    }

    /** The same as formatDate: "" for a null date. */
    public static String formatStringForce(Date date, String pattern) {
        return formatDate(date, pattern);
    }

    /** A server date "MM/dd/yyyy" as a label "EEE, MMM dd yyyy"; "" when it does not parse. */
    public static String formatDate(String serverDate) {
        return formatDate(parseDate(serverDate, SERVER_DATE), DATE_LABEL);
    }

    public static String formatLongDate(Date date) {
        return formatDate(date, LONG_DATE_LABEL);
    }

    public static String formatFullDate(Date date) {
        return formatDate(date, LONG_DATE_LABEL);
    }

    /** The start (midnight) of today. */
    public static Date getToday() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public static Date today() {
        return getToday();
    }

    /** A new date the given number of calendar days later (earlier when negative). */
    public static Date addDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    public static Date plusDays(Date date, int days) {
        return addDays(date, days);
    }

    /** Sets the hour of day (0-23) of the date itself. */
    public static void setHour(Date date, int hourOfDay) {
        set(date, Calendar.HOUR_OF_DAY, hourOfDay, false);
    }

    /** Sets the hour of day of the date itself and clears the minutes and seconds below it. */
    public static void floorDate(Date date, int hourOfDay) {
        set(date, Calendar.HOUR_OF_DAY, hourOfDay, true);
    }

    /** Sets the minute of the date itself. */
    public static void setMinute(Date date, int minute) {
        set(date, Calendar.MINUTE, minute, false);
    }

    /** Sets the minute of the date itself and clears the seconds below it. */
    public static void ceilDate(Date date, int minute) {
        set(date, Calendar.MINUTE, minute, true);
    }

    private static void set(Date date, int field, int value, boolean clearBelow) {
        if (date == null) return;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(field, value);
        if (clearBelow) {
            if (field == Calendar.HOUR_OF_DAY) calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
        }
        date.setTime(calendar.getTimeInMillis());
    }
}
