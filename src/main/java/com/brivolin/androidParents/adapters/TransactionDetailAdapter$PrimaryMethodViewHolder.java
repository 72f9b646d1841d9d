package com.brivolin.androidParents.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

/**
 * Holds the primary payment method row (title, icon, method name and ending date), assigned by the
 * binding class.
 */
public class TransactionDetailAdapter$PrimaryMethodViewHolder extends RecyclerView.ViewHolder {

    @BindView
    public ConstraintLayout clContainer;

    @BindView
    public TextView txtPrimaryMethodTitle;

    @BindView
    public ImageView imgMethodIcon;

    @BindView
    public TextView txtPaymentName;

    @BindView
    public TextView txtEndingDate;

    protected TransactionDetailAdapter$PrimaryMethodViewHolder() {
        super(null);
    }
}
