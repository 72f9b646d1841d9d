/*
 * Shows a form for adding a medication for a child and posts it to the server. onCreateView
 * inflates and binds the views, sizes them with InitScreen and fills in defaults: the active
 * child, the first storage option, the user id as authorizing parent, today for most dates and
 * tomorrow as the end date. Taps open picker activities or date dialogs, and their results are
 * written back as button text; that text is the form's state. actionSaveAdd reads the text back,
 * reformats the dates, checks the required fields and sends a Medication on a worker thread. OK
 * results from the alerts, routed through onActivityResult, close the form.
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

/**
 * Uses mAppGlobal, getAppToken and runOnParentUiThread from BaseFragment. Request codes 1002 to
 * 1006 tie each started activity to its branch in onActivityResult.
 */
public class SettingMedicationFormFragment extends BaseFragment {
    @BindView(R.id.txtHeader)
    public TextView txtHeader;

    /**
     * Index into mAppGlobal's children, passed to the child picker to preselect a row. It starts
     * at 0, not at the active child's position, until a pick returns.
     */
    public int selectedChildIndex;

    // child the medication is posted under; follows the name shown in btnChildName
    private ChildItem selectedChild;


    // medication name
    @BindView(R.id.editMedicationName)
    public EditText editMedicationName;

    // purchase date
    @BindView(R.id.btnPurchasedOnDate)
    public Button btnPurchasedOnDate;

    // child string
    @BindView(R.id.btnChildName)
    public Button btnChildName;

    @BindView(R.id.btnStorage)
    public Button btnStorage;

    // admin by
    @BindView(R.id.txtAdminByContent)
    public TextView txtAdminByContent;

    // starting on
    @BindView(R.id.btnStartingOnDate)
    public Button btnStartingOnDate;

    // ending on
    @BindView(R.id.btnEndingOnDate)
    public Button btnEndingOnDate;

    // dosage
    @BindView(R.id.editDosageAmount)
    public EditText editDosageAmount;

    // frequency
    @BindView(R.id.editFrequency)
    public EditText editFrequency;

    // expiry date
    @BindView(R.id.btnExpiryDate)
    public Button btnExpiryDate;

    // stop taking every
    @BindView(R.id.editStop)
    public EditText editStop;

    // reason
    @BindView(R.id.editReason)
    public EditText editReason;

    /**
     * Index into storageOptions. It is set to 0 in onCreateView and replaced by the storage
     * picker's result.
     */
    public int selectedStorageIndex;

    /**
     * Read once in onCreateView to fill txtAdminByContent. Nothing in this class assigns it, so it
     * has to be set before the view is created.
     */
    public String adminByName;

    // authorizing
    @BindView(R.id.txtAuthorizingParent)
    public TextView txtAuthorizingParent;

    // authorizedDate
    @BindView(R.id.txtAuthorizedDate)
    public TextView txtAuthorizedDate;


    /**
     * Labels from R.array.storage. Both the storage picker's list and the text put in btnStorage
     * come from here, so a save sends the label, not the index.
     */
    public String[] storageOptions;

    /**
     * Created in onCreateView, shown by actionSaveAdd before the request, and dismissed on every
     * outcome of it.
     */
    public ProgressDialog progressDialog;


