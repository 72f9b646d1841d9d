/*
 * Holds the two views of a transaction-history date header row, a container and the date text, for
 * ButterKnife to fill by layout id.
 */
package com.brivolin.androidParents.adapters;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brivolin.androidParents.R;

// create your viewHolder
public class BillingTransactionHistoryItemAdapter$ItemHeaderViewHolder extends RecyclerView.ViewHolder {
  @BindView (R.id.rlContainer)
  public RelativeLayout rlContainer;
  @BindView(R.id.txtTransactionDate)
  public TextView txtTransactionDate;

  protected BillingTransactionHistoryItemAdapter$ItemHeaderViewHolder() {
    super(null);
  }
}
