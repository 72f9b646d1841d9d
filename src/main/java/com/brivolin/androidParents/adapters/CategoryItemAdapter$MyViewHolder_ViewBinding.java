/*
 * Fills the category holder's four fields from a row view. Each required lookup fails with an
 * error naming the field if its id is missing from the layout or the view is not the declared
 * type. unbind clears nothing, so the holder keeps its views.
 */
package com.brivolin.androidParents.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivolin.androidParents.R;

public class CategoryItemAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public CategoryItemAdapter$MyViewHolder_ViewBinding(CategoryItemAdapter$MyViewHolder target,
      View source) {
    target.imgCategory = Utils.findRequiredViewAsType(source, R.id.imgCategory, "field 'imgCategory'", ImageView.class);
    target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txtCategory, "field 'txtCategory'", TextView.class);
    target.imgShowHide = Utils.findRequiredViewAsType(source, R.id.imgShowHide, "field 'imgShowHide'", ImageView.class);
    target.rlViewContainer = Utils.findRequiredViewAsType(source, R.id.rlViewContainer, "field 'rlViewContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
  }
}
