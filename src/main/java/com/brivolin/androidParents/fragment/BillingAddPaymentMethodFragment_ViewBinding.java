/*
 * Connects BillingAddPaymentMethodFragment to its layout. It stores the header view on the
 * fragment and makes the back button and the three option rows call actionBack,
 * actionAddNewCreditCard, actionAddBankAccount and actionManualBankAccount. Each id must exist in
 * the layout even if InitScreen later hides its row, because every lookup here fails on a missing
 * view.
 */
package com.brivolin.androidParents.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivolin.androidParents.R;

public class BillingAddPaymentMethodFragment_ViewBinding implements Unbinder {
  public BillingAddPaymentMethodFragment_ViewBinding(final BillingAddPaymentMethodFragment
                                                             target, View view) {
    target.txtHeader = Utils.findRequiredViewAsType(view, R.id.txtHeader, "field 'txtHeader'", TextView.class);
    Utils.findRequiredView(view, R.id.btnBack, "method 'actionBack'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionBack();
      }
    });
    // Each handler is called with no arguments, so the fragment does not learn which view was
    // tapped. Repeated quick taps are debounced.
    Utils.findRequiredView(view, R.id.llAddNewCreditCard, "method 'actionAddNewCreditCard'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionAddNewCreditCard();
      }
    });
    Utils.findRequiredView(view, R.id.llAddBankAccount, "method 'actionAddBankAccount'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionAddBankAccount();
      }
    });
    Utils.findRequiredView(view, R.id.llManualBankAccount, "method 'actionManualBankAccount'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionManualBankAccount();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
