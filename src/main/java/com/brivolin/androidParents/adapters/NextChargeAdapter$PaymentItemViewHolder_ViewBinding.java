/*
 * Assigns the five fields of a payment item row holder from views found by ID in the row view;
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

public class NextChargeAdapter$PaymentItemViewHolder_ViewBinding implements Unbinder {
  public NextChargeAdapter$PaymentItemViewHolder_ViewBinding(
      NextChargeAdapter$PaymentItemViewHolder target, View source) {
    target.clContainer = Utils.findRequiredViewAsType(source, R.id.clContainer, "field 'clContainer'", ConstraintLayout.class);
    // IDs and field names differ here: imgCheckBox fills chbPayItem, txtTitle the item name,
    // txtContent the payee and txtRightContent the amount; any missing or mistyped view raises an
    // error naming the field.
    target.chbPayItem = Utils.findRequiredViewAsType(source, R.id.imgCheckBox, "field 'chbPayItem'", ImageView.class);
    target.txtPayItemName = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtPayItemName'", TextView.class);
    target.txtPayTo = Utils.findRequiredViewAsType(source, R.id.txtContent, "field 'txtPayTo'", TextView.class);
    target.txtPayItemAmount = Utils.findRequiredViewAsType(source, R.id.txtRightContent, "field 'txtPayItemAmount'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
