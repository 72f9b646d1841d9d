/*
 * Fills the five transaction-entry holder fields from a row view with required lookups, each
 * failing with an error naming the field when the id is absent or its view is of another type. The
 * entry row uses the same type, status and price ids as the outstanding row, so both layouts have
 * to define them.
 */
package com.brivolin.androidParents.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivolin.androidParents.R;

public class BillingTransactionHistoryItemAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public BillingTransactionHistoryItemAdapter$ItemViewHolder_ViewBinding(BillingTransactionHistoryItemAdapter$ItemViewHolder target,
      View source) {
    target.txtChargeType = Utils.findRequiredViewAsType(source, R.id.txtChargeType, "field 'txtChargeType'", TextView.class);
    target.txtChargeStatus = Utils.findRequiredViewAsType(source, R.id.txtChargeStatus, "field 'txtChargeStatus'", TextView.class);
    target.txtChargePrice = Utils.findRequiredViewAsType(source, R.id.txtChargePrice, "field 'txtChargePrice'", TextView.class);
    target.rlTransactionItem = Utils.findRequiredViewAsType(source, R.id.rlTransactionItem, "field 'rlTransactionItem'", RelativeLayout.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rlContainer, "field 'rlContainer'", RelativeLayout.class);
  }

  /**
   * Leaves all five fields holding their views.
   */
  @Override
  public void unbind() {
  }
}
