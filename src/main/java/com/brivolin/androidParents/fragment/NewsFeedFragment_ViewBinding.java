/*
 * Wires a NewsFeedFragment to its inflated layout. The constructor finds the header text view and
 * the pull-to-refresh feed list by id and assigns them to the fragment's fields, then hooks the
 * feed-settings button to actionFeedSettings. Every lookup is required, so a layout without one of
 * these ids throws during binding rather than failing later.
 */
package com.brivolin.androidParents.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivolin.androidParents.R;
import com.brivolin.androidParents.utils.pulltorefresh.PullToRefreshRecyclerView;

public class NewsFeedFragment_ViewBinding implements Unbinder {
  public NewsFeedFragment_ViewBinding(final NewsFeedFragment target, View source) {
    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txtHeader, "field 'txtHeader'", TextView.class);
    target.listFeeds = Utils.findRequiredViewAsType(source, R.id.listFeeds, "field 'listFeeds'", PullToRefreshRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnFeedSettings, "method 'actionFeedSettings'");
    // DebouncingOnClickListener collapses rapid repeat taps, so actionFeedSettings runs once per
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionFeedSettings();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
