/*
 * Connects a BillingAddCreditCardFragment to its inflated layout. The constructor looks up the
 * header, name, card number and CVC views and stores them in the fragment's fields. It then
 * attaches click listeners that forward taps on six controls to the fragment's action methods. All
 * lookups run once, in the constructor, so the fields are usable only after it has run against a
 * view that contains every listed id. A missing id makes the Butter Knife lookup throw, and the
 * description string names the field or method in that error.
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

public class BillingAddCreditCardFragment_ViewBinding implements Unbinder {
  public BillingAddCreditCardFragment_ViewBinding(final BillingAddCreditCardFragment target,
                                                  View view) {
    target.txtHeader = Utils.findRequiredViewAsType(view, R.id.txtHeader, "field 'txtHeader'", TextView.class);
    target.editFullName = Utils.findRequiredViewAsType(view, R.id.editFullName, "field 'editFullName'", EditText.class);
    target.editCardNo = Utils.findRequiredViewAsType(view, R.id.editCardNo, "field 'editCardNo'", EditText.class);
    target.editCVC = Utils.findRequiredViewAsType(view, R.id.editCVC, "field 'editCVC'", EditText.class);
    // The expiry button is both kept as a field and given a listener. It is found once as a plain
    // View and then cast to Button. A different widget type in the layout fails at the cast, with
    // btnExpiresOn named in the message.
    View expiresOnView = Utils.findRequiredView(view, R.id.btnExpiresOn, "field 'btnExpiresOn' and method 'actionExpiresOnDate'");
    target.btnExpiresOn = Utils.castView(expiresOnView, R.id.btnExpiresOn, "field 'btnExpiresOn'", Button.class);
    // DebouncingOnClickListener drops a click that arrives before it has re-enabled itself on the
    // main thread, so a fast double tap runs actionExpiresOnDate once.
    expiresOnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionExpiresOnDate();
      }
    });
    // The save, info, back and cancel controls are not stored as fields. Each is looked up only to
    // attach a listener, and that listener calls the fragment method with no arguments.
    Utils.findRequiredView(view, R.id.rlSave, "method 'addPayment'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addPayment();
      }
    });
    Utils.findRequiredView(view, R.id.imgProgramInfo, "method 'actionProgramFeeInfo'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionProgramFeeInfo();
      }
    });
    Utils.findRequiredView(view, R.id.imgIncidentalInfo, "method 'actionIncidentalFeeInfo'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionIncidentalFeeInfo();
      }
    });
    Utils.findRequiredView(view, R.id.btnBack, "method 'actionBack'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionBack();
      }
    });
    Utils.findRequiredView(view, R.id.rlCancel, "method 'actionCancel'").setOnClickListener(new DebouncingOnClickListener() {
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
