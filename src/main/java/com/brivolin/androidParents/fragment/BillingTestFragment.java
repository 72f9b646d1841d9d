/*
 * Fragment that declares only a bound header TextView and adds no behaviour beyond BaseFragment.
 */
package com.brivolin.androidParents.fragment;

import android.widget.TextView;

import butterknife.BindView;

import com.brivolin.androidParents.R;


public class BillingTestFragment extends BaseFragment {
  @BindView(R.id.txtHeader)
  public TextView txtHeader;
}
