/*
 * Holds the views of the primary payment method row: container, title, method icon, payment name
 * and ending date.
 */
package com.brivolin.androidParents.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brivolin.androidParents.R;

public class NextChargeAdapter$PrimaryMethodViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.clContainer)
  public ConstraintLayout clContainer;

  @BindView(R.id.txtTitle)
  public TextView txtPrimaryMethodTitle;

  /**
   * This row adds an icon and a second title line at imgIcon and txtContentTitle beyond the shared
   * container and title IDs.
   */
  @BindView(R.id.imgIcon)
  public ImageView imgMethodIcon;

  @BindView(R.id.txtContentTitle)
  public TextView txtPaymentName;

  @BindView(R.id.txtContent)
  public TextView txtEndingDate;

  protected NextChargeAdapter$PrimaryMethodViewHolder() {
    super(null);
  }
}
