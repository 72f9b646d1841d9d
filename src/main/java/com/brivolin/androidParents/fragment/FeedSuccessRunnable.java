/*
 * Applies a successful feed page on the UI thread. A page at offset 0 replaces the list, and a
 * later page is appended. The adapter is told either that everything changed or just which range
 * was inserted. The fragment's offset is then set to the new record count, so the next load-more
 * request starts after the last record.
 */
package com.brivolin.androidParents.fragment;

import com.brivolin.droidsdk.model.NewsFeedResponse;

import java.util.Arrays;

public class FeedSuccessRunnable implements Runnable {
  public final NewsFeedResponse response;

  public final FeedLoadTask feedLoadTask;

  public FeedSuccessRunnable(FeedLoadTask feedLoadTask, NewsFeedResponse response) {
    this.feedLoadTask = feedLoadTask;
    this.response = response;
  }

  @Override
  public void run() {
    this.feedLoadTask.fragment.listFeeds.onRefreshComplete();
    // With no record array the list and offset stay as they were, but the refresh and the dialog
    // still close.
    if (this.response.getRecords() != null) {
      if (this.feedLoadTask.offset == 0)
        this.feedLoadTask.fragment.feedRecords.clear();
      // Example: 10 records are held and 10 arrive at offset 10; i is 10, the offset becomes 20,
      // and rows 10 to 19 are announced as inserted.
      int i = this.feedLoadTask.fragment.feedRecords.size();
      this.feedLoadTask.fragment.feedRecords.addAll(Arrays.asList(this.response.getRecords()));
      NewsFeedFragment.setOffset(this.feedLoadTask.fragment, this.feedLoadTask.fragment.feedRecords.size());
      if (this.feedLoadTask.offset == 0) {
        NewsFeedFragment.getFeedAdapter(this.feedLoadTask.fragment).notifyDataSetChanged();
      } else {
        NewsFeedFragment.getFeedAdapter(this.feedLoadTask.fragment).notifyItemRangeInserted(i, NewsFeedFragment.getOffset(this.feedLoadTask.fragment) - i);
      }
    }
    if (this.feedLoadTask.showProgress)
      NewsFeedFragment.getProgressDialog(this.feedLoadTask.fragment).dismiss();
  }
}
