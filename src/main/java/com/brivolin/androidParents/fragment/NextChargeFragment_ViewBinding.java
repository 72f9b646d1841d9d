/*
 * Binds a NextChargeFragment to its layout. The header text and the charge-info list go into its
 * fields. The back button and the pay-now row get debounced listeners that call the abstract
 * actionBack and actionPayNow, so the versions in the bound subclass run.
 */
package com.brivolin.androidParents.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivolin.androidParents.R;
import com.brivolin.androidParents.component.stickyrecyclerview.KmRecyclerView;

public class NextChargeFragment_ViewBinding implements Unbinder {
  public NextChargeFragment_ViewBinding(final NextChargeFragment target, View source) {
    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txtHeader, "field 'txtHeader'", TextView.class);
    target.listChargeInfo = Utils.findRequiredViewAsType(source, R.id.list_charge_info, "field 'listChargeInfo'", KmRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'actionBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionBack();
      }
    });
    // Reusing the local does not affect the back button, whose listener was attached before the
    // reassignment.
    view = Utils.findRequiredView(source, R.id.rlPayNow, "method 'actionPayNow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionPayNow();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
