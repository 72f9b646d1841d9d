/*
 * Walks through the medication pages: the current and archived lists, creating an authorization
 * with a template form, editing, moving a medication to the other child, and archiving. Each test
 * restarts the backend from its seed, signs in and opens the list from the drawer. After each save
 * it confirms the alert the screen opened and waits for the list to reload before checking what
 * the server holds. stored reads the server directly through the API client. It flattens each
 * medication to name, dosage and the doctor's answer from its custom fields, so the checks compare
 * strings shaped like IBUPROFEN.
 */
package com.brivolin.androidParents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivolin.androidParents.fragment.MedicationAdminFragment;
import com.brivolin.androidParents.fragment.MedicationDetailFragment;
import com.brivolin.androidParents.fragment.MedicationEditFragment;
import com.brivolin.androidParents.fragment.MedicationsFragment;
import com.brivolin.androidParents.utils.AppHelper;
import com.brivolin.androidParents.utils.AppSettings;
import com.brivolin.androidParents.utils.MyAlertView;
import com.brivolin.droidsdk.model.Medication;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import adapters.MedicationAdapter;

/** Mia's medications, listed, recorded, edited and archived, on a 720 x 1280 screen. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MedicationsTest extends StartChainBase {

    /**
     * The seeded current medication in the form stored returns: name / dosage / doctor.
     */
    private static final String IBUPROFEN = "Children's ibuprofen / 5 ml / Dr. Evans";
    /** The answer to the template's doctor question in a medication's custom_fields. */
    private static final Pattern DOCTOR = Pattern.compile("\"name\":\"doctor\"[^}]*\"userData\":\\[\"([^\"]*)\"");

    /**
     * Set by openList and used by every later step that reads the current fragment or delivers a
     * result.
     */
    private HomeActivity home;

    /**
     * Each test starts from the seed (one current medication, ibuprofen, and one archived): the
     * stand-in starts again on the same port, where the app's sign-in already points.
     */
    @Before
    public void seededBackend() throws IOException {
        restartBackendFromSeed();
    }

    private MedicationsFragment openList() {
        home = signInToHome();
        // Forgetting what sign-in started leaves only intents the medication pages start for
        // assertStarted.
        forgetStarted();
        tapInDrawer(home, R.id.rlMedications);
        MedicationsFragment list = (MedicationsFragment) home.getCurrentFragment();
        // The test waits for both adapters, because either list may be read next.
        waitUntil("both lists", () -> list.activeAdapter != null && list.archivedAdapter != null);
        return list;
    }

    /** The list screen shown again, loaded from the server. */
    private MedicationsFragment backOnList() {
        // A bound fragment appears before its data, so a second wait follows: both lists loaded
        // and the current list showing the active adapter.
        waitUntil("the list again", () -> home.getCurrentFragment() instanceof MedicationsFragment
                && ((MedicationsFragment) home.getCurrentFragment()).binding != null);
        MedicationsFragment list = (MedicationsFragment) home.getCurrentFragment();
        waitUntil("the reload", () -> list.activeMedications != null && list.archivedAdapter != null
                && list.binding.listCurrent.getAdapter() == list.activeAdapter);
        return list;
    }

    private static MedicationAdapter.MedicationViewHolder holder(RecyclerView list, int position) {
        // The drawn frame lays out the list's rows, since a view holder exists only for a row that
        // has been laid out.
        drawFrame();
        return (MedicationAdapter.MedicationViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    private static View row(RecyclerView list, int position) {
        return holder(list, position).binding.rlContainer;
    }

    private static String name(RecyclerView list, int position) {
        return holder(list, position).binding.txtMedicationName.getText().toString();
    }

    /** The alert the screen opened, closed with its OK button. */
    private void confirmAlert(int title) {
        Intent started = assertStarted(MyAlertView.class);
        // The title is compared with the expected string first, so the wrong alert fails here
        // before its OK is tapped.
        assertEquals(app.getString(title), started.getStringExtra("title"));
        MyAlertView alert = open(MyAlertView.class, started);
        tap(alert.binding.btnOK);
        // The alert's result goes back to home, which lets the screen finish its save and return
        // to the list.
        deliver(home, started, alert);
    }

    /** What the server holds for Mia: type "1" current, "2" archived; name / dosage / doctor's name. */
    private static List<String> stored(String type) {
        // 9001 is Mia's cid.
        return stored(type, "9001");
    }

    private static List<String> stored(String type, String cid) {
        Medication[] meds = AppHelper.getApiClient().medicationsClientIdCidTypeMedIdGet(type,
                AppSettings.getInstance().getClientId(), "0", cid, bearer()).getMedications();
        List<String> held = new ArrayList<>();
        for (Medication med : meds) {
            // String.valueOf turns missing custom fields into "null"; with no doctor field, the
            // whole custom fields text takes the third place, so a failing check shows it.
            Matcher doctor = DOCTOR.matcher(String.valueOf(med.getCustom_fields()));
            held.add(med.getMed_name() + " / " + med.getDosage_details() + " / " + (doctor.find() ? doctor.group(1) : med.getCustom_fields()));
        }
        return held;
    }

    private MedicationAdminFragment openNewForm() {
        tap(openList().binding.addBtn);
        MedicationAdminFragment form = (MedicationAdminFragment) home.getCurrentFragment();
        // The template renders three fields, and the second holds the doctor question the tests
        // fill.
        waitUntil("the medication template", () -> form.binding.customFormContainer.getChildCount() == 3);
        // The fixed fields are filled but the template's doctor field is left empty, so saving as
        // is must be refused.
        form.binding.editMedicationName.setText("Saline drops");
        form.binding.editDosageAmount.setText("2 drops");
        form.binding.editFrequency.setText("Before naps");
        form.binding.editStop.setText("Nose bleeds");
        form.binding.editReason.setText("Blocked nose");
        return form;
    }

    @Test
    public void theListsShowCurrentAndArchivedMedicationsAndNoOlderForm() {
        MedicationsFragment list = openList();

        assertEquals("Children's ibuprofen", name(list.binding.listCurrent, 0));
        assertEquals("Amoxicillin", name(list.binding.listArchived, 0));
        assertNull(list.binding.getRoot().findViewById(R.id.btnSaveSubmit));
        assertNull(list.binding.getRoot().findViewById(R.id.editMedicationName));

        tap(row(list.binding.listArchived, 0));
        assertTrue(home.getCurrentFragment() instanceof MedicationDetailFragment);
    }

    @Test
    public void aNewAuthorizationIsSavedAndListed() {
        MedicationAdminFragment form = openNewForm();
        ViewGroup doctor = (ViewGroup) form.binding.customFormContainer.getChildAt(1);
        ((TextView) doctor.findViewById(R.id.editField)).setText("Dr. Okafor");
        tap(form.binding.rlSave);
        confirmAlert(R.string.medication_create);

        MedicationsFragment list = backOnList();
        // The new medication may sit at either position, so the check asks only that one of the
        // first two names is it.
        List<String> shown = List.of(name(list.binding.listCurrent, 0), name(list.binding.listCurrent, 1));
        assertTrue(shown.toString(), shown.contains("Saline drops"));
        List<String> held = stored("1");
        // the template's answers go with it, the doctor's name among them
        assertTrue(held.toString(), held.contains("Saline drops / 2 drops / Dr. Okafor"));
    }

    @Test
    public void anAuthorizationForAnotherPickedChildIsSavedForThatChild() {
        MedicationAdminFragment form = openNewForm();
        ViewGroup doctor = (ViewGroup) form.binding.customFormContainer.getChildAt(1);
        ((TextView) doctor.findViewById(R.id.editField)).setText("Dr. Okafor");
        tap(form.binding.btnChildName);
        // Row 1 of the child picker is the second child, cid 9002, whom the stored check reads
        // back.
        pick(home, assertStarted(PickerDialogActivity.class), 1);
        tap(form.binding.rlSave);
        confirmAlert(R.string.medication_create);

        backOnList();
        assertEquals(List.of("Saline drops / 2 drops / Dr. Okafor"), stored("1", "9002"));
        // Mia's current list still holds only the seeded ibuprofen.
        assertEquals(List.of(IBUPROFEN), stored("1"));
    }

    @Test
    public void aRequiredTemplateFieldLeftEmptyIsRefused() {
        MedicationAdminFragment form = openNewForm();
        tap(form.binding.rlSave);

        Intent refused = assertStarted(MyAlertView.class);
        assertEquals(app.getString(R.string.form_incomplete), refused.getStringExtra("title"));
        // Refused means nothing reached the server: Mia's current list is unchanged.
        assertEquals(List.of(IBUPROFEN), stored("1"));
    }

    @Test
    public void anEditShowsTheAlertAndGoesBackToTheList() {
        tap(row(openList().binding.listCurrent, 0));
        MedicationEditFragment edit = (MedicationEditFragment) home.getCurrentFragment();
        // the seeded answer to the template's question, on the form
        ViewGroup doctor = shown((ViewGroup) edit.binding.customFormContainer.getChildAt(1));
        assertEquals("Dr. Evans", ((TextView) doctor.findViewById(R.id.editField)).getText().toString());
        edit.binding.editDosageAmount.setText("7.5 ml");
        tap(edit.binding.rlSave);
        confirmAlert(R.string.medication_update);

        backOnList();
        // Only the dosage differs from the seeded entry.
        assertEquals(List.of(IBUPROFEN.replace("5 ml", "7.5 ml")), stored("1"));
    }

    @Test
    public void anEditForAnotherPickedChildIsSavedForThatChild() {
        tap(row(openList().binding.listCurrent, 0));
        MedicationEditFragment edit = (MedicationEditFragment) home.getCurrentFragment();
        tap(edit.binding.btnChildName);
        pick(home, assertStarted(PickerDialogActivity.class), 1);
        tap(edit.binding.rlSave);
        confirmAlert(R.string.medication_update);

        backOnList();
        assertEquals(List.of(IBUPROFEN), stored("1", "9002"));
        // Moving to the other child leaves Mia with no current medication.
        assertEquals(List.of(), stored("1"));
    }

    @Test
    public void archivingMovesTheMedicationToTheArchivedList() {
        tap(row(openList().binding.listCurrent, 0));
        MedicationEditFragment edit = (MedicationEditFragment) home.getCurrentFragment();
        // The cancel button on the edit form archives the medication, and the alert title expected
        // next reflects that.
        tap(edit.binding.rlCancel);
        confirmAlert(R.string.medication_archive);

        MedicationsFragment list = backOnList();
        assertEquals(View.VISIBLE, list.binding.rlCurrentContentEmpty.getVisibility());
        // Two archived: the seeded amoxicillin and now the ibuprofen.
        assertEquals(2, list.archivedMedications.getMedications().length);
        assertTrue(stored("1").isEmpty());
        assertTrue(stored("2").contains(IBUPROFEN));
    }
}
