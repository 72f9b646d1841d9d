/*
 * Assigns the five fields of a primary method row holder from views found by ID in the row view;
 * unbind does nothing.
 */
package com.brivolin.androidParents.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivolin.androidParents.R;

public class NextChargeAdapter$PrimaryMethodViewHolder_ViewBinding implements Unbinder {
  public NextChargeAdapter$PrimaryMethodViewHolder_ViewBinding(
      NextChargeAdapter$PrimaryMethodViewHolder target, View source) {
    // The row layout must provide clContainer, txtTitle, imgIcon, txtContentTitle and txtContent
    // with these widget types. txtContentTitle fills txtPaymentName and txtContent fills
    // txtEndingDate, and any missing view raises an error naming the field.
    target.clContainer = Utils.findRequiredViewAsType(source, R.id.clContainer, "field 'clContainer'", ConstraintLayout.class);
    target.txtPrimaryMethodTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtPrimaryMethodTitle'", TextView.class);
    target.imgMethodIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgMethodIcon'", ImageView.class);
    target.txtPaymentName = Utils.findRequiredViewAsType(source, R.id.txtContentTitle, "field 'txtPaymentName'", TextView.class);
    target.txtEndingDate = Utils.findRequiredViewAsType(source, R.id.txtContent, "field 'txtEndingDate'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
