/*
 * Looks up each charge-to view by id in the inflated row and stores it in the holder's public
 * fields, so the adapter can fill them without searching the view tree again.
 */
package com.brivolin.androidParents.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivolin.androidParents.R;

public class TransactionDetailAdapter$ChargeToViewHolder_ViewBinding implements Unbinder {

    public TransactionDetailAdapter$ChargeToViewHolder_ViewBinding(
        TransactionDetailAdapter$ChargeToViewHolder holder,
        View view
    ) {
        // findRequiredViewAsType throws, naming the field from its message string, if the id is
        // missing from the layout or holds another view type, so the row layout must contain all
        // three ids.
        holder.clContainer = Utils.findRequiredViewAsType(view, R.id.clContainer, "field 'clContainer'", ConstraintLayout.class);
        holder.textChargeToTitle = Utils.findRequiredViewAsType(view, R.id.txtTitle, "field 'textChargeToTitle'", TextView.class);
        holder.textChargeTo = Utils.findRequiredViewAsType(view, R.id.txtContent, "field 'textChargeTo'", TextView.class);
    }

    /**
     * The body is empty, so the holder keeps its view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
