/*
 * Shows an edit form for one existing medication record and sends either the edited values or an
 * archive request through the API client. newInstance stores the admin name and the Medication in
 * the fragment arguments. onCreateView reads them back, finds which storage label matches the
 * stored value, fills and styles the views in InitScreen, and builds the custom-field form. The
 * click handlers open date pickers, picker activities or alert activities, and their results come
 * back through onActivityResult, told apart by the REQUEST_ codes. Network calls run on the
 * AsyncTask thread pool and hand their responses to the UI thread, where the shared progressDialog
 * is dismissed.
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

import app.ui.binding.MedicationFormBinding;

import com.brivolin.androidParents.PickerDialogActivity;
import com.brivolin.androidParents.utils.AppHelper;
import com.brivolin.androidParents.utils.KTCommon;
import com.brivolin.androidParents.utils.MyAlertView;
import com.brivolin.droidsdk.model.ChildItem;
import com.brivolin.droidsdk.model.Medication;
import com.brivolin.droidsdk.model.MedicationDeleteResponse;
import com.brivolin.droidsdk.model.MedicationResponse;

import app.common.DateSetListener;
import app.common.DateUtils;
import app.common.FontHelper;
import app.common.MinDatePickerFragment;
import app.common.ViewLayoutUtils;

import androidx.core.graphics.Insets;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.ViewCompat;

import app.resources.MiscResIds;
import app.resources.StringIds;

/**
 * Uses the inherited members mAppGlobal, mParentActivity, pickerRequestCode, buildCustomForm,
 * serializeAnswers, areRequiredFieldsFilled, handleSelectionResult, getAppToken and
 * runOnParentUiThread, none of which are declared here.
 */
public class MedicationEditFragment extends CustomFormFragment {

    // =========================================================================
    // Constants
    // =========================================================================

    private static final String KEY_ADMIN_NAME  = "KEY_ADMIN_NAME";
    /**
     * Keys of the arguments Bundle. newInstance writes under them and onCreateView reads under
     * them, so both must use these same constants.
     */
    private static final String KEY_MEDICATION  = "KEY_MEDICATION";

    /**
     * Request codes passed to startActivityForResult; onActivityResult uses them to tell which
     * activity returned. Each must differ from the others and from the inherited
     * pickerRequestCode, which onActivityResult tests first.
     */
    public final int REQUEST_CHILD_PICKER     = 1002;
    public final int REQUEST_ARCHIVE          = 1003;
    public final int REQUEST_STORAGE_PICKER   = 1004;
    public final int REQUEST_UPDATE_RESULT    = 1005;
    public final int REQUEST_INCOMPLETE_ALERT = 1006;

    // =========================================================================
    // Fields
    // =========================================================================

    public MedicationFormBinding binding;

    /**
     * Created once in onCreateView and reused. It is shown before each update or archive request,
     * and each outcome of those requests (response, null result or exception) asks for it to be
     * dismissed.
     */
    public ProgressDialog progressDialog;
    /**
     * Position in mAppGlobal's child list. It starts as the app-wide selection and changes only
     * when the child picker returns RESULT_OK.
     */
    public int     selectedChildIndex;
    /**
     * Position in storageOptions of the label shown on btnStorage; it stays 0 when the
     * medication's stored value matches no option.
     */
    public int     storageIndex;
    public String  adminName;
    public Medication medication;
    /**
     * Labels from the storage string-array resource. They are shown in the storage picker and on
     * btnStorage, and the picker's returned index is used directly into this array.
     */
    public String[] storageOptions;

    // =========================================================================
    // Factory
    // =========================================================================

    public static MedicationEditFragment newInstance(String adminName, Medication medication) {
        // The values go into the arguments Bundle rather than into fields, so the framework can
        // supply them again when it recreates the fragment. The Medication travels as a
        // Parcelable.
        MedicationEditFragment fragment = new MedicationEditFragment();
        Bundle args = new Bundle();
        args.putString(KEY_ADMIN_NAME, adminName);
        args.putParcelable(KEY_MEDICATION, medication);
        fragment.setArguments(args);
        return fragment;
    }

    // =========================================================================
    // Fragment Lifecycle
    // =========================================================================

