/*
 * Shows a medication entry form and posts it to the server. onCreateView inflates the binding,
 * styles the views and wires their clicks in InitScreen, starts a background fetch of the
 * "medication" custom-form template, and fills defaults: today on most date buttons, tomorrow on
 * the ending date, the app's selected child and the first storage option. When the template
 * arrives, its first entry is built into the layout through refreshForm and populateForm. The date
 * buttons hold their values as "EEE, MMM dd yyyy" text, which saveMedication parses back and
 * reformats for the request. Pickers and alerts are separate activities whose results return
 * through onActivityResult by request code, and network calls run on AsyncTask threads that post
 * their results to the UI thread through runOnParentUiThread.
 */
package com.brivolin.androidParents.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.ui.binding.MedicationFormBinding;

import com.brivolin.androidParents.PickerDialogActivity;
import com.brivolin.androidParents.utils.AppHelper;
import com.brivolin.androidParents.utils.KTCommon;
import com.brivolin.androidParents.utils.MyAlertView;
import com.brivolin.droidsdk.model.ChildItem;
import com.brivolin.droidsdk.model.CustomFormData;
import com.brivolin.droidsdk.model.CustomFormResponse;
import com.brivolin.droidsdk.model.Medication;
import com.brivolin.droidsdk.model.MedicationResponse;

import app.common.DateSetListener;
import app.common.DateUtils;
import app.common.FontHelper;
import app.common.MinDatePickerFragment;
import app.common.ViewLayoutUtils;

import com.brivolin.androidParents.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Extends CustomFormFragment, which supplies the pickerRequestCode, handleSelectionResult,
 * serializeAnswers, areRequiredFieldsFilled and buildCustomForm members used below.
 */
public class MedicationAdminFragment extends CustomFormFragment
{
    /**
     * Set in onCreateView and nulled in onDestroyView. Code that can run after the view is gone,
     * such as a late template result, must check it, as populateForm does.
     */
    public MedicationFormBinding binding;

    /**
     * Created in onCreateView. loadMedicationForm and saveMedication show it, and it is dismissed
     * on the UI thread once their background call ends.
     */
    public ProgressDialog progressDialog;

    /**
     * Request codes for the activities started with startActivityForResult. They must differ from
     * the inherited pickerRequestCode, because onActivityResult checks that code first and would
     * route a matching result, with data, to handleSelectionResult instead.
     */
    public final int CHILD_PICKER_REQUEST   = 1002;
    public final int STORAGE_PICKER_REQUEST = 1003;
    public final int CREATE_SUCCESS_REQUEST = 1004;
    public final int FORM_INCOMPLETE_REQUEST = 1005;
    public final int CANCEL_REQUEST         = 1006;

    /**
     * Row positions in the picker lists. Each is sent as the picker's "index" extra and replaced
     * from EXTRA_PICKER_CODE when the picker returns RESULT_OK.
     */
    public int selectedChildIndex;
    public int selectedStorageIndex;

    /**
     * Set only by a successful child pick. saveMedication prefers it to the app's selected child,
     * so a child chosen here wins over the default shown at start.
     */
    private ChildItem pickedChild;

    /**
     * Read from the "KEY_ADMIN_BY" argument in onCreateView and shown in txtAdminByContent. It
     * stays null when the fragment has no arguments.
     */
    public String adminBy;

    public MedicationAdminFragment() {
        super();
    }

