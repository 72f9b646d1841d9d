package com.brivolin.androidParents.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import binding.support.ViewFinder;

import com.brivolin.androidParents.R;

public class BillingTransactionHistoryItemAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Sets all five fields of the item holder by view id. A field with no line here stays null.
   */
  public BillingTransactionHistoryItemAdapter$ItemViewHolder_ViewBinding(BillingTransactionHistoryItemAdapter$ItemViewHolder target,
      View source) {
    target.txtChargeType = ViewFinder.findViewAsType(source, R.id.txtChargeType, "field 'txtChargeType'", TextView.class);
    target.txtChargeStatus = ViewFinder.findViewAsType(source, R.id.txtChargeStatus, "field 'txtChargeStatus'", TextView.class);
    target.txtChargePrice = ViewFinder.findViewAsType(source, R.id.txtChargePrice, "field 'txtChargePrice'", TextView.class);
    target.rlTransactionItem = ViewFinder.findViewAsType(source, R.id.rlTransactionItem, "field 'rlTransactionItem'", RelativeLayout.class);
    target.rlContainer = ViewFinder.findViewAsType(source, R.id.rlContainer, "field 'rlContainer'", RelativeLayout.class);
  }

  /**
   * This is empty, so the holder fields keep their view references after unbind.
   */
  @Override
  public void unbind() {
  }
}
