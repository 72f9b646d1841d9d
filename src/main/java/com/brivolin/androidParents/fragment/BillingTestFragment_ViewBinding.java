/*
 * Fills BillingTestFragment's txtHeader from the given view. It registers no listeners, so this
 * single lookup is the whole binding, and it throws if the id is missing.
 */
package com.brivolin.androidParents.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.brivolin.androidParents.R;

public class BillingTestFragment_ViewBinding implements Unbinder {
  public BillingTestFragment_ViewBinding(BillingTestFragment target, View view) {
    target.txtHeader = Utils.findRequiredViewAsType(view, R.id.txtHeader, "field 'txtHeader'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