    /*
     * Init screen
     */
    private void InitScreen() {

        // top bar
        FontHelper.setRegularText(binding.txtHeader, 16.0f);
        // Sizes are fixed numbers handed to ViewLayoutUtils. Each label has a top margin of 46,
        // except the first (68). Text inputs are 72 high and picker rows 65. Read-only rows get a
        // bottom margin of 30 instead of 8.
        ViewLayoutUtils.setHeight(binding.rlHeader, 53);

        // add new item
        ViewLayoutUtils.setTopMargin(binding.txtAddNewMedication, 36);
        FontHelper.setBoldText(binding.txtAddNewMedication, 16.0f);
        FontHelper.setRegularText(binding.txtCurrentMedicationsTip, 16.0f);

        ViewLayoutUtils.setMargins(binding.txtMedication, 0, 68,
                0, 8);
        FontHelper.setRegularText(binding.txtMedication, 15.0f);

        ViewLayoutUtils.setHeight(binding.editMedicationName, 72);
        FontHelper.setRegularText(binding.editMedicationName, 18.0f);

        ViewLayoutUtils.setMargins(binding.txtPurchasedOn, 0, 46,
                0, 8);
        FontHelper.setRegularText(binding.txtPurchasedOn, 15.0f);

        ViewLayoutUtils.setHeight(binding.llPurchasedOn, 65);
        FontHelper.setRegularText(binding.btnPurchasedOnDate, 18.0f);

        ViewLayoutUtils.setMargins(binding.txtChild, 0, 46,
                0, 8);
        FontHelper.setRegularText(binding.txtChild, 15.0f);

        ViewLayoutUtils.setHeight(binding.rlChild, 65);
        FontHelper.setRegularText(binding.btnChildName, 18.0f);

        ViewLayoutUtils.setMargins(binding.txtAdminBy, 0, 46,
                0, 30);
        FontHelper.setRegularText(binding.txtAdminBy, 15.0f);
        FontHelper.setRegularText(binding.txtAdminByContent, 18.0f);

        ViewLayoutUtils.setMargins(binding.txtStartingOn, 0, 46,
                0, 8);
        FontHelper.setRegularText(binding.txtStartingOn, 15.0f);

        ViewLayoutUtils.setHeight(binding.llStartingOn, 65);
        FontHelper.setRegularText(binding.btnStartingOnDate, 18.0f);

        ViewLayoutUtils.setMargins(binding.txtEndingOn, 0, 46,
                0, 8);
        FontHelper.setRegularText(binding.txtEndingOn, 15.0f);

        ViewLayoutUtils.setHeight(binding.llEndingOn, 65);
        FontHelper.setRegularText(binding.btnEndingOnDate, 18.0f);

        ViewLayoutUtils.setMargins(binding.txtDosage, 0, 46,
                0, 8);
        FontHelper.setRegularText(binding.txtDosage, 15.0f);

        ViewLayoutUtils.setHeight(binding.editDosageAmount, 72);
        FontHelper.setRegularText(binding.editDosageAmount, 18.0f);

        ViewLayoutUtils.setMargins(binding.txtFrequency, 0, 46,
                0, 8);
        FontHelper.setRegularText(binding.txtFrequency, 15.0f);

        ViewLayoutUtils.setHeight(binding.editFrequency, 72);
        FontHelper.setRegularText(binding.editFrequency, 18.0f);

        ViewLayoutUtils.setMargins(binding.txtStorage, 0, 46,
                0, 8);
        FontHelper.setRegularText(binding.txtStorage, 15.0f);

        ViewLayoutUtils.setHeight(binding.rlStorage, 65);
        FontHelper.setRegularText(binding.btnStorage, 18.0f);

        ViewLayoutUtils.setMargins(binding.txtExpiry, 0, 46,
                0, 8);
        FontHelper.setRegularText(binding.txtExpiry, 15.0f);

        ViewLayoutUtils.setHeight(binding.llExpiry, 65);
        FontHelper.setRegularText(binding.btnExpiryDate, 18.0f);

        ViewLayoutUtils.setMargins(binding.txtStop, 0, 46,
                0, 8);
        FontHelper.setRegularText(binding.txtStop, 15.0f);

        ViewLayoutUtils.setHeight(binding.editStop, 72);
        FontHelper.setRegularText(binding.editStop, 18.0f);

        ViewLayoutUtils.setMargins(binding.txtReason, 0, 46,
                0, 8);
        FontHelper.setRegularText(binding.txtReason, 15.0f);

        ViewLayoutUtils.setHeight(binding.editReason, 72);
        FontHelper.setRegularText(binding.editReason, 18.0f);

        ViewLayoutUtils.setMargins(binding.txtAuthorizingParentHeader, 0, 46,
                0, 30);
        FontHelper.setRegularText(binding.txtAuthorizingParentHeader, 15.0f);
        FontHelper.setRegularText(binding.txtAuthorizingParent, 18.0f);

        ViewLayoutUtils.setMargins(binding.txtAuthorizedDateHeader, 0, 46,
                0, 30);
        FontHelper.setRegularText(binding.txtAuthorizedDateHeader, 15.0f);
        FontHelper.setRegularText(binding.txtAuthorizedDate, 18.0f);

        ViewLayoutUtils.setBottomMargin(binding.txtAuthorizedDate, 40);

        FontHelper.setCondensedText(binding.txtSave, 14.0f);
        FontHelper.setCondensedText(binding.txtCancel, 14.0f);
        ViewLayoutUtils.setHeight(binding.buttonContainer, 113);

        // The date buttons map to the pickers like this: the purchase date opens pickStartDate,
        // starting-on opens pickEndDate, ending-on opens pickNextDate and expiry opens pickDate.
        binding.btnBack.setOnClickListener(sender -> onBackClick(sender));
        binding.btnPurchasedOnDate.setOnClickListener(sender -> onStartDateClick(sender));
        binding.btnStartingOnDate.setOnClickListener(sender -> pickEndDate());
        binding.btnEndingOnDate.setOnClickListener(sender -> pickNextDate());
        binding.btnExpiryDate.setOnClickListener(sender -> pickDate());
        binding.btnChildName.setOnClickListener(sender -> onChildClick(sender));
        binding.btnStorage.setOnClickListener(sender -> onStorageClick(sender));
        binding.rlSave.setOnClickListener(sender -> onSaveClick(sender));
        binding.rlCancel.setOnClickListener(sender -> onCancelClick(sender));
    }

