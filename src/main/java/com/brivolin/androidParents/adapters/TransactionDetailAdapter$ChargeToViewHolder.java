package com.brivolin.androidParents.adapters;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

/**
 * Holds the views of one charge-to row; the fields stay null until the matching _ViewBinding
 * constructor assigns them.
 */
public class TransactionDetailAdapter$ChargeToViewHolder extends RecyclerView.ViewHolder {

    @BindView
    public ConstraintLayout clContainer;

    @BindView
    public TextView textChargeToTitle;

    @BindView
    public TextView textChargeTo;

    protected TransactionDetailAdapter$ChargeToViewHolder() {
        super(null);
    }
}
