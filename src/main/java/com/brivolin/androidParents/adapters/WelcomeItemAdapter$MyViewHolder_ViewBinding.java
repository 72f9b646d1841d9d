/*
 * Assigns the welcome row holder's seven views by looking each one up by id in the row view: the
 * container, the item icon, the label text, two checkbox images and the two tappable containers
 * around them. ButterKnife.bind in MyViewHolder locates this class by the holder's class name plus
 * _ViewBinding and calls this constructor.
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

public class WelcomeItemAdapter$MyViewHolder_ViewBinding implements Unbinder {

    public WelcomeItemAdapter$MyViewHolder_ViewBinding(
        WelcomeItemAdapter.MyViewHolder myViewHolder,
        View view
    ) {
        myViewHolder.rlContainer = Utils.findRequiredViewAsType(view, R.id.rlContainer, "field 'rlContainer'", RelativeLayout.class);
        myViewHolder.imgItemImage = Utils.findRequiredViewAsType(view, R.id.imgItemImage, "field 'imgItemImage'", ImageView.class);
        myViewHolder.txtItemContent = Utils.findRequiredViewAsType(view, R.id.txtItemContent, "field 'txtItemContent'", TextView.class);
        myViewHolder.imgItemNotification = Utils.findRequiredViewAsType(view, R.id.imgItemNotification, "field 'imgItemNotification'", ImageView.class);
        myViewHolder.imgItemEmail = Utils.findRequiredViewAsType(view, R.id.imgItemEmail, "field 'imgItemEmail'", ImageView.class);
        // Each field comes from the id given in its call, not from its own name, so a field and
        // its id must be changed together.
        myViewHolder.llEmailContainer = Utils.findRequiredViewAsType(view, R.id.llEmailContainter, "field 'llEmailContainer'", LinearLayout.class);
        myViewHolder.llNotificationContainer = Utils.findRequiredViewAsType(view, R.id.llNotificationContainter, "field 'llNotificationContainer'", LinearLayout.class);
    }

    /**
     * unbind is empty, so the holder keeps its view references.
     */
    @Override
    public void unbind() {
    }
}
