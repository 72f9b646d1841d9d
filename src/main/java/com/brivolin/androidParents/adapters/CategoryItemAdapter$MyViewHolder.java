/*
 * Holds the views of a category row: its icon, category text, show-hide icon and container, each
 * annotated with the layout id that its binding class looks up.
 */
package com.brivolin.androidParents.adapters;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brivolin.androidParents.R;

// create your viewHolder
public class CategoryItemAdapter$MyViewHolder extends RecyclerView.ViewHolder {
  @BindView (R.id.imgCategory)
  public ImageView imgCategory;
  @BindView (R.id.txtCategory)
  public TextView txtCategory;
  @BindView (R.id.imgShowHide)
  public ImageView imgShowHide;
  @BindView (R.id.rlViewContainer)
  public RelativeLayout rlViewContainer;

  protected CategoryItemAdapter$MyViewHolder() {
    super(null);
  }
}
