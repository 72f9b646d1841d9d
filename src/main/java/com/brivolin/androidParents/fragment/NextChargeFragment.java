/*
 * Declares the header and charge-list fields and two click actions for the next-charge screen,
 * leaving actionBack and actionPayNow to subclasses; NextChargeFragment_ViewBinding fills the
 * fields and routes taps to these actions.
 */
package com.brivolin.androidParents.fragment;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivolin.androidParents.R;
import com.brivolin.androidParents.component.stickyrecyclerview.KmRecyclerView;


public abstract class NextChargeFragment extends BaseFragment {
  @BindView(R.id.list_charge_info)
  public KmRecyclerView listChargeInfo;

  @BindView(R.id.txtHeader)
  public TextView txtHeader;

  @OnClick
  public abstract void actionBack();

  @OnClick
  public abstract void actionPayNow();
}
