package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class DateUtilsTest {

    private final Locale deviceLocale = Locale.getDefault();

    @Before
    public void englishDevice() {
        Locale.setDefault(Locale.US);
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(deviceLocale);
    }

    @Test
    public void parsingTriesEachPatternInTurnAndGivesNullWhenNoneMatches() {
        Date time = DateUtils.parseDate("14:05", "h:mm a", "HH:mm:ss", "HH:mm");
        assertEquals("2:05 PM", DateUtils.formatDate(time, "h:mm a"));
        assertEquals("2:05 PM", DateUtils.formatDate(DateUtils.parseDate("2:05 PM", "h:mm a", "HH:mm"), "h:mm a"));
        assertNull(DateUtils.parseDate("not a time", "h:mm a", "HH:mm:ss", "HH:mm"));
        assertNull(DateUtils.parseDate(null, "HH:mm"));
        assertNull(DateUtils.formatDate(null, "HH:mm"));
        assertEquals("", DateUtils.formatStringForce(null, "h:mm a"));
    }

    @Test
    public void datesAreShownAsTheScreensLabels() {
        Date date = new GregorianCalendar(2024, Calendar.MARCH, 5).getTime();
        assertEquals("Tue, Mar 05 2024", DateUtils.formatDate("03/05/2024"));
        assertEquals("Tuesday, March 05, 2024", DateUtils.formatLongDate(date));
        // the long label parses back to the same day
        assertEquals(date, DateUtils.parseDate(DateUtils.formatFullDate(date), "EEEE, MMMM dd, yyyy"));
        assertEquals(new GregorianCalendar(2024, Calendar.MARCH, 1).getTime(),
                DateUtils.addDays(new GregorianCalendar(2024, Calendar.FEBRUARY, 29).getTime(), 1));
    }

    @Test
    public void timeEditsChangeTheDateTheyAreGiven() {
        Date date = new GregorianCalendar(2024, Calendar.MARCH, 5, 9, 41, 30).getTime();
        DateUtils.floorDate(date, 14);
        DateUtils.ceilDate(date, 5);
        assertEquals(new GregorianCalendar(2024, Calendar.MARCH, 5, 14, 5, 0).getTime(), date);
        DateUtils.setHour(date, 7);
        DateUtils.setMinute(date, 30);
        assertEquals(new GregorianCalendar(2024, Calendar.MARCH, 5, 7, 30, 0).getTime(), date);
    }
}
