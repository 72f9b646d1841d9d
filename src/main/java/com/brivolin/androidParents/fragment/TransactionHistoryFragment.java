/*
 * Abstract base for a transaction history screen with a pull-to-refresh list, a filter entry and a
 * clear-filter control; subclasses implement the three tap handlers.
 */
package com.brivolin.androidParents.fragment;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivolin.androidParents.R;

import com.brivolin.androidParents.utils.pulltorefresh.PullToRefreshRecyclerView;


public abstract class TransactionHistoryFragment extends BaseFragment {

    /**
     * Kept as a field as well as being the actionClearFilter click target in the binding class.
     */
    @BindView(R.id.rlClear)
    public RelativeLayout btnClear;

    @BindView(R.id.txtHeader)
    public TextView txtHeader;
    @BindView(R.id.list_history)
    public PullToRefreshRecyclerView listHistory;

    @OnClick
    public abstract void actionBack();

    @OnClick
    public abstract void actionFilter();

    @OnClick
    public abstract void actionClearFilter();

}
