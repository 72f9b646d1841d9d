/*
 * Holds the container, title and amount views of the total amount row, filled from the IDs in the
 * annotations.
 */
package com.brivolin.androidParents.adapters;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brivolin.androidParents.R;

public class NextChargeAdapter$TotalAmountViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.clContainer)
  public ConstraintLayout clContainer;

  @BindView(R.id.txtTitle)
  public TextView txtTotalTitle;

  /**
   * The amount uses the txtRightContent ID, the same one the payment item row uses for its amount.
   */
  @BindView(R.id.txtRightContent)
  public TextView txtTotalAmount;

  protected NextChargeAdapter$TotalAmountViewHolder() {
    super(null);
  }
}