    @Override
    public View onCreateView(LayoutInflater inflater,
                              ViewGroup container,
                              Bundle savedInstanceState) {
        // Inflated without attaching to container, because the framework attaches the returned
        // root itself.
        binding = MedicationFormBinding.inflate(inflater, container, false);

        // The arguments must be read before InitScreen runs, because InitScreen reads medication
        // and adminName to fill the fields.
        Bundle arguments = getArguments();
        if (arguments != null) {
            adminName  = arguments.getString(KEY_ADMIN_NAME);
            medication = arguments.getParcelable(KEY_MEDICATION);
        }
        progressDialog     = AppHelper.showProgressDialog(getActivity());
        storageIndex       = 0;
        // The storage labels are loaded before the match below, and before btnStorage gets its
        // text further down.
        storageOptions     = getResources().getStringArray(MiscResIds.storage);
        if (medication != null) {
            for (int i = 0; i < storageOptions.length; ++i) {
                // The match ignores case and the loop stops at the first hit. For example, if
                // convertStorageValue() returns the second label in a different letter case,
                // storageIndex becomes 1.
                if (storageOptions[i].equalsIgnoreCase(medication.convertStorageValue())) {
                    storageIndex = i; break;
                }
            }
        }

        // InitScreen fills the fixed fields and sets the listeners; the custom form built next is
        // placed under the same root view.
        InitScreen();
        if (medication != null && medication.getCustom_fields() != null) {
            String customFields = medication.getCustom_fields();
            if (customFields != null) {
                // parseCustomFields turns the stored custom_fields string into the list that
                // buildCustomForm lays out. If parsing yields null, no custom form is built.
                ArrayList items = (ArrayList) KTCommon.Companion.parseCustomFields(customFields);
                if (items != null)
                    buildCustomForm(binding.getRoot(), items);
            }
        }
        // The child button starts with the app-wide selected child. If no child is found at that
        // index, the button keeps its inflated text.
        selectedChildIndex = mAppGlobal.getSelectedChildIndex();
        ChildItem child = mAppGlobal.getChild(selectedChildIndex);
        if (child != null)
            binding.btnChildName.setText(child.getFirstName());
        // storageIndex is either 0 or an index found by the loop above, so it lies inside
        // storageOptions whenever the array has at least one entry.
        binding.btnStorage.setText(storageOptions[storageIndex]);
        binding.txtAuthorizingParent.setText(medication.getDisplayParentName());
        binding.txtAdminByContent.setText(adminName);

        return binding.getRoot();
    }

