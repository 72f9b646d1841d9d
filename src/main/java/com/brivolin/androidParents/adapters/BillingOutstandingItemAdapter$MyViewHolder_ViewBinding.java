/*
 * Fills the six outstanding-row holder fields from a row view by required lookups. Each lookup
 * fails with an error naming the field when its id is missing or the view has another type. The
 * order of the fields has no effect because every lookup is independent, and unbind does nothing,
 * so the fields keep their views.
 */
package com.brivolin.androidParents.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivolin.androidParents.R;

public class BillingOutstandingItemAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * A failed lookup ends the constructor and leaves the later fields unset.
   */
  public BillingOutstandingItemAdapter$MyViewHolder_ViewBinding(BillingOutstandingItemAdapter$MyViewHolder target,
      View source) {
    target.txtChargeType = Utils.findRequiredViewAsType(source, R.id.txtChargeType, "field 'txtChargeType'", TextView.class);
    target.txtChargeStatus = Utils.findRequiredViewAsType(source, R.id.txtChargeStatus, "field 'txtChargeStatus'", TextView.class);
    target.txtChargePrice = Utils.findRequiredViewAsType(source, R.id.txtChargePrice, "field 'txtChargePrice'", TextView.class);
    target.txtChargeDate = Utils.findRequiredViewAsType(source, R.id.txtChargeDate, "field 'txtChargeDate'", TextView.class);
    target.rlOutstanding = Utils.findRequiredViewAsType(source, R.id.rlOutstanding, "field 'rlOutstanding'", RelativeLayout.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rlContainer, "field 'rlContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
  }
}
