/*
 * Edits one existing medication record for a child. onCreateView matches the record's storage
 * against the storage array, binds the views and lets InitScreen fill the form from the medication
 * and adminByName fields, so both must be set before the view is created. Child and storage
 * pickers and confirmation alerts are started with startActivityForResult under request codes 1002
 * to 1006, and onActivityResult reacts to the codes it handles. Date buttons hold text in the EEE,
 * MMM dd yyyy pattern, which the date pickers and the save step parse back. Saving builds a new
 * Medication from the form, checks five text fields and posts it on a pool thread; confirming
 * archive sends a delete and then goes back.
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
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivolin.androidParents.HomeActivity;
import com.brivolin.androidParents.PickerDialogActivity;
import com.brivolin.androidParents.R;
import com.brivolin.androidParents.utils.MyAlertView;
import com.brivolin.droidsdk.model.ChildItem;
import com.brivolin.droidsdk.model.Medication;

import com.brivolin.androidParents.utils.AppHelper;
import app.common.DateSetListener;
import app.common.MinDatePickerFragment;
import app.common.DateUtils;
import app.common.ViewLayoutUtils;
import app.common.FontHelper;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SettingMedicationEditFragment extends BaseFragment {

    @BindView(R.id.txtHeader)
    public TextView txtHeader;

    /**
     * Created in onCreateView and shown just before each network task; every outcome of the update
     * and delete tasks dismisses it on the UI thread.
     */
    public ProgressDialog progressDialog;

    /**
     * The record being edited. It is read when the form is filled, and its id names the record in
     * the update and delete calls; the form's edits go into a separate Medication, so this object
     * is not changed here.
     */
    public Medication medication;
    /**
     * Display name shown in the administered-by field; it is written by InitScreen and again at
     * the end of onCreateView, and it is not sent on save.
     */
    public String adminByName;
    /**
     * Position in storageOptions of the chosen storage; it starts at the entry matching the record
     * and is sent to the storage picker as its preselected index.
     */
    public int selectedStorageIndex;
    /**
     * Position of the chosen child as understood by the app global's getChildAt; save uses it to
     * pick the child id, while archive does not.
     */
    public int selectedChildIndex;
    /**
     * Labels from the storage string array; the storage picker lists them, and the index it
     * returns is read back into this same array.
     */
    public String[] storageOptions;


    @BindView(R.id.editMedicationName)
    public EditText editMedicationName;

    @BindView(R.id.btnChildName)
    public Button btnChildName;


    @BindView(R.id.txtAuthorizingParent)
    public TextView txtAuthorizingParent;

    @BindView(R.id.btnPurchasedOnDate)
    public Button btnPurchasedOnDate;

    @BindView(R.id.txtAdminByContent)
    public TextView txtAdminByContent;

    @BindView(R.id.btnStartingOnDate)
    public Button btnStartingOnDate;

    @BindView(R.id.btnEndingOnDate)
    public Button btnEndingOnDate;

    @BindView(R.id.editDosageAmount)
    public EditText editDosageAmount;

    @BindView(R.id.editFrequency)
    public EditText editFrequency;

    @BindView(R.id.btnStorage)
    public Button btnStorage;

    @BindView(R.id.btnExpiryDate)
    public Button btnExpiryDate;

    @BindView(R.id.editStop)
    public EditText editStop;

    @BindView(R.id.editReason)
    public EditText editReason;

    @BindView(R.id.txtAuthorizedDate)
    public TextView txtAuthorizedDate;

    /**
     * Sets the fixed text sizes, heights and margins of the form and copies the record's name,
     * dosage, frequency, conditions, reason and dates into their views. The bound fields must
     * already be set, so it runs after ButterKnife.bind; child, storage and authorizing parent are
     * filled afterwards by onCreateView.
     */
    public final void InitScreen(View v) {

        FontHelper.setTextSize(txtHeader, 16);

        //Header
        ViewLayoutUtils.setHeight(v.findViewById(R.id.rlHeader), 53);
        ViewLayoutUtils.setHeight(v.findViewById(R.id.llBottom), 113);
        // The save and cancel texts are sized here and relabelled just below as update and
        // archive; actionCancel opens the archive confirmation rather than discarding edits.
        FontHelper.setButtonTextSize(v.findViewById(R.id.txtSave), 14);
        FontHelper.setButtonTextSize(v.findViewById(R.id.txtCancel), 14);

        ((TextView)v.findViewById(R.id.txtSave)).setText(getString(R.string.update));
        ((TextView)v.findViewById(R.id.txtCancel)).setText(getString(R.string.archive));

        ((TextView)v.findViewById(R.id.txtAddNewMedication)).setText(getResources().getText(R.string.edit_medication));
        ViewLayoutUtils.setTopMargin(v.findViewById(R.id.txtAddNewMedication), 36);
        FontHelper.setTitleTextSize(v.findViewById(R.id.txtAddNewMedication), 16);

        ((TextView)v.findViewById(R.id.txtCurrentMedicationsTip)).setText(getResources().getText(R.string.edit_medication_tip));
        FontHelper.setTextSize(v.findViewById(R.id.txtCurrentMedicationsTip), 16);

        ViewLayoutUtils.setTopMargin(v.findViewById(R.id.txtMedication), 68);ViewLayoutUtils.setLeftMargin(v.findViewById(R.id.txtMedication), 8);

        FontHelper.setTextSize(v.findViewById(R.id.txtMedication), 15);

        editMedicationName.setText(medication.getMed_name());

        ViewLayoutUtils.setHeight(editMedicationName, 72);
        FontHelper.setTextSize(editMedicationName, 18);

        ViewLayoutUtils.setTopMargin(v.findViewById(R.id.txtPurchasedOn), 46); ViewLayoutUtils.setLeftMargin(v.findViewById(R.id.txtPurchasedOn), 8);
        FontHelper.setTextSize(v.findViewById(R.id.txtPurchasedOn), 15);
        ViewLayoutUtils.setHeight(v.findViewById(R.id.llPurchasedOn), 65);
        // formatServerDate's output becomes the button text that the date handlers and
        // actionSaveAdd parse with the EEE, MMM dd yyyy pattern, so a change to one format must be
        // matched in the other.
        btnPurchasedOnDate.setText(AppHelper.formatServerDate(medication.getPurchase_date()));
        FontHelper.setTextSize(btnPurchasedOnDate, 18);

        ViewLayoutUtils.setTopMargin(v.findViewById(R.id.txtChild), 46); ViewLayoutUtils.setLeftMargin(v.findViewById(R.id.txtChild), 8);
        FontHelper.setTextSize(v.findViewById(R.id.txtChild), 15);
        ViewLayoutUtils.setHeight(v.findViewById(R.id.rlChild), 65);
        FontHelper.setTextSize(btnChildName, 18);

        ViewLayoutUtils.setTopMargin(v.findViewById(R.id.txtAdminBy), 46); ViewLayoutUtils.setLeftMargin(v.findViewById(R.id.txtAdminBy), 30);
        FontHelper.setTextSize(v.findViewById(R.id.txtAdminBy), 15);
        txtAdminByContent.setText(adminByName);
        FontHelper.setTextSize(txtAdminByContent, 18);

        ViewLayoutUtils.setTopMargin(v.findViewById(R.id.txtStartingOn), 46); ViewLayoutUtils.setLeftMargin(v.findViewById(R.id.txtStartingOn), 8);
        FontHelper.setTextSize(v.findViewById(R.id.txtStartingOn), 15);
        ViewLayoutUtils.setHeight(v.findViewById(R.id.llStartingOn), 65);
        btnStartingOnDate.setText(AppHelper.formatServerDate(medication.getStart_date()));
        FontHelper.setTextSize(btnStartingOnDate, 18);

        ViewLayoutUtils.setTopMargin(v.findViewById(R.id.txtEndingOn), 46); ViewLayoutUtils.setLeftMargin(v.findViewById(R.id.txtEndingOn), 8);
        FontHelper.setTextSize(v.findViewById(R.id.txtEndingOn), 15);
        ViewLayoutUtils.setHeight(v.findViewById(R.id.llEndingOn), 65);
        btnEndingOnDate.setText(AppHelper.formatServerDate(medication.getEnd_date()));
        FontHelper.setTextSize(btnEndingOnDate, 18);

        ViewLayoutUtils.setTopMargin(v.findViewById(R.id.txtDosage), 46); ViewLayoutUtils.setLeftMargin(v.findViewById(R.id.txtDosage), 8);
        FontHelper.setTextSize(v.findViewById(R.id.txtDosage), 15);
        editDosageAmount.setText(medication.getDosage_details());
        ViewLayoutUtils.setHeight(editDosageAmount, 72);
        FontHelper.setTextSize(editDosageAmount, 18);

        ViewLayoutUtils.setTopMargin(v.findViewById(R.id.txtFrequency), 46); ViewLayoutUtils.setLeftMargin(v.findViewById(R.id.txtFrequency), 8);
        FontHelper.setTextSize(v.findViewById(R.id.txtFrequency), 15);
        editFrequency.setText(medication.getFrequency());
        ViewLayoutUtils.setHeight(editFrequency, 72);
        FontHelper.setTextSize(editFrequency, 18);

        ViewLayoutUtils.setTopMargin(v.findViewById(R.id.txtStorage), 46); ViewLayoutUtils.setLeftMargin(v.findViewById(R.id.txtStorage), 8);
        FontHelper.setTextSize(v.findViewById(R.id.txtStorage), 15);
        ViewLayoutUtils.setHeight(v.findViewById(R.id.rlStorage), 65);

        FontHelper.setTextSize(btnStorage, 18);

        ViewLayoutUtils.setTopMargin(v.findViewById(R.id.txtExpiry), 46); ViewLayoutUtils.setLeftMargin(v.findViewById(R.id.txtExpiry), 8);
        FontHelper.setTextSize(v.findViewById(R.id.txtExpiry), 15);
        ViewLayoutUtils.setHeight(v.findViewById(R.id.llExpiry), 65);
        btnExpiryDate.setText(AppHelper.formatServerDate(medication.getExpiry_date()));
        FontHelper.setTextSize(btnExpiryDate, 18);

        ViewLayoutUtils.setTopMargin(v.findViewById(R.id.txtStop), 46); ViewLayoutUtils.setLeftMargin(v.findViewById(R.id.txtStop), 8);
        FontHelper.setTextSize(v.findViewById(R.id.txtStop), 15);
        editStop.setText(medication.getConditions());
        ViewLayoutUtils.setHeight(editStop, 72);
        FontHelper.setTextSize(editStop, 18);

        ViewLayoutUtils.setTopMargin(v.findViewById(R.id.txtReason), 46); ViewLayoutUtils.setLeftMargin(v.findViewById(R.id.txtReason), 8);
        FontHelper.setTextSize(v.findViewById(R.id.txtReason), 15);
        editReason.setText(medication.getMed_reason());
        ViewLayoutUtils.setHeight(editReason, 72);
        FontHelper.setTextSize(editReason, 18);

        ViewLayoutUtils.setTopMargin(v.findViewById(R.id.txtAuthorizingParentHeader), 46); ViewLayoutUtils.setLeftMargin(v.findViewById(R.id.txtAuthorizingParentHeader), 30);
        FontHelper.setTextSize(v.findViewById(R.id.txtAuthorizingParentHeader), 15);
        FontHelper.setTextSize(txtAuthorizingParent, 18);

        ViewLayoutUtils.setTopMargin(v.findViewById(R.id.txtAuthorizedDateHeader), 46); ViewLayoutUtils.setLeftMargin(v.findViewById(R.id.txtAuthorizedDateHeader), 30);
        FontHelper.setTextSize(v.findViewById(R.id.txtAuthorizedDateHeader), 15);
        // The entry date is only displayed, yet actionSaveAdd parses it back and sends it as the
        // entry date, so this text must stay in the same display pattern.
        txtAuthorizedDate.setText(AppHelper.formatServerDate(medication.getEntry_date()));
        FontHelper.setTextSize(txtAuthorizedDate, 18);
        ViewLayoutUtils.setLeftMargin(txtAuthorizedDate, 40);
    }

    /**
     * Opens the picker over storageOptions with the current choice preselected; the chosen index
     * comes back under request code 1004.
     */
    @OnClick public void actioStorageSelection() {
        AppHelper.hideKeyboard(getActivity(), getView());

        Intent intent = new Intent(getActivity(), PickerDialogActivity.class);
        intent.putExtra("contents", storageOptions);
        intent.putExtra("title", getResources().getString(R.string.storage));
        intent.putExtra("index", selectedStorageIndex);
        startActivityForResult(intent, 1004);
    }

    /**
     * Lists the first names of the app global's children in list order and opens the picker with
     * the current child preselected; the result comes back under request code 1002 and is resolved
     * with getChildAt.
     */
    @OnClick public void actionActiveChildSelection() {
        AppHelper.hideKeyboard(getActivity(), getView());

        List<ChildItem> children = mAppGlobal.getChildren();
        String[] childName = new String[children.size()];

        for (int i = 0; i < children.size(); i ++) {
            // A failing entry is logged and left null, so the array keeps one slot per child and
            // picker positions stay aligned with the child list.
            try {
                childName[i] = children.get(i).getC_firstname();
            } catch(Exception ex) { ex.printStackTrace(); }
        }

        Intent intent = new Intent(getActivity(), PickerDialogActivity.class);
        intent.putExtra("contents", childName);
        intent.putExtra("title", getResources().getString(R.string.select_child));
        intent.putExtra("index", selectedChildIndex);
        startActivityForResult(intent, 1002);
    }

    /**
     * Hides the keyboard and asks the hosting HomeActivity to go back; the cast requires that
     * activity to host this fragment. The method is also reused after a successful update or
     * archive.
     */
    @OnClick public void actionBack() {
        AppHelper.hideKeyboard(getActivity(), getView());

        ((HomeActivity) getActivity()).goBack();
    }

    /**
     * Asks for confirmation before archiving. Only a RESULT_OK reply under request code 1003 sends
     * the delete; any other reply leaves the record as it is.
     */
    @OnClick public void actionCancel() {
        AppHelper.hideKeyboard(getActivity(), getView());

        //Pop up
        Intent intent = new Intent(getActivity(), MyAlertView.class);
        intent.putExtra("title", getResources().getString(R.string.medication_archive));
        intent.putExtra("content", getResources().getString(R.string.medication_archive_tip));
        intent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
        intent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
        intent.putExtra("style", "default");

        startActivityForResult(intent, 1003);
    }

    /**
     * Opens a date picker for the end date, starting from the current end text, with the day after
     * the start date passed as the earliest choice.
     */
    @OnClick public void actionEndingOnDate() {
        AppHelper.hideKeyboard(getActivity(), getView());

        DateSetListener dlg = new DateSetListener(btnEndingOnDate) {
            @Override
            public void onDatePicked(View view, DatePicker datePicker, int year, int month, int day) {

                try {

                    // The picker month is zero-based, so adding one gives the M field of d/M/yyyy;
                    // picking day 7 in month index 0 builds "7/1/" plus the year, which is then
                    // reformatted for the button.
                    Date date = DateUtils.parseDate((day +"/"+ (month + 1) +"/"+ year), "d/M/yyyy");
                    String value = DateUtils.formatDate(date, "EEE, MMM dd yyyy");

                    btnEndingOnDate.setText(value);
                } catch(Exception ex) {
                    ex.printStackTrace();
                }
            }
        };

        try {
            // Both buttons must hold parsable text; if either fails, the catch below logs it and
            // no picker appears.
            Date previous = DateUtils.parseDate(btnEndingOnDate.getText().toString(), "EEE, MMM dd yyyy");
            Date following = DateUtils.parseDate(btnStartingOnDate.getText().toString(), "EEE, MMM dd yyyy");

            // the ending date can be picked from the day after the starting date on
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(following);

            // Calendar rolls over month and year ends, so a start on the last day of a month gives
            // the first of the next month as the minimum.
            calendar.add(Calendar.DATE, 1);

            new MinDatePickerFragment(dlg, previous, calendar.getTime()).show(getActivity().getSupportFragmentManager(), MinDatePickerFragment.TAG);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Opens a date picker for the expiry date, starting from the current expiry text; no other
     * date limits it here, and a chosen date replaces the button text in the display pattern.
     */
    @OnClick public void actionExpiryDate() {
        AppHelper.hideKeyboard(getActivity(), getView());

        DateSetListener dlg = new DateSetListener(btnExpiryDate) {
            @Override
            public void onDatePicked(View view, DatePicker datePicker, int year, int month, int day) {

                try {
                    Date date = DateUtils.parseDate((day +"/"+ (month + 1) +"/"+ year), "d/M/yyyy");
                    String value = DateUtils.formatDate(date, "EEE, MMM dd yyyy");

                    btnExpiryDate.setText(value);
                } catch(Exception ex) {
                    ex.printStackTrace();
                }
            }
        };

        try {
            Date date = DateUtils.parseDate(btnExpiryDate.getText().toString(), "EEE, MMM dd yyyy");

            new MinDatePickerFragment(dlg, date).show(getActivity().getSupportFragmentManager(), MinDatePickerFragment.TAG);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Opens a date picker for the purchase date, starting from the current purchase text, with one
     * year before that date passed as the lower limit.
     */
    @OnClick public void actionPurchasedOnDate() {
        AppHelper.hideKeyboard(getActivity(), getView());

        DateSetListener dlg = new DateSetListener(btnPurchasedOnDate) {
            @Override
            public void onDatePicked(View view, DatePicker datePicker, int year, int month, int day) {

                try {
                    Date date = DateUtils.parseDate(day + "/" + (month + 1) + "/" + year, "d/M/yyyy");
                    String value = DateUtils.formatDate(date, "EEE, MMM dd yyyy");

                    btnPurchasedOnDate.setText(value);
                } catch(Exception ex) {
                    ex.printStackTrace();
                }


            }
        };

        try {
            Date toDate = DateUtils.parseDate(btnPurchasedOnDate.getText().toString(), "EEE, MMM dd yyyy");
            // The clone is needed because setYear changes the Date in place; without it, the
            // starting date and the lower limit would be the same object, both moved a year back.
            Date fromDate = (Date)toDate.clone();

            // one year before the current purchase date
            fromDate.setYear(fromDate.getYear() - 1);
            new MinDatePickerFragment(dlg, toDate, fromDate).show(getActivity().getSupportFragmentManager(), MinDatePickerFragment.TAG);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Copies every form field into a new Medication and converts the display dates to MM/dd/yyyy.
     * It rejects the form when any of five text fields is empty, and otherwise posts the update
     * for the child picked on the form.
     */
    @OnClick public void actionSaveAdd() {
        AppHelper.hideKeyboard(getActivity(), getView());

        final Medication med = new Medication();
        med.setMed_name(editMedicationName.getText().toString());
        // Child and storage are sent as their displayed labels, and the authorizing parent as the
        // text shown, not as indexes.
        med.setChildname(btnChildName.getText().toString());

        med.setDosage_details(editDosageAmount.getText().toString());
        med.setFrequency(editFrequency.getText().toString());
        med.setStorage(btnStorage.getText().toString());

        med.setConditions(editStop.getText().toString());
        med.setMed_reason(editReason.getText().toString());

        med.setParentname(txtAuthorizingParent.getText().toString());

        // Dates are converted in the order purchase, start, end, expiry, entry. A failure anywhere
        // is swallowed, so that date and every later one keep whatever a new Medication holds by
        // default, and the save goes on.
        try {
            Date datePurchased = DateUtils.parseDate(btnPurchasedOnDate.getText().toString(), "EEE, MMM dd yyyy");
            // The month comes first in the server pattern, so day 5 of month 3 is written as 03/05
            // followed by the year.
            med.setPurchase_date(DateUtils.formatDate(datePurchased, "MM/dd/yyyy"));

            Date dateStarting = DateUtils.parseDate(btnStartingOnDate.getText().toString(), "EEE, MMM dd yyyy");
            med.setStart_date(DateUtils.formatDate(dateStarting, "MM/dd/yyyy"));

            Date dateEnding = DateUtils.parseDate(btnEndingOnDate.getText().toString(), "EEE, MMM dd yyyy");
            med.setEnd_date(DateUtils.formatDate(dateEnding, "MM/dd/yyyy"));

            Date dateExpiry = DateUtils.parseDate(btnExpiryDate.getText().toString(), "EEE, MMM dd yyyy");
            med.setExpiry_date(DateUtils.formatDate(dateExpiry, "MM/dd/yyyy"));

            Date dateAdded = DateUtils.parseDate(txtAuthorizedDate.getText().toString(), "EEE, MMM dd yyyy");
            med.setEntry_date(DateUtils.formatDate(dateAdded, "MM/dd/yyyy"));
        } catch (Exception ex) {

        }

        // Only name, dosage, frequency, stop conditions and reason are checked, and only against
        // the exact empty string, so a field holding just spaces counts as filled; dates, child
        // and storage are never checked.
        boolean complete = true;

        if(med.getMed_name().equals("")) complete = false;
        if(med.getDosage_details().equals("")) complete = false;
        if(med.getFrequency().equals("")) complete = false;
        if(med.getConditions().equals("")) complete = false;
        if(med.getMed_reason().equals("")) complete = false;

        if(!complete) {
            //Pop up
            Intent intent = new Intent(getActivity(), MyAlertView.class);
            intent.putExtra("title", getResources().getString(R.string.form_incomplete));
            intent.putExtra("content", getResources().getString(R.string.fillall));
            intent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
            intent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
            intent.putExtra("style", "alert");

            // Request code 1006 has no branch in onActivityResult, so closing this alert just
            // returns to the unchanged form without saving.
            startActivityForResult(intent, 1006);
            return;
        }

        // The child id is that of the child picked on the form, whose name the body carries. With
        // no such child the method returns without sending anything, and the progress dialog is
        // never shown.
        final ChildItem currChild = mAppGlobal.getChildAt(selectedChildIndex);

        if(currChild == null)
            return;

        final String childId = currChild.getCid();

        // Shown before the task starts; every branch of the task below dismisses it on the UI
        // thread, since the task itself runs on a pool thread.
        progressDialog.show();
        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {

                try {
                    // Type "2" goes with the update call. The record's own id and the picked
                    // child's id identify the record, and a non-null reply counts as success.
                    if(AppHelper.getApi().medicationsClientIdCidTypeMedIdPost(med, "2", mAppGlobal.getClientId(), medication.getId(), childId, getAppToken()) != null) {
                        runOnParentUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // On success the dialog closes and an update notice opens under
                                // request code 1005; whatever its reply, it leads back to the
                                // previous screen.
                                progressDialog.dismiss();

                                //Pop up
                                Intent intent = new Intent(getActivity(), MyAlertView.class);
                                intent.putExtra("title", getResources().getString(R.string.medication_update));
                                intent.putExtra("content", getResources().getString(R.string.medication_update_tip));
                                intent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
                                intent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
                                intent.putExtra("style", "alert");

                                startActivityForResult(intent, 1005);
                            }
                        });
                    } else {
                        // A null reply, like an exception below, only closes the dialog, so the
                        // form stays open with no message.
                        runOnParentUiThread(() -> progressDialog.dismiss());
                    }
                }
                catch(Exception ex) { ex.printStackTrace(); runOnParentUiThread(() -> progressDialog.dismiss()); }
                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Opens a date picker for the start date from the current start text. On a pick, it pushes the
     * end date forward when the end would no longer follow the new start.
     */
    @OnClick public void actionStartingOnDate() {
        AppHelper.hideKeyboard(getActivity(), getView());

        DateSetListener dlg = new DateSetListener(btnStartingOnDate) {
            @Override
            public void onDatePicked(View view, DatePicker datePicker, int year, int month, int day) {

                try {
                    Date date = DateUtils.parseDate(day + "/" + (month + 1) + "/" + year, "d/M/yyyy");
                    String formatted = DateUtils.formatDate(date, "EEE, MMM dd yyyy");

                    // The start text is set before the end date is parsed, so a failing end parse
                    // still keeps the new start but skips the end adjustment.
                    btnStartingOnDate.setText(formatted);

                    Date endDate = DateUtils.parseDate(btnEndingOnDate.getText().toString(), "EEE, MMM dd yyyy");

                    // keep the ending date after the new starting date
                    if (!endDate.after(date)) {
                        // If the new start is on or after the end, the end becomes the day after
                        // the start. Picking a start equal to the end moves the end one day later,
                        // matching the minimum actionEndingOnDate offers.
                        Calendar currCal = Calendar.getInstance();
                        currCal.setTime(date);

                        currCal.add(Calendar.DATE, 1);
                        formatted = DateUtils.formatDate(currCal.getTime(), "EEE, MMM dd yyyy");

                        btnEndingOnDate.setText(formatted);
                    }
                }
                catch(Exception ex) {
                    ex.printStackTrace();
                }
            }
        };

        try {
            Date date = DateUtils.parseDate(btnStartingOnDate.getText().toString(), "EEE, MMM dd yyyy");

            new MinDatePickerFragment(dlg, date).show(getActivity().getSupportFragmentManager(), MinDatePickerFragment.TAG);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Dispatches by request code: 1002 and 1004 store the picker's choice, 1005 returns after a
     * successful update, and 1003 sends the archive delete when the user confirmed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == 1002) {
            if(resultCode == Activity.RESULT_OK) {
                // A missing extra falls back to 0, the first child. The index is stored either
                // way, but the button only changes when getChildAt yields a child.
                selectedChildIndex = data.getIntExtra(PickerDialogActivity.EXTRA_PICKER_CODE, 0);

                ChildItem currChild = mAppGlobal.getChildAt(selectedChildIndex);
                if(currChild != null)
                    btnChildName.setText(currChild.getC_firstname());
            }
        }
        else if(requestCode == 1004) {
            if(resultCode == Activity.RESULT_OK) {
                int index = data.getIntExtra(PickerDialogActivity.EXTRA_PICKER_CODE, 0);
                selectedStorageIndex = index;

                // The returned index is used directly on storageOptions, so it must be a position
                // within the array the picker was given.
                btnStorage.setText(storageOptions[index]);
            }
        }
        else if(requestCode == 1005) {
            //Need to return to previous screen
            actionBack();
        }
        else if(requestCode == 1003) {
            if(resultCode == Activity.RESULT_OK) {
                // The delete uses the app global's current child, not selectedChildIndex, so a
                // child picked on the form does not change which child's record is archived.
                final ChildItem currChild = mAppGlobal.getCurrentChild();

                if(currChild == null)
                    return;

                final String childId = currChild.getCid();

                progressDialog.show();
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    public Void doInBackground(Void... params) {

                        try {
                            // Type "3" goes with the delete call. A non-null reply closes the
                            // dialog and goes back, while a null reply or an exception only closes
                            // the dialog.
                            if(AppHelper.getApi().medicationsClientIdCidTypeMedIdDelete("3", mAppGlobal.getClientId(), medication.getId(), childId, getAppToken()) != null) {
                                runOnParentUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressDialog.dismiss();

                                        actionBack();
                                    }
                                });
                            } else {
                                runOnParentUiThread(() -> progressDialog.dismiss());
                            }
                        }
                        catch(Exception ex) { ex.printStackTrace(); runOnParentUiThread(() -> progressDialog.dismiss()); }
                        return null;
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds the view in a fixed order: the storage index is found first, the views are bound,
     * InitScreen fills them, and only then are child, storage and authorizing parent shown.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_medication_form, container, false);
        progressDialog = AppHelper.createProgressDialog(getActivity());

        selectedStorageIndex = 0;
        storageOptions = getResources().getStringArray(R.array.storage);

        // Case-insensitive match of the record's storage against the labels, which requires
        // getStorage to be non-null. The first match wins, and with no match the index stays 0, so
        // the first label is shown.
        for(int i = 0; i < storageOptions.length; i ++) {
            if(storageOptions[i].toLowerCase().equals(medication.getStorage().toLowerCase())) {
                selectedStorageIndex = i;
                break;
            }
        }

        // Binding must happen before InitScreen, which writes to the bound views.
        ButterKnife.bind(this, view);
        InitScreen(view);

        // The form starts on the app global's current child, the same one archive later uses,
        // until the child picker changes selectedChildIndex.
        selectedChildIndex = mAppGlobal.getCurrentChildIndex();
        ChildItem currentChild = mAppGlobal.getChildAt(selectedChildIndex);

        if(currentChild != null)
            btnChildName.setText(currentChild.getC_firstname());

        // Shows the label found by the case-insensitive match, so the button text may differ in
        // case from the stored value, and it is this label that save sends.
        btnStorage.setText(storageOptions[selectedStorageIndex]);
        txtAuthorizingParent.setText(medication.getParentname());
        txtAdminByContent.setText(adminByName);
        return view;
    }
}
