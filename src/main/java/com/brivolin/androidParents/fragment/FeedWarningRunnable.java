/*
 * Runs on the UI thread when the feed call answered with a status other than "1". It closes the
 * progress dialog if the task opened it, stops the pull-to-refresh spinner, and opens the warning
 * alert with the server's error message as its content. Apart from where the content comes from,
 * it builds the same alert with the same request code as the error path.
 */
package com.brivolin.androidParents.fragment;

import android.content.Intent;

import com.brivolin.androidParents.R;
import com.brivolin.androidParents.utils.MyAlertView;
import com.brivolin.droidsdk.model.NewsFeedResponse;

public class FeedWarningRunnable implements Runnable {
  public final NewsFeedResponse response;

  public final FeedLoadTask feedLoadTask;

  public FeedWarningRunnable(FeedLoadTask feedLoadTask, NewsFeedResponse response) {
    this.feedLoadTask = feedLoadTask;
    this.response = response;
  }

  @Override
  public void run() {
    if (this.feedLoadTask.showProgress)
      NewsFeedFragment.getProgressDialog(this.feedLoadTask.fragment).dismiss();
    this.feedLoadTask.fragment.listFeeds.onRefreshComplete();
    Intent intent = new Intent(this.feedLoadTask.fragment.getActivity(), MyAlertView.class);
    intent.putExtra("title", this.feedLoadTask.fragment.getResources().getString(R.string.Warning));
    intent.putExtra("content", this.response.getErr_msg());
    intent.putExtra("ok", this.feedLoadTask.fragment.getResources().getString(R.string.ok));
    intent.putExtra("cancel", this.feedLoadTask.fragment.getResources().getString(R.string.cancel).toUpperCase());
    intent.putExtra("style", "warning");
    this.feedLoadTask.fragment.startActivityForResult(intent, 1003);
  }
}
