/*
 * Copies the seven views of an inbox row into the matching public fields of an
 * InboxListAdapter.MyViewHolder, looking each one up by its id inside the row view.
 * ButterKnife.bind in the holder's constructor finds this class from the holder's class name plus
 * "_ViewBinding" and runs this constructor once per holder.
 */
package com.brivolin.androidParents.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivolin.androidParents.R;

public class InboxListAdapter$MyViewHolder_ViewBinding implements Unbinder {

    /**
     * Each lookup throws an exception naming the field when the id is absent from the row or the
     * view found has another type, so the row layout must contain all seven ids.
     */
    public InboxListAdapter$MyViewHolder_ViewBinding(InboxListAdapter.MyViewHolder target, View source) {
        target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rlContainer, "field 'rlContainer'", RelativeLayout.class);
        target.txtSentTime = Utils.findRequiredViewAsType(source, R.id.txtSentTime, "field 'txtSentTime'", TextView.class);
        target.txtMessageFrom = Utils.findRequiredViewAsType(source, R.id.txtMessageFrom, "field 'txtMessageFrom'", TextView.class);
        target.txtMessageTitle = Utils.findRequiredViewAsType(source, R.id.txtMessageTitle, "field 'txtMessageTitle'", TextView.class);
        target.txtMessageContent = Utils.findRequiredViewAsType(source, R.id.txtMessageContent, "field 'txtMessageContent'", TextView.class);
        target.imgAttachment = Utils.findRequiredViewAsType(source, R.id.imgAttachment, "field 'imgAttachment'", ImageView.class);
        target.imgApproval = Utils.findRequiredViewAsType(source, R.id.imgApproval, "field 'imgApproval'", ImageView.class);
    }

    @Override
    public void unbind() {
        // No references are kept, so there is nothing to release
    }

}
