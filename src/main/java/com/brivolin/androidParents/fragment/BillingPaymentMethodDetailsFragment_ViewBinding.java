/*
 * Connects BillingPaymentMethodDetailsFragment to its layout. It stores txtHeader on the fragment
 * and makes btnBack call actionBack, with repeated quick taps debounced.
 */
package com.brivolin.androidParents.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivolin.androidParents.R;

public class BillingPaymentMethodDetailsFragment_ViewBinding implements Unbinder {
  public BillingPaymentMethodDetailsFragment_ViewBinding(final
                                                         BillingPaymentMethodDetailsFragment
                                                                 target, View view) {
    target.txtHeader = Utils.findRequiredViewAsType(view, R.id.txtHeader, "field 'txtHeader'", TextView.class);
    // btnBack is looked up only to receive the listener and is not kept. A layout without it makes
    // construction throw, and the error names actionBack.
    Utils.findRequiredView(view, R.id.btnBack, "method 'actionBack'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionBack();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