    /**
     * Releases the binding together with the destroyed view hierarchy; the next onCreateView
     * inflates a new one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The two inset listeners split the system-bar insets: llBottom takes only the bottom
        // inset, and buttonContainer takes only the left and right insets.
        ViewCompat.setOnApplyWindowInsetsListener(binding.llBottom,
                (v, windowInsets) -> applyBottomInsets(v, windowInsets));

        ViewCompat.setOnApplyWindowInsetsListener(binding.buttonContainer, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(bars.left, 0, bars.right, 0);
            // Returning CONSUMED stops these insets from reaching buttonContainer's children.
            return WindowInsetsCompat.CONSUMED;
        });
    }

    private static WindowInsetsCompat applyBottomInsets(View v, WindowInsetsCompat windowInsets) {
        Insets bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        // Only the bottom padding is taken from the insets (bars.bottom); the other three sides are
        // reset to 0.
        v.setPadding(0, 0, 0, bars.bottom);
        // Returned unconsumed, unlike the buttonContainer listener, so llBottom's children still
        // receive the insets.
        return windowInsets;
    }

    // =========================================================================
    // UI Setup
    // =========================================================================

    private void InitScreen() {
        // Header
        FontHelper.setRegularText(binding.txtHeader, 16f);
        // Each label and value view below follows the same pattern: a fixed size through
        // ViewLayoutUtils and a typeface and size through FontHelper.
        ViewLayoutUtils.setHeight(binding.rlHeader, 53);

        // Buttons area
        ViewLayoutUtils.setHeight(binding.buttonContainer, 113);
        FontHelper.setCondensedText(binding.txtSave, 14f);
        FontHelper.setCondensedText(binding.txtCancel, 14f);
        // The save and cancel buttons are relabelled for editing. Save reads as update and leads
        // to saveMedication. Cancel reads as archive and leads to the archive confirmation.
        binding.txtSave.setText(getString(StringIds.update));
        binding.txtCancel.setText(getString(StringIds.archive));

        binding.txtAddNewMedication.setText(getResources().getText(StringIds.edit_medication));
        ViewLayoutUtils.setMinHeight(binding.txtAddNewMedication, 36);
        FontHelper.setBoldText(binding.txtAddNewMedication, 16f);

        binding.txtCurrentMedicationsTip.setText(getResources().getText(StringIds.edit_medication_tip));
        FontHelper.setRegularText(binding.txtCurrentMedicationsTip, 16f);

        ViewLayoutUtils.setMinHeight(binding.txtMedication, 68);
        ViewLayoutUtils.setTopMargin(binding.txtMedication, 8);
        FontHelper.setRegularText(binding.txtMedication, 15f);

        // Each editable field is pre-filled from medication. saveMedication later reads these same
        // views, so an unchanged field is sent back with the value shown here.
        binding.editMedicationName.setText(medication.getMed_name());
        ViewLayoutUtils.setHeight(binding.editMedicationName, 72);
        FontHelper.setRegularText(binding.editMedicationName, 18f);

        ViewLayoutUtils.setMinHeight(binding.txtPurchasedOn, 46);
        ViewLayoutUtils.setTopMargin(binding.txtPurchasedOn, 8);
        FontHelper.setRegularText(binding.txtPurchasedOn, 15f);

        ViewLayoutUtils.setHeight(binding.llPurchasedOn, 65);
        // Dates are displayed through AppHelper.formatDate, while the pickers and saveMedication
        // parse the button text back with "EEE, MMM dd yyyy". The two formats must agree, or the
        // pickers will not open and the save will not read the dates.
        binding.btnPurchasedOnDate.setText(AppHelper.formatDate(medication.getPurchase_date()));
        FontHelper.setRegularText(binding.btnPurchasedOnDate, 18f);

        ViewLayoutUtils.setMinHeight(binding.txtChild, 46);
        ViewLayoutUtils.setTopMargin(binding.txtChild, 8);
        FontHelper.setRegularText(binding.txtChild, 15f);

        ViewLayoutUtils.setHeight(binding.rlChild, 65);
        FontHelper.setRegularText(binding.btnChildName, 18f);

        ViewLayoutUtils.setMinHeight(binding.txtAdminBy, 46);
        ViewLayoutUtils.setTopMargin(binding.txtAdminBy, 30);
        FontHelper.setRegularText(binding.txtAdminBy, 15f);
        // adminName is only displayed; the Medication built in saveMedication contains no admin
        // name.
        binding.txtAdminByContent.setText(adminName);
        FontHelper.setRegularText(binding.txtAdminByContent, 18f);

        ViewLayoutUtils.setMinHeight(binding.txtStartingOn, 46);
        ViewLayoutUtils.setTopMargin(binding.txtStartingOn, 8);
        FontHelper.setRegularText(binding.txtStartingOn, 15f);

        ViewLayoutUtils.setHeight(binding.llStartingOn, 65);
        binding.btnStartingOnDate.setText(AppHelper.formatDate(medication.getStart_date()));
        FontHelper.setRegularText(binding.btnStartingOnDate, 18f);

        ViewLayoutUtils.setMinHeight(binding.txtEndingOn, 46);
        ViewLayoutUtils.setTopMargin(binding.txtEndingOn, 8);
        FontHelper.setRegularText(binding.txtEndingOn, 15f);

        ViewLayoutUtils.setHeight(binding.llEndingOn, 65);
        binding.btnEndingOnDate.setText(AppHelper.formatDate(medication.getEnd_date()));
        FontHelper.setRegularText(binding.btnEndingOnDate, 18f);

        ViewLayoutUtils.setMinHeight(binding.txtDosage, 46);
        ViewLayoutUtils.setTopMargin(binding.txtDosage, 8);
        FontHelper.setRegularText(binding.txtDosage, 15f);

        binding.editDosageAmount.setText(medication.getDosage_details());
        ViewLayoutUtils.setHeight(binding.editDosageAmount, 72);
        FontHelper.setRegularText(binding.editDosageAmount, 18f);

        ViewLayoutUtils.setMinHeight(binding.txtFrequency, 46);
        ViewLayoutUtils.setTopMargin(binding.txtFrequency, 8);
        FontHelper.setRegularText(binding.txtFrequency, 15f);

        binding.editFrequency.setText(medication.getFrequency());
        ViewLayoutUtils.setHeight(binding.editFrequency, 72);
        FontHelper.setRegularText(binding.editFrequency, 18f);

        ViewLayoutUtils.setMinHeight(binding.txtStorage, 46);
        ViewLayoutUtils.setTopMargin(binding.txtStorage, 8);
        FontHelper.setRegularText(binding.txtStorage, 15f);

        ViewLayoutUtils.setHeight(binding.rlStorage, 65);
        FontHelper.setRegularText(binding.btnStorage, 18f);

        ViewLayoutUtils.setMinHeight(binding.txtExpiry, 46);
        ViewLayoutUtils.setTopMargin(binding.txtExpiry, 8);
        FontHelper.setRegularText(binding.txtExpiry, 15f);

        ViewLayoutUtils.setHeight(binding.llExpiry, 65);
        binding.btnExpiryDate.setText(AppHelper.formatDate(medication.getExpiry_date()));
        FontHelper.setRegularText(binding.btnExpiryDate, 18f);

        ViewLayoutUtils.setMinHeight(binding.txtStop, 46);
        ViewLayoutUtils.setTopMargin(binding.txtStop, 8);
        FontHelper.setRegularText(binding.txtStop, 15f);

        binding.editStop.setText(medication.getConditions());
        ViewLayoutUtils.setHeight(binding.editStop, 72);
        FontHelper.setRegularText(binding.editStop, 18f);

        ViewLayoutUtils.setMinHeight(binding.txtReason, 46);
        ViewLayoutUtils.setTopMargin(binding.txtReason, 8);
        FontHelper.setRegularText(binding.txtReason, 15f);

        binding.editReason.setText(medication.getMed_reason());
        ViewLayoutUtils.setHeight(binding.editReason, 72);
        FontHelper.setRegularText(binding.editReason, 18f);

        // Authorizing parent and authorized date
        ViewLayoutUtils.setMinHeight(binding.txtAuthorizingParentHeader, 46);
        ViewLayoutUtils.setTopMargin(binding.txtAuthorizingParentHeader, 30);
        FontHelper.setRegularText(binding.txtAuthorizingParentHeader, 15f);

        FontHelper.setRegularText(binding.txtAuthorizingParent, 18f);

        ViewLayoutUtils.setMinHeight(binding.txtAuthorizedDateHeader, 46);
        ViewLayoutUtils.setTopMargin(binding.txtAuthorizedDateHeader, 30);
        FontHelper.setRegularText(binding.txtAuthorizedDateHeader, 15f);
        // The authorized date cannot be edited here, but saveMedication still parses it from this
        // view and sends it with the update.
        binding.txtAuthorizedDate.setText(AppHelper.formatDate(medication.getEntry_date()));
        FontHelper.setRegularText(binding.txtAuthorizedDate, 18f);

        // The date buttons call their picker methods through lambdas, and the other buttons go
        // through the small on…Clicked wrappers below.
        binding.btnBack.setOnClickListener(this::onBackClicked);
        binding.btnPurchasedOnDate.setOnClickListener(this::onPurchaseDateClicked);
        binding.btnStartingOnDate.setOnClickListener(v -> showStartDatePicker());
        binding.btnEndingOnDate.setOnClickListener(v -> showEndDatePicker());
        binding.btnExpiryDate.setOnClickListener(v -> showExpiryDatePicker());
        binding.btnChildName.setOnClickListener(this::onChildClicked);
        binding.btnStorage.setOnClickListener(this::onStorageClicked);
        binding.rlSave.setOnClickListener(this::onSaveClicked);
        binding.rlCancel.setOnClickListener(this::onCancelClicked);
    }

    /**
     * The wrappers fit the View argument of View.OnClickListener onto action methods that take no
     * arguments.
     */
    private void onBackClicked(View v)         { actionBack(); }
    private void onCancelClicked(View v)       { actionCancel(); }
    private void onPurchaseDateClicked(View v) { showPurchaseDatePicker(); }
    private void onChildClicked(View v)        { showChildPicker(); }
    private void onStorageClicked(View v)      { showStoragePicker(); }
    private void onSaveClicked(View v)         { saveMedication(); }

