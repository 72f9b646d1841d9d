/*
 * Fetches one page of the news feed for a child in the background and hands the outcome to the
 * fragment's UI-thread runner as one of three runnables. A status of "1" goes to the success
 * runnable and any other status to the warning runnable. A null response or a thrown exception
 * goes to the error runnable. Those runnables read the final fields here later, so the fields stay
 * fixed for the task's life.
 */
package com.brivolin.androidParents.fragment;

import android.os.AsyncTask;

import com.brivolin.droidsdk.model.NewsFeedResponse;

import com.brivolin.androidParents.utils.AppHelper;

public class FeedLoadTask extends AsyncTask<Void, Void, Void> {
  public final NewsFeedFragment fragment;

  public final int offset;

  public final String cid;

  public final boolean showProgress;

  public FeedLoadTask(NewsFeedFragment fragment, int offset, String cid, boolean showProgress) {
    this.fragment = fragment;
    this.offset = offset;
    this.cid = cid;
    this.showProgress = showProgress;
  }

  @Override
  public Void doInBackground(Void... params) {
    try {
      // The offset travels to the API as its decimal string, so 20 becomes "20".
      NewsFeedResponse response = AppHelper.getApi().newsfeedClientIdUserIDRecordOffsetCidGet(this.fragment.mAppGlobal.getClientId(),
          this.fragment.mAppGlobal.getUserId(), this.offset + "", this.cid, this.fragment.getAppToken());
      // Records the requested offset before the result is known; a successful page with records
      // later overwrites it with the list size.
      NewsFeedFragment.setOffset(this.fragment, this.offset);
      // A null response is handled as an error.
      if (response != null) {
        if (response.getStatus().equals("1")) {
          this.fragment.runOnParentUiThread(new FeedSuccessRunnable(this, response));
        } else {
          this.fragment.runOnParentUiThread(new FeedWarningRunnable(this, response));
        }
      } else {
        this.fragment.runOnParentUiThread(new FeedErrorRunnable(this, new Exception("Empty feed response")));
      }
    } catch (Exception e) {
      this.fragment.runOnParentUiThread(new FeedErrorRunnable(this, e));
    }
    return null;
  }
}
