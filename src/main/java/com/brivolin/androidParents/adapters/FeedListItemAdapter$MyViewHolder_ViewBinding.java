/*
 * Fills the eleven view fields of a FeedListItemAdapter.MyViewHolder from one row view;
 * ButterKnife.bind in the holder's constructor runs this lookup. All the work happens once, in the
 * constructor, and unbind has nothing to release.
 */
package com.brivolin.androidParents.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.brivolin.androidParents.R;
import com.brivolin.androidParents.utils.ShadowLayout;

public class FeedListItemAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Looks up each view by id inside the row and stores it, cast to its declared type, in the
     * matching public holder field. findRequiredViewAsType fails with an error naming the field
     * when an id is missing from the row or belongs to a different view type. The row passed in
     * must therefore contain all eleven ids.
     */
    public FeedListItemAdapter$MyViewHolder_ViewBinding(FeedListItemAdapter.MyViewHolder myViewHolder, View view) {
        myViewHolder.llContainer = Utils.findRequiredViewAsType(view, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
        myViewHolder.imgItemLogo = Utils.findRequiredViewAsType(view, R.id.imgItemLogo, "field 'imgItemLogo'", ImageView.class);
        myViewHolder.txtItemTitle = Utils.findRequiredViewAsType(view, R.id.txtItemTitle, "field 'txtItemTitle'", TextView.class);
        myViewHolder.txtItemContent = Utils.findRequiredViewAsType(view, R.id.txtItemContent, "field 'txtItemContent'", TextView.class);
        myViewHolder.txtItemTime = Utils.findRequiredViewAsType(view, R.id.txtItemTime, "field 'txtItemTime'", TextView.class);
        myViewHolder.imgExtra = Utils.findRequiredViewAsType(view, R.id.imgExtra, "field 'imgExtra'", PhotoView.class);
        myViewHolder.rlExtra = Utils.findRequiredViewAsType(view, R.id.rlExtra, "field 'rlExtra'", RelativeLayout.class);
        myViewHolder.shadowContainer = Utils.findRequiredViewAsType(view, R.id.shadowContainer, "field 'shadowContainer'", ShadowLayout.class);
        myViewHolder.rlDateHeader = Utils.findRequiredViewAsType(view, R.id.rlDateHeader, "field 'rlDateHeader'", RelativeLayout.class);
        myViewHolder.txtDateHeader = Utils.findRequiredViewAsType(view, R.id.txtDateHeader, "field 'txtDateHeader'", TextView.class);
        myViewHolder.imgPlay = Utils.findRequiredViewAsType(view, R.id.imgPlay, "field 'imgPlay'", ImageView.class);
    }

    /**
     * Does nothing, so the holder fields keep their view references after unbind.
     */
    @Override
    public void unbind() {
    }
}
