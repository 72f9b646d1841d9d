/*
 * Binds SettingMedicationArchiveFragment's fifteen text fields to their views in the inflated
 * layout and wires the back button to actionBack. The constructor does all the work; each lookup
 * throws if its id is absent, with the description string naming the field or method.
 */
package com.brivolin.androidParents.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivolin.androidParents.R;

public class SettingMedicationArchiveFragment_ViewBinding implements Unbinder {
  /**
   * Keeps no reference to the fragment or to the back view, so unbind has nothing to release.
   */
  public SettingMedicationArchiveFragment_ViewBinding(SettingMedicationArchiveFragment target,
      View source) {
    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txtHeader, "field 'txtHeader'", TextView.class);
    target.txtMedicationName = Utils.findRequiredViewAsType(source, R.id.txtMedicationName, "field 'txtMedicationName'", TextView.class);
    target.txtPurchasedOnDate = Utils.findRequiredViewAsType(source, R.id.txtPurchasedOnDate, "field 'txtPurchasedOnDate'", TextView.class);
    target.txtChildName = Utils.findRequiredViewAsType(source, R.id.txtChildName, "field 'txtChildName'", TextView.class);
    target.txtAdminByContent = Utils.findRequiredViewAsType(source, R.id.txtAdminByContent, "field 'txtAdminByContent'", TextView.class);
    target.txtStartingOnDate = Utils.findRequiredViewAsType(source, R.id.txtStartingOnDate, "field 'txtStartingOnDate'", TextView.class);
    target.txtEndingOnDate = Utils.findRequiredViewAsType(source, R.id.txtEndingOnDate, "field 'txtEndingOnDate'", TextView.class);
    target.txtDosageAmount = Utils.findRequiredViewAsType(source, R.id.txtDosageAmount, "field 'txtDosageAmount'", TextView.class);
    target.txtFrequencyV = Utils.findRequiredViewAsType(source, R.id.txtFrequencyV, "field 'txtFrequencyV'", TextView.class);
    target.txtStorageV = Utils.findRequiredViewAsType(source, R.id.txtStorageV, "field 'txtStorageV'", TextView.class);
    target.txtExpiryDate = Utils.findRequiredViewAsType(source, R.id.txtExpiryDate, "field 'txtExpiryDate'", TextView.class);
    target.txtStopV = Utils.findRequiredViewAsType(source, R.id.txtStopV, "field 'txtStopV'", TextView.class);
    target.txtReasonV = Utils.findRequiredViewAsType(source, R.id.txtReasonV, "field 'txtReasonV'", TextView.class);
    target.txtAuthorizingParent = Utils.findRequiredViewAsType(source, R.id.txtAuthorizingParent, "field 'txtAuthorizingParent'", TextView.class);
    // The field spelled txtAuthoriedDate is bound to the view with id txtAuthorizedDate.
    target.txtAuthoriedDate = Utils.findRequiredViewAsType(source, R.id.txtAuthorizedDate, "field 'txtAuthoriedDate'", TextView.class);
    View view;
    // The back button has no fragment field; only its click listener is attached.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'actionBack'");
    // DebouncingOnClickListener ignores a repeat click that comes before the earlier one has been
    // handled, so a quick double tap calls actionBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionBack();
      }
    });
  }

  /**
   * Clears nothing: the fragment keeps its view fields and the back button keeps its listener
   * after this call.
   */
  @Override
  public void unbind() {
  }
}
