/*
 * Drives the daily activity screen as a parent would: sign in, open the page from the drawer, then
 * read the rendered rows of each section. openDailyActivity waits for the first drink row before
 * any test reads the screen. pickDay changes the viewing date through the same date dialog the
 * parent uses, so each later wait looks for the new day's rows rather than sleeping for a fixed
 * time. One test covers a day with records, whose rows replace today's, and the other a day with
 * none, where the empty texts show instead of the sections.
 */
package com.brivolin.androidParents;

import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivolin.androidParents.fragment.DailyActivityFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/** The daily activity report of the picked child, for a day the parent picks. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DailyActivityTest extends StartChainBase {

    /** The text of row {@code index} of a section, as the parent reads it. */
    static String row(LinearLayout rows, int index) {
        return shown((TextView) rows.getChildAt(index).findViewById(R.id.txtDailyContent)).getText().toString();
    }

    /** The parent taps the viewing date and picks {@code day} in the date picker. */
    private static void pickDay(DailyActivityFragment daily, LocalDate day) {
        tap(daily.binding.txtViewingDate);
        // The tap is expected to open a DatePickerDialog, and the latest dialog is taken to be it,
        // so any other dialog opened by the tap would break this cast.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero while LocalDate's count from one, hence the minus one:
        // March, month 3, is passed as 2.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        // updateDate only moves the picker; the date reaches the screen's listener only when the
        // positive button is clicked.
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private DailyActivityFragment openDailyActivity() {
        HomeActivity home = signInToHome();
        tapInDrawer(home, R.id.rlDailyActivity);
        DailyActivityFragment daily = (DailyActivityFragment) home.getCurrentFragment();
        // A first drink row means today's report has been drawn before the tests read any section.
        waitUntil("today's rows", () -> daily.binding.drinkInfo.getChildCount() > 0);
        return daily;
    }

    @Test
    public void theParentReadsTodaysReportThenPicksYesterday() {
        DailyActivityFragment daily = openDailyActivity();
        // The date line is expected in US English with full weekday and month names and a
        // two-digit day.
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("EEEE, MMMM dd, yyyy", Locale.US)),
                shown(daily.binding.txtViewingDate).getText().toString());
        assertEquals("Mia drank 4 ounces of Milk at 10:00:00.", row(daily.binding.drinkInfo, 0));
        assertEquals("Mia had Pasta and apple slices for Lunch (Ate some) at 12:05:00.", row(daily.binding.foodInfo, 2));
        assertEquals("Drink", shown(daily.binding.txtDrink).getText().toString());

        pickDay(daily, LocalDate.now().minusDays(1));

        // Today's food section has at least three rows, since row 2 was read, so a count of
        // exactly one marks yesterday's report on screen.
        waitUntil("yesterday's lunch", () -> daily.binding.foodInfo.getChildCount() == 1);
        assertEquals("Mia had Rice and vegetables for Lunch (Ate all) at 12:00:00.", row(daily.binding.foodInfo, 0));
        // With no drink records, the section's content is hidden and only its empty text shows.
        assertEquals(View.GONE, daily.binding.shadowDrinkContent.getVisibility());
        assertEquals("No Drink Entries", shown(daily.binding.txtDrinkEmpty).getText().toString());
    }

    @Test
    public void aDayWithoutRecordsSaysSo() {
        DailyActivityFragment daily = openDailyActivity();

        pickDay(daily, LocalDate.now().minusDays(3));

        // On a day with no records at all, the whole report gives way to one empty message, and
        // the per-section content stays hidden.
        waitUntil("the empty day", () -> daily.binding.totalEmptyContent.getVisibility() == View.VISIBLE);
        assertEquals("No Total Daily Data", shown(daily.binding.txtTotalEmpty).getText().toString());
        assertEquals(View.GONE, daily.binding.shadowFoodContent.getVisibility());
    }
}
