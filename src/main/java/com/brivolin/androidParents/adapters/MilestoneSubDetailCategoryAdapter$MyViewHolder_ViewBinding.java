/*
 * Wires the four view fields of a milestone sub-detail row holder to views found by ID inside the
 * given row view; unbind does nothing.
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

public class MilestoneSubDetailCategoryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public MilestoneSubDetailCategoryAdapter$MyViewHolder_ViewBinding(
      MilestoneSubDetailCategoryAdapter.MyViewHolder target, View source) {
    // Each lookup fails with an error naming the field when the ID is missing from the row layout
    // or the view has another type, so that layout must hold all four IDs with these widget types.
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rlContainer, "field 'rlContainer'", RelativeLayout.class);
    target.imgItemToggle = Utils.findRequiredViewAsType(source, R.id.imgItemToggle, "field 'imgItemToggle'", ImageView.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.contentContainer, "field 'contentContainer'", LinearLayout.class);
    target.txtDetail = Utils.findRequiredViewAsType(source, R.id.txtDetail, "field 'txtDetail'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
