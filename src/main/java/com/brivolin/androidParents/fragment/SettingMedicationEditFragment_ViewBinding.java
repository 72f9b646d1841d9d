/*
 * Binds views from an inflated layout onto a SettingMedicationEditFragment and routes taps back to
 * it. The constructor looks up each required view in source and stores it in the matching target
 * field. For views that act, it also sets a DebouncingOnClickListener whose doClick calls one
 * target method. All of this runs once, inside the constructor, so the fields are set and the
 * handlers are live as soon as construction returns.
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

public class SettingMedicationEditFragment_ViewBinding implements Unbinder {

    /**
     * Each lookup passes a description string that Butter Knife puts in the exception it throws
     * when the id is absent from source or the view has the wrong type. A layout missing any of
     * these ids therefore fails here, during binding, rather than later with a null field.
     */
    public SettingMedicationEditFragment_ViewBinding(final SettingMedicationEditFragment target, View source) {

        // findRequiredViewAsType finds and casts in one call. It is used for views that only need
        // a field and get no click handler.
        target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txtHeader, "field 'txtHeader'", TextView.class);
        target.editMedicationName = Utils.findRequiredViewAsType(source, R.id.editMedicationName, "field 'editMedicationName'", EditText.class);

        // purchase date
        View view;
        // For clickable views the found View is kept in a local first, because the same object is
        // both cast into the typed field and given the listener below.
        view = Utils.findRequiredView(source, R.id.btnPurchasedOnDate, "field 'btnPurchasedOnDate' and method 'actionPurchasedOnDate'");
        // castView fails if the view with this id is not a Button, and names the field in the
        // message.
        target.btnPurchasedOnDate = Utils.castView(view, R.id.btnPurchasedOnDate, "field 'btnPurchasedOnDate'", Button.class);
        // DebouncingOnClickListener shares one enabled flag across all its instances. A second tap
        // on any bound view before the main loop runs again is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The listener captures target, which is declared final for this, so each tap
                // always goes to the fragment passed to the constructor.
                target.actionPurchasedOnDate();
            }
        });

        view = Utils.findRequiredView(source, R.id.btnChildName, "field 'btnChildName' and method 'actionActiveChildSelection'");
        target.btnChildName = Utils.castView(view, R.id.btnChildName, "field 'btnChildName'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.actionActiveChildSelection();
            }
        });

        // admin by
        target.txtAdminByContent = Utils.findRequiredViewAsType(source, R.id.txtAdminByContent, "field 'txtAdminByContent'", TextView.class);

        // starting on date
        view = Utils.findRequiredView(source, R.id.btnStartingOnDate, "field 'btnStartingOnDate' and method 'actionStartingOnDate'");
        target.btnStartingOnDate = Utils.castView(view, R.id.btnStartingOnDate, "field 'btnStartingOnDate'", Button.class);

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.actionStartingOnDate();
            }
        });

        view = Utils.findRequiredView(source, R.id.btnEndingOnDate, "field 'btnEndingOnDate' and method 'actionEndingOnDate'");
        target.btnEndingOnDate = Utils.castView(view, R.id.btnEndingOnDate, "field 'btnEndingOnDate'", Button.class);

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.actionEndingOnDate();
            }
        });

        // dosage
        target.editDosageAmount = Utils.findRequiredViewAsType(source, R.id.editDosageAmount, "field 'editDosageAmount'", EditText.class);

        // frequency
        target.editFrequency = Utils.findRequiredViewAsType(source, R.id.editFrequency, "field 'editFrequency'", EditText.class);

        // storage
        view = Utils.findRequiredView(source, R.id.btnStorage, "field 'btnStorage' and method 'actioStorageSelection'");
        target.btnStorage = Utils.castView(view, R.id.btnStorage, "field 'btnStorage'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The target must declare a method with exactly the name actioStorageSelection for
                // this call to compile.
                target.actioStorageSelection();
            }
        });

        // expiry
        view = Utils.findRequiredView(source, R.id.btnExpiryDate, "field 'btnExpiryDate' and method 'actionExpiryDate'");
        target.btnExpiryDate = Utils.castView(view, R.id.btnExpiryDate, "field 'btnExpiryDate'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.actionExpiryDate();
            }
        });

        // stop taking every
        target.editStop = Utils.findRequiredViewAsType(source, R.id.editStop, "field 'editStop'", EditText.class);

        // reason
        target.editReason = Utils.findRequiredViewAsType(source, R.id.editReason, "field 'editReason'", EditText.class);

        // authorizing parent and authorized date
        target.txtAuthorizingParent = Utils.findRequiredViewAsType(source, R.id.txtAuthorizingParent, "field 'txtAuthorizingParent'", TextView.class);
        target.txtAuthorizedDate = Utils.findRequiredViewAsType(source, R.id.txtAuthorizedDate, "field 'txtAuthorizedDate'", TextView.class);

        // btnBack, rlSave and rlCancel are looked up only to attach handlers. No target field
        // receives them, so the description names just the method.
        view = Utils.findRequiredView(source, R.id.btnBack, "method 'actionBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.actionBack();
            }
        });

        view = Utils.findRequiredView(source, R.id.rlSave, "method 'actionSaveAdd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.actionSaveAdd();
            }
        });

        view = Utils.findRequiredView(source, R.id.rlCancel, "method 'actionCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.actionCancel();
            }
        });

    }

    @Override
    public void unbind() {
    }

}
