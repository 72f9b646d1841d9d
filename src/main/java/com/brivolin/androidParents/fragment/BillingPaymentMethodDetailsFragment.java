/*
 * Holds a header view and a back action. The back action hides the soft keyboard and then asks the
 * host, which must be a HomeActivity, to pop this fragment.
 */
package com.brivolin.androidParents.fragment;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivolin.androidParents.HomeActivity;
import com.brivolin.androidParents.R;

import com.brivolin.androidParents.utils.AppHelper;

public class BillingPaymentMethodDetailsFragment extends BaseFragment {
  @BindView(R.id.txtHeader)
  public TextView txtHeader;

  @OnClick
  public void actionBack() {
    AppHelper.hideKeyboard(getActivity(), getView());
    HomeActivity homeActivity = (HomeActivity) getActivity();
    homeActivity.popFragment();
  }
}
