/*
 * Holds six views of an outstanding-charge row: the charge type, status, price and date texts plus
 * two containers. Each is marked with its layout id so that ButterKnife can fill it through the
 * matching binding class.
 */
package com.brivolin.androidParents.adapters;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brivolin.androidParents.R;

// create your viewHolder
public class BillingOutstandingItemAdapter$MyViewHolder extends RecyclerView.ViewHolder {
  @BindView (R.id.rlContainer)
  public RelativeLayout rlContainer;
  @BindView(R.id.txtChargeType)
  public TextView txtChargeType;
  @BindView(R.id.txtChargeStatus)
  public TextView txtChargeStatus;
  @BindView(R.id.txtChargePrice)
  public TextView txtChargePrice;
  @BindView(R.id.txtChargeDate)
  public TextView txtChargeDate;
  @BindView(R.id.rlOutstanding)
  public RelativeLayout rlOutstanding;

  protected BillingOutstandingItemAdapter$MyViewHolder() {
    super(null);
  }
}
