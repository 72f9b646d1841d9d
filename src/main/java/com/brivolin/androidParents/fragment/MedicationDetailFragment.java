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

/**
 * Read-only view of one medication. Type 0 shows it as archived; any other type shows it as
 * current.
 */
public class MedicationDetailFragment extends CustomFormFragment {

    public Medication medication;

    public String adminName;

    /**
     * Chooses both the header texts and which argument key the medication is read from.
     */
    public int type = 0;

    public SettingsMedicationArchiveBinding binding;

    /**
     * medication must be non-null before this runs, since every field reads from it. type and
     * adminName must already be set from the arguments.
     */
    private void InitScreen()
    {
        FontHelper.setRegularText(binding.headerText, 16);
        ViewLayoutUtils.setHeight(binding.headerLayout, 53);
        ViewLayoutUtils.setWidth(binding.addNewMedicationText, 36);
        FontHelper.setBoldText(binding.addNewMedicationText, 16);
        FontHelper.setRegularText(binding.currentMedicationsTipText, 16);

        if (type == 0) {
            binding.addNewMedicationText.setText(getResources().getString(StringIds.archived_medication));
            binding.currentMedicationsTipText.setText(getResources().getString(StringIds.archived_medication_tip));
        } else {
            binding.addNewMedicationText.setText(getResources().getString(StringIds.currentmedication));
            binding.currentMedicationsTipText.setText(getResources().getString(StringIds.currentmedicationsTip_));
        }

        ViewLayoutUtils.setWidth(binding.medicationText, 68);
        ViewLayoutUtils.setTopMargin(binding.medicationText, 8);
        FontHelper.setRegularText(binding.medicationText, 15);
        binding.medicationNameText.setText(medication.getMed_name());
        ViewLayoutUtils.setHeight(binding.medicationNameText, 72);
        FontHelper.setRegularText(binding.medicationNameText, 18);
        ViewLayoutUtils.setWidth(binding.purchasedOnText, 46);
        ViewLayoutUtils.setTopMargin(binding.purchasedOnText, 8);
        FontHelper.setRegularText(binding.purchasedOnText, 15);
        binding.purchasedOnDateText.setText(AppHelper.formatDate(medication.getPurchase_date()));
        ViewLayoutUtils.setHeight(binding.purchasedOnDateText, 65);
        FontHelper.setRegularText(binding.purchasedOnDateText, 18);

        ViewLayoutUtils.setWidth(binding.childText, 46);
        ViewLayoutUtils.setTopMargin(binding.childText, 8);
        FontHelper.setRegularText(binding.childText, 15);

        // Filled in onCreateView from the selected child, not from the medication.
        ViewLayoutUtils.setHeight(binding.childNameText, 65);
        FontHelper.setRegularText(binding.childNameText, 18);

        ViewLayoutUtils.setWidth(binding.adminByText, 46);
        ViewLayoutUtils.setTopMargin(binding.adminByText, 30);
        FontHelper.setRegularText(binding.adminByText, 15);
        binding.adminByContentText.setText(adminName);
        FontHelper.setRegularText(binding.adminByContentText, 18);

        ViewLayoutUtils.setWidth(binding.startingOnText, 46);
        ViewLayoutUtils.setTopMargin(binding.startingOnText, 8);
        FontHelper.setRegularText(binding.startingOnText, 15);
        ViewLayoutUtils.setHeight(binding.startingOnDateText, 65);
        binding.startingOnDateText.setText(AppHelper.formatDate(medication.getStart_date()));
        FontHelper.setRegularText(binding.startingOnDateText, 18);
        ViewLayoutUtils.setWidth(binding.endingOnText, 46);
        ViewLayoutUtils.setTopMargin(binding.endingOnText, 8);
        FontHelper.setRegularText(binding.endingOnText, 15);
        binding.endingOnDateText.setText(AppHelper.formatDate(medication.getEnd_date()));
        ViewLayoutUtils.setHeight(binding.endingOnDateText, 65);
        FontHelper.setRegularText(binding.endingOnDateText, 18);

        ViewLayoutUtils.setWidth(binding.dosageText, 46);
        ViewLayoutUtils.setTopMargin(binding.dosageText, 8);
        FontHelper.setRegularText(binding.dosageText, 15);
        binding.dosageAmountText.setText(medication.getDosage_details());
        ViewLayoutUtils.setHeight(binding.dosageAmountText, 72);
        FontHelper.setRegularText(binding.dosageAmountText, 18);

        ViewLayoutUtils.setWidth(binding.frequencyText, 46);
        ViewLayoutUtils.setTopMargin(binding.frequencyText, 8);
        FontHelper.setRegularText(binding.frequencyText, 15);
        binding.frequencyValueText.setText(medication.getFrequency());
        ViewLayoutUtils.setHeight(binding.frequencyValueText, 72);
        FontHelper.setRegularText(binding.frequencyValueText, 18);

        ViewLayoutUtils.setWidth(binding.storageText, 46);
        ViewLayoutUtils.setTopMargin(binding.storageText, 8);
        FontHelper.setRegularText(binding.storageText, 15);
        binding.storageValueText.setText(medication.convertStorageValue());
        ViewLayoutUtils.setHeight(binding.storageValueText, 72);
        FontHelper.setRegularText(binding.storageValueText, 18);

        ViewLayoutUtils.setWidth(binding.expiryText, 46);
        ViewLayoutUtils.setTopMargin(binding.expiryText, 8);
        FontHelper.setRegularText(binding.expiryText, 15);
        binding.expiryDateText.setText(AppHelper.formatDate(medication.getExpiry_date()));
        ViewLayoutUtils.setHeight(binding.expiryDateText, 65);
        FontHelper.setRegularText(binding.expiryDateText, 18);

        ViewLayoutUtils.setWidth(binding.stopText, 46);
        ViewLayoutUtils.setTopMargin(binding.stopText, 8);
        FontHelper.setRegularText(binding.stopText, 15);
        binding.stopValueText.setText(medication.getConditions());
        ViewLayoutUtils.setHeight(binding.stopValueText, 72);
        FontHelper.setRegularText(binding.stopValueText, 18);

        ViewLayoutUtils.setWidth(binding.reasonText, 46);
        ViewLayoutUtils.setTopMargin(binding.reasonText, 8);
        FontHelper.setRegularText(binding.reasonText, 15);
        binding.reasonValueText.setText(medication.getMed_reason());
        ViewLayoutUtils.setHeight(binding.reasonValueText, 72);
        FontHelper.setRegularText(binding.reasonValueText, 18);

        ViewLayoutUtils.setWidth(binding.authorizingParentHeaderText, 46);
        ViewLayoutUtils.setTopMargin(binding.authorizingParentHeaderText, 30);
        FontHelper.setRegularText(binding.authorizingParentHeaderText, 15);
        binding.authorizingParentText.setText(medication.getDisplayParentName());
        FontHelper.setRegularText(binding.authorizingParentText, 18);

        ViewLayoutUtils.setWidth(binding.authorizedDateHeaderText, 46);
        ViewLayoutUtils.setTopMargin(binding.authorizedDateHeaderText, 30);
        FontHelper.setRegularText(binding.authorizedDateHeaderText, 15);
        binding.authorizedDateText.setText(AppHelper.formatDate(medication.getEntry_date()));
        FontHelper.setRegularText(binding.authorizedDateText, 18);
        ViewLayoutUtils.setTopMargin(binding.authorizedDateText, 72);

        binding.backButton.setOnClickListener(v -> onBackClick(v));
    }

