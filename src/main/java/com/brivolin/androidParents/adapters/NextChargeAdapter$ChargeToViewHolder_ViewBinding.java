/*
 * Assigns the container, title and charge-to text fields of a charge-to row holder from views
 * found by ID in the row; unbind does nothing.
 */
package com.brivolin.androidParents.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivolin.androidParents.R;

public class NextChargeAdapter$ChargeToViewHolder_ViewBinding implements Unbinder {
  public NextChargeAdapter$ChargeToViewHolder_ViewBinding(NextChargeAdapter$ChargeToViewHolder target,
      View source) {
    target.clContainer = Utils.findRequiredViewAsType(source, R.id.clContainer, "field 'clContainer'", ConstraintLayout.class);
    // The field names differ from the IDs: txtTitle fills textChargeToTitle and txtContent fills
    // textChargeTo, each failing when missing.
    target.textChargeToTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'textChargeToTitle'", TextView.class);
    target.textChargeTo = Utils.findRequiredViewAsType(source, R.id.txtContent, "field 'textChargeTo'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
