/*
 * Holds the views of the primary payment method row: a section title, a method icon, the payment
 * name and an ending-date text, plus the container around them.
 */
package com.brivolin.androidParents.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brivolin.androidParents.R;

public class TransactionDetailAdapter$PrimaryMethodViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.clContainer)
    public ConstraintLayout clContainer;

    @BindView(R.id.txtTitle)
    public TextView txtPrimaryMethodTitle;

    @BindView(R.id.imgIcon)
    public ImageView imgMethodIcon;

    /**
     * txtContentTitle carries the payment name, while txtContent carries the ending date.
     */
    @BindView(R.id.txtContentTitle)
    public TextView txtPaymentName;

    @BindView(R.id.txtContent)
    public TextView txtEndingDate;

    protected TransactionDetailAdapter$PrimaryMethodViewHolder() {
        super(null);
    }
}
