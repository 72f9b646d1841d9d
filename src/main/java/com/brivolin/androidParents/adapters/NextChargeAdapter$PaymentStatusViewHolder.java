/*
 * Holds the container, title and charge date views of a payment status row, filled from the IDs in
 * the annotations.
 */
package com.brivolin.androidParents.adapters;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brivolin.androidParents.R;

public class NextChargeAdapter$PaymentStatusViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.clContainer)
  public ConstraintLayout clContainer;

  /**
   * Reuses the txtTitle and txtContent IDs that the other charge rows bind.
   */
  @BindView(R.id.txtTitle)
  public TextView txtChargeDateTitle;

  @BindView(R.id.txtContent)
  public TextView txtChargeDate;

  protected NextChargeAdapter$PaymentStatusViewHolder() {
    super(null);
  }
}
