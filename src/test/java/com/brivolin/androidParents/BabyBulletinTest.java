/*
 * UI tests drive the baby-bulletin editor inside the home screen against a backend reseeded before
 * each test. They check both the form's widgets and what the backend returns through the app's own
 * API client. The helpers sign in, open the editor from the drawer, pick days and times through
 * the platform date and time dialogs, and save. openBulletin and pickDay wait for the fragment's
 * progress dialog to close, so the next step sees loaded data. Call order matters: signIn must
 * come before any helper that reads home.
 */
package com.brivolin.androidParents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.brivolin.androidParents.fragment.BulletinEditFragment;
import com.brivolin.androidParents.utils.AppHelper;
import com.brivolin.androidParents.utils.AppSettings;
import com.brivolin.androidParents.utils.MyAlertView;
import com.brivolin.droidsdk.model.BabyBulletinItem;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.time.LocalDate;


/** The baby bulletin of Mia, whose bulletin the seed holds for yesterday only. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BabyBulletinTest extends StartChainBase {

    /**
     * Computed once when the class loads, so every test both picks and queries the backend with
     * the same date.
     */
    private static final LocalDate TODAY = LocalDate.now();

    /**
     * Assigned by signIn; openBulletin, openedDialog and pickDay all read it, so each test calls
     * signIn first.
     */
    private HomeActivity home;

    /** Each test starts from the seed, where today has no bulletin yet: a new stand-in at the same address. */
    @Before
    public void freshBackend() throws IOException {
        restartBackendFromSeed();
    }

    private void signIn() {
        home = signInToHome();
        // Clears the activities recorded during sign-in, so that assertStarted in save sees the
        // alert the save opened.
        forgetStarted();
    }

    private BulletinEditFragment openBulletin() {
        tapInDrawer(home, R.id.rlBabyBulletin);
        BulletinEditFragment bulletin = (BulletinEditFragment) home.getCurrentFragment();
        // The fragment shows its progress dialog while the day's bulletin loads; reading fields
        // before it closes would see an unfilled form.
        waitUntil("the day's bulletin", () -> !bulletin.progressDialog.isShowing());
        return bulletin;
    }

    /** The dialog that a tap opened, from the fragment the screen shows. */
    private Dialog openedDialog() {
        // Returns the dialog of the first DialogFragment the manager lists; with several open, the
        // earliest in list order wins.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                return ((DialogFragment) fragment).getDialog();
            }
        }
        // A tap that opened no dialog fails the test here rather than with a cast error further
        // on.
        throw new AssertionError("no dialog open");
    }

    private void pickDay(BulletinEditFragment bulletin, LocalDate day) {
        tap(bulletin.binding.viewingDateText);
        DatePickerDialog picker = (DatePickerDialog) openedDialog();
        // DatePickerDialog months run 0–11 while getMonthValue runs 1–12, so March 5 becomes
        // updateDate(year, 2, 5).
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil("the bulletin of " + day, () -> !bulletin.progressDialog.isShowing());
    }

    private void pickTime(TextView button, int hour, int minute) {
        tap(button);
        TimePickerDialog clock = (TimePickerDialog) openedDialog();
        // The hour is 0–23; the button then shows 12-hour text (8, 15 gives "8:15 AM") and the
        // backend stores "08:15:00".
        clock.updateTime(hour, minute);
        tap(clock.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private void save(BulletinEditFragment bulletin) {
        tap(bulletin.binding.saveRow);
        Intent alert = assertStarted(MyAlertView.class);
        // A save passes only if the alert's "content" extra is the app's submit_success text.
        assertEquals(app.getString(R.string.submit_success), alert.getStringExtra("content"));
    }

    private static void type(TextView field, String text) {
        field.requestFocus();
        field.setText(text);
    }

    /** What the backend holds for Mia on that day, through the app's API client. */
    private static BabyBulletinItem stored(LocalDate day) throws Exception {
        AppSettings settings = AppSettings.getInstance();
        // Sends the client and user ids from AppSettings, the ISO date (LocalDate.toString gives
        // yyyy-MM-dd), a fixed cid and the bearer token, and keeps only the bulletin part of the
        // reply.
        return AppHelper.getApiClient().babybulletinClientIdUserIDCidDateGet(settings.getClientId(), settings.getUserId(),
                day.toString(), "9001", bearer()).getBabybulletin();
    }

    @Test
    public void aDaySavedTwiceIsKeptAndShownOnReopening() throws Exception {
        signIn();
        BulletinEditFragment bulletin = openBulletin();
        // Before any time is picked, the "ate at" label holds only the plain "at" string, which
        // shows that today starts empty.
        assertEquals(app.getString(R.string.at), bulletin.binding.lastAteAtText.getText().toString());

        type(bulletin.binding.lastAteEdit, "Porridge");
        pickTime(bulletin.binding.lastAteAtButton, 8, 15);
        assertEquals("8:15 AM", bulletin.binding.lastAteAtButton.getText().toString());
        save(bulletin);
        // The first save creates today's bulletin on the backend.
        assertEquals("Porridge", stored(TODAY).getFooddesc());

        // the same screen again: the day has its bulletin now, so this save changes it
        type(bulletin.binding.lastDrankEdit, "Water");
        pickTime(bulletin.binding.lastBMAtButton, 7, 5);
        save(bulletin);
        assertEquals("Water", stored(TODAY).getDrinkdesc());
        // Times come back zero-padded as HH:mm:ss, so 7:05 is "07:05:00"; the food time from the
        // first save survives the second.
        assertEquals("07:05:00", stored(TODAY).getBoweltime());
        assertEquals("08:15:00", stored(TODAY).getFoodtime());

        // Going through the drawer again makes the screen load the day from the backend, so these
        // values are the stored ones.
        BulletinEditFragment reopened = openBulletin();
        assertEquals("Porridge", reopened.binding.lastAteEdit.getText().toString());
        assertEquals("Water", reopened.binding.lastDrankEdit.getText().toString());
        assertEquals("8:15 AM", reopened.binding.lastAteAtButton.getText().toString());
    }

    @Test
    public void cancelPutsBackTheTimesOfTheDaysBulletin() {
        signIn();
        BulletinEditFragment bulletin = openBulletin();
        pickTime(bulletin.binding.lastAteAtButton, 8, 15);
        save(bulletin);
        // to yesterday and back: today's bulletin comes from the server
        pickDay(bulletin, TODAY.minusDays(1));
        pickDay(bulletin, TODAY);
        pickTime(bulletin.binding.lastAteAtButton, 9, 0);
        pickTime(bulletin.binding.sleptFromButton, 20, 0);

        // Cancel restores the times of the bulletin loaded for the day. The saved 8:15 returns,
        // and the never-saved sleep time goes back to "12:00 AM", the text of an unset time.
        tap(bulletin.binding.cancelRow);
        assertEquals("8:15 AM", bulletin.binding.lastAteAtButton.getText().toString());
        assertEquals("12:00 AM", bulletin.binding.sleptFromButton.getText().toString());
    }

    @Test
    public void aTimePickerRebuiltWithTheScreenCloses() {
        signIn();
        tap(openBulletin().binding.lastAteAtButton);
        // Only checks that the tap opened a picker before the activity is rebuilt.
        openedDialog();
        // After the rebuild, no DialogFragment may be left in the new activity's fragment manager.
        home = rebuild(home);
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            assertFalse(fragment.toString(), fragment instanceof DialogFragment);
        }
    }

    @Test
    public void afterADayWithABulletinADayWithoutOneIsSavedAsNew() throws Exception {
        signIn();
        BulletinEditFragment bulletin = openBulletin();

        pickDay(bulletin, TODAY.minusDays(1));
        // Yesterday holds the seeded bulletin; today's form must come up empty after it and not
        // carry yesterday's text over.
        assertEquals("Toast and milk", bulletin.binding.lastAteEdit.getText().toString());
        pickDay(bulletin, TODAY);
        assertEquals("", bulletin.binding.lastAteEdit.getText().toString());
        type(bulletin.binding.lastDiaperEdit, "Dry");
        // Today has no bulletin yet, so this first save creates one.
        save(bulletin);

        // to yesterday and back: today's bulletin loads, and the next save changes it
        pickDay(bulletin, TODAY.minusDays(1));
        pickDay(bulletin, TODAY);
        assertEquals("Dry", bulletin.binding.lastDiaperEdit.getText().toString());
        type(bulletin.binding.lastBMEdit, "Normal");
        pickTime(bulletin.binding.lastDrankAtButton, 9, 40);
        save(bulletin);
        assertEquals("Dry", stored(TODAY).getDiaperdesc());
        assertEquals("Normal", stored(TODAY).getBoweldesc());
        assertEquals("09:40:00", stored(TODAY).getDrinktime());
        // Yesterday's bulletin is left unchanged by both saves of today.
        assertEquals("Toast and milk", stored(TODAY.minusDays(1)).getFooddesc());
    }
}
