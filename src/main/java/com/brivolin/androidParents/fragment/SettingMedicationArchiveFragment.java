/*
 * Shows a read-only detail page for one Medication. InitScreen sets margins, heights and fonts on
 * each row and copies the medication's name, dates, dosage, frequency, storage, stop conditions,
 * reason, authorizing parent and entry date into the bound text views. medication, archiveMode and
 * adminBy must be set on the instance before the view is created, because onCreateView calls
 * InitScreen right after binding. archiveMode only changes the heading and tip wording. The
 * child's name comes from the active child in mAppGlobal, not from the medication, and the back
 * button returns through HomeActivity.
 */
package com.brivolin.androidParents.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivolin.androidParents.HomeActivity;
import com.brivolin.androidParents.R;
import com.brivolin.droidsdk.model.ChildItem;
import com.brivolin.droidsdk.model.Medication;

import app.common.DateUtils;
import app.common.FontHelper;
import app.common.ViewLayoutUtils;

public class SettingMedicationArchiveFragment extends BaseFragment {

    @BindView(R.id.txtHeader)
    public TextView txtHeader;
    @BindView(R.id.txtMedicationName)
    public TextView txtMedicationName;
    @BindView(R.id.txtPurchasedOnDate)
    public TextView txtPurchasedOnDate;
    @BindView(R.id.txtChildName)
    public TextView txtChildName;
    @BindView(R.id.txtAdminByContent)
    public TextView txtAdminByContent;
    @BindView(R.id.txtStartingOnDate)
    public TextView txtStartingOnDate;
    @BindView(R.id.txtEndingOnDate)
    public TextView txtEndingOnDate;
    @BindView(R.id.txtDosageAmount)
    public TextView txtDosageAmount;
    @BindView(R.id.txtFrequencyV)
    public TextView txtFrequencyV;
    @BindView(R.id.txtStorageV)
    public TextView txtStorageV;
    @BindView(R.id.txtExpiryDate)
    public TextView txtExpiryDate;
    @BindView(R.id.txtStopV)
    public TextView txtStopV;
    @BindView(R.id.txtReasonV)
    public TextView txtReasonV;
    @BindView(R.id.txtAuthorizingParent)
    public TextView txtAuthorizingParent;
    @BindView(R.id.txtAuthorizedDate)
    public TextView txtAuthoriedDate;

    /**
     * Must be non-null before onCreateView, since every value row in InitScreen reads from it.
     */
    public Medication medication;
    public int archiveMode = 0;                        // 0: archived medication, otherwise current medication
    /**
     * Text for the administered-by row; both InitScreen and onCreateView write it, and a null
     * shows an empty row.
     */
    public String adminBy;

