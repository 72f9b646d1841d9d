/*
 * Holds the container, title and content views of a charge-to row; the matching ViewBinding class
 * assigns them from the IDs in the annotations.
 */
package com.brivolin.androidParents.adapters;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brivolin.androidParents.R;

public class NextChargeAdapter$ChargeToViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.clContainer)
  public ConstraintLayout clContainer;

  @BindView(R.id.txtTitle)
  public TextView textChargeToTitle;

  @BindView(R.id.txtContent)
  public TextView textChargeTo;

  protected NextChargeAdapter$ChargeToViewHolder() {
    super(null);
  }
}
