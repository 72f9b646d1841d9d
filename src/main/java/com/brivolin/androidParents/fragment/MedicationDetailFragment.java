/*
 * Shows a read-only detail screen for one medication record. onCreateView inflates the binding and
 * reads the type, admin name and Medication from the arguments Bundle. InitScreen then sizes and
 * styles each label and value view and copies the medication's fields into them. After that, any
 * custom fields string on the medication is parsed and passed, with the root view, to the
 * inherited buildReadOnlyForm. The selected child's first name is filled in, and onViewCreated
 * attaches a window insets listener to the scroll view. The binding is cleared in onDestroyView,
 * so view access is valid only between onCreateView and onDestroyView.
 */
package com.brivolin.androidParents.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.SettingsMedicationArchiveBinding;

import app.common.FontHelper;
import app.common.ViewLayoutUtils;

import app.resources.StringIds;

import com.brivolin.androidParents.utils.AppHelper;
import com.brivolin.androidParents.utils.KTCommon;
import com.brivolin.droidsdk.model.ChildItem;
import com.brivolin.droidsdk.model.Medication;

import androidx.core.graphics.Insets;

import java.util.ArrayList;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class MedicationDetailFragment extends CustomFormFragment {

    /**
     * Filled from the arguments in onCreateView. InitScreen dereferences it without a null check,
     * so the arguments must carry a medication under the key that matches the type.
     */
    public Medication medication;

    public String adminName;

    /**
     * 0 selects the archived-medication texts and the KEY_ARCHIVED_MEDICATION argument key. Any
     * other value selects the current-medication texts and KEY_MEDICATION.
     */
    public int type = 0;

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    public SettingsMedicationArchiveBinding binding;

    /**
     * Applies fixed widths, heights, margins and font sizes to each label/value pair and copies
     * the medication's fields into the value views, with each date passed through
     * AppHelper.formatDate. It needs binding, type, medication and adminName already set, which is
     * why onCreateView calls it only after reading the arguments.
     */
    private void InitScreen()
    {
        FontHelper.setRegularText(binding.txtHeader, 16);
        ViewLayoutUtils.setHeight(binding.rlHeader, 53);
        ViewLayoutUtils.setWidth(binding.txtAddNewMedication, 36);
        FontHelper.setBoldText(binding.txtAddNewMedication, 16);
        FontHelper.setRegularText(binding.txtCurrentMedicationsTip, 16);

        // The header and tip texts depend only on type, so the same layout serves both the
        // archived and current views.
        if (type == 0) {
            binding.txtAddNewMedication.setText(getResources().getString(StringIds.archived_medication));
            binding.txtCurrentMedicationsTip.setText(getResources().getString(StringIds.archived_medication_tip));
        } else {
            binding.txtAddNewMedication.setText(getResources().getString(StringIds.currentmedication));
            binding.txtCurrentMedicationsTip.setText(getResources().getString(StringIds.currentmedicationsTip_));
        }

        ViewLayoutUtils.setWidth(binding.txtMedication, 68);
        ViewLayoutUtils.setTopMargin(binding.txtMedication, 8);
        FontHelper.setRegularText(binding.txtMedication, 15);
        binding.txtMedicationName.setText(medication.getMed_name());
        ViewLayoutUtils.setHeight(binding.txtMedicationName, 72);
        FontHelper.setRegularText(binding.txtMedicationName, 18);
        ViewLayoutUtils.setWidth(binding.txtPurchasedOn, 46);
        ViewLayoutUtils.setTopMargin(binding.txtPurchasedOn, 8);
        FontHelper.setRegularText(binding.txtPurchasedOn, 15);
        binding.txtPurchasedOnDate.setText(AppHelper.formatDate(medication.getPurchase_date()));
        ViewLayoutUtils.setHeight(binding.txtPurchasedOnDate, 65);
        FontHelper.setRegularText(binding.txtPurchasedOnDate, 18);

        ViewLayoutUtils.setWidth(binding.txtChild, 46);
        ViewLayoutUtils.setTopMargin(binding.txtChild, 8);
        FontHelper.setRegularText(binding.txtChild, 15);

        // The child name text is not set here; onCreateView fills it after InitScreen from the
        // globally selected child.
        ViewLayoutUtils.setHeight(binding.txtChildName, 65);
        FontHelper.setRegularText(binding.txtChildName, 18);

        ViewLayoutUtils.setWidth(binding.txtAdminBy, 46);
        ViewLayoutUtils.setTopMargin(binding.txtAdminBy, 30);
        FontHelper.setRegularText(binding.txtAdminBy, 15);
        // onCreateView sets the same text again after the custom fields form is built.
        binding.txtAdminByContent.setText(adminName);
        FontHelper.setRegularText(binding.txtAdminByContent, 18);

        ViewLayoutUtils.setWidth(binding.txtStartingOn, 46);
        ViewLayoutUtils.setTopMargin(binding.txtStartingOn, 8);
        FontHelper.setRegularText(binding.txtStartingOn, 15);
        ViewLayoutUtils.setHeight(binding.txtStartingOnDate, 65);
        binding.txtStartingOnDate.setText(AppHelper.formatDate(medication.getStart_date()));
        FontHelper.setRegularText(binding.txtStartingOnDate, 18);
        ViewLayoutUtils.setWidth(binding.txtEndingOn, 46);
        ViewLayoutUtils.setTopMargin(binding.txtEndingOn, 8);
        FontHelper.setRegularText(binding.txtEndingOn, 15);
        binding.txtEndingOnDate.setText(AppHelper.formatDate(medication.getEnd_date()));
        ViewLayoutUtils.setHeight(binding.txtEndingOnDate, 65);
        FontHelper.setRegularText(binding.txtEndingOnDate, 18);

        ViewLayoutUtils.setWidth(binding.txtDosage, 46);
        ViewLayoutUtils.setTopMargin(binding.txtDosage, 8);
        FontHelper.setRegularText(binding.txtDosage, 15);
        binding.txtDosageAmount.setText(medication.getDosage_details());
        ViewLayoutUtils.setHeight(binding.txtDosageAmount, 72);
        FontHelper.setRegularText(binding.txtDosageAmount, 18);

        ViewLayoutUtils.setWidth(binding.txtFrequency, 46);
        ViewLayoutUtils.setTopMargin(binding.txtFrequency, 8);
        FontHelper.setRegularText(binding.txtFrequency, 15);
        binding.txtFrequencyV.setText(medication.getFrequency());
        ViewLayoutUtils.setHeight(binding.txtFrequencyV, 72);
        FontHelper.setRegularText(binding.txtFrequencyV, 18);

        ViewLayoutUtils.setWidth(binding.txtStorage, 46);
        ViewLayoutUtils.setTopMargin(binding.txtStorage, 8);
        FontHelper.setRegularText(binding.txtStorage, 15);
        // Storage is shown through the model's conversion method rather than a raw getter.
        binding.txtStorageV.setText(medication.convertStorageValue());
        ViewLayoutUtils.setHeight(binding.txtStorageV, 72);
        FontHelper.setRegularText(binding.txtStorageV, 18);

        ViewLayoutUtils.setWidth(binding.txtExpiry, 46);
        ViewLayoutUtils.setTopMargin(binding.txtExpiry, 8);
        FontHelper.setRegularText(binding.txtExpiry, 15);
        binding.txtExpiryDate.setText(AppHelper.formatDate(medication.getExpiry_date()));
        ViewLayoutUtils.setHeight(binding.txtExpiryDate, 65);
        FontHelper.setRegularText(binding.txtExpiryDate, 18);

        ViewLayoutUtils.setWidth(binding.txtStop, 46);
        ViewLayoutUtils.setTopMargin(binding.txtStop, 8);
        FontHelper.setRegularText(binding.txtStop, 15);
        binding.txtStopV.setText(medication.getConditions());
        ViewLayoutUtils.setHeight(binding.txtStopV, 72);
        FontHelper.setRegularText(binding.txtStopV, 18);

        ViewLayoutUtils.setWidth(binding.txtReason, 46);
        ViewLayoutUtils.setTopMargin(binding.txtReason, 8);
        FontHelper.setRegularText(binding.txtReason, 15);
        binding.txtReasonV.setText(medication.getMed_reason());
        ViewLayoutUtils.setHeight(binding.txtReasonV, 72);
        FontHelper.setRegularText(binding.txtReasonV, 18);

        ViewLayoutUtils.setWidth(binding.txtAuthorizingParentHeader, 46);
        ViewLayoutUtils.setTopMargin(binding.txtAuthorizingParentHeader, 30);
        FontHelper.setRegularText(binding.txtAuthorizingParentHeader, 15);
        binding.txtAuthorizingParent.setText(medication.getDisplayParentName());
        FontHelper.setRegularText(binding.txtAuthorizingParent, 18);

        ViewLayoutUtils.setWidth(binding.txtAuthorizedDateHeader, 46);
        ViewLayoutUtils.setTopMargin(binding.txtAuthorizedDateHeader, 30);
        FontHelper.setRegularText(binding.txtAuthorizedDateHeader, 15);
        binding.txtAuthorizedDate.setText(AppHelper.formatDate(medication.getEntry_date()));
        FontHelper.setRegularText(binding.txtAuthorizedDate, 18);
        ViewLayoutUtils.setTopMargin(binding.txtAuthorizedDate, 72);

        // Back goes through onBackClick to actionBack, which pops this fragment from the parent
        // activity.
        binding.btnBack.setOnClickListener(v -> onBackClick(v));
    }

    private void onBackClick(View v) {
        actionBack();
    }

    /**
     * Pads left, right and bottom by the system bar insets and keeps the top at 0. For example,
     * insets of left 0, right 0, bottom 48 give padding (0, 0, 0, 48). Returning CONSUMED stops
     * the insets from reaching the scroll view's children.
     */
    private static WindowInsetsCompat applyInsets(View view, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(systemBars.left, 0, systemBars.right, systemBars.bottom);
                        return WindowInsetsCompat.CONSUMED;
    }

    public MedicationDetailFragment() { }

    /**
     * Always stores type 0, so the medication goes under KEY_ARCHIVED_MEDICATION, the key
     * onCreateView reads for type 0. Showing a current medication needs a Bundle with a non-zero
     * KEY_TYPE and the medication under KEY_MEDICATION.
     */
    public static MedicationDetailFragment newInstance(String admin_name, Medication medication) {
        MedicationDetailFragment fragment = new MedicationDetailFragment();

        Bundle arguments = new Bundle();
        arguments.putInt("KEY_TYPE", 0);
        arguments.putParcelable("KEY_ARCHIVED_MEDICATION", medication);
        arguments.putString("KEY_ADMIN_NAME", admin_name);
        fragment.setArguments(arguments);

        return fragment;
    }

    public void actionBack() {
        mParentActivity.popFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SettingsMedicationArchiveBinding.inflate(inflater, container, false);

        // With no arguments the fields keep their defaults: type 0, and medication and adminName
        // null.
        Bundle arguments = getArguments();
        if (arguments != null) {

            // The default of 0 matches what newInstance stores.
            type = arguments.getInt("KEY_TYPE", 0);
            adminName = arguments.getString("KEY_ADMIN_NAME");
            if (type == 0) {
                medication = arguments.getParcelable("KEY_ARCHIVED_MEDICATION");
            } else {
                medication = arguments.getParcelable("KEY_MEDICATION");
            }
        }

        InitScreen();

        // A null parse result skips the custom form, and the rest of the screen still shows.
        if (medication != null && medication.getCustom_fields() != null) {
            String customFields = medication.getCustom_fields();
            if (customFields != null) {
                ArrayList fields = (ArrayList) KTCommon.Companion.parseCustomFields(customFields);
                if (fields != null) {
                    buildReadOnlyForm(binding.getRoot(), fields);
                }
            }
        }

        // If no child is selected, the child name view keeps whatever text the layout gives it.
        ChildItem child = mAppGlobal.getSelectedChild();
        if (child != null) {
            binding.txtChildName.setText(child.getFirstName());
        }
        binding.txtAdminByContent.setText(adminName);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener is attached here, after the view exists, so insets arriving later pad the
        // scroll view through applyInsets.
        ViewCompat.setOnApplyWindowInsetsListener(binding.scrollView, (v, insets) -> applyInsets(v, insets));
    }
}
