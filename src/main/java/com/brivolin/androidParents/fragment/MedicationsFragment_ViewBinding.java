/*
 * Connects a medications form layout to a fragment's fields. Given the fragment and its inflated
 * root view, the constructor looks up each widget by resource id, checks its type and stores it in
 * the matching field, then attaches a click handler to the back button. All binding happens once,
 * in the constructor, so the fragment's fields are usable only after it returns. unbind does
 * nothing, so the bound fields and the listener stay in place after it is called.
 */
package com.brivolin.androidParents.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivolin.androidParents.R;

public class MedicationsFragment_ViewBinding implements Unbinder {
    /**
     * The view argument must be the root that contains every id below. A lookup that finds no
     * view, or finds a view of another class, makes ButterKnife's Utils throw with the quoted
     * field or method description in its message, so binding stops at the first missing or
     * mistyped widget.
     */
    public MedicationsFragment_ViewBinding(MedicationsFragment target, View view) {
        // Each call searches the descendants of view, and fields are filled in this order, so if a
        // later lookup throws, the assignments already made stay on the fragment.
        target.txtHeader = Utils.findRequiredViewAsType(view, R.id.txtHeader, "field 'txtHeader'", TextView.class);
        target.llSelectItem = Utils.findRequiredViewAsType(view, R.id.llSelectItem, "field 'llSelectItem'", LinearLayout.class);
        target.spnSelectItem = Utils.findRequiredViewAsType(view, R.id.spnSelectItem, "field 'spnSelectItem'", Spinner.class);
        target.llTitle = Utils.findRequiredViewAsType(view, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
        target.txtTitle = Utils.findRequiredViewAsType(view, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.txtAuthorize = Utils.findRequiredViewAsType(view, R.id.txtAuthorize, "field 'txtAuthorize'", TextView.class);
        target.editMedicationName = Utils.findRequiredViewAsType(view, R.id.editMedicationName, "field 'editMedicationName'", EditText.class);
        target.txtPurchasedOn = Utils.findRequiredViewAsType(view, R.id.txtPurchasedOn, "field 'txtPurchasedOn'", TextView.class);
        target.editPurchasedOn = Utils.findRequiredViewAsType(view, R.id.editPurchasedOn, "field 'editPurchasedOn'", EditText.class);
        target.txtTo = Utils.findRequiredViewAsType(view, R.id.txtTo, "field 'txtTo'", TextView.class);
        target.editTo = Utils.findRequiredViewAsType(view, R.id.editTo, "field 'editTo'", EditText.class);
        target.txtBy = Utils.findRequiredViewAsType(view, R.id.txtBy, "field 'txtBy'", TextView.class);
        target.editBy = Utils.findRequiredViewAsType(view, R.id.editBy, "field 'editBy'", EditText.class);
        target.txtStartDate = Utils.findRequiredViewAsType(view, R.id.txtStartDate, "field 'txtStartDate'", TextView.class);
        target.txtEndDate = Utils.findRequiredViewAsType(view, R.id.txtEndDate, "field 'txtEndDate'", TextView.class);
        target.txtDosage = Utils.findRequiredViewAsType(view, R.id.txtDosage, "field 'txtDosage'", TextView.class);
        target.editDosage = Utils.findRequiredViewAsType(view, R.id.editDosage, "field 'editDosage'", EditText.class);
        target.txtTimes = Utils.findRequiredViewAsType(view, R.id.txtTimes, "field 'txtTimes'", TextView.class);
        target.editTimes = Utils.findRequiredViewAsType(view, R.id.editTimes, "field 'editTimes'", EditText.class);
        target.txtStorage = Utils.findRequiredViewAsType(view, R.id.txtStorage, "field 'txtStorage'", TextView.class);
        target.editStorage = Utils.findRequiredViewAsType(view, R.id.editStorage, "field 'editStorage'", EditText.class);
        target.txtExpiry = Utils.findRequiredViewAsType(view, R.id.txtExpiry, "field 'txtExpiry'", TextView.class);
        target.txtStop = Utils.findRequiredViewAsType(view, R.id.txtStop, "field 'txtStop'", TextView.class);
        target.editStop = Utils.findRequiredViewAsType(view, R.id.editStop, "field 'editStop'", EditText.class);
        target.txtReason = Utils.findRequiredViewAsType(view, R.id.txtReason, "field 'txtReason'", TextView.class);
        target.editReason = Utils.findRequiredViewAsType(view, R.id.editReason, "field 'editReason'", EditText.class);
        target.txtAuthorizing = Utils.findRequiredViewAsType(view, R.id.txtAuthorizing, "field 'txtAuthorizing'", TextView.class);
        target.editAuthorizing = Utils.findRequiredViewAsType(view, R.id.editAuthorizing, "field 'editAuthorizing'", EditText.class);
        target.txtDate = Utils.findRequiredViewAsType(view, R.id.txtDate, "field 'txtDate'", TextView.class);
        // The three buttons are bound as fields only, and no click listener is set on them here,
        // unlike btnBack below.
        target.btnSaveSubmit = Utils.findRequiredViewAsType(view, R.id.btnSaveSubmit, "field 'btnSaveSubmit'", Button.class);
        target.btnClearCancel = Utils.findRequiredViewAsType(view, R.id.btnClearCancel, "field 'btnClearCancel'", Button.class);
        target.btnDeleteMedication = Utils.findRequiredViewAsType(view, R.id.btnDeleteMedication, "field 'btnDeleteMedication'", Button.class);
        // This reuses the view parameter to hold the back button, so it must come after every
        // field lookup. A lookup placed after it would search only inside the button.
        view = Utils.findRequiredView(view, R.id.btnBack, "method 'actionBack'");
        // The debouncing listener ignores further clicks until the main thread runs its posted
        // re-enable step, so a quick double tap calls actionBack once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.actionBack();
            }
        });
    }

    /**
     * The body is empty, so the references set in the constructor are not cleared and the back
     * button keeps its listener.
     */
    @Override
    public void unbind() {
    }
}
