/*
 * Shows one folder of the parent's messages, inbox (0) or sent (1), in a pull-to-refresh
 * RecyclerView. onCreateView binds views, reads the folder index from HomeActivity, builds the
 * list and starts a load at offset 0. fetchMessages hands each load to a MessageLoadTask whose
 * result runnable fills messages, advances offset and toggles the empty view. Pulling from the top
 * reloads from 0, and pulling from the bottom pages on from offset. A folder picked in
 * PickerDialogActivity returns through onActivityResult, is stored on HomeActivity and reloads the
 * list.
 */
package com.brivolin.androidParents.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivolin.androidParents.HomeActivity;
import com.brivolin.androidParents.PickerDialogActivity;
import com.brivolin.androidParents.R;
import com.brivolin.androidParents.adapters.InboxListAdapter;
import com.brivolin.androidParents.utils.pulltorefresh.PullToRefreshRecyclerView;
import com.brivolin.droidsdk.model.AuthenticateSettingItem;
import com.brivolin.droidsdk.model.InboxMessage;

import com.brivolin.androidParents.utils.AppHelper;
import app.common.ViewLayoutUtils;
import app.common.FontHelper;
import com.brivolin.androidParents.utils.pulltorefresh.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

public class InboxFragment extends BaseFragment {
    /**
     * Shared with LoadResultRunnable, which clears it for loads at offset 0 and appends each page;
     * openMessage indexes into it by adapter position.
     */
    public ArrayList<InboxMessage> messages;

    @BindView(R.id.listMessages)
    public PullToRefreshRecyclerView listMessages;

    @BindView(R.id.llmainInbox)
    public LinearLayout llmainInbox;
    public InboxListAdapter listAdapter;
    public ProgressDialog progressDialog;

    /**
     * 0 is inbox and 1 is sent; MessageLoadTask requests type "2" for 1 and "1" for anything else.
     */
    public int folderType;

    @BindView(R.id.rlEmptyInbox)
    public RelativeLayout rlEmptyInbox;

    @BindView(R.id.txtEmptyInbox)
    public TextView txtEmptyInbox;

    @BindView(R.id.txtHeader)
    public TextView txtHeader;
    public String[] folderNames;

    /**
     * Next paging offset; after each page that has records, LoadResultRunnable sets it to
     * messages.size().
     */
    public int offset = 0;

