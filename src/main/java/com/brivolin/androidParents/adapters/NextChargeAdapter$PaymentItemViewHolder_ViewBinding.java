package com.brivolin.androidParents.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import c.b.ViewFinder;

import com.brivolin.androidParents.R;

/**
 * Fills PaymentItemViewHolder from the row view. imgCheckBox goes to chbPayItem, txtTitle to
 * txtPayItemName, txtContent to txtPayTo and txtRightContent to txtPayItemAmount. The layout needs
 * all five ids.
 */
public class NextChargeAdapter$PaymentItemViewHolder_ViewBinding implements Unbinder {
  public NextChargeAdapter$PaymentItemViewHolder_ViewBinding(
      NextChargeAdapter$PaymentItemViewHolder target, View source) {
    target.clContainer = ViewFinder.findRequiredViewAsType(source, R.id.clContainer, "field 'clContainer'", ConstraintLayout.class);
    target.chbPayItem = ViewFinder.findRequiredViewAsType(source, R.id.imgCheckBox, "field 'chbPayItem'", ImageView.class);
    target.txtPayItemName = ViewFinder.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtPayItemName'", TextView.class);
    target.txtPayTo = ViewFinder.findRequiredViewAsType(source, R.id.txtContent, "field 'txtPayTo'", TextView.class);
    target.txtPayItemAmount = ViewFinder.findRequiredViewAsType(source, R.id.txtRightContent, "field 'txtPayItemAmount'", TextView.class);
  }
}
