/*
 * Connects the primary method holder to its row layout by finding five views by id and casting
 * each to the type its field expects.
 */
package com.brivolin.androidParents.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivolin.androidParents.R;

public class TransactionDetailAdapter$PrimaryMethodViewHolder_ViewBinding implements Unbinder {

    public TransactionDetailAdapter$PrimaryMethodViewHolder_ViewBinding(
        TransactionDetailAdapter$PrimaryMethodViewHolder holder,
        View view
    ) {
        holder.clContainer = Utils.findRequiredViewAsType(view, R.id.clContainer, "field 'clContainer'", ConstraintLayout.class);
        holder.txtPrimaryMethodTitle = Utils.findRequiredViewAsType(view, R.id.txtTitle, "field 'txtPrimaryMethodTitle'", TextView.class);
        // imgIcon is the only lookup cast to ImageView; if the layout puts another view type under
        // that id, the lookup throws rather than returning a mismatched view.
        holder.imgMethodIcon = Utils.findRequiredViewAsType(view, R.id.imgIcon, "field 'imgMethodIcon'", ImageView.class);
        holder.txtPaymentName = Utils.findRequiredViewAsType(view, R.id.txtContentTitle, "field 'txtPaymentName'", TextView.class);
        // All five views must exist in the inflated row, or the constructor throws before the
        // holder is fully filled.
        holder.txtEndingDate = Utils.findRequiredViewAsType(view, R.id.txtContent, "field 'txtEndingDate'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
