package com.brivolin.androidParents.adapters;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

/**
 * Holds the charge-date and paid-on rows as title/value pairs; the binding class assigns all five
 * fields from numbered ids.
 */
public class TransactionDetailAdapter$PaymentStatusViewHolder extends RecyclerView.ViewHolder {

    @BindView
    public ConstraintLayout clContainer;

    @BindView
    public TextView txtChargeDateTitle;

    @BindView
    public TextView txtChargeDate;

    @BindView
    public TextView txtPaidOnTitle;

    @BindView
    public TextView txtPaidOn;

    protected TransactionDetailAdapter$PaymentStatusViewHolder() {
        super(null);
    }
}
