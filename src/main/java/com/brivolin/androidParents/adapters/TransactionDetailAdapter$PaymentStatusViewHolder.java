/*
 * Holds the views of the payment status row, which shows two title and value pairs, one for the
 * charge date and one for the paid-on date, inside a container.
 */
package com.brivolin.androidParents.adapters;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brivolin.androidParents.R;

public class TransactionDetailAdapter$PaymentStatusViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.clContainer)
    public ConstraintLayout clContainer;

    /**
     * Ids ending in 1 belong to the charge date pair and ids ending in 2 to the paid-on pair.
     */
    @BindView(R.id.txtTitle1)
    public TextView txtChargeDateTitle;

    @BindView(R.id.txtContent1)
    public TextView txtChargeDate;

    @BindView(R.id.txtTitle2)
    public TextView txtPaidOnTitle;

    @BindView(R.id.txtContent2)
    public TextView txtPaidOn;

    protected TransactionDetailAdapter$PaymentStatusViewHolder() {
        super(null);
    }
}