    /**
     * Applies fixed sizes and margins through ViewLayoutUtils and FontHelper. It reads bound
     * fields, so it must run after ButterKnife.bind. Each input row follows one pattern: the label
     * gets top margin 46, bottom margin 8 and text size 15, and the box below gets height 65
     * (button rows) or 72 (EditText rows) and text size 18.
     */
    public final void InitScreen(final View rootView) {

        // header
        FontHelper.setTextSize(txtHeader, 16.0f);

        ViewLayoutUtils.setHeight(rootView.findViewById(R.id.rlHeader), 53);

        // title
        ViewLayoutUtils.setTopMargin(rootView.findViewById(R.id.txtAddNewMedication), 36);
        FontHelper.setTitleTextSize(rootView.findViewById(R.id.txtAddNewMedication), 16.0f);

        // subtitle
        FontHelper.setTextSize(rootView.findViewById(R.id.txtCurrentMedicationsTip), 16.0f);

        // first section

        // item 1
        ViewLayoutUtils.setMargins(rootView.findViewById(R.id.txtMedication), 0, 68, 0, 8);
        FontHelper.setTextSize(rootView.findViewById(R.id.txtMedication), 15.0f);

        ViewLayoutUtils.setHeight(editMedicationName, 72);
        FontHelper.setTextSize(editMedicationName, 18.0f);

        // item 2
        ViewLayoutUtils.setMargins(rootView.findViewById(R.id.txtPurchasedOn), 0, 46, 0, 8);
        FontHelper.setTextSize(rootView.findViewById(R.id.txtPurchasedOn), 15.0f);

        ViewLayoutUtils.setHeight(rootView.findViewById(R.id.llPurchasedOn), 65);
        FontHelper.setTextSize(btnPurchasedOnDate, 18.0f);

        // item 3
        ViewLayoutUtils.setMargins(rootView.findViewById(R.id.txtChild), 0, 46, 0, 8);
        FontHelper.setTextSize(rootView.findViewById(R.id.txtChild), 15.0f);

        ViewLayoutUtils.setHeight(rootView.findViewById(R.id.rlChild), 65);
        FontHelper.setTextSize(btnChildName, 18.0f);

        // item
        ViewLayoutUtils.setMargins(rootView.findViewById(R.id.txtAdminBy), 0, 46, 0, 30);
        FontHelper.setTextSize(rootView.findViewById(R.id.txtAdminBy), 15.0f);
        FontHelper.setTextSize(txtAdminByContent, 18.0f);

        // item
        ViewLayoutUtils.setMargins(rootView.findViewById(R.id.txtStartingOn), 0, 46, 0, 8);
        FontHelper.setTextSize(rootView.findViewById(R.id.txtStartingOn), 15.0f);

        ViewLayoutUtils.setHeight(rootView.findViewById(R.id.llStartingOn), 65);
        FontHelper.setTextSize(btnStartingOnDate, 18.0f);

        // item
        ViewLayoutUtils.setMargins(rootView.findViewById(R.id.txtEndingOn), 0, 46, 0, 8);
        FontHelper.setTextSize(rootView.findViewById(R.id.txtEndingOn), 15.0f);

        ViewLayoutUtils.setHeight(rootView.findViewById(R.id.llEndingOn), 65);
        FontHelper.setTextSize(btnEndingOnDate, 18.0f);

        // item
        ViewLayoutUtils.setMargins(rootView.findViewById(R.id.txtDosage), 0, 46, 0, 8);
        FontHelper.setTextSize(rootView.findViewById(R.id.txtDosage), 15.0f);

        ViewLayoutUtils.setHeight(editDosageAmount, 72);
        FontHelper.setTextSize(editDosageAmount, 18.0f);

        // item
        ViewLayoutUtils.setMargins(rootView.findViewById(R.id.txtFrequency), 0, 46, 0, 8);
        FontHelper.setTextSize(rootView.findViewById(R.id.txtFrequency), 15.0f);

        ViewLayoutUtils.setHeight(editFrequency, 72);
        FontHelper.setTextSize(editFrequency, 18.0f);

        // item
        ViewLayoutUtils.setMargins(rootView.findViewById(R.id.txtStorage), 0, 46, 0, 8);
        FontHelper.setTextSize(rootView.findViewById(R.id.txtStorage), 15.0f);

        ViewLayoutUtils.setHeight(rootView.findViewById(R.id.rlStorage), 65);
        FontHelper.setTextSize(btnStorage, 18.0f);

        ViewLayoutUtils.setMargins(rootView.findViewById(R.id.txtExpiry), 0, 46, 0, 8);
        FontHelper.setTextSize(rootView.findViewById(R.id.txtExpiry), 15.0f);

        ViewLayoutUtils.setHeight(rootView.findViewById(R.id.llExpiry), 65);
        FontHelper.setTextSize(btnExpiryDate, 18.0f);


        ViewLayoutUtils.setMargins(rootView.findViewById(R.id.txtStop), 0, 46, 0, 8);
        FontHelper.setTextSize(rootView.findViewById(R.id.txtStop), 15.0f);

        ViewLayoutUtils.setHeight(editStop, 72);
        FontHelper.setTextSize(editStop, 18.0f);

        ViewLayoutUtils.setMargins(rootView.findViewById(R.id.txtReason), 0, 46, 0, 8);
        FontHelper.setTextSize(rootView.findViewById(R.id.txtReason), 15.0f);

        // Looks up the reason box by id, which gives the same view that is bound to editReason.
        ViewLayoutUtils.setHeight(rootView.findViewById(R.id.editReason), 72);
        FontHelper.setTextSize(editReason, 18.0f);


        // Like the admin-by row, the authorizing-parent and authorized-date rows are read-only.
        // Their labels get bottom margin 30 in place of 8, and their values get no fixed height.
        ViewLayoutUtils.setMargins(rootView.findViewById(R.id.txtAuthorizingParentHeader), 0, 46, 0, 30);
        FontHelper.setTextSize(rootView.findViewById(R.id.txtAuthorizingParentHeader), 15.0f);
        FontHelper.setTextSize(txtAuthorizingParent, 18.0f);


        ViewLayoutUtils.setMargins(rootView.findViewById(R.id.txtAuthorizedDateHeader), 0, 46, 0, 30);
        FontHelper.setTextSize(rootView.findViewById(R.id.txtAuthorizedDateHeader), 15.0f);
        FontHelper.setTextSize(txtAuthorizedDate, 18.0f);
        ViewLayoutUtils.setBottomMargin(txtAuthorizedDate, 40);

        // bottom buttons
        FontHelper.setButtonTextSize(rootView.findViewById(R.id.txtSave), 14.0f);
        FontHelper.setButtonTextSize(rootView.findViewById(R.id.txtCancel), 14.0f);
        ViewLayoutUtils.setHeight(rootView.findViewById(R.id.llBottom), 113);


    }

