package com.brivolin.androidParents.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import c.b.ViewFinder;

import com.brivolin.androidParents.R;

/**
 * Fills PaymentStatusViewHolder from the row view. txtTitle goes to txtChargeDateTitle and
 * txtContent to txtChargeDate, so the layout needs clContainer and both text ids.
 */
public class NextChargeAdapter$PaymentStatusViewHolder_ViewBinding implements Unbinder {
  public NextChargeAdapter$PaymentStatusViewHolder_ViewBinding(
      NextChargeAdapter$PaymentStatusViewHolder target, View source) {
    target.clContainer = ViewFinder.findRequiredViewAsType(source, R.id.clContainer, "field 'clContainer'", ConstraintLayout.class);
    target.txtChargeDateTitle = ViewFinder.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtChargeDateTitle'", TextView.class);
    target.txtChargeDate = ViewFinder.findRequiredViewAsType(source, R.id.txtContent, "field 'txtChargeDate'", TextView.class);
  }
}