    /**
     * Static helpers let the anonymous AsyncTask classes below reach this instance through
     * MedicationAdminFragment.this.
     */
    public static ProgressDialog getProgressDialog(MedicationAdminFragment fragment) {
        return fragment.progressDialog;
    }

    /**
     * populateForm reads formData, so this may only be called after the template has set it.
     */
    public static void refreshForm(MedicationAdminFragment fragment) {
        fragment.populateForm();
    }

    /*
     * UI Event handlers
     */
    private void onCancelClick(View v) {
        actionCancel();
    }

    private void onBackClick(View v) {
        actionBack();
    }

    private void onStartDateClick(View v) {
        pickStartDate();
    }

    private void onChildClick(View v) {
        pickChild();
    }

    private void onStorageClick(View v) {
        pickStorage();
    }

    private void onSaveClick(View v) {
        saveMedication();
    }

    /**
     * Pads the bottom edge by the system-bar inset and returns the insets unconsumed, so views
     * below llBottom still receive them.
     */
    private static WindowInsetsCompat applyBottomInset(View view, WindowInsetsCompat windowInsets) {
        view.setPadding(0, 0, 0, windowInsets.getInsets(
                WindowInsetsCompat.Type.systemBars()).bottom);
        return windowInsets;
    }

    /**
     * The admin-by text travels as a fragment argument rather than a field, so it is still there
     * when the system recreates the fragment from its arguments.
     */
    public static MedicationAdminFragment newInstance(String adminBy) {
        MedicationAdminFragment fragment = new MedicationAdminFragment();
        Bundle args = new Bundle();
        args.putString("KEY_ADMIN_BY", adminBy);
        fragment.setArguments(args);
        return fragment;
    }

    /*
     * Action
     */
    public void actionBack() {
        // Back goes through the same confirmation as Cancel, so the form is never left without the
        // alert.
        actionCancel();
    }

    public void actionCancel() {
        // The keyboard is hidden first so it does not cover the alert activity.
        AppHelper.hideKeyboard(getActivity(), getView());

        // confirm cancel
        Intent alertIntent = new Intent(getActivity(), MyAlertView.class);
        alertIntent.putExtra("title", getResources().getString(R.string.confirm_cancel));
        alertIntent.putExtra("content", getResources().getString(R.string.confirm_cancel_content));
        alertIntent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
        alertIntent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
        alertIntent.putExtra("style", "default");
        // Only RESULT_OK for CANCEL_REQUEST navigates back in onActivityResult. Any other result
        // leaves the form as it was.
        startActivityForResult(alertIntent, CANCEL_REQUEST);
    }

