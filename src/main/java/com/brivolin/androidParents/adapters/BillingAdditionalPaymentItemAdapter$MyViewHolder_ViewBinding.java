/*
 * Fills the eight view fields of the payment-method row holder from an inflated row view, one
 * required lookup per resource id, and runs through ButterKnife.bind from the holder's
 * constructor. Each lookup fails with an error naming the field if the id is absent from the row
 * layout or the view has a different type, so the layout and the fields must change together.
 * unbind clears nothing.
 */
package com.brivolin.androidParents.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivolin.androidParents.R;

public class BillingAdditionalPaymentItemAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Fields are set one at a time, so a failed lookup ends the constructor before the remaining
   * fields are set.
   */
  public BillingAdditionalPaymentItemAdapter$MyViewHolder_ViewBinding(BillingAdditionalPaymentItemAdapter.MyViewHolder target,
      View source) {
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rlContainer, "field 'rlContainer'", RelativeLayout.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    target.imgItem = Utils.findRequiredViewAsType(source, R.id.imgItem, "field 'imgItem'", ImageView.class);
    target.txtCard = Utils.findRequiredViewAsType(source, R.id.txtCard, "field 'txtCard'", TextView.class);
    target.txtCardEnding = Utils.findRequiredViewAsType(source, R.id.txtCardEnding, "field 'txtCardEnding'", TextView.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.imgDelete, "field 'imgDelete'", ImageView.class);
    target.imgStar = Utils.findRequiredViewAsType(source, R.id.imgStar, "field 'imgStar'", ImageView.class);
    target.rlIconSeparator = Utils.findRequiredViewAsType(source, R.id.rlIconSeparator, "field 'rlIconSeparator'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
  }
}
