/*
 * Shows the news feed for the current child as a pull-to-refresh list and offers methods that open
 * other screens. loadFeed starts a FeedLoadTask, and that task's success, warning and error
 * runnables call back through the static accessors here. Those callbacks update feedRecords, the
 * adapter, the offset and the progress dialog. offset holds where the next page starts: the task
 * stores the requested offset, and a successful page sets it to the record count. Pulling from the
 * top reloads from 0, and pulling from the bottom requests the next page only when the counts
 * allow it.
 */
package com.brivolin.androidParents.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivolin.androidParents.HomeActivity;
import com.brivolin.androidParents.R;
import com.brivolin.androidParents.adapters.FeedListItemAdapter;
import com.brivolin.androidParents.utils.MyAlertView;
import com.brivolin.androidParents.utils.pulltorefresh.PullToRefreshRecyclerView;
import com.brivolin.droidsdk.model.ChildItem;
import com.brivolin.droidsdk.model.InboxMessage;
import com.brivolin.droidsdk.model.InboxResponse;
import com.brivolin.droidsdk.model.NewsFeedItem;

import com.brivolin.androidParents.utils.AppHelper;
import app.common.DateUtils;
import app.common.ViewLayoutUtils;
import app.common.FontHelper;
import com.brivolin.androidParents.utils.pulltorefresh.PullToRefreshBase;

import java.util.ArrayList;

public class NewsFeedFragment extends BaseFragment {
  @BindView(R.id.listFeeds)
  public PullToRefreshRecyclerView listFeeds;

  public ArrayList<NewsFeedItem> feedRecords;

  public FeedListItemAdapter feedAdapter;

  /**
   * Next record offset to request; it equals feedRecords.size() after each successful page with
   * records.
   */
  public int offset = 0;

  public ProgressDialog progressDialog;

  @BindView(R.id.txtHeader)
  public TextView txtHeader;

  /**
   * These static accessors let FeedLoadTask and its runnables read and change this fragment's
   * state.
   */
  public static int getOffset(NewsFeedFragment fragment) {
    return fragment.offset;
  }

  public static int setOffset(NewsFeedFragment fragment, int offset) {
    fragment.offset = offset;
    return offset;
  }

  public static FeedListItemAdapter getFeedAdapter(NewsFeedFragment fragment) {
    return fragment.feedAdapter;
  }

  public static ProgressDialog getProgressDialog(NewsFeedFragment fragment) {
    return fragment.progressDialog;
  }

  public final void InitScreen(View rootView) {
    FontHelper.setTextSize(this.txtHeader, 16.0F);
    ViewLayoutUtils.setScaledHeight(rootView.findViewById(R.id.rlHeader), 53);
    ViewLayoutUtils.setScaledRightMargin(rootView.findViewById(R.id.btnFeedSettings), 10);
  }

  @OnClick
  public void actionFeedSettings() {
    SettingNewsFeedFragment settingsFragment = new SettingNewsFeedFragment();
    ((HomeActivity)getActivity()).showFragment(settingsFragment);
  }

  /**
   * dateText must match "MMMM d, yyyy h:mm a": a full month name, the day, a four-digit year,
   * 12-hour time and an AM/PM marker.
   */
  public void openDailyActivity(String dateText) {
    DailyActivityFragment dailyactivityFragment = DailyActivityFragment.newInstanceForDate(DateUtils.parseDate(dateText, "MMMM d, yyyy h:mm a"));
    ((HomeActivity)getActivity()).showFragment(dailyactivityFragment);
  }

  public void openForms() {
    FormsFragment formsFragment = new FormsFragment();
    ((HomeActivity)getActivity()).showFragment(formsFragment);
  }

  /**
   * The three arguments are not read; the medication settings landing screen opens as is.
   */
  public void openMedicationSettings(String first, String second, String third) {
    SettingMedicationLandingFragment medicationSettingsFragment = new SettingMedicationLandingFragment();
    ((HomeActivity)getActivity()).showFragment(medicationSettingsFragment);
  }

