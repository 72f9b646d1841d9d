/*
 * Fills TransactionDetailFragment's header and list fields and sends taps on btnBack to actionBack
 * and on rlPayNow to actionPayNow, each through a debouncing listener.
 */
package com.brivolin.androidParents.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivolin.androidParents.R;

public class TransactionDetailFragment_ViewBinding implements Unbinder {
    public TransactionDetailFragment_ViewBinding(final TransactionDetailFragment target, View source) {

        target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txtHeader, "field 'txtHeader'", TextView.class);
        target.listDetail = Utils.findRequiredViewAsType(source, R.id.list_detail, "field 'listDetail'", RecyclerView.class);
        // The back and pay-now views are looked up only to attach listeners; no field keeps them,
        // and a missing id throws during binding.
        Utils.findRequiredView(source, R.id.btnBack, "method 'actionBack'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.actionBack();
            }
        });
        Utils.findRequiredView(source, R.id.rlPayNow, "method 'actionPayNow'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.actionPayNow();
            }
        });
    }

    /**
     * Nothing is released here; the views and listeners stay attached after unbind.
     */
    @Override
    public void unbind() {

    }
}
