/*
 * Fragment that declares only two bound views, a header TextView and the listTransactions
 * RecyclerView, and adds no behaviour beyond BaseFragment.
 */
package com.brivolin.androidParents.fragment;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brivolin.androidParents.R;


public class BillingTransactionHistoryFragment extends BaseFragment {
  @BindView(R.id.txtHeader)
  public TextView txtHeader;
  @BindView(R.id.listTransactions)
  public RecyclerView listTransactions;
}
