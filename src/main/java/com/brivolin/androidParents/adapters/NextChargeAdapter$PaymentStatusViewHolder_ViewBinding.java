/*
 * Assigns the container, charge date title and charge date fields of a payment status row holder
 * from views found by ID; unbind does nothing.
 */
package com.brivolin.androidParents.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivolin.androidParents.R;

public class NextChargeAdapter$PaymentStatusViewHolder_ViewBinding implements Unbinder {
  public NextChargeAdapter$PaymentStatusViewHolder_ViewBinding(
      NextChargeAdapter$PaymentStatusViewHolder target, View source) {
    target.clContainer = Utils.findRequiredViewAsType(source, R.id.clContainer, "field 'clContainer'", ConstraintLayout.class);
    // txtTitle fills txtChargeDateTitle and txtContent fills txtChargeDate; each lookup fails with
    // the field named when the view is absent or of another type.
    target.txtChargeDateTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtChargeDateTitle'", TextView.class);
    target.txtChargeDate = Utils.findRequiredViewAsType(source, R.id.txtContent, "field 'txtChargeDate'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
