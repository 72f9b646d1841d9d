/*
 * Shows a paged list of messages for one of two folders, the inbox (index 0) or sent (index 1).
 * Each page is fetched from the API client on the thread pool and applied to the messages list on
 * the UI thread. onCreateView builds the view, adapter and scroll helper, then requests the first
 * page. Pull-to-refresh and load-more events call loadMessages again, with offset 0 or with the
 * count already loaded. The folder picker returns its choice through onActivityResult, which
 * stores it on the parent activity and reloads from the start, while the authentication settings
 * decide whether compose and the folder picker are offered.
 */
package com.brivolin.androidParents.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.DensityUtils;
import app.common.FontHelper;
import app.common.ViewLayoutUtils;
import app.recycler.AdapterBuilder;
import app.recycler.ScrollEvents;
import app.resources.LayoutIds;
import app.resources.MiscResIds;
import app.resources.StringIds;
import app.ui.binding.InboxFragmentBinding;

import adapters.InboxAdapter;

import com.brivolin.androidParents.PickerDialogActivity;
import com.brivolin.androidParents.utils.AppHelper;
import com.brivolin.androidParents.utils.KTCommon;
import com.brivolin.androidParents.utils.MyAlertView;
import com.brivolin.droidsdk.model.AuthenticateSettingItem;
import com.brivolin.droidsdk.model.InboxMessage;
import com.brivolin.droidsdk.model.InboxResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MessageListFragment extends BaseFragment {
    /**
     * Set to null in onDestroyView, and the asynchronous load callback checks it before touching
     * any view.
     */
    public InboxFragmentBinding binding;
    public InboxAdapter adapter;
    /**
     * Drives pull-to-refresh and load-more on the list; each load toggles setLoadMoreEnabled or
     * setLoadFailed on it.
     */
    public AdapterBuilder scrollHelper;
    public ProgressDialog progressDialog;

    /**
     * Final and set from a literal, so it is a compile-time constant and can serve as a case label
     * in onActivityResult.
     */
    public final int pickerRequestCode = 1001;
    public String[] folderNames;
    /**
     * 0 selects the inbox and 1 the sent folder; it is mirrored to
     * mParentActivity.messageFolderIndex so a recreated view starts on the same folder.
     */
    public int folderIndex;
    /**
     * Raw list of InboxMessage records in display order; a load at offset 0 replaces its contents,
     * and any other load appends to it.
     */
    public ArrayList messages;

    public final int pageSize = 15;
    /**
     * Number of messages loaded so far, which is also the offset passed with the next page
     * request.
     */
    public int offset = 0;

    /**
     * Scales the header, compose button and empty-state text, then uses the authentication
     * settings to decide which controls to show; folderIndex must already be set because it picks
     * the header text.
     */
    private void InitScreen() {
        FontHelper.setRegularText(binding.txtHeader, 16.0F);
        ViewLayoutUtils.setScaledHeight(binding.rlHeader, 53);

        ViewLayoutUtils.setScaledSize(binding.composeBtn, 120);
        ViewLayoutUtils.setScaledWidth(binding.imgFolderSelect, 22);
        ViewLayoutUtils.setScaledLeftMargin(binding.imgFolderSelect, 12);

        binding.txtEmptyInbox.setText(getResources().getString(StringIds.emptyinbox));
        FontHelper.setRegularText(binding.txtEmptyInbox, 15.0F);
        ViewLayoutUtils.setScaledTopMargin(binding.txtEmptyInbox, 32);

        // Counts how many of compose and reply are disabled; a count of 2 or more hides the folder
        // selector.
        int nDisabledCount = 0;
        try {
            List aList = mAppGlobal.getAuthenticateSettings();
            if (aList != null) {
                for (int i = 0; i < aList.size(); i++) {
                    AuthenticateSettingItem item = (AuthenticateSettingItem) aList.get(i);
                    // Only type-2 settings count, and a status of "1" means the feature is on;
                    // compose visibility changes only if a compose item is present.
                    if (2 == item.getType()) {
                        if ("compose".equals(item.getName())) {
                            if ("1".equals(item.getStatus())) {
                                binding.composeBtn.setVisibility(View.VISIBLE);
                            } else {
                                binding.composeBtn.setVisibility(View.GONE);
                                nDisabledCount++;
                            }
                        }
                        if ("reply".equals(item.getName())) {
                            if (!"1".equals(item.getStatus())) {
                                nDisabledCount++;
                            }
                        }
                    }
                }
            } else {
                // Without settings, or if reading them throws, compose is hidden and both features
                // are treated as disabled.
                binding.composeBtn.setVisibility(View.GONE);
                nDisabledCount = 2;
            }
        } catch (Exception ex) {
            binding.composeBtn.setVisibility(View.GONE);
            nDisabledCount = 2;
        }
        // Example: compose "1" and reply "0" give a count of 1, so the selector stays visible; if
        // neither is "1" the count is 2 and the selector is hidden.
        if (nDisabledCount >= 2) {
            binding.imgFolderSelect.setVisibility(View.GONE);
        }

        switch (folderIndex) {
            case 0:
                binding.txtHeader.setText(getString(StringIds.inbox));
                break;
            case 1:
                binding.txtHeader.setText(getString(StringIds.sent));
                break;
        }

        binding.txtHeader.setOnClickListener(view -> {
            openFolderPicker();
        });

        binding.imgFolderSelect.setOnClickListener(view -> {
            onFolderButtonClick();
        });

        binding.composeBtn.setOnClickListener(view -> {
            openCompose();
        });
    }

    public void openCompose() {
        MessageComposeFragment fragment = MessageComposeFragment.newInstance();
        mParentActivity.showFragment(fragment);
    }

    /**
     * Repeats the check from InitScreen, so the picker does not open when settings are missing or
     * both compose and reply are disabled.
     */
    public void openFolderPicker() {
        int nDisabledCount = 0;
        List aList = mAppGlobal.getAuthenticateSettings();
        if (aList == null) {
            return;
        }
        for (int i = 0; i < aList.size(); i++) {
            AuthenticateSettingItem item = (AuthenticateSettingItem) aList.get(i);
            if (2 == item.getType()) {
                if ("compose".equals(item.getName())) {
                    if (!"1".equals(item.getStatus())) {
                        nDisabledCount++;
                    }
                }
                if ("reply".equals(item.getName())) {
                    if (!"1".equals(item.getStatus())) {
                        nDisabledCount++;
                    }
                }
            }
        }
        if (nDisabledCount >= 2) {
            return;
        }
        // The picker receives the folder names and the current index; its choice comes back under
        // PickerDialogActivity.EXTRA_PICKER_CODE with pickerRequestCode.
        Intent intent = new Intent(getActivity(), PickerDialogActivity.class);
        intent.putExtra("contents", folderNames);
        intent.putExtra("title", getString(StringIds.select_folder));
        intent.putExtra("index", folderIndex);

        startActivityForResult(intent, pickerRequestCode);
    }

    public void onFolderButtonClick() {

        openFolderPicker();

    }

    /**
     * nIndex must be a valid index into messages or get throws; inbox items open ReplyFragment and
     * sent items open SentMessageFragment.
     */
    public void openMessage(int nIndex) {
        if (folderIndex == 0) {
            InboxMessage message = (InboxMessage) messages.get(nIndex);
            if (message != null) {
                ReplyFragment fragment = ReplyFragment.newInstance(message);
                mParentActivity.showFragment(fragment);
            }
        } else if (folderIndex == 1) {
            InboxMessage message = (InboxMessage) messages.get(nIndex);
            if (message != null) {
                SentMessageFragment fragment = SentMessageFragment.newInstance(message);
                mParentActivity.showFragment(fragment);
            }
        }
    }

    /**
     * True only when the loaded count is a whole multiple of 10, given that offset equals the
     * count, as it does after each successful load. Example: 20 messages give 2 == 2.0, true; 23
     * give 2 == 2.3, false; an empty list gives true.
     */
    public final boolean mayHaveMorePages() {
        return (int) (messages.size() / 10.0f) == offset / 10.0f;
    }

    /**
     * Fetches one page starting at nOffSet and applies it on the UI thread; the progress dialog is
     * shown and dismissed only when showProgress is set.
     */
    private void loadMessages(int nOffSet, boolean showProgress) {
        if (showProgress)
            progressDialog.show();
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    // The API takes "1" for the inbox and "2" for the sent folder.
                    String type = "1";

                    if (folderIndex == 1) type = "2";

                    InboxResponse response;
                    String token = getAppToken();
                    response = AppHelper.getApiClient().messagesClientIdUserIDRecordOffsetTypeMsgIDGet(type, mAppGlobal.getUserId(), mAppGlobal.getClientId(), nOffSet + "", "0", token);
                    // offset is set here on the background thread, before the result is applied on
                    // the UI thread.
                    offset = nOffSet;

                    runOnParentUiThread(() -> {
                        if (showProgress)
                            progressDialog.dismiss();
                        // The view may have been destroyed while the request was running.
                        if (binding == null) {
                            return;
                        }
                        binding.pullToRefresh.setRefreshing(false);
                        // A null response only stops the progress indicators.
                        if (response != null) {
                            if (response.getStatus().equals("403")) {
                                KTCommon.Companion.handleForbidden(getContext(), getView());
                            } else if (response.getStatus().equals("1")) {

                                // A first-page load replaces the list instead of appending to it.
                                if (nOffSet == 0) {
                                    messages.clear();
                                }
                                if (response.getRecords() != null) {
                                    int oldCount = messages.size();
                                    messages.addAll(Arrays.asList(response.getRecords()));
                                    // Example: 15 messages plus 10 new records give offset 25, and
                                    // load-more is turned off because 25 is not a multiple of 10.
                                    // Items 15 to 24 are then reported as inserted.
                                    offset = messages.size();
                                    boolean moreMayFollow = mayHaveMorePages();
                                    scrollHelper.setLoadMoreEnabled(moreMayFollow);
                                    if (nOffSet == 0)
                                        adapter.notifyDataSetChanged();
                                    else
                                        adapter.notifyItemRangeInserted(oldCount, offset - oldCount);
                                }

                                // A non-numeric unread count is ignored.
                                if(response.getNumUnread() != null){
                                    try {
                                        mParentActivity.setUnreadCount(Integer.parseInt(response.getNumUnread()));
                                    }catch (Exception e){
                                    }
                                }

                                // Switches between the empty-state view and the list, based on the
                                // list after this page is applied.
                                if (messages.isEmpty()) {
                                    binding.rlEmptyInbox.setVisibility(View.VISIBLE);
                                    binding.llMainInbox.setVisibility(View.INVISIBLE);
                                } else {
                                    binding.rlEmptyInbox.setVisibility(View.INVISIBLE);
                                    binding.llMainInbox.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // Any status other than "403" and "1" marks the load as failed,
                                // shows the empty state and opens an alert with the server's error
                                // message.
                                scrollHelper.setLoadFailed(true);
                                binding.rlEmptyInbox.setVisibility(View.VISIBLE);
                                binding.llMainInbox.setVisibility(View.INVISIBLE);

                                Intent intent = new Intent(getActivity(), MyAlertView.class);
                                intent.putExtra("title", getResources().getString(StringIds.alert_));
                                intent.putExtra("content", response.getErr_msg());
                                intent.putExtra("ok", getResources().getString(StringIds.ok).toUpperCase());
                                intent.putExtra("cancel", getResources().getString(StringIds.cancel).toUpperCase());
                                intent.putExtra("style", "alert");

                                startActivityForResult(intent, 2001);
                            }
                        }
                    });

                } catch (Exception e) {
                    // An exception from the request stops both progress indicators and marks the
                    // load as failed; the list is left unchanged.
                    runOnParentUiThread(() -> {
                        if (showProgress)
                            progressDialog.dismiss();
                        if (binding != null) {
                            binding.pullToRefresh.setRefreshing(false);
                        }
                        scrollHelper.setLoadFailed(true);
                    });
                }
                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);

    }

    /**
     * Re-enables load-more and reloads the first page without the dialog, since the
     * pull-to-refresh spinner is already showing.
     */
    public final void onRefresh() {
        scrollHelper.setLoadMoreEnabled(true);
        offset = 0;
        loadMessages(0, false);
    }

    /**
     * Requests the next page at the current offset only when the scroll helper allows load-more
     * and the loaded count suggests more may follow.
     */
    public final void onLoadMore(ScrollEvents.LoadMoreEvent event) {
        if (event.isLoadMoreEnabled()) {
            if (mayHaveMorePages()) loadMessages(offset, false);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled, so a cancelled picker leaves the folder unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case pickerRequestCode:
                    // Falls back to the inbox if the extra is missing; the choice is also saved on
                    // the activity so a recreated view reopens this folder.
                    folderIndex = data.getIntExtra(PickerDialogActivity.EXTRA_PICKER_CODE, 0);
                    mParentActivity.messageFolderIndex = folderIndex;
                    if (binding != null) {
                        switch (folderIndex) {
                            case 0:
                                binding.txtHeader.setText(getString(StringIds.inbox));
                                break;
                            case 1:
                                binding.txtHeader.setText(getString(StringIds.sent));
                                break;
                        }
                    }
                    // Updating the adapter filter and reloading from offset 0 with the dialog
                    // keeps the list in step with the new folder.
                    adapter.setFilter(folderIndex);
                    loadMessages(0, true);
                    break;

            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters here. folderNames and folderIndex are read before InitScreen, messages and
        // the adapter exist before the list is bound, and scrollHelper is created before the first
        // loadMessages because the load callback uses it.
        binding = InboxFragmentBinding.inflate(inflater, container, false);

        progressDialog = AppHelper.showProgressDialog(getActivity());

        folderNames = getResources().getStringArray(MiscResIds.select_folder);
        folderIndex = mParentActivity.messageFolderIndex;

        InitScreen();

        binding.rlEmptyInbox.setVisibility(View.INVISIBLE);
        binding.llMainInbox.setVisibility(View.VISIBLE);

        messages = new ArrayList();

        adapter = new InboxAdapter(this);
        adapter.setFilter(folderIndex);

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        binding.listMessages.setLayoutManager(layoutManager);
        // Adds no spacing around items.
        binding.listMessages.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(0, 0, 0, 0);
            }
        });
        binding.listMessages.setAdapter(adapter);
        binding.pullToRefresh.setOnRefreshListener(() -> {
            onRefresh();
        });
        scrollHelper = AdapterBuilder.create(adapter);
        // Load-more stays off until the first page shows that more may follow.
        scrollHelper.setLoadMoreEnabled(false);
        scrollHelper.setListener(event -> onLoadMore(event))
                .setPageSize(LayoutIds.feed_end)
                .setRefreshEnabled(true)
                .attachTo(binding.listMessages);

        loadMessages(0, true);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that pending load callbacks skip view updates once the view is gone.
        binding = null;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Pads the list clear of the side and bottom system bars and leaves the top at 0;
        // returning CONSUMED stops the insets from reaching child views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.listMessages, (v, windowInsets) -> {
            Insets systemBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBarInsets.left, 0, systemBarInsets.right, systemBarInsets.bottom);
            return WindowInsetsCompat.CONSUMED;
        });

        // Places the compose button 15dp in from the right and bottom system-bar edges; p stays 0
        // when the fragment has no context.
        ViewCompat.setOnApplyWindowInsetsListener(binding.composeBtn, (v, windowInsets) -> {
            Insets systemBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            int p = 0;
            if (getContext() != null) {
                p = DensityUtils.DensityConverter.dpToPx(15.0F, getContext());
            }
            mlp.rightMargin = systemBarInsets.right + p;
            mlp.bottomMargin = systemBarInsets.bottom + p;
            v.setLayoutParams(mlp);
            return WindowInsetsCompat.CONSUMED;
        });
    }

    @Override
    public void refreshFragment(boolean showProgress) {
        // Clears needRefresh and reloads the first page, showing the dialog only if asked.
        needRefresh = false;
        loadMessages(0, showProgress);
    }
}
