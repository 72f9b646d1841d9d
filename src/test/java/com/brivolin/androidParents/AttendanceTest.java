/*
 * Drives the attendance screen of a signed-in parent through HomeActivity. Each test opens the
 * screen from the drawer and waits for its three lists. It then adds an absence, an additional day
 * or visits through the form, or withdraws a visit. Finally it checks the alert text, what the
 * backend stored, and the rows the list shows. The helpers chain the base class's steps: a started
 * picker or alert is opened by hand, tapped, and its result delivered back to home before the flow
 * goes on. Because the backend restarts from its seed for each test, seeded counts such as two
 * absences hold at the start of every test.
 */
package com.brivolin.androidParents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivolin.androidParents.fragment.AttendanceFragment;
import com.brivolin.androidParents.fragment.SettingAttendanceAddFragment;
import com.brivolin.androidParents.utils.AppHelper;
import com.brivolin.androidParents.utils.AppSettings;
import com.brivolin.androidParents.utils.MyAlertView;
import com.brivolin.droidsdk.model.AttendanceRecord;
import com.brivolin.droidsdk.model.VisitingRequest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * Mia's absences, additional days and visit requests, listed, added through the
 * type picker behind the + button, and withdrawn.
 */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AttendanceTest extends StartChainBase {

    /**
     * Today as M/d/yyyy with no leading zeros: month 3 and day 5 give "3/5/" followed by the
     * four-digit year. Stored records give their dates in this form.
     */
    private static final String TODAY = LocalDate.now().format(DateTimeFormatter.ofPattern("M/d/yyyy"));

    /**
     * Set by openAttendance, or directly by a test. The helpers below read it, so it must be set
     * before they run.
     */
    private HomeActivity home;

    /**
     * Each test starts from the seed, as the tests of this class add and withdraw requests: the
     * backend starts again on its port, where the app already looks for it.
     */
    @Before
    public void seededBackend() throws IOException {
        restartBackendFromSeed();
    }

    private AttendanceFragment openAttendance() {
        home = signInToHome();
        tapInDrawer(home, R.id.rlAttendance);
        AttendanceFragment attendance = (AttendanceFragment) home.getCurrentFragment();
        // Waits until visitingRequests has arrived and pendingTasks has dropped to zero or below,
        // which is how the screen's loads are counted down.
        waitUntil("the three lists", () -> attendance.visitingRequests != null && attendance.pendingTasks.get() <= 0);
        // Home's notice popup is not this test's concern
        forgetStarted();
        return attendance;
    }

    /** The parent taps + and picks the request type in the picker: the form opens on that type. */
    private SettingAttendanceAddFragment openForm(AttendanceFragment attendance, int type) {
        // The + button starts a picker, and type is the row picked. The tests below use 0 for an
        // absence, 1 for an additional day and 2 for a visit.
        tap(attendance.binding.addBtn);
        pick(home, assertStarted(PickerDialogActivity.class), type);
        // The form is whatever HomeActivity shows after the pick; a ClassCastException here means
        // the pick opened something else.
        return (SettingAttendanceAddFragment) home.getCurrentFragment();
    }

    /** The alert the form opened, closed with OK: its text. */
    private String closeAlert() {
        // Fails unless the last started activity is the alert. Its "content" extra is the text
        // that was shown.
        Intent shown = assertStarted(MyAlertView.class);
        MyAlertView alert = open(MyAlertView.class, shown);
        tap(alert.binding.btnOK);
        // Delivering the alert's result to home lets the screen act on OK, such as going back to
        // the list after a save.
        deliver(home, shown, alert);
        return shown.getStringExtra("content");
    }

    /** The texts of the rows the list shows, once the list screen is back and loaded. */
    private List<String> rowsShown(RecyclerView list) {
        // Draws a frame first so the RecyclerView binds its rows. Only the rows attached on screen
        // are read, not every item of the adapter.
        drawFrame();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Joins two texts with " | ". For absences they hold the reason and the date; for
            // visits, the location comes first.
            texts.add(((TextView) row.findViewById(R.id.txtAbsenceReason)).getText() + " | "
                    + ((TextView) row.findViewById(R.id.txtAbsenceDate)).getText());
        }
        return texts;
    }

    private AttendanceFragment backOnTheList(String what, java.util.function.Predicate<AttendanceFragment> loaded) {
        AttendanceFragment attendance = (AttendanceFragment) home.getCurrentFragment();
        // A non-null binding shows the list's view exists again after the form closed. loaded
        // decides when the refreshed data is in.
        waitUntil(what, () -> attendance.binding != null && attendance.pendingTasks.get() <= 0 && loaded.test(attendance));
        return attendance;
    }

    /**
     * Reads straight from the backend with the app's client for child 9001, so the check does not
     * depend on the screen. Type "1" holds absences and "2" additional days.
     */
    private static AttendanceRecord[] stored(String type) {
        return AppHelper.getApiClient().attendanceClientIdUserIDCidTypeRecordIDNidGet("9001", type,
                AppSettings.getInstance().getClientId(), AppSettings.getInstance().getUserKey(), "0", "0", bearer()).getRecords();
    }

    private static List<VisitingRequest> storedVisits() {
        return AppHelper.getApiClient().getVisitingRequests("9001", AppSettings.getInstance().getClientId(), bearer()).getData();
    }

    @Test
    public void anAbsenceIsPostedAndListed() {
        SettingAttendanceAddFragment form = openForm(openAttendance(), 0);
        // Only the reason is set, so the date stays the form's default of today.
        form.txtReasonAbsence.setText("Dentist");
        tap(form.rlSave);

        assertEquals(app.getString(R.string.attendance_submit), closeAlert());
        AttendanceRecord[] absences = stored("1");
        // Two seeded absences plus the new one make three, and the new one is at index 1.
        assertEquals(3, absences.length);
        assertEquals("Dentist", absences[1].getReason());
        assertEquals(TODAY, absences[1].getDate());

        // Waits for three records so the rows are read from the refreshed list, not the old one.
        AttendanceFragment attendance = backOnTheList("the new absence", a -> a.absenceResponse.getRecords().length == 3);
        tap(attendance.binding.llShowAbsenceAttendance);
        List<String> rows = rowsShown(attendance.binding.listAbsences);
        assertTrue(rows.toString(), rows.stream().anyMatch(row -> row.startsWith("Dentist | ")));
    }

    @Test
    public void anAdditionalDayIsAskedForTheTickedProgram() {
        SettingAttendanceAddFragment form = openForm(openAttendance(), 1);
        // The child has two programs; both must load before a row can be tapped.
        waitUntil("Mia's programs", () -> form.programAdapter.getItemCount() == 2);
        drawFrame();
        // Ticking the second program's row puts that program's name into txtProgram.
        tap(form.binding.programRecyclerView.getChildAt(1));
        assertEquals("Forest School Club", form.binding.txtProgram.getText().toString());
        tap(form.rlSave);

        assertEquals(app.getString(R.string.attendance_submit), closeAlert());
        AttendanceRecord[] requests = stored("2");
        assertEquals(2, requests.length);
        assertEquals(TODAY, requests[1].getDate());
        assertEquals("Forest School Club", requests[1].getProgName());
        // Only type "2" grew: the absences stay at the seeded two.
        assertEquals("an absence is no additional day", 2, stored("1").length);

        AttendanceFragment attendance = backOnTheList("the new request", a -> a.requestResponse.getRecords().length == 2);
        tap(attendance.binding.llShowRequestAttendance);
        List<String> rows = rowsShown(attendance.binding.listRequests);
        // Request rows end their date text with " - " and the program name.
        assertTrue(rows.toString(), rows.stream().anyMatch(row -> row.endsWith(" - Forest School Club")));
    }

    @Test
    public void aVisitIsRequestedForThePickedDays() {
        SettingAttendanceAddFragment form = openForm(openAttendance(), 2);
        // Four visiting days are offered, and the form waits for all of them.
        waitUntil("the visiting days", () -> form.visitingDays.size() == 4);
        tap(form.binding.rlPicker);
        Intent days = assertStarted(PickerDialogActivity.class);
        PickerDialogActivity picker = open(PickerDialogActivity.class, days);
        // Clicks at positions 2 and 3 tick the third and fourth days, and OK returns both.
        picker.binding.listView.performItemClick(null, 2, 2);
        picker.binding.listView.performItemClick(null, 3, 3);
        tap(picker.binding.btnOK);
        deliver(home, days, picker);
        // The label shows the picked days formatted by dayLabel, one per line, in list order.
        assertEquals(SettingAttendanceAddFragment.dayLabel(form.visitingDays.get(2)) + "\n"
                + SettingAttendanceAddFragment.dayLabel(form.visitingDays.get(3)), form.binding.txtPickerLabel.getText().toString());
        tap(form.rlSave);

        assertEquals(app.getString(R.string.attendance_submit), closeAlert());
        List<VisitingRequest> visits = storedVisits();
        // Two seeded visits plus two new ones give four. The third is 20 days from today, and the
        // fourth is pending at the seeded location.
        assertEquals(4, visits.size());
        String inThreeWeeks = LocalDate.now().plusDays(20).toString();
        assertEquals(inThreeWeeks, visits.get(2).getVisitingDay().getDate());
        assertEquals("Little Acorns - Mill Road", visits.get(3).getVisitingDay().getLocation().getName());
        assertEquals("pending", visits.get(3).getStatusText());
        assertEquals("a visit is no absence", 2, stored("1").length);

        AttendanceFragment attendance = backOnTheList("the new visits", a -> a.visitingRequests.getData().size() == 4);
        tap(attendance.binding.llShowRequestVisit);
        List<String> rows = rowsShown(attendance.binding.listVisitRequests);
        assertTrue(rows.toString(), rows.stream().anyMatch(row -> row.startsWith("Little Acorns - Mill Road | ")));
    }

    @Test
    public void aPendingVisitIsWithdrawnAndAnApprovedOneOffersNoDelete() {
        AttendanceFragment attendance = openAttendance();
        drawFrame();
        // The first visit row starts out pending, so its delete icon shows an image.
        View delete = attendance.binding.listVisitRequests.getChildAt(0).findViewById(R.id.imgDelete);
        assertNotNull("the delete icon shows an image", ((android.widget.ImageView) delete).getDrawable());
        tap(delete);
        Intent confirm = assertStarted(MyAlertView.class);
        // Tapping delete only asks for confirmation; nothing is removed until OK.
        assertEquals(app.getString(R.string.sure_delete_visit), confirm.getStringExtra("content"));
        MyAlertView alert = open(MyAlertView.class, confirm);
        tap(alert.binding.btnOK);
        deliver(home, confirm, alert);

        // After OK the list reloads to a single visit, and the backend holds that same one, which
        // is approved.
        waitUntil("the withdrawal", () -> attendance.visitingRequests.getData().size() == 1);
        assertEquals(1, storedVisits().size());
        assertEquals("approved", storedVisits().get(0).getStatusText());
        drawFrame();
        // An approved visit's delete icon is GONE, so its row offers no withdrawal.
        assertEquals(View.GONE, attendance.binding.listVisitRequests.getChildAt(0).findViewById(R.id.imgDelete).getVisibility());
    }

    @Test
    public void anAdditionalDayWithNoProgramTickedIsRefusedAndTheFormStays() {
        SettingAttendanceAddFragment form = openForm(openAttendance(), 1);
        waitUntil("Mia's programs", () -> form.programAdapter.getItemCount() == 2);
        // Saves with no program ticked.
        tap(form.rlSave);

        // The refusal names the child, and the form stays current instead of returning to the
        // list.
        assertEquals("Please choose a program that Mia is enrolled in on that day.", closeAlert());
        assertSame(form, home.getCurrentFragment());
        // Only the one seeded additional day remains.
        assertEquals(1, stored("2").length);
    }

    @Test
    public void aVisitOnADayAlreadyAskedForIsRefused() {
        SettingAttendanceAddFragment form = openForm(openAttendance(), 2);
        waitUntil("the visiting days", () -> form.visitingDays.size() == 4);
        tap(form.binding.rlPicker);
        Intent days = assertStarted(PickerDialogActivity.class);
        PickerDialogActivity picker = open(PickerDialogActivity.class, days);
        // Position 0 is the day six days from today, which already has a seeded visit. The save is
        // refused and the two seeded visits remain.
        picker.binding.listView.performItemClick(null, 0, 0);
        tap(picker.binding.btnOK);
        deliver(home, days, picker);
        tap(form.rlSave);

        assertEquals("Mia already has a visit request for " + LocalDate.now().plusDays(6) + ".", closeAlert());
        assertSame(form, home.getCurrentFragment());
        assertEquals(2, storedVisits().size());
    }

    @Test
    public void eachListHasItsTitleAndSaysWhenItIsEmpty() {
        // Signs in here rather than through openAttendance, so that the second entry of the
        // active-child bar can be tapped first, selecting the child with no absences or visits.
        HomeActivity signedIn = signInToHome();
        ((ViewGroup) signedIn.findViewById(R.id.llActiveChild)).getChildAt(1).performClick();
        // Runs queued main-thread work so the switch of child is done before the drawer is used.
        idleMain();
        home = signedIn;
        tapInDrawer(home, R.id.rlAttendance);
        AttendanceFragment leo = (AttendanceFragment) home.getCurrentFragment();
        waitUntil("Leo's lists", () -> leo.visitingRequests != null && leo.pendingTasks.get() <= 0);
        drawFrame();

        // Both titles come from string resources. Each empty section shows its empty-state text
        // instead of rows.
        assertEquals(app.getString(R.string.upcoming_absences), leo.binding.txtUpcomingAbsence.getText().toString());
        assertEquals(app.getString(R.string.upcoming_visit_requests), leo.binding.txtVisitRequests.getText().toString());
        assertTrue(leo.binding.txtAbsenceContentEmpty.isShown());
        assertEquals(app.getString(R.string.not_registered_absence), leo.binding.txtAbsenceContentEmpty.getText().toString());
        assertTrue(leo.binding.txtVisitContentEmpty.isShown());
        assertEquals(app.getString(R.string.not_requested_visit), leo.binding.txtVisitContentEmpty.getText().toString());
    }
}