    /**
     * Needs the progress dialog created in onCreateView. The task runs on AsyncTask's thread pool
     * executor rather than the serial default.
     */
    @SuppressLint("StaticFieldLeak")
    public final void fetchMessages(int offSet, boolean isShowProgress) {
        if (isShowProgress) {
            progressDialog.show();
        }

        MessageLoadTask task = new MessageLoadTask(this, offSet, isShowProgress);

        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
    /**
     * Sizes the header widgets and the empty-state text, hides compose when its setting is off,
     * and hides the folder selector when compose and reply are both off.
     */
    public final void InitScreen(View view) {
        FontHelper.setTextSize(txtHeader, 16.0f);
        ViewLayoutUtils.setHeight(view.findViewById(R.id.rlHeader), 53);
        ViewLayoutUtils.setWidth(view.findViewById(R.id.llCompose), 48);
        ViewLayoutUtils.setSize(view.findViewById(R.id.imgFolderSelect), 22);
        ViewLayoutUtils.setMarginLeft(view.findViewById(R.id.imgFolderSelect), 12);

        txtEmptyInbox.setText(getResources().getString(R.string.emptyinbox));
        FontHelper.setTextSize(txtEmptyInbox, 15);
        ViewLayoutUtils.setMarginTop(txtEmptyInbox, 32);

        // Counts which of the two type-2 settings, compose and reply, are not enabled; only a
        // status of exactly "1" counts as on.
        int hiddenNum = 0;
        try {
            List<AuthenticateSettingItem> settingItemList = this.mAppGlobal.getAuthenticateSettings();
            if (settingItemList != null) {
                for (int i = 0; i < settingItemList.size(); i++) {
                    AuthenticateSettingItem settingItem = settingItemList.get(i);
                    if ("2".equals(settingItem.getType())) {
                        if ("compose".equals(settingItem.getName())) {
                            if ("1".equals(settingItem.getStatus())) {
                                view.findViewById(R.id.llCompose).setVisibility(View.VISIBLE);
                            } else {
                                view.findViewById(R.id.llCompose).setVisibility(View.GONE);
                                hiddenNum ++;
                            }
                        }

                        if ("reply".equals(settingItem.getName())) {
                            if (!"1".equals(settingItem.getStatus())) {
                                hiddenNum ++;
                            }
                        }
                    }
                }
            } else {
                // With no settings list, both features count as off: compose is hidden and the
                // count is forced to 2.
                view.findViewById(R.id.llCompose).setVisibility(View.GONE);
                hiddenNum = 2;
            }
        } catch (Exception e) {
            // Any exception while reading the settings is handled the same way as a missing list.
            view.findViewById(R.id.llCompose).setVisibility(View.GONE);
            hiddenNum = 2;
        }
        // Example: compose "0" with reply "1" gives 1 and the selector stays; both "0" gives 2 and
        // it is hidden. A duplicated entry is counted twice.
        if (hiddenNum >= 2) {
            view.findViewById(R.id.imgFolderSelect).setVisibility(View.GONE);
        }

        // A folderType other than 0 or 1 leaves the header text as the layout set it.
        switch (this.folderType) {
            case 0:
                this.txtHeader.setText(getString(R.string.inbox));
                break;
            case 1:
                this.txtHeader.setText(getString(R.string.sent));
                break;
            default:
                break;
        }
    }

    @OnClick
    public void actionCompose() {
        // The host activity must be a HomeActivity, or the cast throws ClassCastException.
        HomeActivity kActivity = (HomeActivity) getActivity();
        kActivity.showFragment(new MessageReplyFragment());
    }

    @OnClick
    public void actionSelectFolder() {
        // Repeats the count from InitScreen because a tap on the header also calls this method, so
        // the picker stays closed when both features are off.
        List<AuthenticateSettingItem> settingItemList = this.mAppGlobal.getAuthenticateSettings();
        if (settingItemList == null) {
            // Missing settings count as both being off, as in InitScreen.
            return;
        }
        int hiddenNum = 0;
        for (int i = 0; i < settingItemList.size(); i++) {
            AuthenticateSettingItem settingItem = settingItemList.get(i);
            if ("2".equals(settingItem.getType())) {
                if ("compose".equals(settingItem.getName())) {
                    if (!"1".equals(settingItem.getStatus())) {
                        hiddenNum++;
                    }
                }

                if ("reply".equals(settingItem.getName())) {
                    if (!"1".equals(settingItem.getStatus())) {
                        hiddenNum++;
                    }
                }
            }
        }
        if (hiddenNum >= 2) {
            return;
        }
        Intent pickDlgIntent = new Intent(getActivity(), PickerDialogActivity.class);
        pickDlgIntent.putExtra("contents", this.folderNames);
        pickDlgIntent.putExtra("title", getString(R.string.select_folder));
        pickDlgIntent.putExtra("index", this.folderType);

        // onActivityResult matches request code 1001 to apply the chosen folder.
        startActivityForResult(pickDlgIntent, 1001);
    }

    /**
     * Taps on the folder icon arrive here and follow the same path as taps on the header.
     */
    @OnClick
    public void actionSelectFolder2() {
        actionSelectFolder();
    }

    /**
     * position must be a valid index into messages. Inbox entries open in ReplyFragment and sent
     * entries in SentMessageFragment; a null entry or an unknown folderType opens nothing.
     */
    public void openMessage(int position) {
        ReplyFragment messageFragment;
        HomeActivity kActivity;
        SentMessageFragment sentMessageFragment;
        switch (this.folderType) {
            case 0:
                InboxMessage message = this.messages.get(position);
                if (message != null) {
                    messageFragment = ReplyFragment.newInstance(message);
                    kActivity = (HomeActivity) getActivity();
                    kActivity.showFragment(messageFragment);
                    return;
                }
                return;
            case 1:
                InboxMessage sentMessage = this.messages.get(position);
                if (sentMessage != null) {
                    sentMessageFragment = SentMessageFragment.newInstance(sentMessage);
                    kActivity = (HomeActivity) getActivity();
                    kActivity.showFragment(sentMessageFragment);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind must run before InitScreen and the list setup, because both use the
        // bound fields.
        View view = inflater.inflate(R.layout.fragment_inbox, container, false);
        ButterKnife.bind(this, view);

        progressDialog = AppHelper.createProgressDialog(getActivity());

        this.folderNames = getResources().getStringArray(R.array.select_folder);
        HomeActivity kActivity = (HomeActivity) getActivity();
        // The folder index is stored on HomeActivity, so it survives this fragment being
        // recreated.
        this.folderType = kActivity.messageFolderIndex;

        InitScreen(view);

        // The list is shown and the empty view hidden until the first result decides which one
        // should stay visible.
        rlEmptyInbox.setVisibility(View.INVISIBLE);
        llmainInbox.setVisibility(View.VISIBLE);

        messages = new ArrayList<InboxMessage>();
        listAdapter = new InboxListAdapter(this);
        listAdapter.setFilterMode(folderType);

        listMessages.refreshableView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        listMessages.refreshableView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(0, 0, 0, 0);
            }
        });
        listMessages.refreshableView.setAdapter(listAdapter);

        listMessages.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pulling from the top restarts at offset 0, which makes the result runnable clear
                // the list before adding records.
                if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                    offset = 0;
                    fetchMessages(offset, false);
                } else if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                    // only a full last page of 10 may have more messages behind it
                    if ((int) (((float) messages.size()) / 10.0f) == ((float) offset) / 10.0f) {
                        // With 20 messages and offset 20, (int)(20/10f) is 2 and 20/10f is 2.0, so
                        // the next page is requested. With 25 and 25 it compares 2 with 2.5 and
                        // stops. This works only while offset equals messages.size().
                        fetchMessages(offset, false);
                        return;
                    }
                    // No request is made, so the bottom spinner is stopped here.
                    listMessages.onRefreshComplete();
                }
            }
        });
        fetchMessages(0, true);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent dataIntent) {
        super.onActivityResult(requestCode, resultCode, dataIntent);
        // A cancelled picker leaves the folder unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    // A missing extra falls back to 0, the inbox.
                    this.folderType = dataIntent.getIntExtra(PickerDialogActivity.EXTRA_PICKER_CODE, 0);
                    HomeActivity kActivity = (HomeActivity) getActivity();
                    kActivity.messageFolderIndex = this.folderType;
                    switch (this.folderType) {
                        case 0:
                            this.txtHeader.setText(getString(R.string.inbox));
                            break;
                        case 1:
                            this.txtHeader.setText(getString(R.string.sent));
                            break;
                    }

                    this.listAdapter.setFilterMode(folderType);
                    fetchMessages(0, true);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void refreshFragment(boolean showProgress) {
        // Clears the needRefresh flag and reloads from the first page.
        needRefresh = false;
        fetchMessages(0, showProgress);
    }
}
