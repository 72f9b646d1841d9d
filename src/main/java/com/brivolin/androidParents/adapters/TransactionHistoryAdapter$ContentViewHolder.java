package com.brivolin.androidParents.adapters;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

/**
 * Holds one transaction row of the history list, with four separate border line views so each edge
 * can be changed on its own.
 */
public class TransactionHistoryAdapter$ContentViewHolder extends RecyclerView.ViewHolder {

    @BindView
    public ConstraintLayout clContainer;

    @BindView
    public LinearLayout topBorderLine;

    @BindView
    public LinearLayout bottomBorderLine;

    @BindView
    public LinearLayout leftBorderLine;

    @BindView
    public LinearLayout rightBorderLine;

    @BindView
    public TextView txtDate;

    @BindView
    public TextView txtChargeType;

    @BindView
    public TextView txtPaymentStatus;

    @BindView
    public TextView txtAmount;

    protected TransactionHistoryAdapter$ContentViewHolder() {
        super(null);
    }
}
