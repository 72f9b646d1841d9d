/*
 * Copies the five views of a milestone category row into the matching fields of a
 * MilestoneCategoryAdapter.MyViewHolder, looking each up by id within the row view.
 */
package com.brivolin.androidParents.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivolin.androidParents.R;

public class MilestoneCategoryAdapter$MyViewHolder_ViewBinding implements Unbinder {

    /**
     * Each lookup throws, naming the field, if the id is missing from the row or belongs to a view
     * of another type; ButterKnife.bind in the holder constructor runs this once per holder.
     */
    public MilestoneCategoryAdapter$MyViewHolder_ViewBinding(MilestoneCategoryAdapter.MyViewHolder target, View source) {
        target.imgItemToggle = Utils.findRequiredViewAsType(source, R.id.imgItemToggle, "field 'imgItemToggle'", ImageView.class);
        target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txtCategory, "field 'txtCategory'", TextView.class);
        target.txtCategoryPercent = Utils.findRequiredViewAsType(source, R.id.txtCategoryPercent, "field 'txtCategoryPercent'", TextView.class);
        target.rlBackground = Utils.findRequiredViewAsType(source, R.id.rlBackground, "field 'rlBackground'", RelativeLayout.class);
        target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rlContainer, "field 'rlContainer'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // No references are kept, so there is nothing to release
    }

}
