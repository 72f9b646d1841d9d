package com.brivolin.androidParents.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import com.brivolin.androidParents.R;

/**
 * Binds the fifteen text fields and the back button for the archive fragment. Ids must match the
 * fragment's annotations.
 */
public class SettingMedicationArchiveFragment_ViewBinding implements Unbinder {
  public SettingMedicationArchiveFragment_ViewBinding(SettingMedicationArchiveFragment target,
      View source) {
    target.txtHeader = c_2.c(source, R.id.txtHeader, "field 'txtHeader'", TextView.class);
    target.txtMedicationName = c_2.c(source, R.id.txtMedicationName, "field 'txtMedicationName'", TextView.class);
    target.txtPurchasedOnDate = c_2.c(source, R.id.txtPurchasedOnDate, "field 'txtPurchasedOnDate'", TextView.class);
    target.txtChildName = c_2.c(source, R.id.txtChildName, "field 'txtChildName'", TextView.class);
    target.txtAdminByContent = c_2.c(source, R.id.txtAdminByContent, "field 'txtAdminByContent'", TextView.class);
    target.txtStartingOnDate = c_2.c(source, R.id.txtStartingOnDate, "field 'txtStartingOnDate'", TextView.class);
    target.txtEndingOnDate = c_2.c(source, R.id.txtEndingOnDate, "field 'txtEndingOnDate'", TextView.class);
    target.txtDosageAmount = c_2.c(source, R.id.txtDosageAmount, "field 'txtDosageAmount'", TextView.class);
    target.txtFrequencyV = c_2.c(source, R.id.txtFrequencyV, "field 'txtFrequencyV'", TextView.class);
    target.txtStorageV = c_2.c(source, R.id.txtStorageV, "field 'txtStorageV'", TextView.class);
    target.txtExpiryDate = c_2.c(source, R.id.txtExpiryDate, "field 'txtExpiryDate'", TextView.class);
    target.txtStopV = c_2.c(source, R.id.txtStopV, "field 'txtStopV'", TextView.class);
    target.txtReasonV = c_2.c(source, R.id.txtReasonV, "field 'txtReasonV'", TextView.class);
    target.txtAuthorizingParent = c_2.c(source, R.id.txtAuthorizingParent, "field 'txtAuthorizingParent'", TextView.class);
    // The field is spelled txtAuthoriedDate while the id is txtAuthorizedDate. Renaming either one
    // means changing the fragment and this line together.
    target.txtAuthoriedDate = c_2.c(source, R.id.txtAuthorizedDate, "field 'txtAuthoriedDate'", TextView.class);
    View view;
    // btnBack gets a click listener only, and no field holds it.
    view = c_2.b(source, R.id.btnBack, "method 'actionBack'");
    view.setOnClickListener(new b_2() {
      @Override
      public void doClick(View v) {
        target.actionBack();
      }
    });
  }

  /**
   * Nothing is released: fields keep their views and the back listener stays attached after
   * unbind.
   */
  @Override
  public void unbind() {
  }
}
