/*
 * Fills the header holder's container and date text from a row view. Each required lookup raises
 * an error naming the field if its id is absent or the view has another type, and unbind leaves
 * both fields set.
 */
package com.brivolin.androidParents.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivolin.androidParents.R;

public class BillingTransactionHistoryItemAdapter$ItemHeaderViewHolder_ViewBinding implements Unbinder {
  public BillingTransactionHistoryItemAdapter$ItemHeaderViewHolder_ViewBinding(BillingTransactionHistoryItemAdapter$ItemHeaderViewHolder target,
      View source) {
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rlContainer, "field 'rlContainer'", RelativeLayout.class);
    target.txtTransactionDate = Utils.findRequiredViewAsType(source, R.id.txtTransactionDate, "field 'txtTransactionDate'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
