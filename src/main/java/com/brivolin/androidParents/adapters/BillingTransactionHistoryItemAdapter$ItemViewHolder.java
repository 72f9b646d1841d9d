/*
 * Holds the views of one transaction-history entry row: an outer and an inner container plus the
 * charge type, status and price texts. Each is marked with the layout id that its binding class
 * looks up.
 */
package com.brivolin.androidParents.adapters;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brivolin.androidParents.R;

// create your viewHolder
public class BillingTransactionHistoryItemAdapter$ItemViewHolder extends RecyclerView.ViewHolder {
  @BindView (R.id.rlContainer)
  public RelativeLayout rlContainer;
  @BindView (R.id.rlTransactionItem)
  public RelativeLayout rlTransactionItem;
  @BindView (R.id.txtChargeType)
  public TextView txtChargeType;
  @BindView(R.id.txtChargeStatus)
  public TextView txtChargeStatus;
  @BindView(R.id.txtChargePrice)
  public TextView txtChargePrice;

  protected BillingTransactionHistoryItemAdapter$ItemViewHolder() {
    super(null);
  }
}
