/*
 * Abstract base for a transaction filter screen with a from/to date range and a choice of All,
 * Paid or Outstanding status; subclasses implement every tap handler, and the binding class fills
 * the header, both date buttons and the three status images.
 */
package com.brivolin.androidParents.fragment;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivolin.androidParents.R;


public abstract class TransactionFilterFragment extends BaseFragment {

    @BindView(R.id.txtHeader)
    public TextView txtHeader;
    /**
     * The binding class assigns each of the two buttons separately, btnDateFrom from its own id.
     */
    @BindView(R.id.btnDateTo)
    public Button btnDateFrom, btnDateTo;
    @BindView(R.id.imgStatusOutstanding)
    public ImageView imgStatusAll, imgStatusPaid, imgStatusOutstanding;

    @OnClick
    public abstract void actionBack();

    @OnClick
    public abstract void actionCancel();

    @OnClick
    public abstract void actionApply();

    @OnClick
    public abstract void actionDateRangeFrom();

    @OnClick
    public abstract void actionDateRangeTo();

    @OnClick
    public abstract void actionStatusAll();

    @OnClick
    public abstract void actionStatusPaid();

    @OnClick
    public abstract void actionStatusOutstanding();

}
