package com.brivolin.androidParents.adapters;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

/**
 * Holds a date header of the history list; it has the same four border fields as the content row
 * but a RelativeLayout container.
 */
public class TransactionHistoryAdapter$HeaderViewHolder extends RecyclerView.ViewHolder {

    @BindView
    public LinearLayout bottomBorderLine;

    @BindView
    public LinearLayout rightBorderLine;

    @BindView
    public LinearLayout leftBorderLine;

    @BindView
    public LinearLayout topBorderLine;

    @BindView
    public RelativeLayout rlContainer;

    @BindView
    public TextView txtDateHeader;

    protected TransactionHistoryAdapter$HeaderViewHolder() {
        super(null);
    }
}
