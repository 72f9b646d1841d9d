/*
 * Holds the views of one payment item row: a container plus three texts for the item name, the
 * pay-to line and the item amount, each taken from a shared title, content or right-content slot
 * of the row layout.
 */
package com.brivolin.androidParents.adapters;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brivolin.androidParents.R;

public class TransactionDetailAdapter$PaymentItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.clContainer)
    public ConstraintLayout clContainer;

    @BindView(R.id.txtTitle)
    public TextView txtPayItemName;

    @BindView(R.id.txtContent)
    public TextView txtPayTo;

    @BindView(R.id.txtRightContent)
    public TextView txtPayItemAmount;

    protected TransactionDetailAdapter$PaymentItemViewHolder() {
        super(null);
    }
}
