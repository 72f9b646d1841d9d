/*
 * Assigns the container, total title and total amount fields of a total row holder from views
 * found by ID; unbind does nothing.
 */
package com.brivolin.androidParents.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivolin.androidParents.R;

public class NextChargeAdapter$TotalAmountViewHolder_ViewBinding implements Unbinder {
  public NextChargeAdapter$TotalAmountViewHolder_ViewBinding(
      NextChargeAdapter$TotalAmountViewHolder target, View source) {
    target.clContainer = Utils.findRequiredViewAsType(source, R.id.clContainer, "field 'clContainer'", ConstraintLayout.class);
    target.txtTotalTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTotalTitle'", TextView.class);
    // txtTitle fills txtTotalTitle and txtRightContent fills txtTotalAmount; a missing or mistyped
    // view raises an error naming the field.
    target.txtTotalAmount = Utils.findRequiredViewAsType(source, R.id.txtRightContent, "field 'txtTotalAmount'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
