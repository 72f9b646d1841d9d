package com.brivolin.androidParents.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import c.b.ViewFinder;

import com.brivolin.androidParents.R;

/**
 * Fills TotalAmountViewHolder from the row view. txtTitle goes to txtTotalTitle and
 * txtRightContent to txtTotalAmount, so the layout needs clContainer and both text ids.
 */
public class NextChargeAdapter$TotalAmountViewHolder_ViewBinding implements Unbinder {
  public NextChargeAdapter$TotalAmountViewHolder_ViewBinding(
      NextChargeAdapter$TotalAmountViewHolder target, View source) {
    target.clContainer = ViewFinder.findRequiredViewAsType(source, R.id.clContainer, "field 'clContainer'", ConstraintLayout.class);
    target.txtTotalTitle = ViewFinder.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTotalTitle'", TextView.class);
    target.txtTotalAmount = ViewFinder.findRequiredViewAsType(source, R.id.txtRightContent, "field 'txtTotalAmount'", TextView.class);
  }
}
