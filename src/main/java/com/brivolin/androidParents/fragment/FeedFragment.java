package com.brivolin.androidParents.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.NewsFeedAdapter;

import app.ui.binding.FeedBinding;

import app.common.DateUtils;
import app.common.FontHelper;
import app.common.ViewLayoutUtils;

import app.model.GalleryItem;

import app.resources.StringIds;

import com.brivolin.androidParents.utils.AppHelper;
import com.brivolin.androidParents.utils.KTCommon;
import com.brivolin.androidParents.utils.MyAlertView;
import com.brivolin.droidsdk.model.ChildItem;
import com.brivolin.droidsdk.model.InboxMessage;
import com.brivolin.droidsdk.model.InboxResponse;
import com.brivolin.droidsdk.model.NewsFeedResponse;
import com.brivolin.droidsdk.model.NewsFeedItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * News feed of the selected child, HomeActivity's default page. Pages of 10 records are loaded
 * from offset 0, 10, ... (the number of records loaded so far): a pull reloads from 0, and
 * scrolling to the end appends the next page while the loaded records fill whole pages. Rows
 * are drawn by NewsFeedAdapter, which calls back into the open* methods.
 */
public class FeedFragment extends BaseFragment2 {

    public FeedBinding binding;

    /**
     * The adapter reads its rows from here, so every change is followed by the matching notify
     * call.
     */
    public final List<NewsFeedItem> items = new ArrayList<>();

    public NewsFeedAdapter adapter;
    public ProgressDialog progressDialog;

    /**
     * True while a page request runs, so scrolling does not ask for the same page twice.
     */
    public boolean loading = false;

    /**
     * Counts loads from offset 0; a page asked for before the latest of them is not applied.
     */
    private int feedGeneration = 0;

    public FeedFragment() {
    }

