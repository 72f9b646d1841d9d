/*
 * Abstract base for a transaction detail screen: it declares the header text and detail list that
 * the binding class fills, and leaves the back and pay-now taps to subclasses.
 */
package com.brivolin.androidParents.fragment;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivolin.androidParents.R;


public abstract class TransactionDetailFragment extends BaseFragment {

    @BindView(R.id.txtHeader)
    public TextView txtHeader;

    @BindView(R.id.list_detail)
    public RecyclerView listDetail;

    @OnClick
    public abstract void actionBack();

    @OnClick
    public abstract void actionPayNow();
}
