/*
 * Copies the four views of a milestone indicator row into the matching fields of a
 * MilestoneDetailCategoryAdapter.MyViewHolder, looking each up by id within the row view.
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

public class MilestoneDetailCategoryAdapter$MyViewHolder_ViewBinding implements Unbinder {

    /**
     * A missing id or a view of another type makes the lookup throw with the field named;
     * ButterKnife.bind in the holder constructor runs this once per holder.
     */
    public MilestoneDetailCategoryAdapter$MyViewHolder_ViewBinding(MilestoneDetailCategoryAdapter.MyViewHolder target, View source) {
        target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rlContainer, "field 'rlContainer'", RelativeLayout.class);
        target.imgItemToggle = Utils.findRequiredViewAsType(source, R.id.imgItemToggle, "field 'imgItemToggle'", ImageView.class);
        target.contentContainer = Utils.findRequiredViewAsType(source, R.id.contentContainer, "field 'contentContainer'", LinearLayout.class);
        target.txtDetail = Utils.findRequiredViewAsType(source, R.id.txtDetail, "field 'txtDetail'", TextView.class);
    }

    @Override
    public void unbind() {
        // No references are kept, so there is nothing to release
    }

}
