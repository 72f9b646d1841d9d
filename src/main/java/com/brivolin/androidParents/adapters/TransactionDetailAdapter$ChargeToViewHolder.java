/*
 * Holds the views of one charge-to row in the transaction detail list: a container plus a title
 * and content text pair, each field assigned by the matching ViewBinding class from the row
 * layout.
 */
package com.brivolin.androidParents.adapters;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brivolin.androidParents.R;

public class TransactionDetailAdapter$ChargeToViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.clContainer)
    public ConstraintLayout clContainer;

    @BindView(R.id.txtTitle)
    public TextView textChargeToTitle;

    @BindView(R.id.txtContent)
    public TextView textChargeTo;

    protected TransactionDetailAdapter$ChargeToViewHolder() {
        super(null);
    }
}
