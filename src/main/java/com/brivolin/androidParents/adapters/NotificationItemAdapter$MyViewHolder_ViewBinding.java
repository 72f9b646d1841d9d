/*
 * Fills the view fields of a notification row holder by finding each child of the inflated row by
 * id and casting it to the field's widget type. ButterKnife.bind in the holder's constructor
 * locates this class by its name and runs the constructor, so the fields are set before
 * onBindViewHolder reads them.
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

public class NotificationItemAdapter$MyViewHolder_ViewBinding implements Unbinder
{
    /**
     * Each lookup throws if the id is absent from the source view or belongs to another widget
     * type; the quoted field name goes into that error message.
     */
    public NotificationItemAdapter$MyViewHolder_ViewBinding(NotificationItemAdapter.MyViewHolder target, View source)
    {
        target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rlContainer, "field 'rlContainer'", RelativeLayout.class);
        target.imgItemImage = Utils.findRequiredViewAsType(source, R.id.imgItemImage, "field 'imgItemImage'", ImageView.class);
        target.txtItemContent = Utils.findRequiredViewAsType(source, R.id.txtItemContent, "field 'txtItemContent'", TextView.class);
        target.imgItemNotification = Utils.findRequiredViewAsType(source, R.id.imgItemNotification, "field 'imgItemNotification'", ImageView.class);
        target.imgItemEmail = Utils.findRequiredViewAsType(source, R.id.imgItemEmail, "field 'imgItemEmail'", ImageView.class);
        target.llEmailContainer = Utils.findRequiredViewAsType(source, R.id.llEmailContainter, "field 'llEmailContainer'", LinearLayout.class);
        target.llNotificationContainer = Utils.findRequiredViewAsType(source, R.id.llNotificationContainter, "field 'llNotificationContainer'", LinearLayout.class);
    }

    @Override
    public void unbind()
    {
    }
}
