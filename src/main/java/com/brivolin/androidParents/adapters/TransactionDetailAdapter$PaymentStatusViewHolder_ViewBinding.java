/*
 * Binds the status holder's container and both title/value pairs from the inflated row view, with
 * one required lookup per field.
 */
package com.brivolin.androidParents.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivolin.androidParents.R;

public class TransactionDetailAdapter$PaymentStatusViewHolder_ViewBinding implements Unbinder {

    public TransactionDetailAdapter$PaymentStatusViewHolder_ViewBinding(
        TransactionDetailAdapter$PaymentStatusViewHolder holder,
        View view
    ) {
        holder.clContainer = Utils.findRequiredViewAsType(view, R.id.clContainer, "field 'clContainer'", ConstraintLayout.class);
        // Each lookup is independent and throws, naming its field, if its id is absent or holds a
        // view of the wrong type, so all five ids must exist in the row layout.
        holder.txtChargeDateTitle = Utils.findRequiredViewAsType(view, R.id.txtTitle1, "field 'txtChargeDateTitle'", TextView.class);
        holder.txtChargeDate = Utils.findRequiredViewAsType(view, R.id.txtContent1, "field 'txtChargeDate'", TextView.class);
        holder.txtPaidOnTitle = Utils.findRequiredViewAsType(view, R.id.txtTitle2, "field 'txtPaidOnTitle'", TextView.class);
        holder.txtPaidOn = Utils.findRequiredViewAsType(view, R.id.txtContent2, "field 'txtPaidOn'", TextView.class);
    }

    /**
     * Nothing is released here, so the holder still points at its views after unbind.
     */
    @Override
    public void unbind() {
    }
}
