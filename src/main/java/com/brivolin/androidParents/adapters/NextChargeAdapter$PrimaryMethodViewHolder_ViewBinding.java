package com.brivolin.androidParents.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import c.b.ViewFinder;

import com.brivolin.androidParents.R;

/**
 * Fills PrimaryMethodViewHolder from the row view. txtContentTitle goes to txtPaymentName and
 * txtContent to txtEndingDate, so the layout needs all five ids.
 */
public class NextChargeAdapter$PrimaryMethodViewHolder_ViewBinding implements Unbinder {
  public NextChargeAdapter$PrimaryMethodViewHolder_ViewBinding(
      NextChargeAdapter$PrimaryMethodViewHolder target, View source) {
    target.clContainer = ViewFinder.findRequiredViewAsType(source, R.id.clContainer, "field 'clContainer'", ConstraintLayout.class);
    target.txtPrimaryMethodTitle = ViewFinder.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtPrimaryMethodTitle'", TextView.class);
    target.imgMethodIcon = ViewFinder.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgMethodIcon'", ImageView.class);
    target.txtPaymentName = ViewFinder.findRequiredViewAsType(source, R.id.txtContentTitle, "field 'txtPaymentName'", TextView.class);
    target.txtEndingDate = ViewFinder.findRequiredViewAsType(source, R.id.txtContent, "field 'txtEndingDate'", TextView.class);
  }
}