    private void onBackClick(View v) {
        actionBack();
    }

    /**
     * Pads left, right and bottom by the system bars and leaves top at 0. The insets are consumed,
     * so nothing below contentLayout receives them.
     */
    private static WindowInsetsCompat applyInsets(View view, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(systemBars.left, 0, systemBars.right, systemBars.bottom);
                        return WindowInsetsCompat.CONSUMED;
    }

    public MedicationDetailFragment() { }

    /**
     * Always builds the archived variant: type 0 under "KEY_ARCHIVED_MEDICATION". "KEY_MEDICATION"
     * is read only when "KEY_TYPE" is non-zero.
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

        Bundle arguments = getArguments();
        if (arguments != null) {

            // Defaults to 0, the archived variant, when the key is absent.
            type = arguments.getInt("KEY_TYPE", 0);
            adminName = arguments.getString("KEY_ADMIN_NAME");
            if (type == 0) {
                medication = arguments.getParcelable("KEY_ARCHIVED_MEDICATION");
            } else {
                medication = arguments.getParcelable("KEY_MEDICATION");
            }
        }

        // Runs after the arguments are read, since it uses type, medication and adminName.
        InitScreen();

        // Custom fields are parsed and added as a read-only form below the fixed fields. If
        // parsing returns null, no form is added.
        if (medication != null && medication.getCustom_fields() != null) {
            String customFields = medication.getCustom_fields();
            if (customFields != null) {
                ArrayList fields = (ArrayList) KTCommon.Companion.parseCustomFields(customFields);
                if (fields != null) {
                    buildReadOnlyForm(binding.getRoot(), fields);
                }
            }
        }

        // The child name comes from the app-wide selected child and stays unset when none is
        // selected.
        ChildItem child = mAppGlobal.getSelectedChild();
        if (child != null) {
            binding.childNameText.setText(child.getFirstName());
        }
        binding.adminByContentText.setText(adminName);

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
        // Applies the insets to the content layout only after the view exists and binding is set.
        ViewCompat.setOnApplyWindowInsetsListener(binding.contentLayout, (v, insets) -> applyInsets(v, insets));
    }
}
