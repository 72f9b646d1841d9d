/*
 * Binds MilestoneDetailFragment's header, category list and category texts from the inflated
 * layout, and sends back-button clicks to its actionBack. The constructor does all lookups at
 * once. It keeps the target and the back button so unbind can release them later. Because unbind
 * clears target first, a second call returns without doing anything.
 */
package com.brivolin.androidParents.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivolin.androidParents.R;

public class MilestoneDetailFragment_ViewBinding implements Unbinder {
  private MilestoneDetailFragment target;

  private View viewBtnBack;

  public MilestoneDetailFragment_ViewBinding(final MilestoneDetailFragment target, View source) {
    this.target = target;
    // Each required lookup fails with the quoted field name if the id is absent or of another view
    // type, so a layout change surfaces here.
    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txtHeader, "field 'txtHeader'", TextView.class);
    target.listCategory = Utils.findRequiredViewAsType(source, R.id.listCategory, "field 'listCategory'", RecyclerView.class);
    target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txtCategory, "field 'txtCategory'", TextView.class);
    target.txtCategoryPercent = Utils.findRequiredViewAsType(source, R.id.txtCategoryPercent, "field 'txtCategoryPercent'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'actionBack'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionBack();
      }
    });
  }

  @Override
  public void unbind() {
    MilestoneDetailFragment target = this.target;
    if (target == null) return;
    this.target = null;

    target.txtHeader = null;
    target.listCategory = null;
    target.txtCategory = null;
    target.txtCategoryPercent = null;

    // Removing the listener drops the anonymous class's hold on the fragment, so actionBack can no
    // longer run after unbinding.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