    /**
     * Opens PickerDialogActivity with the storage labels and the current index as the preselected
     * row. The chosen index comes back under request code 1003.
     */
    @OnClick(R.id.btnStorage)
    public void actioStorageSelection() {
        AppHelper.hideKeyboard(getActivity(), getView());
        Intent intent = new Intent(getActivity(), PickerDialogActivity.class);
        intent.putExtra("contents", storageOptions);
        intent.putExtra("title", getResources().getString(R.string.storage));
        intent.putExtra("index", selectedStorageIndex);
        startActivityForResult(intent, 1003);
    }

    /**
     * Builds one display name per child, first and last name joined by a space, in the same order
     * as mAppGlobal's list. That order lets the index the picker returns be passed straight to
     * mAppGlobal.getChild.
     */
    @OnClick(R.id.btnChildName)
    public void actionActiveChildSelection() {
        AppHelper.hideKeyboard(getActivity(), getView());
        List<ChildItem> childItems = mAppGlobal.getChildren();
        String[] kidsOptions = new String[childItems.size()];


        // If building one name throws, that slot stays null and the loop goes on with the
        // remaining children.
        for (int i = 0; i < childItems.size(); i ++) {
            try {
                kidsOptions[i] = childItems.get(i).getC_firstname() + " " + childItems.get(i).getC_lastname();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }

        Intent intent = new Intent(getActivity(), PickerDialogActivity.class);
        intent.putExtra("contents", kidsOptions);
        intent.putExtra("title", getResources().getString(R.string.select_child));
        intent.putExtra("index", selectedChildIndex);
        // Request code 1002 routes the picked index to the child branch of onActivityResult.
        startActivityForResult(intent, 1002);
    }

    /**
     * The back button takes the same confirmation path as cancel, so leaving the form always asks
     * first.
     */
    @OnClick(R.id.btnBack)
    public void actionBack() {
        actionCancel();
    }


    /**
     * Asks for confirmation in MyAlertView. Only an OK result for request 1006 leaves the form,
     * through HomeActivity.goBack in onActivityResult.
     */
    @OnClick(R.id.rlCancel)
    public void actionCancel() {
        AppHelper.hideKeyboard(getActivity(), getView());
        Intent intent = new Intent(getActivity(), MyAlertView.class);
        intent.putExtra("title", getResources().getString(R.string.confirm_cancel));
        intent.putExtra("content", getResources().getString(R.string.confirm_cancel_content));
        intent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
        intent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
        intent.putExtra("style", "default");
        startActivityForResult(intent, 1006);

    }


    /**
     * Opens a date dialog for the end date whose earliest allowed day is one day after the start
     * date shown in btnStartingOnDate. Both dates are parsed back from button text in the display
     * format. If either parse throws, the exception is printed and no dialog opens.
     */
    @OnClick(R.id.btnEndingOnDate)
    public void actionEndingOnDate()
    {
        AppHelper.hideKeyboard(getActivity(), getView());
        DateSetListener listener = new DateSetListener(btnEndingOnDate) {
            @Override
            public void onDatePicked(View view, DatePicker date, int year, int month, int day) {
                // make date and set into text fields
                try {
                    // DatePicker months start at 0, hence month + 1. For example, day 5 and month
                    // 2 give "5/3/" plus the year, which d/M/yyyy reads as the 5th of March; it is
                    // then reformatted into the EEE, MMM dd yyyy text that all the date buttons
                    // hold.
                    String dateStr = day + "/" + (month + 1) + "/" + year;
                    Date dateVal = DateUtils.parseDate(dateStr, "d/M/yyyy");
                    String dateFullStr = DateUtils.formatDate(dateVal, "EEE, MMM dd yyyy");
                    btnEndingOnDate.setText(dateFullStr);
                }
                catch (Exception e) {

                    e.printStackTrace();
                }
            }
        };

        try {
            Date initialDate = DateUtils.parseDate(btnEndingOnDate.getText().toString(), "EEE, MMM dd yyyy");
            Date miniDate = DateUtils.parseDate(btnStartingOnDate.getText().toString(), "EEE, MMM dd yyyy");

            // Calendar.add with DATE rolls over month and year ends, so a start on the last day of
            // a month gives a minimum on the 1st of the next month.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(miniDate);
            calendar.add(Calendar.DATE, 1);
            Date miniDate1 = calendar.getTime();

            MinDatePickerFragment datePickerDialogFragment = new MinDatePickerFragment(listener, initialDate, miniDate1);
            datePickerDialogFragment.showDialog(getActivity().getSupportFragmentManager(), MinDatePickerFragment.TAG);
        }
        catch (Exception e) {

            e.printStackTrace();
        }

    }

    /**
     * The expiry dialog gets no minimum date, only the current button text as its starting value.
     */
    @OnClick(R.id.btnExpiryDate)
    public void actionExpiryDate()
    {
        AppHelper.hideKeyboard(getActivity(), getView());
        DateSetListener listener = new DateSetListener(btnExpiryDate) {
            @Override
            public void onDatePicked(View view, DatePicker date, int year, int month, int day) {
                // make date and set into text fields
                try {
                    // Same day/month/year conversion as in the end-date listener, with month
                    // shifted from 0-based.
                    String dateStr = day + "/" + (month + 1) + "/" + year;
                    Date dateVal = DateUtils.parseDate(dateStr, "d/M/yyyy");
                    String dateFullStr = DateUtils.formatDate(dateVal, "EEE, MMM dd yyyy");
                    btnExpiryDate.setText(dateFullStr);
                }
                catch (Exception e) {

                    e.printStackTrace();
                }
            }
        };

        try {
            Date initialDate = DateUtils.parseDate(btnExpiryDate.getText().toString(), "EEE, MMM dd yyyy");


            MinDatePickerFragment datePickerDialogFragment = new MinDatePickerFragment(listener, initialDate);
            datePickerDialogFragment.showDialog(getActivity().getSupportFragmentManager(), MinDatePickerFragment.TAG);
        }
        catch (Exception e) {

            e.printStackTrace();
        }
    }


    /**
     * The purchase-date dialog's minimum is one year before the date currently shown. Each
     * reopening therefore measures that year from the latest pick, not from today.
     */
    @OnClick(R.id.btnPurchasedOnDate)
    public void actionPurchasedOnDate()
    {
        AppHelper.hideKeyboard(getActivity(), getView());
        DateSetListener listener = new DateSetListener(btnPurchasedOnDate) {
            @Override
            public void onDatePicked(View view, DatePicker date, int year, int month, int day) {
                // make date and set into text fields
                try {
                    String dateStr = day + "/" + (month + 1) + "/" + year;
                    Date dateVal = DateUtils.parseDate(dateStr, "d/M/yyyy");
                    String dateFullStr = DateUtils.formatDate(dateVal, "EEE, MMM dd yyyy");
                    btnPurchasedOnDate.setText(dateFullStr);
                }
                catch (Exception e) {

                    e.printStackTrace();
                }
            }
        };

        try {
            Date initialDate = DateUtils.parseDate(btnPurchasedOnDate.getText().toString(), "EEE, MMM dd yyyy");
            // The Date is cloned before setYear, so initialDate, which is still passed as the
            // starting value, is not moved back as well.
            Date miniDate = (Date)initialDate.clone();
            miniDate.setYear(miniDate.getYear() - 1);

            MinDatePickerFragment datePickerDialogFragment = new MinDatePickerFragment(listener, initialDate, miniDate);
            datePickerDialogFragment.showDialog(getActivity().getSupportFragmentManager(), MinDatePickerFragment.TAG);
        }
        catch (Exception e) {

            e.printStackTrace();
        }
    }


    /**
     * Copies each field's current text into a new Medication, converting each date from the
     * display format to MM/dd/yyyy, then validates it and posts it. Child name, storage and the
     * dates are filled by onCreateView, so only the five EditText values are checked, and only for
     * being empty; whitespace counts as filled.
     */
    @OnClick(R.id.rlSave)
    public void actionSaveAdd() {
        AppHelper.hideKeyboard(getActivity(), getView());
        final Medication medication = new Medication();
        medication.setMed_name(editMedicationName.getText().toString());
        medication.setChildname(btnChildName.getText().toString());
        medication.setDosage_details(editDosageAmount.getText().toString());
        medication.setFrequency(editFrequency.getText().toString());
        medication.setStorage(btnStorage.getText().toString());
        medication.setConditions(editStop.getText().toString());
        medication.setMed_reason(editReason.getText().toString());
        // The authorizing-parent text is what onCreateView put there: the user id from mAppGlobal.
        medication.setParentname(txtAuthorizingParent.getText().toString());


        // Parsing the display text and formatting it as MM/dd/yyyy turns a button showing the 5th
        // of March into "03/05/" followed by the year.
        String purchase_date = DateUtils.formatDate(DateUtils.parseDate(btnPurchasedOnDate.getText().toString(), "EEE, MMM dd yyyy"), "MM/dd/yyyy");
        medication.setPurchase_date(purchase_date);

        String start_date = DateUtils.formatDate(DateUtils.parseDate(btnStartingOnDate.getText().toString(), "EEE, MMM dd yyyy"), "MM/dd/yyyy");
        medication.setStart_date(start_date);

        String end_date = DateUtils.formatDate(DateUtils.parseDate(btnEndingOnDate.getText().toString(), "EEE, MMM dd yyyy"), "MM/dd/yyyy");
        medication.setEnd_date(end_date);


        String exp_date = DateUtils.formatDate(DateUtils.parseDate(btnExpiryDate.getText().toString(), "EEE, MMM dd yyyy"), "MM/dd/yyyy");
        medication.setExpiry_date(exp_date);


        String auth_date = DateUtils.formatDate(DateUtils.parseDate(txtAuthorizedDate.getText().toString(), "EEE, MMM dd yyyy"), "MM/dd/yyyy");
        // The authorized date is sent as the entry date.
        medication.setEntry_date(auth_date);


        // check for complete
        boolean isCompleted = true;

        if (medication.getMed_name().equals("") || medication.getDosage_details().equals("") || medication.getFrequency().equals("") ||
            medication.getConditions().equals("") || medication.getMed_reason().equals(""))
            isCompleted = false;

        // The incomplete-form alert uses request 1005, which onActivityResult has no branch for.
        // Closing it leaves the form as it was, ready for editing.
        if (!isCompleted) {
            Intent intent = new Intent(getActivity(), MyAlertView.class);
            intent.putExtra("title", getResources().getString(R.string.form_incomplete));
            intent.putExtra("content", getResources().getString(R.string.fillall));
            intent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
            intent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
            intent.putExtra("style", "alert");
            startActivityForResult(intent, 1005);
            return;
        }

        // add to server

        ChildItem medItem = selectedChild;
        // With no child selected, the save stops here silently: no alert is shown, and the
        // progress dialog never appears.
        if (medItem == null)
            return;

        // cid is read on the UI thread before the task starts, so changing the child afterwards
        // does not affect this request.
        final String cid = medItem.getCid();
        // The dialog shown here is dismissed on each path the task can take: success, null result
        // or exception.
        progressDialog.show();

        // THREAD_POOL_EXECUTOR lets this request run alongside other AsyncTasks instead of waiting
        // in the default serial queue. doInBackground runs off the UI thread, so every view change
        // inside it is posted through runOnParentUiThread.
        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                try {
                    // Any non-null result counts as success; its content is not read.
                    Object result = AppHelper.getApi().medicationsClientIdCidTypeMedIdPost(medication, "1",  mAppGlobal.getClientId(), "0", cid, getAppToken());
                    if (result != null) {
                        // success

                        runOnParentUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.dismiss();

                                Intent intent = new Intent(getActivity(), MyAlertView.class);
                                intent.putExtra("title", getResources().getString(R.string.medication_create));
                                intent.putExtra("content", getResources().getString(R.string.medication_create_tip));
                                intent.putExtra("ok", getResources().getString(R.string.ok).toUpperCase());
                                intent.putExtra("cancel", getResources().getString(R.string.cancel).toUpperCase());
                                intent.putExtra("style", "alert");
                                // Request 1004: OK on this alert closes the form through
                                // HomeActivity.goBack.
                                startActivityForResult(intent, 1004);

                            }
                        });

                    } else {
                        // A null result only dismisses the progress dialog; no message is shown.
                        dismissProgressOnUi();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissProgressOnUi();
                }
                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }


    /**
     * Lets the worker thread close the dialog by posting the dismissal through runOnParentUiThread
     * instead of calling it from doInBackground.
     */
    private void dismissProgressOnUi() {
        runOnParentUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * The start-date dialog has no minimum. Picking a start can push the end date forward, which
     * keeps the shown end date consistent with the end-date dialog's minimum of start plus one
     * day.
     */
    @OnClick(R.id.btnStartingOnDate)
    public void actionStartingOnDate()
    {
        AppHelper.hideKeyboard(getActivity(), getView());
        DateSetListener listener = new DateSetListener(btnStartingOnDate) {
            @Override
            public void onDatePicked(View view, DatePicker date, int year, int month, int day) {
                // make date and set into text fields
                try {
                    String dateStr = day + "/" + (month + 1) + "/" + year;
                    Date dateVal = DateUtils.parseDate(dateStr, "d/M/yyyy");
                    String dateFullStr = DateUtils.formatDate(dateVal, "EEE, MMM dd yyyy");
                    btnStartingOnDate.setText(dateFullStr);

                    // move the end date to the day after the start date if it is not after it
                    String endDateStr = btnEndingOnDate.getText().toString();
                    Date endDateVal = DateUtils.parseDate(endDateStr, "EEE, MMM dd yyyy");
                    // Equal dates also move the end, since only an end strictly after the start is
                    // kept. A null parse leaves the end text untouched.
                    if (endDateVal != null && !endDateVal.after(dateVal)) {
                        Date newEndDateVal = DateUtils.addDays(dateVal, 1);
                        String newEndDateStr = DateUtils.formatDate(newEndDateVal, "EEE, MMM dd yyyy");
                        btnEndingOnDate.setText(newEndDateStr);
                    }
                }
                catch (Exception e) {

                    e.printStackTrace();
                }
            }
        };

        try {
            Date initialDate = DateUtils.parseDate(btnStartingOnDate.getText().toString(), "EEE, MMM dd yyyy");

            MinDatePickerFragment datePickerDialogFragment = new MinDatePickerFragment(listener, initialDate);
            datePickerDialogFragment.showDialog(getActivity().getSupportFragmentManager(), MinDatePickerFragment.TAG);
        }
        catch (Exception e) {

            e.printStackTrace();
        }


    }

    /**
     * Only OK results are handled, so a cancelled picker or alert leaves all state as it was. The
     * 1004 and 1006 branches cast the host to HomeActivity, so this fragment must be hosted there.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1002) {
                // active child selection
                selectedChildIndex = data.getIntExtra(PickerDialogActivity.EXTRA_PICKER_CODE, 0);
                ChildItem childItem = mAppGlobal.getChild(selectedChildIndex);
                if (childItem != null) {
                    selectedChild = childItem;
                    btnChildName.setText(childItem.getC_firstname() + " " + childItem.getC_lastname());
                }
            } else if (requestCode == 1003) {
                // select storage
                selectedStorageIndex = data.getIntExtra(PickerDialogActivity.EXTRA_PICKER_CODE, 0);
                // The returned index is used directly on storageOptions, so it has to lie within
                // the array that the picker was given.
                btnStorage.setText(storageOptions[selectedStorageIndex]);
            } else if (requestCode == 1004) {
                ((HomeActivity)getActivity()).goBack();

            } else if (requestCode == 1006) {
                ((HomeActivity)getActivity()).goBack();
            }
        }
    }
    /**
     * The order matters here. The dialog and bindings must exist before InitScreen and the
     * defaults touch the views, and storageOptions must be loaded before btnStorage reads entry 0.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        final View rootView = inflater.inflate(R.layout.fragment_settings_medication_form, container, false);
        progressDialog = AppHelper.createProgressDialog(getActivity());
        ButterKnife.bind(this, rootView);

        // initial data
        selectedStorageIndex = 0;
        storageOptions = getResources().getStringArray(R.array.storage);

        // screen
        InitScreen(rootView);

        // set default data
        ChildItem childItem = mAppGlobal.getActiveChild();
        // selectedChild is set even when getActiveChild returns null. A save then stops before
        // posting until a child is picked.
        selectedChild = childItem;
        if (childItem != null) {
            btnChildName.setText(childItem.getC_firstname() + " " + childItem.getC_lastname());
        }

        btnStorage.setText(storageOptions[selectedStorageIndex]);

        // set authorize parent
        txtAuthorizingParent.setText(mAppGlobal.getUserId());

        // dates
        try {
            // Every date except the end date starts as today; the end starts as tomorrow, so it
            // already lies after the start, matching the rule actionStartingOnDate enforces. An
            // exception here is printed and skips the remaining setText calls, including
            // adminByName.
            Date todayDate = DateUtils.today();
            Date tomorrow = DateUtils.addDays(todayDate, 1);

            String todayDateStr = DateUtils.formatDate(todayDate, "EEE, MMM dd yyyy");
            String tomorrowStr = DateUtils.formatDate(tomorrow, "EEE, MMM dd yyyy");

            String initialDateStr = todayDateStr;

            btnPurchasedOnDate.setText(initialDateStr);
            btnStartingOnDate.setText(initialDateStr);
            btnEndingOnDate.setText(tomorrowStr);
            btnExpiryDate.setText(initialDateStr);
            txtAuthorizedDate.setText(initialDateStr);
            txtAdminByContent.setText(adminByName);
        }
        catch (Exception e) {
            e.printStackTrace();
        }


        return rootView;

    }


    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Static accessor for the given fragment's dialog. It returns null until that fragment's
     * onCreateView has run.
     */
    public static ProgressDialog getProgressDialog(SettingMedicationFormFragment fragment) {
        return fragment.progressDialog;
    }

}
