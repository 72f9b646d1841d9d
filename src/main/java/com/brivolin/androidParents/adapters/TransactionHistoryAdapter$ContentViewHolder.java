/*
 * Holds the views of one transaction row in the history list: date, charge type, payment status
 * and amount texts inside a ConstraintLayout container. It also holds four LinearLayout border
 * strips, one for each side of the row.
 */
package com.brivolin.androidParents.adapters;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brivolin.androidParents.R;

public class TransactionHistoryAdapter$ContentViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.clContainer)
    public ConstraintLayout clContainer;

    @BindView(R.id.border_top)
    public LinearLayout topBorderLine;

    @BindView(R.id.border_bottom)
    public LinearLayout bottomBorderLine;

    @BindView(R.id.border_left)
    public LinearLayout leftBorderLine;

    @BindView(R.id.border_right)
    public LinearLayout rightBorderLine;

    @BindView(R.id.txtDate)
    public TextView txtDate;

    @BindView(R.id.txtChargeType)
    public TextView txtChargeType;

    @BindView(R.id.txtPaymentStatus)
    public TextView txtPaymentStatus;

    @BindView(R.id.txtAmount)
    public TextView txtAmount;

    protected TransactionHistoryAdapter$ContentViewHolder() {
        super(null);
    }
}
