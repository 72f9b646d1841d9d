/*
 * Fills a payment item holder by finding its container and three text views by id in the row view.
 * Each call carries a message naming the field, which ButterKnife puts into the exception it
 * throws when a lookup fails.
 */
package com.brivolin.androidParents.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivolin.androidParents.R;

public class TransactionDetailAdapter$PaymentItemViewHolder_ViewBinding implements Unbinder {

    public TransactionDetailAdapter$PaymentItemViewHolder_ViewBinding(
        TransactionDetailAdapter$PaymentItemViewHolder holder,
        View view
    ) {
        holder.clContainer = Utils.findRequiredViewAsType(view, R.id.clContainer, "field 'clContainer'", ConstraintLayout.class);
        // The generic ids txtTitle, txtContent and txtRightContent supply the item name, pay-to
        // and amount here, so which view a field gets depends on the id in its call, not on the
        // field's name.
        holder.txtPayItemName = Utils.findRequiredViewAsType(view, R.id.txtTitle, "field 'txtPayItemName'", TextView.class);
        holder.txtPayTo = Utils.findRequiredViewAsType(view, R.id.txtContent, "field 'txtPayTo'", TextView.class);
        holder.txtPayItemAmount = Utils.findRequiredViewAsType(view, R.id.txtRightContent, "field 'txtPayItemAmount'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
