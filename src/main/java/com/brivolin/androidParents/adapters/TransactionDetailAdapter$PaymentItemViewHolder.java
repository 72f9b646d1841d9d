package com.brivolin.androidParents.adapters;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

/**
 * Holds the views of one payment item row (name, payee and amount); the binding class assigns all
 * four fields.
 */
public class TransactionDetailAdapter$PaymentItemViewHolder extends RecyclerView.ViewHolder {

    @BindView
    public ConstraintLayout clContainer;

    @BindView
    public TextView txtPayItemName;

    @BindView
    public TextView txtPayTo;

    @BindView
    public TextView txtPayItemAmount;

    protected TransactionDetailAdapter$PaymentItemViewHolder() {
        super(null);
    }
}
