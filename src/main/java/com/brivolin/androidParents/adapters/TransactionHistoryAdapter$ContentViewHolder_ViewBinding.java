/*
 * Fills a history content holder from its row view with nine required lookups, one per field, so
 * the adapter can set texts and borders without searching the view tree on each bind.
 */
package com.brivolin.androidParents.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivolin.androidParents.R;

public class TransactionHistoryAdapter$ContentViewHolder_ViewBinding implements Unbinder {

    public TransactionHistoryAdapter$ContentViewHolder_ViewBinding(
        TransactionHistoryAdapter$ContentViewHolder holder,
        View view
    ) {
        holder.clContainer = Utils.findRequiredViewAsType(view, R.id.clContainer, "field 'clContainer'", ConstraintLayout.class);
        // The four border ids are the same ones the header row uses, so both row kinds find their
        // borders under matching ids.
        holder.topBorderLine = Utils.findRequiredViewAsType(view, R.id.border_top, "field 'topBorderLine'", LinearLayout.class);
        holder.bottomBorderLine = Utils.findRequiredViewAsType(view, R.id.border_bottom, "field 'bottomBorderLine'", LinearLayout.class);
        holder.leftBorderLine = Utils.findRequiredViewAsType(view, R.id.border_left, "field 'leftBorderLine'", LinearLayout.class);
        holder.rightBorderLine = Utils.findRequiredViewAsType(view, R.id.border_right, "field 'rightBorderLine'", LinearLayout.class);
        // Each lookup throws, naming the field from its message string, if the layout lacks the id
        // or holds a view of a different type there.
        holder.txtDate = Utils.findRequiredViewAsType(view, R.id.txtDate, "field 'txtDate'", TextView.class);
        holder.txtChargeType = Utils.findRequiredViewAsType(view, R.id.txtChargeType, "field 'txtChargeType'", TextView.class);
        holder.txtPaymentStatus = Utils.findRequiredViewAsType(view, R.id.txtPaymentStatus, "field 'txtPaymentStatus'", TextView.class);
        holder.txtAmount = Utils.findRequiredViewAsType(view, R.id.txtAmount, "field 'txtAmount'", TextView.class);
    }

    /**
     * unbind has no body, so the holder's fields still refer to the views afterwards.
     */
    @Override
    public void unbind() {
    }
}
