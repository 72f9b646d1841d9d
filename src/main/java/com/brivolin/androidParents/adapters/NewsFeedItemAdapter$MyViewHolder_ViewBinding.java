/*
 * Wires the four view fields of a news feed row holder to views found by ID inside the given row
 * view; unbind does nothing.
 */
package com.brivolin.androidParents.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivolin.androidParents.R;

public class NewsFeedItemAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public NewsFeedItemAdapter$MyViewHolder_ViewBinding(NewsFeedItemAdapter.MyViewHolder target,
      View source) {
    // Each lookup fails with an error naming the field when the ID is missing or the view has a
    // different type, so the item layout must contain all four IDs.
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rlContainer, "field 'rlContainer'", RelativeLayout.class);
    target.imgItemImage = Utils.findRequiredViewAsType(source, R.id.imgItemImage, "field 'imgItemImage'", ImageView.class);
    target.txtItemContent = Utils.findRequiredViewAsType(source, R.id.txtItemContent, "field 'txtItemContent'", TextView.class);
    target.imgItemToggle = Utils.findRequiredViewAsType(source, R.id.imgItemToggle, "field 'imgItemToggle'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
