/*
 * Connects SettingNewsFeedFragment to its inflated layout: the constructor fills txtHeader and
 * listNotifications and hangs click listeners on the back button and txtTapHere that call
 * actionBack and actionTapHere; unbind clears both.
 */
package com.brivolin.androidParents.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivolin.androidParents.R;

public class SettingNewsFeedFragment_ViewBinding implements Unbinder {
  private SettingNewsFeedFragment target;

  private View viewBtnBack;

  private View viewTxtTapHere;
  public SettingNewsFeedFragment_ViewBinding(final SettingNewsFeedFragment target, View source) {
    this.target = target;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txtHeader, "field 'txtHeader'", TextView.class);
    target.listNotifications = Utils.findRequiredViewAsType(source, R.id.listNotifications, "field 'listNotifications'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'actionBack'");
    viewBtnBack = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap does not call goBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtTapHere, "method 'actionTapHere'");
    viewTxtTapHere = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.actionTapHere();
      }
    });
  }

  /**
   * Clears the bound fields and click listeners.
   */
  @Override
  public void unbind() {
    SettingNewsFeedFragment target = this.target;
    // A second unbind returns here without touching the already cleared views.
    if (target == null) return;
    this.target = null;

    target.txtHeader = null;
    target.listNotifications = null;

    // Removing the listeners drops the anonymous classes that still reference target.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewTxtTapHere.setOnClickListener(null);
    viewTxtTapHere = null;
  }
}
