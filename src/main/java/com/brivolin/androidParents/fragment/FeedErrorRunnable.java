/*
 * Runs on the UI thread after a failed feed load to close the loading indicators and show a
 * warning alert carrying the exception's message. The progress dialog is dismissed only when the
 * task showed it, which matches loadFeed. The pull-to-refresh view is always told the refresh
 * finished, so its spinner stops.
 */
package com.brivolin.androidParents.fragment;

import android.content.Intent;

import com.brivolin.androidParents.R;
import com.brivolin.androidParents.utils.MyAlertView;

public class FeedErrorRunnable implements Runnable {
  public final FeedLoadTask feedLoadTask;

  public final Exception exception;

  public FeedErrorRunnable(FeedLoadTask feedLoadTask, Exception exception) {
    this.feedLoadTask = feedLoadTask;
    this.exception = exception;
  }

  @Override
  public void run() {
    if (this.feedLoadTask.showProgress)
      NewsFeedFragment.getProgressDialog(this.feedLoadTask.fragment).dismiss();
    this.feedLoadTask.fragment.listFeeds.onRefreshComplete();
    Intent intent = new Intent(this.feedLoadTask.fragment.getActivity(), MyAlertView.class);
    intent.putExtra("title", this.feedLoadTask.fragment.getResources().getString(R.string.Warning));
    // The message is either the thrown exception's own or the fixed text FeedLoadTask builds for a
    // null response.
    intent.putExtra("content", this.exception.getMessage());
    intent.putExtra("ok", this.feedLoadTask.fragment.getResources().getString(R.string.ok));
    intent.putExtra("cancel", this.feedLoadTask.fragment.getResources().getString(R.string.cancel).toUpperCase());
    intent.putExtra("style", "warning");
    this.feedLoadTask.fragment.startActivityForResult(intent, 1003);
  }
}
