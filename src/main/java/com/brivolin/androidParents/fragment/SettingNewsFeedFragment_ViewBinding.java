package com.brivolin.androidParents.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivolin.androidParents.R;

public class SettingNewsFeedFragment_ViewBinding implements Unbinder {
  /**
   * Wires both fields and both click handlers. Each id must exist in source, or the required-view
   * lookup throws.
   */
  public SettingNewsFeedFragment_ViewBinding(final SettingNewsFeedFragment target, View source) {
    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txtHeader, "field 'txtHeader'", TextView.class);
    target.listNotifications = Utils.findRequiredViewAsType(source, R.id.listNotifications, "field 'listNotifications'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'actionBack'");
    // Debounced, so near-simultaneous taps call actionBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtTapHere, "method 'actionTapHere'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionTapHere();
      }
    });
  }

  /**
   * Nothing is cleared here.
   */
  @Override
  public void unbind() {
  }
}