    /**
     * Each row follows one pattern: header margins and a 15f font, then the value's text, height
     * and an 18f font.
     */
    public final void InitScreen(View view) {
        FontHelper.applyTextFont(txtHeader, 16f);

        ViewLayoutUtils.setHeight(view.findViewById(R.id.rlHeader), 53);

        ViewLayoutUtils.setTopMargin(view.findViewById(R.id.txtAddNewMedication), 36);
        FontHelper.applyValueFont(view.findViewById(R.id.txtAddNewMedication), 16f);

        FontHelper.applyTextFont(view.findViewById(R.id.txtCurrentMedicationsTip), 16f);

        // Only 0 selects the archived wording; any other value, such as 1, shows the
        // current-medication texts.
        if (archiveMode == 0) {
            ((TextView) view.findViewById(R.id.txtAddNewMedication)).setText(getResources().getString(R.string.archived_medication));
            ((TextView) view.findViewById(R.id.txtCurrentMedicationsTip)).setText(getResources().getString(R.string.archived_medication_tip));

        } else {
            ((TextView) view.findViewById(R.id.txtAddNewMedication)).setText(getResources().getString(R.string.currentmedication));
            ((TextView) view.findViewById(R.id.txtCurrentMedicationsTip)).setText(getResources().getString(R.string.currentmedicationsTip_));
        }

        ViewLayoutUtils.setTopMargin(view.findViewById(R.id.txtMedication), 68);
        ViewLayoutUtils.setBottomMargin(view.findViewById(R.id.txtMedication), 8);
        FontHelper.applyTextFont(view.findViewById(R.id.txtMedication), 15f);
        txtMedicationName.setText(medication.getMed_name());
        ViewLayoutUtils.setHeight(txtMedicationName, 72);
        FontHelper.applyTextFont(txtMedicationName, 18f);

        ViewLayoutUtils.setTopMargin(view.findViewById(R.id.txtPurchasedOn), 46);
        ViewLayoutUtils.setBottomMargin(view.findViewById(R.id.txtPurchasedOn), 8);
        FontHelper.applyTextFont(view.findViewById(R.id.txtPurchasedOn), 15f);
        // Purchase, start, end, expiry and entry dates all pass through DateUtils.formatDate
        // before display.
        txtPurchasedOnDate.setText(DateUtils.formatDate(medication.getPurchase_date()));
        ViewLayoutUtils.setHeight(txtPurchasedOnDate, 65);
        FontHelper.applyTextFont(txtPurchasedOnDate, 18f);

        ViewLayoutUtils.setTopMargin(view.findViewById(R.id.txtChild), 46);
        ViewLayoutUtils.setBottomMargin(view.findViewById(R.id.txtChild), 8);
        FontHelper.applyTextFont(view.findViewById(R.id.txtChild), 15f);

        // No text is set for the child row here; onCreateView fills it from the active child.
        ViewLayoutUtils.setHeight(txtChildName, 65);
        FontHelper.applyTextFont(txtChildName, 18f);


        ViewLayoutUtils.setTopMargin(view.findViewById(R.id.txtAdminBy), 46);
        // The administered-by, authorizing-parent and authorized-date headers get a bottom margin
        // of 30 instead of 8, and their values get no fixed height.
        ViewLayoutUtils.setBottomMargin(view.findViewById(R.id.txtAdminBy), 30);
        FontHelper.applyTextFont(view.findViewById(R.id.txtAdminBy), 15f);
        txtAdminByContent.setText(adminBy);
        FontHelper.applyTextFont(txtAdminByContent, 18f);


        ViewLayoutUtils.setTopMargin(view.findViewById(R.id.txtStartingOn), 46);
        ViewLayoutUtils.setBottomMargin(view.findViewById(R.id.txtStartingOn), 8);
        FontHelper.applyTextFont(view.findViewById(R.id.txtStartingOn), 15f);

        ViewLayoutUtils.setHeight(txtStartingOnDate, 65);
        txtStartingOnDate.setText(DateUtils.formatDate(medication.getStart_date()));
        FontHelper.applyTextFont(txtStartingOnDate, 18f);

        ViewLayoutUtils.setTopMargin(view.findViewById(R.id.txtEndingOn), 46);
        ViewLayoutUtils.setBottomMargin(view.findViewById(R.id.txtEndingOn), 8);
        FontHelper.applyTextFont(view.findViewById(R.id.txtEndingOn), 15f);
        txtEndingOnDate.setText(DateUtils.formatDate(medication.getEnd_date()));
        ViewLayoutUtils.setHeight(txtEndingOnDate, 65);
        FontHelper.applyTextFont(txtEndingOnDate, 18f);

        ViewLayoutUtils.setTopMargin(view.findViewById(R.id.txtDosage), 46);
        ViewLayoutUtils.setBottomMargin(view.findViewById(R.id.txtDosage), 8);
        FontHelper.applyTextFont(view.findViewById(R.id.txtDosage), 15f);
        txtDosageAmount.setText(medication.getDosage_details());
        ViewLayoutUtils.setHeight(txtDosageAmount, 72);
        FontHelper.applyTextFont(txtDosageAmount, 18f);


        ViewLayoutUtils.setTopMargin(view.findViewById(R.id.txtFrequency), 46);
        ViewLayoutUtils.setBottomMargin(view.findViewById(R.id.txtFrequency), 8);
        FontHelper.applyTextFont(view.findViewById(R.id.txtFrequency), 15f);

        txtFrequencyV.setText(medication.getFrequency());
        ViewLayoutUtils.setHeight(txtFrequencyV, 72);
        FontHelper.applyTextFont(txtFrequencyV, 18f);

        ViewLayoutUtils.setTopMargin(view.findViewById(R.id.txtStorage), 46);
        ViewLayoutUtils.setBottomMargin(view.findViewById(R.id.txtStorage), 8);
        FontHelper.applyTextFont(view.findViewById(R.id.txtStorage), 15f);

        txtStorageV.setText(medication.getStorage());
        ViewLayoutUtils.setHeight(txtStorageV, 72);
        FontHelper.applyTextFont(txtStorageV, 18f);

        ViewLayoutUtils.setTopMargin(view.findViewById(R.id.txtExpiry), 46);
        ViewLayoutUtils.setBottomMargin(view.findViewById(R.id.txtExpiry), 8);
        FontHelper.applyTextFont(view.findViewById(R.id.txtExpiry), 15f);

        txtExpiryDate.setText(DateUtils.formatDate(medication.getExpiry_date()));
        ViewLayoutUtils.setHeight(txtExpiryDate, 65);
        FontHelper.applyTextFont(txtExpiryDate, 18f);


        ViewLayoutUtils.setTopMargin(view.findViewById(R.id.txtStop), 46);
        ViewLayoutUtils.setBottomMargin(view.findViewById(R.id.txtStop), 8);
        FontHelper.applyTextFont(view.findViewById(R.id.txtStop), 15f);

        txtStopV.setText(medication.getConditions());
        ViewLayoutUtils.setHeight(txtStopV, 72);
        FontHelper.applyTextFont(txtStopV, 18f);

        ViewLayoutUtils.setTopMargin(view.findViewById(R.id.txtReason), 46);
        ViewLayoutUtils.setBottomMargin(view.findViewById(R.id.txtReason), 8);
        FontHelper.applyTextFont(view.findViewById(R.id.txtReason), 15f);

        txtReasonV.setText(medication.getMed_reason());
        ViewLayoutUtils.setHeight(txtReasonV, 72);
        FontHelper.applyTextFont(txtReasonV, 18f);

        ViewLayoutUtils.setTopMargin(view.findViewById(R.id.txtAuthorizingParentHeader), 46);
        ViewLayoutUtils.setBottomMargin(view.findViewById(R.id.txtAuthorizingParentHeader), 30);
        FontHelper.applyTextFont(view.findViewById(R.id.txtAuthorizingParentHeader), 15f);

        txtAuthorizingParent.setText(medication.getParentname());
        FontHelper.applyTextFont(txtAuthorizingParent, 18f);


        ViewLayoutUtils.setTopMargin(view.findViewById(R.id.txtAuthorizedDateHeader), 46);
        ViewLayoutUtils.setBottomMargin(view.findViewById(R.id.txtAuthorizedDateHeader), 30);
        FontHelper.applyTextFont(view.findViewById(R.id.txtAuthorizedDateHeader), 15f);


        txtAuthoriedDate.setText(DateUtils.formatDate(medication.getEntry_date()));
        FontHelper.applyTextFont(txtAuthoriedDate, 18f);
        // Only the final value gets a bottom margin, which leaves space at the end of the page.
        ViewLayoutUtils.setBottomMargin(txtAuthoriedDate, 72);
    }

    /**
     * The cast requires the host activity to be a HomeActivity, which performs the back
     * navigation.
     */
    @OnClick(R.id.btnBack)
    public void actionBack() {

        ((HomeActivity) getActivity()).goBack();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_settings_medication_archive, container, false);
        ButterKnife.bind(this, view);

        // Runs right after binding, so the bound fields are set, and it reads medication at once.
        InitScreen(view);

        // A null active child leaves the child row empty.
        ChildItem childItem = mAppGlobal.getActiveChild();

        if (childItem != null) {
            txtChildName.setText(childItem.getC_firstname());
        }

        // Sets the same text again from the current value of adminBy.
        txtAdminByContent.setText(adminBy);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
