/*
 * Holds the views of the total amount row: a container, a title and the amount text placed in the
 * row's right-content slot.
 */
package com.brivolin.androidParents.adapters;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brivolin.androidParents.R;

public class TransactionDetailAdapter$TotalAmountViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.clContainer)
    public ConstraintLayout clContainer;

    @BindView(R.id.txtTitle)
    public TextView txtTotalTitle;

    @BindView(R.id.txtRightContent)
    public TextView txtTotalAmount;

    protected TransactionDetailAdapter$TotalAmountViewHolder() {
        super(null);
    }
}
