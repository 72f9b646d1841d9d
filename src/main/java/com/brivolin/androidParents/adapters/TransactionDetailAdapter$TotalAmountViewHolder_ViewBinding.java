/*
 * Finds the total amount row's container, title and amount views by id and stores them in the
 * holder, throwing if any of them is missing.
 */
package com.brivolin.androidParents.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivolin.androidParents.R;

public class TransactionDetailAdapter$TotalAmountViewHolder_ViewBinding implements Unbinder {

    public TransactionDetailAdapter$TotalAmountViewHolder_ViewBinding(
        TransactionDetailAdapter$TotalAmountViewHolder holder,
        View view
    ) {
        holder.clContainer = Utils.findRequiredViewAsType(view, R.id.clContainer, "field 'clContainer'", ConstraintLayout.class);
        holder.txtTotalTitle = Utils.findRequiredViewAsType(view, R.id.txtTitle, "field 'txtTotalTitle'", TextView.class);
        // The amount comes from txtRightContent, the same id the payment item row uses for its
        // amount.
        holder.txtTotalAmount = Utils.findRequiredViewAsType(view, R.id.txtRightContent, "field 'txtTotalAmount'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
