/*
 * Binds the header holder's container, four borders and date text from the inflated header view,
 * with one required lookup each.
 */
package com.brivolin.androidParents.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivolin.androidParents.R;

public class TransactionHistoryAdapter$HeaderViewHolder_ViewBinding implements Unbinder {

    public TransactionHistoryAdapter$HeaderViewHolder_ViewBinding(
        TransactionHistoryAdapter$HeaderViewHolder holder,
        View view
    ) {
        holder.rlContainer = Utils.findRequiredViewAsType(view, R.id.rlContainer, "field 'rlContainer'", RelativeLayout.class);
        // Borders are looked up in the order top, bottom, left, right, which differs from the
        // field declarations but has no effect, since each call is independent.
        holder.topBorderLine = Utils.findRequiredViewAsType(view, R.id.border_top, "field 'topBorderLine'", LinearLayout.class);
        holder.bottomBorderLine = Utils.findRequiredViewAsType(view, R.id.border_bottom, "field 'bottomBorderLine'", LinearLayout.class);
        holder.leftBorderLine = Utils.findRequiredViewAsType(view, R.id.border_left, "field 'leftBorderLine'", LinearLayout.class);
        holder.rightBorderLine = Utils.findRequiredViewAsType(view, R.id.border_right, "field 'rightBorderLine'", LinearLayout.class);
        // A missing or mistyped txtDateHeader makes the constructor throw, with the message naming
        // the field.
        holder.txtDateHeader = Utils.findRequiredViewAsType(view, R.id.txtDateHeader, "field 'txtDateHeader'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
