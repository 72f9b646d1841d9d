/*
 * Holds the views of a date header row in the history list: a RelativeLayout container, the date
 * header text and four side border strips that use the same ids as the content rows.
 */
package com.brivolin.androidParents.adapters;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brivolin.androidParents.R;

public class TransactionHistoryAdapter$HeaderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.border_bottom)
    public LinearLayout bottomBorderLine;

    @BindView(R.id.border_right)
    public LinearLayout rightBorderLine;

    @BindView(R.id.border_left)
    public LinearLayout leftBorderLine;

    @BindView(R.id.border_top)
    public LinearLayout topBorderLine;

    /**
     * Unlike the content row, the container here is a RelativeLayout, so the header layout must
     * declare rlContainer rather than clContainer.
     */
    @BindView(R.id.rlContainer)
    public RelativeLayout rlContainer;

    @BindView(R.id.txtDateHeader)
    public TextView txtDateHeader;

    protected TransactionHistoryAdapter$HeaderViewHolder() {
        super(null);
    }
}