    /**
     * Hides the keyboard, then navigates back. It also runs when the update alert closes and after
     * a successful archive.
     */
    public void actionBack() {
        AppHelper.hideKeyboard(getActivity(), getView());
        mParentActivity.navigateBack();
    }

    /**
     * Archiving asks for confirmation first. The delete request goes out only when this alert
     * returns RESULT_OK under REQUEST_ARCHIVE.
     */
    public void actionCancel() {
        AppHelper.hideKeyboard(getActivity(), getView());
        Intent alert = new Intent(getActivity(), MyAlertView.class);
        alert.putExtra("title", getResources().getString(StringIds.medication_archive));
        alert.putExtra("content", getResources().getString(StringIds.medication_archive_tip));
        alert.putExtra("ok", getResources().getString(StringIds.ok).toUpperCase());
        alert.putExtra("cancel", getResources().getString(StringIds.cancel).toUpperCase());
        alert.putExtra("style", "default");
        startActivityForResult(alert, REQUEST_ARCHIVE);
    }

    // =========================================================================
    // Child Picker
    // =========================================================================

    public void showChildPicker() {
        AppHelper.hideKeyboard(getActivity(), getView());
        // Names are collected in list order, so the index the picker returns can be passed
        // directly to mAppGlobal.getChild.
        List<ChildItem> children = mAppGlobal.getChildren();
        String[] contents = new String[children.size()];
        for (int i = 0; i < children.size(); ++i) {
            try {
                // If reading a child's name throws, that entry stays null and the remaining names
                // are still collected.
                contents[i] = children.get(i).getFirstName();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Intent intent = new Intent(getActivity(), PickerDialogActivity.class);
        intent.putExtra("contents", contents);
        intent.putExtra("title", getResources().getString(StringIds.select_child));
        // Passes the current selection so the picker opens on it.
        intent.putExtra("index", selectedChildIndex);
        startActivityForResult(intent, REQUEST_CHILD_PICKER);
    }

    // =========================================================================
    // Date Pickers
    // =========================================================================

    public void showEndDatePicker() {
        AppHelper.hideKeyboard(getActivity(), getView());
        // Each date listener rebuilds the picked date and writes it to its button in the display
        // format; the pickers and saveMedication later read the date from that text.
        DateSetListener dateSetListener = new DateSetListener(binding.btnEndingOnDate) {
            @Override
            public void onDatePicked(View view, DatePicker picker, int year, int monthOfYear, int dayOfMonth) {
                try {
                    // DatePicker months start at 0, hence the +1. For example, dayOfMonth 5 and
                    // monthOfYear 2 build "5/3/" followed by the year, which is parsed with
                    // "d/M/yyyy" and then shown in the display format.
                    Date date = DateUtils.parseDate(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year, "d/M/yyyy");
                    String selectedDate = DateUtils.formatDate(date, "EEE, MMM dd yyyy");
                    binding.btnEndingOnDate.setText(selectedDate);
                } catch (Exception e) { e.printStackTrace(); }
            }
        };

        try {
            // Both button texts must parse. If either fails, the exception is caught, the stack
            // trace is printed and no picker appears.
            Date endDate   = DateUtils.parseDate(binding.btnEndingOnDate.getText().toString(), "EEE, MMM dd yyyy");
            Date startDate = DateUtils.parseDate(binding.btnStartingOnDate.getText().toString(), "EEE, MMM dd yyyy");
            // the end date can be picked from one day after the start date on
            Calendar minCal = Calendar.getInstance();
            minCal.setTime(startDate);
            // Calendar.add rolls over month and year. For example, a start on the 31st of a 31-day
            // month gives a minimum of the 1st of the next month.
            minCal.add(Calendar.DAY_OF_MONTH, 1);
            Date minimumDate = minCal.getTime();
            MinDatePickerFragment fragment = new MinDatePickerFragment(dateSetListener, endDate, minimumDate);
            fragment.show(getActivity().getSupportFragmentManager(), MinDatePickerFragment.TAG);
        } catch (Exception e) { e.printStackTrace(); }
    }

    public void showExpiryDatePicker() {
        AppHelper.hideKeyboard(getActivity(), getView());
        DateSetListener dateSetListener = new DateSetListener(binding.btnExpiryDate) {
            @Override
            public void onDatePicked(View view, DatePicker picker, int year, int monthOfYear, int dayOfMonth) {
                try {
                    Date date = DateUtils.parseDate(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year, "d/M/yyyy");
                    String selectedDate = DateUtils.formatDate(date, "EEE, MMM dd yyyy");
                    binding.btnExpiryDate.setText(selectedDate);
                } catch (Exception e) { e.printStackTrace(); }
            }
        };

        try {
            Date currentDate = DateUtils.parseDate(binding.btnExpiryDate.getText().toString(), "EEE, MMM dd yyyy");
            // Only the current date is passed here, with no minimum-date argument, unlike the end
            // and purchase pickers.
            MinDatePickerFragment fragment = new MinDatePickerFragment(dateSetListener, currentDate);
            fragment.show(getActivity().getSupportFragmentManager(), MinDatePickerFragment.TAG);
        } catch (Exception e) { e.printStackTrace(); }
    }

    public void showPurchaseDatePicker() {
        AppHelper.hideKeyboard(getActivity(), getView());
        DateSetListener dateSetListener = new DateSetListener(binding.btnPurchasedOnDate) {
            @Override
            public void onDatePicked(View view, DatePicker picker, int year, int monthOfYear, int dayOfMonth) {
                try {
                    Date date = DateUtils.parseDate(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year, "d/M/yyyy");
                    String selectedDate = DateUtils.formatDate(date, "EEE, MMM dd yyyy");
                    binding.btnPurchasedOnDate.setText(selectedDate);
                } catch (Exception e) { e.printStackTrace(); }
            }
        };

        try {
            Date purchaseDate = DateUtils.parseDate(binding.btnPurchasedOnDate.getText().toString(), "EEE, MMM dd yyyy");
            // one year before the current purchase date
            Date monthBefore  = (Date) purchaseDate.clone();
            monthBefore.setYear(monthBefore.getYear() - 1);
            MinDatePickerFragment fragment = new MinDatePickerFragment(dateSetListener, purchaseDate, monthBefore);
            fragment.show(getActivity().getSupportFragmentManager(), MinDatePickerFragment.TAG);
        } catch (Exception e) { e.printStackTrace(); }
    }

    public void showStartDatePicker() {
        AppHelper.hideKeyboard(getActivity(), getView());
        // Unlike the other listeners, this one also keeps the end date later than the start date.
        DateSetListener dateSetListener = new DateSetListener(binding.btnStartingOnDate) {
            @Override
            public void onDatePicked(View view, DatePicker picker, int year, int monthOfYear, int dayOfMonth) {
                try {
                    Date date = DateUtils.parseDate(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year, "d/M/yyyy");
                    String selectedDate = DateUtils.formatDate(date, "EEE, MMM dd yyyy");
                    binding.btnStartingOnDate.setText(selectedDate);
                    // After a new start date is set, the end date is read back from its button. If
                    // it is not strictly after the start, which includes the same day, it is moved
                    // to the day after the start. For example, picking the current end day as the
                    // start pushes the end one day later.
                    Date endDate = DateUtils.parseDate(binding.btnEndingOnDate.getText().toString(), "EEE, MMM dd yyyy");
                    if (!endDate.after(date)) {
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(date);
                        cal.add(Calendar.DAY_OF_MONTH, 1);
                        binding.btnEndingOnDate.setText(DateUtils.formatDate(cal.getTime(), "EEE, MMM dd yyyy"));
                    }
                } catch (Exception e) { e.printStackTrace(); }
            }
        };

        try {
            Date currentDate  = DateUtils.parseDate(binding.btnStartingOnDate.getText().toString(), "EEE, MMM dd yyyy");
            MinDatePickerFragment fragment = new MinDatePickerFragment(dateSetListener, currentDate);
            fragment.show(getActivity().getSupportFragmentManager(), MinDatePickerFragment.TAG);
        } catch (Exception e) { e.printStackTrace(); }
    }

    public void saveMedication() {
        AppHelper.hideKeyboard(getActivity(), getView());
        // Every value is read from the views rather than from medication, so picker choices and
        // typed edits are what get sent. Dates are turned from the display format into
        // "MM/dd/yyyy" for the request.
        Date purchaseDate = DateUtils.parseDate(binding.btnPurchasedOnDate.getText().toString(), "EEE, MMM dd yyyy");
        Date startDate    = DateUtils.parseDate(binding.btnStartingOnDate.getText().toString(), "EEE, MMM dd yyyy");
        Date endDate      = DateUtils.parseDate(binding.btnEndingOnDate.getText().toString(), "EEE, MMM dd yyyy");
        Date expiryDate   = DateUtils.parseDate(binding.btnExpiryDate.getText().toString(), "EEE, MMM dd yyyy");
        Date authDate     = DateUtils.parseDate(binding.txtAuthorizedDate.getText().toString(), "EEE, MMM dd yyyy");
        // serializeAnswers supplies the custom-field answers, which go in as the last constructor
        // argument.
        String customFieldValues = serializeAnswers();

        // The storage label is converted with convertStorageValueForServer before sending, whereas
        // onCreateView matched labels against convertStorageValue(). The child is sent by the name
        // shown on btnChildName.
        final Medication updated = new Medication(null,
                binding.editMedicationName.getText().toString(),
                DateUtils.formatDate(purchaseDate, "MM/dd/yyyy"),
                DateUtils.formatDate(startDate, "MM/dd/yyyy"),
                DateUtils.formatDate(endDate, "MM/dd/yyyy"),
                DateUtils.formatDate(expiryDate, "MM/dd/yyyy"),
                binding.editDosageAmount.getText().toString(),
                binding.editFrequency.getText().toString(),
                Medication.Companion.convertStorageValueForServer(binding.btnStorage.getText().toString()),
                binding.editStop.getText().toString(),
                binding.editReason.getText().toString(),
                DateUtils.formatDate(authDate, "MM/dd/yyyy"),
                binding.btnChildName.getText().toString(),
                binding.txtAuthorizingParent.getText().toString(),
                customFieldValues);

        // visibility stays true only if all five text fields are non-empty and
        // areRequiredFieldsFilled() then passes. The second check is skipped once a text field is
        // already empty.
        boolean visibility = true;
        if (updated.getMed_name().equals("") || updated.getDosage_details().equals("") ||
                updated.getFrequency().equals("") || updated.getConditions().equals("") ||
                updated.getMed_reason().equals("")) {
            visibility = false;
        }

        if (visibility && !areRequiredFieldsFilled()) visibility = false;

        if (!visibility) {
            // Shows the incomplete-form alert in "alert" style. onActivityResult has no branch of
            // its own for REQUEST_INCOMPLETE_ALERT, so closing the alert leaves the form as it
            // was.
            Intent alert = new Intent(getActivity(), MyAlertView.class);
            alert.putExtra("title", getResources().getString(StringIds.form_incomplete));
            alert.putExtra("content", getResources().getString(StringIds.fillall));
            alert.putExtra("ok", getResources().getString(StringIds.ok).toUpperCase());
            alert.putExtra("cancel", getResources().getString(StringIds.cancel).toUpperCase());
            alert.putExtra("style", "alert");
            startActivityForResult(alert, REQUEST_INCOMPLETE_ALERT);
        } else {
            ChildItem selChild = mAppGlobal.getChild(selectedChildIndex);
            // With no child picked nothing is sent and no progress dialog appears.
            if (selChild == null) return;
            // The request targets the child picked on this screen, whose name the body carries.
            final String cid = selChild.getCid();
            // The dialog is shown only after a child has been found, so the early return above
            // leaves nothing to dismiss.
            progressDialog.show();
            // executeOnExecutor with THREAD_POOL_EXECUTOR lets this task run alongside other
            // AsyncTasks instead of waiting on the default serial executor.
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... nullPoints) {
                    try {
                        // medication.getId() identifies the record being edited, and updated is
                        // the body built from the form above.
                        MedicationResponse result  = AppHelper.getApiClient().medicationsClientIdCidTypeMedIdPost(
                                updated, "2", mAppGlobal.getUserId(), medication.getId(), cid, getAppToken());
                        // The response touches views and starts activities, so it is handed to the
                        // UI thread. A null result only dismisses the dialog.
                        if (result != null) runOnParentUiThread(() -> handleResponse(result));
                        else runOnParentUiThread(() -> progressDialog.dismiss());
                    } catch (Exception e) {
                        e.printStackTrace();
                        runOnParentUiThread(() -> progressDialog.dismiss());
                    }
                    return null;
                }

                private void handleResponse(MedicationResponse result) {
                    // Dismissed before checking the status, so every delivered response hides the
                    // dialog. Statuses other than "403" and "1" do nothing further.
                    progressDialog.dismiss();
                    // A "403" status goes to handleUnauthorized with this fragment's context and
                    // view.
                    if (result.getStatus().equals("403")) {
                        KTCommon.Companion.handleUnauthorized(getContext(), getView());
                    } else if (result.getStatus().equals("1")) {
                        Intent alert = new Intent(getActivity(), MyAlertView.class);
                        alert.putExtra("title", getResources().getString(StringIds.medication_update));
                        alert.putExtra("content", getResources().getString(StringIds.medication_update_tip));
                        alert.putExtra("ok", getResources().getString(StringIds.ok).toUpperCase());
                        alert.putExtra("cancel", getResources().getString(StringIds.cancel).toUpperCase());
                        alert.putExtra("style", "alert");
                        // When this alert closes, the REQUEST_UPDATE_RESULT branch of
                        // onActivityResult navigates back, whichever button was pressed.
                        startActivityForResult(alert, REQUEST_UPDATE_RESULT);
                    }
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    // =========================================================================
    // Storage Picker
    // =========================================================================

    public void showStoragePicker() {
        // Opens the picker on the current storageIndex; the index it returns is written back in
        // onActivityResult.
        AppHelper.hideKeyboard(getActivity(), getView());
        Intent intent = new Intent(getActivity(), PickerDialogActivity.class);
        intent.putExtra("contents", storageOptions);
        intent.putExtra("title", getResources().getString(StringIds.refrigerationRequired));
        intent.putExtra("index", storageIndex);
        startActivityForResult(intent, REQUEST_STORAGE_PICKER);
    }

    // =========================================================================
    // Activity Result
    // =========================================================================

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // pickerRequestCode is tested first, so it takes precedence if it equals one of this
        // class's codes. A null data skips the three picker branches, but the update and archive
        // branches do not check data.
        if (requestCode == pickerRequestCode && data != null) {
            handleSelectionResult(data);
        } else if (requestCode == REQUEST_CHILD_PICKER && data != null) {
            if (resultCode == Activity.RESULT_OK) {
                // EXTRA_PICKER_CODE defaults to 0, so a result without that extra selects the
                // first child. The storage branch below handles it the same way.
                selectedChildIndex = data.getIntExtra(PickerDialogActivity.EXTRA_PICKER_CODE, 0);
                ChildItem child = mAppGlobal.getChild(selectedChildIndex);
                if (child != null) binding.btnChildName.setText(child.getFirstName());
            }
        } else if (requestCode == REQUEST_STORAGE_PICKER && data != null) {
            if (resultCode == Activity.RESULT_OK) {
                storageIndex = data.getIntExtra(PickerDialogActivity.EXTRA_PICKER_CODE, 0);
                binding.btnStorage.setText(storageOptions[storageIndex]);
            }
        } else if (requestCode == REQUEST_UPDATE_RESULT) {
            // Runs for any result code, so the update alert returns to the previous screen
            // whichever button closes it.
            actionBack();
        } else if (requestCode == REQUEST_ARCHIVE && resultCode == Activity.RESULT_OK) {
            // The archive request takes its cid from mAppGlobal.getSelectedChild() rather than
            // from selectedChildIndex as saveMedication does. With no child, nothing is sent and
            // the dialog is never shown.
            ChildItem selChild = mAppGlobal.getSelectedChild();
            if (selChild == null) return;
            final String cid = selChild.getCid();
            progressDialog.show();
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... nullPoints) {
                    try {
                        // The delete request names the record by medication.getId() and carries no
                        // body.
                        MedicationDeleteResponse result = AppHelper.getApiClient().medicationsClientIdCidTypeMedIdDelete(
                                "3", mAppGlobal.getUserId(), medication.getId(), cid, getAppToken());
                        if (result != null) runOnParentUiThread(() -> handleResponse(result));
                        else runOnParentUiThread(() -> progressDialog.dismiss());
                    } catch (Exception e) {
                        e.printStackTrace();
                        runOnParentUiThread(() -> progressDialog.dismiss());
                    }
                    return null;
                }

                // Like the update handler, it dismisses the dialog first and sends "403" to the
                // unauthorized handling. A "1" status navigates back straight away with no further
                // alert, and any other status leaves the form open.
                private void handleResponse(MedicationDeleteResponse result) {
                    progressDialog.dismiss();
                    if (result.getStatus().equals("403")) {
                        KTCommon.Companion.handleUnauthorized(getContext(), getView());
                    } else if (result.getStatus().equals("1")) {
                        actionBack();
                    }
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

}