  /**
   * Loads one message by id in the background with the dialog showing, then opens the first
   * returned record in a ReplyFragment. A status other than "1" opens an alert with the server
   * message under request 2001. An empty record array, a null first record, a null response or an
   * exception only dismisses the dialog.
   */
  public void openMessage(final String msgId) {
    this.progressDialog.show();
    (new AsyncTask<Void, Void, Void>() {
        @Override
        public Void doInBackground(Void... params) {
          try {
            final InboxResponse response = AppHelper.getApi().messagesClientIdUserIDRecordOffsetTypeMsgIDGet("3", NewsFeedFragment.this.mAppGlobal.getClientId(), NewsFeedFragment.this.mAppGlobal.getUserId(), "0", msgId, getAppToken());
            NewsFeedFragment.this.runOnParentUiThread(new Runnable() {
                  @Override
                  public void run() {
                    NewsFeedFragment.getProgressDialog(NewsFeedFragment.this).dismiss();
                    if (response != null)
                      if (response.getStatus().equals("1")) {
                        if (response.getRecords() != null && response.getRecords().length > 0) {
                          InboxMessage inboxMessage = response.getRecords()[0];
                          if (inboxMessage != null) {
                            ReplyFragment messageFragment = ReplyFragment.newInstance(inboxMessage);
                            ((HomeActivity)NewsFeedFragment.this.getActivity()).showFragment(messageFragment);
                          } 
                        } 
                      } else {
                        Intent intent = new Intent(NewsFeedFragment.this.getActivity(), MyAlertView.class);
                        intent.putExtra("title", NewsFeedFragment.this.getResources().getString(R.string.alert_));
                        intent.putExtra("content", response.getErr_msg());
                        intent.putExtra("ok", NewsFeedFragment.this.getResources().getString(R.string.ok).toUpperCase());
                        intent.putExtra("cancel", NewsFeedFragment.this.getResources().getString(R.string.cancel).toUpperCase());
                        intent.putExtra("style", "alert");
                        NewsFeedFragment.this.startActivityForResult(intent, 2001);
                      }  
                  }
                });
          } catch (Exception exception) {
            NewsFeedFragment.this.runOnParentUiThread(new Runnable() {
                  @Override
                  public void run() {
                    NewsFeedFragment.getProgressDialog(NewsFeedFragment.this).dismiss();
                  }
                });
          } 
          return null;
        }
      }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
  }

  /**
   * The three arguments are not read; a fresh milestones screen opens.
   */
  public void openMilestones(String first, String second, String third) {
    MilestonesFragment milestonesFragment = new MilestonesFragment();
    ((HomeActivity)getActivity()).showFragment(milestonesFragment);
  }

  /**
   * With no current child, the pull-to-refresh spinner is stopped and nothing loads. The dialog is
   * shown only when showProgress is true, and the task's runnables dismiss it under the same flag,
   * so show and dismiss stay paired.
   */
  public void loadFeed(final int offset, final boolean showProgress) {
    ChildItem childItem = this.mAppGlobal.getCurrentChild();
    if (childItem == null) {
      this.listFeeds.onRefreshComplete();
      return; 
    }
    final String cid = childItem.getCid();
    if (showProgress)
      this.progressDialog.show(); 
    new FeedLoadTask(this, offset, cid, showProgress).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only forwards to the base class; this class does not act on the results of the alerts it
    // starts.
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_feed, container, false);
    ButterKnife.bind(this, view);
    // progressDialog, feedRecords and feedAdapter are created before loadFeed runs at the end,
    // since the task and its runnables use all three.
    this.progressDialog = AppHelper.createProgressDialog(getActivity());
    InitScreen(view);
    this.feedRecords = new ArrayList<NewsFeedItem>();
    this.feedAdapter = new FeedListItemAdapter(this);
    // The one-column grid and the zero item offsets lay records out as a plain stacked list inside
    // the pull-to-refresh wrapper.
    this.listFeeds.mRefreshableView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
    this.listFeeds.mRefreshableView.addItemDecoration(new RecyclerView.ItemDecoration() {
          @Override
          public void getItemOffsets(Rect outRect, View itemView, RecyclerView parent, RecyclerView.State state) {
            outRect.set(0, 0, 0, 0);
          }
        });
    this.listFeeds.mRefreshableView.setAdapter(this.feedAdapter);
    this.listFeeds.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
          @Override
          public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
            // A pull from the top resets offset and reloads page 0 without the dialog;
            // FeedSuccessRunnable clears the old records for offset 0.
            if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
              NewsFeedFragment.setOffset(NewsFeedFragment.this, 0);
              NewsFeedFragment.this.loadFeed(0, false);
            } else if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
              // Load more only while the loaded records fill whole pages of 10
              if ((int)(NewsFeedFragment.this.feedRecords.size() / 10.0F) == NewsFeedFragment.getOffset(NewsFeedFragment.this) / 10.0F) {
                // Example: 20 records with offset 20 gives 2 against 2.0, so loading starts from
                // 20. 25 records with offset 25 gives 2 against 2.5, so the spinner just stops.
                NewsFeedFragment.this.loadFeed(NewsFeedFragment.getOffset(NewsFeedFragment.this), false);
              } else {
                NewsFeedFragment.this.listFeeds.onRefreshComplete();
              }
            } 
          }
        });
    // The first load shows the dialog and starts from offset 0.
    loadFeed(0, true);
    return view;
  }

  @Override
  public void refreshFragment(boolean showProgress) {
    this.needRefresh = Boolean.valueOf(false);
    loadFeed(0, showProgress);
  }
}
