/*
 * Stores BillingTransactionHistoryFragment's header and transaction list from the given view, and
 * registers no listeners.
 */
package com.brivolin.androidParents.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivolin.androidParents.R;

public class BillingTransactionHistoryFragment_ViewBinding implements Unbinder {
  public BillingTransactionHistoryFragment_ViewBinding(BillingTransactionHistoryFragment
                                                               target, View view) {
    target.txtHeader = Utils.findRequiredViewAsType(view, R.id.txtHeader, "field 'txtHeader'", TextView.class);
    // The RecyclerView is bound without an adapter or layout manager, so the fragment must provide
    // both before any rows appear.
    target.listTransactions = Utils.findRequiredViewAsType(view, R.id.listTransactions, "field " +
        "'listTransactions'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
