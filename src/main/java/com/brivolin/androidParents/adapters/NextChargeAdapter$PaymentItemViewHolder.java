/*
 * Holds the views of one payable item row: container, a check image, the item name, the payee and
 * the amount.
 */
package com.brivolin.androidParents.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brivolin.androidParents.R;

public class NextChargeAdapter$PaymentItemViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.clContainer)
  public ConstraintLayout clContainer;

  /**
   * The check mark is an ImageView at imgCheckBox, so its checked look is set by the image shown,
   * not by a checked state.
   */
  @BindView(R.id.imgCheckBox)
  public ImageView chbPayItem;

  @BindView(R.id.txtTitle)
  public TextView txtPayItemName;

  @BindView(R.id.txtContent)
  public TextView txtPayTo;

  @BindView(R.id.txtRightContent)
  public TextView txtPayItemAmount;

  protected NextChargeAdapter$PaymentItemViewHolder() {
    super(null);
  }
}
