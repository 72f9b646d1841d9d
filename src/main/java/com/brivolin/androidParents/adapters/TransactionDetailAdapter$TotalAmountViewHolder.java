package com.brivolin.androidParents.adapters;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

/**
 * Holds the total row's title and amount; the fields are assigned by the matching binding class.
 */
public class TransactionDetailAdapter$TotalAmountViewHolder extends RecyclerView.ViewHolder {

    @BindView
    public ConstraintLayout clContainer;

    @BindView
    public TextView txtTotalTitle;

    @BindView
    public TextView txtTotalAmount;

    protected TransactionDetailAdapter$TotalAmountViewHolder() {
        super(null);
    }
}