    private void InitScreen() {
        FontHelper.setRegularText(binding.txtHeader, 16f);
        ViewLayoutUtils.setHeight(binding.rlHeader, 53);
        binding.txtHeader.setText(getString(StringIds.newsfeed));

        binding.btnFeedSettings.setOnClickListener(v -> actionFeedSettings());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FeedBinding.inflate(inflater, container, false);

        // The dialog and the adapter must exist before loadFeed, whose callback uses both.
        progressDialog = AppHelper.showProgressDialog(getActivity());

        InitScreen();

        // Made once: the adapter registers an activity-result launcher, which a fragment may do
        // only before it starts.
        if (adapter == null) adapter = new NewsFeedAdapter(this);
        binding.listFeeds.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.listFeeds.setAdapter(adapter);
        binding.listFeeds.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // At the bottom, the next page is asked for only while the loaded records fill
                // whole pages of 10: 20 records ask from offset 20, 25 records mean the end.
                if (dy > 0 && !loading && !recyclerView.canScrollVertically(1) && !items.isEmpty() && items.size() % 10 == 0) {
                    loadFeed(items.size(), false);
                }
            }
        });

        binding.pullToRefresh.setOnRefreshListener(() -> loadFeed(0, false));

        loadFeed(0, true);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null tells a running load that the view is gone.
        binding = null;
    }

    @Override
    public void refreshFragment(boolean showProgress) {
        needRefresh = false;
        loadFeed(0, showProgress);
    }

    /**
     * Loads one page of the selected child's feed. Offset 0 replaces the list, any other offset
     * appends to it. Returns without a request when no child is selected.
     */
    public void loadFeed(final int nOffset, final boolean showProgress) {
        ChildItem child = mAppGlobal.getSelectedChild();
        if (child == null) {
            if (binding != null) binding.pullToRefresh.setRefreshing(false);
            return;
        }
        final String cid = child.getCid();
        if (nOffset == 0) feedGeneration++;
        final int generation = feedGeneration;

        loading = true;
        if (showProgress) progressDialog.show();

        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                try {
                    final NewsFeedResponse response = AppHelper.getApiClient().newsfeedClientIdUserIDRecordOffsetCidGet(
                            mAppGlobal.getUserId(), mAppGlobal.getClientId(), nOffset + "", cid, getAppToken());
                    runOnParentUiThread(() -> applyFeedPage(nOffset, showProgress, generation == feedGeneration ? response : null, null));
                } catch (final Exception e) {
                    runOnParentUiThread(() -> applyFeedPage(nOffset, showProgress, null, generation == feedGeneration ? e : null));
                }
                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Runs on the UI thread with either the server's page or the exception of the request.
     */
    public final void applyFeedPage(int nOffset, boolean showProgress, NewsFeedResponse response, Exception error) {
        loading = false;
        if (showProgress) progressDialog.dismiss();
        if (binding == null) return;
        binding.pullToRefresh.setRefreshing(false);

        if (error != null) {
            showAlert(getString(StringIds.Warning), error.getMessage(), "warning");
            return;
        }
        // A null response leaves the list as it is.
        if (response == null) return;

        if ("403".equals(response.getStatus())) {
            KTCommon.Companion.handleForbidden(getContext(), getView());
        } else if ("1".equals(response.getStatus())) {
            NewsFeedItem[] records = response.getRecords();
            if (nOffset == 0) {
                items.clear();
                if (records != null) items.addAll(Arrays.asList(records));
                adapter.notifyDataSetChanged();
            } else if (records != null && records.length > 0) {
                // Only the new rows are announced: 10 old and 10 new records insert 10 at 10.
                int oldCount = items.size();
                items.addAll(Arrays.asList(records));
                adapter.notifyItemRangeInserted(oldCount, records.length);
            }
        } else {
            showAlert(getString(StringIds.Warning), response.getErr_msg(), "warning");
        }
    }

    /**
     * A tap on media page index of feed row itemIndex (NewsFeedAdapter tags each page so): the
     * viewer gets that row's media, in the order of its pages, the signed URLs, else the imgURL.
     */
    @Override
    public void onItemClick(int index, int itemIndex) {
        clearGalleryItems();
        if (itemIndex < 0 || itemIndex >= items.size()) return;
        NewsFeedItem item = items.get(itemIndex);
        List<String> urls = item.getSignedUrlList();
        if ((urls == null || urls.isEmpty()) && item.getImgURL() != null && !item.getImgURL().isBlank()) {
            urls = Arrays.asList(item.getImgURL());
        }
        if (urls == null) return;
        for (String url : urls) {
            addGalleryItem(new GalleryItem(url.hashCode(), url, url.contains(".mp4"), false));
        }
        super.onItemClick(index, itemIndex);
    }

    public final void showAlert(String title, String content, String style) {
        Intent intent = MyAlertView.createIntent(getActivity(), title, content);
        intent.putExtra("style", style);
        startActivityForResult(intent, 2001);
    }

    public void actionFeedSettings() {
        mParentActivity.showFragment(new FeatureGridFragment());
    }

    /**
     * Day rows open the daily activity of the item's day. The date comes as "MMM d, yyyy h:mm a";
     * text that does not parse opens today.
     */
    public void openDayDetail(String date) {
        mParentActivity.showFragment(DailyActivityFragment.newInstanceForDate(DateUtils.parseDate(date, "MMM d, yyyy h:mm a")));
    }

    public void openForms() {
        mParentActivity.showFragment(new FormsFragment());
    }

    /**
     * The feed item names no medication of its own, so this opens the child's medications.
     */
    public void openMedication(String date, String cid, String id) {
        mParentActivity.showFragment(new MedicationsFragment());
    }

    /**
     * The feed item names no milestone indicator of its own, so this opens the child's milestones.
     */
    public void openMilestone(String date, String id, String altId) {
        mParentActivity.showFragment(new MilestoneFragment());
    }

    /**
     * Fetches one message by id and opens it. A reply without records opens nothing.
     */
    public void openMessage(final String msgId) {
        progressDialog.show();
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                try {
                    final InboxResponse response = AppHelper.getApiClient().messagesClientIdUserIDRecordOffsetTypeMsgIDGet(
                            "3", mAppGlobal.getUserId(), mAppGlobal.getClientId(), "0", msgId, getAppToken());
                    runOnParentUiThread(() -> {
                        progressDialog.dismiss();
                        if (response == null) return;
                        if ("403".equals(response.getStatus())) {
                            KTCommon.Companion.handleForbidden(getContext(), getView());
                        } else if ("1".equals(response.getStatus())) {
                            InboxMessage[] records = response.getRecords();
                            if (records != null && records.length > 0 && records[0] != null) {
                                mParentActivity.showFragment(ReplyFragment.newInstance(records[0]));
                            }
                        } else {
                            showAlert(getString(StringIds.alert_), response.getErr_msg(), "alert");
                        }
                    });
                } catch (final Exception e) {
                    runOnParentUiThread(() -> {
                        progressDialog.dismiss();
                        showAlert(getString(StringIds.alert_), e.getMessage(), "alert");
                    });
                }
                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