    public void pickChild() {
        AppHelper.hideKeyboard(getActivity(), getView());

        // One display name per child, in the same order as mAppGlobal's list, so the index the
        // picker returns can be passed straight to getChild. A child whose name throws leaves a
        // null entry at its position.
        List<ChildItem> children = mAppGlobal.getChildren();
        String[] items = new String[children.size()];
        for (int i = 0; i < children.size(); i++) {
            try {
                ChildItem item = children.get(i);
                items[i] = item.getDisplayFullName();
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        Intent pickerIntent = new Intent(getActivity(), PickerDialogActivity.class);
        pickerIntent.putExtra("contents", items);
        pickerIntent.putExtra("title", getResources().getString(R.string.select_child));
        // The child list has no fixed order in this screen, so the picker's position is kept in
        // selectedChildIndex for the next call.
        pickerIntent.putExtra("index", selectedChildIndex);
        startActivityForResult(pickerIntent, CHILD_PICKER_REQUEST);
    }

    public void pickNextDate() {
        AppHelper.hideKeyboard(getActivity(), getView());

        // Edits the ending-on button.
        final DateSetListener listener = new DateSetListener(binding.btnEndingOnDate) {
            @Override
            public void onDatePicked(View view, DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months are zero-based, so monthOfYear 0 becomes month 1 in the
                // "d/M/yyyy" text. Parsing and reformatting turns it into the button's "EEE, MMM
                // dd yyyy" form, and a failure here leaves the button unchanged.
                try {
                    //  Parse date and restore string
                    String strDate = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
                    Date date = DateUtils.parseDate(strDate, "d/M/yyyy");
                    strDate = DateUtils.formatDate(date, "EEE, MMM dd yyyy");

                    binding.btnEndingOnDate.setText(strDate);
                }
                catch (Exception ex) { ex.printStackTrace(); }
            }
        };

        try {
            // Both values are read back from the button texts. The second argument is the starting
            // date plus one day: with a start on a Monday it is the Tuesday after. Any exception,
            // from parsing or from showing, is printed and no picker opens.
            Date endDate = DateUtils.parseDate(binding.btnEndingOnDate.getText().toString(), "EEE, MMM dd yyyy");
            Date startDate = DateUtils.parseDate(binding.btnStartingOnDate.getText().toString(),"EEE, MMM dd yyyy" );

            Calendar cal = Calendar.getInstance();
            cal.setTime(startDate);
            cal.add(Calendar.DAY_OF_MONTH, 1);

            MinDatePickerFragment datePicker = new MinDatePickerFragment(listener, endDate, cal.getTime());
            datePicker.show(getActivity().getSupportFragmentManager(), MinDatePickerFragment.TAG);
        }
        catch (Exception e) { e.printStackTrace(); }
    }

    public void pickDate() {
        AppHelper.hideKeyboard(getActivity(), getView());

        // Edits the expiry button.
        final DateSetListener listener = new DateSetListener(binding.btnExpiryDate) {
            @Override
            public void onDatePicked(View view, DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                try {
                    //  Parse date and restore string
                    String strDate = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
                    Date date = DateUtils.parseDate(strDate, "d/M/yyyy");
                    strDate = DateUtils.formatDate(date, "EEE, MMM dd yyyy");

                    binding.btnExpiryDate.setText(strDate);
                }
                catch (Exception ex) { ex.printStackTrace(); }
            }
        };

        try {
            Date date = DateUtils.parseDate(binding.btnExpiryDate.getText().toString(), "EEE, MMM dd yyyy");

            // Only the current expiry date is passed, with no second date, unlike the other
            // pickers.
            MinDatePickerFragment datePicker = new MinDatePickerFragment(listener, date);
            datePicker.show(getActivity().getSupportFragmentManager(), MinDatePickerFragment.TAG);
        }
        catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Edits the purchase-date button.
     */
    public void pickStartDate() {
        AppHelper.hideKeyboard(getActivity(), getView());

        final DateSetListener listener = new DateSetListener(binding.btnPurchasedOnDate) {
            @Override
            public void onDatePicked(View view, DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                try {
                    //  Parse date and restore string
                    String strDate = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
                    Date date = DateUtils.parseDate(strDate, "d/M/yyyy");
                    strDate = DateUtils.formatDate(date, "EEE, MMM dd yyyy");

                    binding.btnPurchasedOnDate.setText(strDate);
                }
                catch (Exception ex) { ex.printStackTrace(); }
            }
        };

        try {
            Date date = DateUtils.parseDate(binding.btnPurchasedOnDate.getText().toString(), "EEE, MMM dd yyyy");

            // The clone keeps date itself unchanged. The copy is moved back one year through the
            // Date year field, so it is the same day one year earlier, and it is passed as the
            // picker's second date.
            Date startDate = (Date) date.clone();
            startDate.setYear(startDate.getYear() - 1);

            MinDatePickerFragment datePicker = new MinDatePickerFragment(listener, date, startDate);
            datePicker.show(getActivity().getSupportFragmentManager(), MinDatePickerFragment.TAG);
        }
        catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Builds a Medication from the visible texts, checks it, and posts it for the chosen child.
     * The outcome returns later on the UI thread through onMedicationSaved.
     */
    public void saveMedication() {
        AppHelper.hideKeyboard(getActivity(), getView());

        // check form validation
        Date purchasedDate = DateUtils.parseDate(binding.btnPurchasedOnDate.getText().toString(), "EEE, MMM dd yyyy");
        // Each date is parsed from its button text and reformatted below as "MM/dd/yyyy" for the
        // request. This relies on the buttons keeping the "EEE, MMM dd yyyy" form that the pickers
        // and onCreateView write.
        Date startDate = DateUtils.parseDate(binding.btnStartingOnDate.getText().toString(), "EEE, MMM dd yyyy");
        Date endDate = DateUtils.parseDate(binding.btnEndingOnDate.getText().toString(), "EEE, MMM dd yyyy");
        Date expiryDate = DateUtils.parseDate(binding.btnExpiryDate.getText().toString(), "EEE, MMM dd yyyy");
        Date authorizedDate = DateUtils.parseDate(binding.txtAuthorizedDate.getText().toString(), "EEE, MMM dd yyyy");

        // The answers to the template questions travel as the Medication's last constructor
        // argument.
        String answers = serializeAnswers();

        // medication
        final Medication medication = new Medication(null,
                binding.editMedicationName.getText().toString(),
                DateUtils.formatDate(purchasedDate, "MM/dd/yyyy"),
                DateUtils.formatDate(startDate, "MM/dd/yyyy"),
                DateUtils.formatDate(endDate, "MM/dd/yyyy"),
                DateUtils.formatDate(expiryDate, "MM/dd/yyyy"),
                binding.editDosageAmount.getText().toString(),
                binding.editFrequency.getText().toString(),
                Medication.Companion.convertStorageValueForServer(binding.btnStorage.getText().toString()),
                binding.editStop.getText().toString(),
                binding.editReason.getText().toString(),
                DateUtils.formatDate(authorizedDate, "MM/dd/yyyy"),
                binding.btnChildName.getText().toString(),
                binding.txtAuthorizingParent.getText().toString(),
                answers);

        // validation
        boolean valid;
        // Only exact empty strings fail this check. A value of a single space counts as filled
        // here.
        if (medication.getMed_name().equals("") ||
                medication.getDosage_details().equals("") ||
                medication.getFrequency().equals("") ||
                medication.getConditions().equals("") ||
                medication.getMed_reason().equals("")) {
            valid = false;
        }
        else {
            valid = true;
        }

        // The inherited check runs only when the five fields above passed, so both must hold for
        // the form to be sent.
        if (valid && !areRequiredFieldsFilled()) {
            // not filled
            valid = false;
        }

        if (!valid) {
            // show warning
            Intent alertIntent = new Intent(getActivity(), MyAlertView.class);
            alertIntent.putExtra("title", getResources().getString(R.string.form_incomplete));
            alertIntent.putExtra("content", getResources().getString(R.string.fillall));
            alertIntent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
            alertIntent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
            alertIntent.putExtra("style", "alert");
            // onActivityResult has no branch for FORM_INCOMPLETE_REQUEST, so closing this alert
            // just returns to the form with its entries intact.
            startActivityForResult(alertIntent, FORM_INCOMPLETE_REQUEST);
            return;
        }

        // Without a picked child, the app's selected child is used. If both are null, the method
        // returns with no alert and no progress dialog.
        final ChildItem child = pickedChild != null ? pickedChild : mAppGlobal.getSelectedChild();
        if (child == null) {
            return;
        }

        // The request uses the cid of the child shown on the button. The child name sent comes
        // from the button text.
        final String cid = child.getCid();

        // send to server
        progressDialog.show();

        // The request goes out on the thread pool. The fixed "1" and "0" arguments are sent as
        // they stand, together with the client id, the child's cid and the "Bearer " token.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    final MedicationResponse response = AppHelper.getApiClient().medicationsClientIdCidTypeMedIdPost(
                            medication,
                            "1",
                            mAppGlobal.getClientId(),
                            "0",
                            cid,
                            getAppToken());

                    // A null response only dismisses the progress dialog.
                    if (response != null) {
                        // runOnParentUiThread drops the task when the fragment is detached or its
                        // activity is finishing. In that case neither the result nor the dialog
                        // dismissal runs.
                        runOnParentUiThread(() -> onMedicationSaved(response));
                    }
                    else {
                        runOnParentUiThread(() -> getProgressDialog(MedicationAdminFragment.this).dismiss());
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                    // A thrown call dismisses the dialog without any message, so the user stays on
                    // the filled form.
                    runOnParentUiThread(() -> getProgressDialog(MedicationAdminFragment.this).dismiss());
                }

                return null;
            }

            private void onMedicationSaved(MedicationResponse response) {

                // The dialog is dismissed before any alert starts, whichever branch follows.
                getProgressDialog(MedicationAdminFragment.this).dismiss();

                // A 403 hands off to the unauthorized prompt. Otherwise the success alert appears
                // only when err_msg is blank, and a non-blank message is shown in an alert.
                if (response.getStatus().equals("403")) {
                    //  show Please login again on 403
                    KTCommon.Companion.handleUnauthorized(getContext(), getView());
                }
                else
                {
                    //  success
                    if (response.getErr_msg().isBlank()) {
                        Intent alertIntent = new Intent(getActivity(), MyAlertView.class);
                        alertIntent.putExtra("title", getResources().getString(R.string.medication_create));
                        alertIntent.putExtra("content", getResources().getString(R.string.medication_create_tip));
                        alertIntent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
                        alertIntent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
                        alertIntent.putExtra("style", "alert");
                        // CREATE_SUCCESS_REQUEST with RESULT_OK makes onActivityResult navigate
                        // back, which closes this form.
                        startActivityForResult(alertIntent, CREATE_SUCCESS_REQUEST);
                    }
                    else {
                        Intent alertIntent = new Intent(getActivity(), MyAlertView.class);
                        alertIntent.putExtra("title", getResources().getString(R.string.medication_create));
                        alertIntent.putExtra("content", response.getErr_msg());
                        alertIntent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
                        alertIntent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
                        alertIntent.putExtra("style", "alert");
                        // A server error reuses FORM_INCOMPLETE_REQUEST, so closing the alert
                        // keeps the form open for a retry.
                        startActivityForResult(alertIntent, FORM_INCOMPLETE_REQUEST);
                    }
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Edits the starting-on button and keeps the ending date after it.
     */
    public void pickEndDate() {
        AppHelper.hideKeyboard(getActivity(), getView());

        final DateSetListener listener = new DateSetListener(binding.btnStartingOnDate) {
            @Override
            public void onDatePicked(View view, DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                try {
                    //  Parse date and restore string
                    String strDate = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
                    Date newDate = DateUtils.parseDate(strDate, "d/M/yyyy");
                    strDate = DateUtils.formatDate(newDate, "EEE, MMM dd yyyy");

                    // set start date
                    binding.btnStartingOnDate.setText(strDate);

                    // check other date
                    Date endDate = DateUtils.parseDate(binding.btnEndingOnDate.getText().toString(),"EEE, MMM dd yyyy" );
                    // The ending date stays when it is missing or later than the new start.
                    // Otherwise it becomes the new start plus one day: picking a start on the
                    // current end day pushes the end one day later.
                    if (endDate == null || endDate.after(newDate)) {
                        // keep
                    }
                    else {
                        // reset with +24 hour
                        Date next = DateUtils.plusDays(newDate, 1);
                        strDate = DateUtils.formatDate(next, "EEE, MMM dd yyyy");
                        binding.btnEndingOnDate.setText(strDate);
                    }
                }
                catch (Exception ex) { ex.printStackTrace(); }
            }
        };

        try {
            Date date = DateUtils.parseDate(binding.btnStartingOnDate.getText().toString(),"EEE, MMM dd yyyy" );

            // Only the current starting date is passed, with no second date.
            MinDatePickerFragment datePicker = new MinDatePickerFragment(listener, date);
            datePicker.show(getActivity().getSupportFragmentManager(), MinDatePickerFragment.TAG);
        }
        catch (Exception e) { e.printStackTrace(); }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // check picker request
        if (requestCode == pickerRequestCode && data != null) {
            // Results for the inherited custom-form picker are handled first and regardless of
            // resultCode. A null data falls through to the checks below.
            handleSelectionResult(data);
            return;
        }

        // Every branch below acts only on RESULT_OK. A dismissed picker or alert changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CHILD_PICKER_REQUEST) {
                // child selected
                selectedChildIndex = data.getIntExtra(PickerDialogActivity.EXTRA_PICKER_CODE, 0);
                // selectedChildIndex is already updated at this point. When getChild returns null,
                // the button text and pickedChild stay as they were.
                ChildItem selectedChild = mAppGlobal.getChild(selectedChildIndex);
                if (selectedChild != null) {
                    pickedChild = selectedChild;
                    binding.btnChildName.setText(selectedChild.getDisplayFullName());
                }
            }
            else if (requestCode == STORAGE_PICKER_REQUEST) {
                // storage selected
                selectedStorageIndex = data.getIntExtra(PickerDialogActivity.EXTRA_PICKER_CODE, 0);
                // The returned position indexes storageOptions directly. The button text, not the
                // index, is what saveMedication converts for the server.
                binding.btnStorage.setText(storageOptions[selectedStorageIndex]);
            }
            else if (requestCode == CREATE_SUCCESS_REQUEST) {
                // success action
                mParentActivity.handleBackNavigation();
            }
            else if (requestCode == CANCEL_REQUEST) {
                // cancel action
                mParentActivity.handleBackNavigation();
            }
        }
    }

    /**
     * Loaded from R.array.storage in onCreateView and used both as the picker's contents and as
     * the button texts.
     */
    public String[] storageOptions;

    /**
     * The first entry of the loaded template. It stays null until onFormLoaded sets it, and
     * populateForm reads its formJson.
     */
    public CustomFormData formData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        binding = MedicationFormBinding.inflate(inflater, container, false);

        // Created before loadMedicationForm, which shows it right away.
        progressDialog = AppHelper.showProgressDialog(getActivity());

        Bundle args = getArguments();
        if (args != null) {
            adminBy = args.getString("KEY_ADMIN_BY");
        }

        // The storage choice resets to the first option each time the view is created.
        selectedStorageIndex = 0;
        storageOptions = getResources().getStringArray(R.array.storage);

        InitScreen();
        // The fetch starts before the defaults below are set. Its UI update is posted to the main
        // thread, so it can only run after this method returns.
        loadMedicationForm();

        // The default child comes from the app, and pickedChild stays null until the picker is
        // used.
        ChildItem selectedChild = mAppGlobal.getSelectedChild();
        if (selectedChild != null) {
            binding.btnChildName.setText(selectedChild.getDisplayFullName());
        }

        binding.btnStorage.setText(storageOptions[selectedStorageIndex]);
        binding.txtAuthorizingParent.setText(mAppGlobal.getFullName());

        // Purchase, starting, expiry and authorized dates default to today, and the ending date to
        // tomorrow. txtAdminByContent is set inside the same try, so an exception here also leaves
        // it empty.
        try {
            Date date = DateUtils.getToday();
            Date endDate = DateUtils.plusDays(date, 1);

            String strDate = DateUtils.formatDate(date, "EEE, MMM dd yyyy");
            String strEnd = DateUtils.formatDate(endDate, "EEE, MMM dd yyyy");

            binding.btnPurchasedOnDate.setText(strDate);
            binding.btnStartingOnDate.setText(strDate);
            binding.btnEndingOnDate.setText(strEnd);
            binding.btnExpiryDate.setText(strDate);
            binding.txtAuthorizedDate.setText(strDate);
            binding.txtAdminByContent.setText(adminBy);
        }
        catch (Exception ex) { ex.printStackTrace(); }

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references. The fragment instance can outlive its view, for example while
        // it is on the back stack.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // bottom
        ViewCompat.setOnApplyWindowInsetsListener(binding.llBottom, (v, windowInsets) -> applyBottomInset(v, windowInsets));
        // llBottom takes the bottom inset and passes the insets on, while buttonContainer takes
        // only the side insets and returns CONSUMED, so its children receive none.
        ViewCompat.setOnApplyWindowInsetsListener(binding.buttonContainer, (v, windowInsets) -> {
            Insets bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(bars.left, 0, bars.right, 0);
            return WindowInsetsCompat.CONSUMED;
        });
    }

    /**
     * Starts the picker with storageOptions and the current index. The choice returns through
     * STORAGE_PICKER_REQUEST.
     */
    public void pickStorage() {
        AppHelper.hideKeyboard(getActivity(), getView());

        Intent pickerIntent = new Intent(getActivity(), PickerDialogActivity.class);
        pickerIntent.putExtra("contents", storageOptions);
        pickerIntent.putExtra("title", getResources().getString(R.string.refrigerationRequired));
        pickerIntent.putExtra("index", selectedStorageIndex);
        startActivityForResult(pickerIntent, STORAGE_PICKER_REQUEST);
    }

    /**
     * Fetches the template in the background and hands the response to onFormLoaded on the UI
     * thread.
     */
    public final void loadMedicationForm() {

        // show progress
        progressDialog.show();

        // load immediately
        new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(Void... voids) {

                try {
                    // Any response, including null or a 403, leads to true below. Only a thrown
                    // call returns false.
                    CustomFormResponse data = AppHelper.getApiClient().customFormTemplate("medication", getAppToken());

                    // update UI
                    runOnParentUiThread(() -> onFormLoaded(data));

                    return true;
                }
                catch (Exception e) {
                    e.printStackTrace();
                }

                return false;
            }

            private void onFormLoaded(CustomFormResponse data) {

                if (data != null) {
                    // A 403 hands off to the unauthorized prompt, and the form keeps no template
                    // questions.
                    if (data.getStatus().equals("403")) {
                        //  show Please login again on 403
                        KTCommon.Companion.handleUnauthorized(getContext(), getView());
                    }
                    else if (data.getData() != null && data.getData().size() > 0) {
                        // Only the first template entry is used. An empty list leaves formData
                        // null and the form without questions.
                        formData = data.getData().get(0);
                        refreshForm(MedicationAdminFragment.this);
                    }
                }
            }

            @Override
            protected void onPostExecute(Boolean done) {
                super.onPostExecute(done);
                // The dialog is dismissed here whatever done holds, so a failed load ends with no
                // message.
                getProgressDialog(MedicationAdminFragment.this).dismiss();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Parses the template's formJson into questions and builds them into the root view. A null
     * parse result builds nothing, and a view destroyed before the template arrived is skipped
     * through the binding check.
     */
    public final void populateForm() {
        ArrayList questions = (ArrayList) KTCommon.Companion.parseFormJson(formData.formJson);
        if (questions != null) {
            if (binding != null) {
                buildCustomForm(binding.getRoot(), questions);
            }
        }
    }
}
