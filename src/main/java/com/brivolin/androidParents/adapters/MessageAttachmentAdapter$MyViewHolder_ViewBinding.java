/*
 * Copies the container, file-name and file-size views of an attachment row into the matching
 * fields of a MessageAttachmentAdapter.MyViewHolder, looking each up by id within the row view.
 */
package com.brivolin.androidParents.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivolin.androidParents.R;

public class MessageAttachmentAdapter$MyViewHolder_ViewBinding implements Unbinder {

    /**
     * Each lookup throws, naming the field, if the row lacks that id or the view has another type.
     */
    public MessageAttachmentAdapter$MyViewHolder_ViewBinding(MessageAttachmentAdapter.MyViewHolder target, View source) {
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
        target.txtAttachmentFileName = Utils.findRequiredViewAsType(source, R.id.txtAttachmentFileName, "field 'txtAttachmentFileName'", TextView.class);
        target.txtAttachmentFileSize = Utils.findRequiredViewAsType(source, R.id.txtAttachmentFileSize, "field 'txtAttachmentFileSize'", TextView.class);
    }

    @Override
    public void unbind() {
        // No references are kept, so there is nothing to release
    }

}
