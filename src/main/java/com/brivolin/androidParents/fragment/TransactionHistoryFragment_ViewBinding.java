/*
 * Binds TransactionHistoryFragment: header and history list fields, the rlClear row as both
 * btnClear and the actionClearFilter target, and click-only rows for Back and Filter, all with
 * debouncing listeners.
 */
package com.brivolin.androidParents.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivolin.androidParents.R;
import com.brivolin.androidParents.utils.pulltorefresh.PullToRefreshRecyclerView;

public class TransactionHistoryFragment_ViewBinding implements Unbinder {
    public TransactionHistoryFragment_ViewBinding(final TransactionHistoryFragment target, View source) {

        target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txtHeader, "field 'txtHeader'", TextView.class);
        target.listHistory = Utils.findRequiredViewAsType(source, R.id.list_history, "field 'listHistory'", PullToRefreshRecyclerView.class);
        View rlFilter;
        // The local named rlFilter holds the rlClear view here; the rlFilter id itself is bound
        // further down to actionFilter.
        rlFilter = Utils.findRequiredView(source, R.id.rlClear, "field 'btnClear' and method 'actionClearFilter'");
        target.btnClear = Utils.castView(rlFilter, R.id.rlClear, "field 'btnClear'", RelativeLayout.class);
        rlFilter.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.actionClearFilter();
            }
        });
        Utils.findRequiredView(source, R.id.btnBack, "method 'actionBack'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.actionBack();
            }
        });
        // Filter is wired to the rlFilter id without a field.
        Utils.findRequiredView(source, R.id.rlFilter, "method 'actionFilter'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.actionFilter();
            }
        });
    }

    /**
     * Nothing is cleared here; the bound fields keep their views after unbind.
     */
    @Override
    public void unbind() {

    }
}
