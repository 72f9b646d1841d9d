/*
 * Connects the inflated medication form layout to SettingMedicationFormFragment. The constructor
 * looks up each view by id, stores it in the fragment's matching field, and attaches click
 * listeners that forward to the fragment's action methods. Every lookup is required, so a layout
 * missing any of these ids fails while the binding is built. The binding keeps no reference to the
 * fragment or the views, so it holds no state once constructed.
 */
package com.brivolin.androidParents.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivolin.androidParents.R;

/**
 * Follows ButterKnife's TargetClass_ViewBinding naming, which is how ButterKnife.bind finds the
 * binding for a target at run time, so renaming either class breaks that lookup.
 */
public class SettingMedicationFormFragment_ViewBinding implements Unbinder {
    public SettingMedicationFormFragment_ViewBinding(SettingMedicationFormFragment target, View source) {
        // The quoted description is used only in the error thrown when the id is absent or the
        // view is of another type.
        target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txtHeader, "field 'txtHeader'", TextView.class);
        target.editMedicationName = Utils.findRequiredViewAsType(source, R.id.editMedicationName, "field 'editMedicationName'", EditText.class);
        // Buttons that are both a field and a click target are fetched once as a plain View and
        // then cast, so the field and the listener share one instance. The description names both
        // members, so a failure says which one needed the view.
        View btnPurchasedOnDate = Utils.findRequiredView(source, R.id.btnPurchasedOnDate, "field 'btnPurchasedOnDate' and method 'actionPurchasedOnDate'");
        target.btnPurchasedOnDate = Utils.castView(btnPurchasedOnDate, R.id.btnPurchasedOnDate, "field 'btnPurchasedOnDate'", Button.class);
        // DebouncingOnClickListener ignores clicks on any debounced view until the current click
        // has been handled and control is back in the main loop, so a fast double tap calls
        // actionPurchasedOnDate once.
        btnPurchasedOnDate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.actionPurchasedOnDate();
            }
        });
        View btnChildName = Utils.findRequiredView(source, R.id.btnChildName, "field 'btnChildName' and method 'actionActiveChildSelection'");
        target.btnChildName = Utils.castView(btnChildName, R.id.btnChildName, "field 'btnChildName'", Button.class);
        btnChildName.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.actionActiveChildSelection();
            }
        });
        target.txtAdminByContent = Utils.findRequiredViewAsType(source, R.id.txtAdminByContent, "field 'txtAdminByContent'", TextView.class);
        View btnStartingOnDate = Utils.findRequiredView(source, R.id.btnStartingOnDate, "field 'btnStartingOnDate' and method 'actionStartingOnDate'");
        target.btnStartingOnDate = Utils.castView(btnStartingOnDate, R.id.btnStartingOnDate, "field 'btnStartingOnDate'", Button.class);
        btnStartingOnDate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.actionStartingOnDate();
            }
        });
        View btnEndingOnDate = Utils.findRequiredView(source, R.id.btnEndingOnDate, "field 'btnEndingOnDate' and method 'actionEndingOnDate'");
        target.btnEndingOnDate = Utils.castView(btnEndingOnDate, R.id.btnEndingOnDate, "field 'btnEndingOnDate'", Button.class);
        btnEndingOnDate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.actionEndingOnDate();
            }
        });
        target.editDosageAmount = Utils.findRequiredViewAsType(source, R.id.editDosageAmount, "field 'editDosageAmount'", EditText.class);
        target.editFrequency = Utils.findRequiredViewAsType(source, R.id.editFrequency, "field 'editFrequency'", EditText.class);
        // The listener calls actioStorageSelection exactly as the fragment declares it, so a
        // rename on either side must be matched here.
        View btnStorage = Utils.findRequiredView(source, R.id.btnStorage, "field 'btnStorage' and method 'actioStorageSelection'");
        target.btnStorage = Utils.castView(btnStorage, R.id.btnStorage, "field 'btnStorage'", Button.class);
        btnStorage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.actioStorageSelection();
            }
        });
        View btnExpiryDate = Utils.findRequiredView(source, R.id.btnExpiryDate, "field 'btnExpiryDate' and method 'actionExpiryDate'");
        target.btnExpiryDate = Utils.castView(btnExpiryDate, R.id.btnExpiryDate, "field 'btnExpiryDate'", Button.class);
        btnExpiryDate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.actionExpiryDate();
            }
        });
        target.editStop = Utils.findRequiredViewAsType(source, R.id.editStop, "field 'editStop'", EditText.class);
        target.editReason = Utils.findRequiredViewAsType(source, R.id.editReason, "field 'editReason'", EditText.class);
        target.txtAuthorizingParent = Utils.findRequiredViewAsType(source, R.id.txtAuthorizingParent, "field 'txtAuthorizingParent'", TextView.class);
        target.txtAuthorizedDate = Utils.findRequiredViewAsType(source, R.id.txtAuthorizedDate, "field 'txtAuthorizedDate'", TextView.class);
        // btnBack, rlSave and rlCancel have no field in the fragment; they are looked up only to
        // attach listeners, and their references are dropped when the constructor ends.
        View btnBack = Utils.findRequiredView(source, R.id.btnBack, "method 'actionBack'");
        btnBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.actionBack();
            }
        });
        // findRequiredView does no cast, so a layout container such as rlSave works as a
        // method-only click target.
        View rlSave = Utils.findRequiredView(source, R.id.rlSave, "method 'actionSaveAdd'");
        rlSave.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.actionSaveAdd();
            }
        });
        View rlCancel = Utils.findRequiredView(source, R.id.rlCancel, "method 'actionCancel'");
        rlCancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.actionCancel();
            }
        });
    }

    /**
     * The constructor kept no reference to the fragment or the views, so this leaves the fields
     * and listeners it set in place.
     */
    @Override
    public void unbind() {
    }
}
