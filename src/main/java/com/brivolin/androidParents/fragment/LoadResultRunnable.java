/*
 * Applies one inbox page result on the UI thread for a MessageLoadTask. It always stops the dialog
 * or pull spinner. For status "1" it merges records into the fragment's messages, moves the
 * fragment's offset to the list size, notifies the adapter, updates the unread badge and picks the
 * list or the empty view. Any other status shows the empty view and an alert activity, while a
 * null response only stops the spinners.
 */
package com.brivolin.androidParents.fragment;

import android.content.Intent;
import android.view.View;

import com.brivolin.androidParents.HomeActivity;
import com.brivolin.androidParents.R;
import com.brivolin.androidParents.utils.MyAlertView;
import com.brivolin.droidsdk.model.InboxResponse;

import java.util.Arrays;

public class LoadResultRunnable implements Runnable {
    public final MessageLoadTask task;
    public final InboxResponse response;

    public LoadResultRunnable(MessageLoadTask task, InboxResponse response) {
        this.task = task;
        this.response = response;
    }

    @Override
    public void run() {
        MessageLoadTask messageLoadTask = this.task;
        // Only loads started with showProgress opened the dialog, so only those dismiss it.
        if (messageLoadTask.showProgress) {
            this.task.fragment.progressDialog.dismiss();
        }
        this.task.fragment.listMessages.onRefreshComplete();
        if (this.response != null) {
            if (this.response.getStatus().equals("1")) {
                messageLoadTask = this.task;
                // task.offset is the offset the request used; 0 means a fresh load, so the old
                // list is dropped before the new records are added.
                if (messageLoadTask.offset == 0) {
                    this.task.fragment.messages.clear();
                }
                if (this.response.getRecords() != null) {
                    int oldLength = this.task.fragment.messages.size();
                    this.task.fragment.messages.addAll(Arrays.asList(this.response.getRecords()));
                    InboxFragment inboxFragment = this.task.fragment;
                    // Example: 10 old messages plus 10 records give offset 20 and, for a paged
                    // load, notifyItemRangeInserted(10, 10); a load from 0 redraws the whole list
                    // instead.
                    inboxFragment.offset = inboxFragment.messages.size();

                    messageLoadTask = this.task;
                    if (messageLoadTask.offset == 0) {
                        this.task.fragment.listAdapter.notifyDataSetChanged();
                    } else {
                        this.task.fragment.listAdapter.notifyItemRangeInserted(oldLength, this.task.fragment.offset - oldLength);
                    }
                }
                if (this.response.getNumUnread() != null) {
                    try {
                        ((HomeActivity) this.task.fragment.getActivity()).setUnreadCount(Integer.parseInt(this.response.getNumUnread()));
                    } catch (Exception e) {
                        // an unreadable count leaves the badge unchanged
                    }

                }
                // Decided on the whole list rather than this page, so an empty later page still
                // shows the earlier messages.
                if (this.task.fragment.messages.size() == 0) {
                    this.task.fragment.rlEmptyInbox.setVisibility(View.VISIBLE);
                    this.task.fragment.llmainInbox.setVisibility(View.INVISIBLE);
                } else {
                    this.task.fragment.rlEmptyInbox.setVisibility(View.INVISIBLE);
                    this.task.fragment.llmainInbox.setVisibility(View.VISIBLE);
                }
            } else {
                this.task.fragment.rlEmptyInbox.setVisibility(View.VISIBLE);
                this.task.fragment.llmainInbox.setVisibility(View.INVISIBLE);

                Intent errIntent = new Intent(this.task.fragment.getActivity(), MyAlertView.class);
                errIntent.putExtra("title", this.task.fragment.getResources().getString(R.string.alert_));
                errIntent.putExtra("content", this.response.getErr_msg());
                errIntent.putExtra("ok", this.task.fragment.getResources().getString(R.string.ok).toUpperCase());
                errIntent.putExtra("cancel", this.task.fragment.getResources().getString(R.string.cancel).toUpperCase());
                errIntent.putExtra("style", "alert");

                // Opened with request code 2001, which InboxFragment's onActivityResult does not
                // handle.
                this.task.fragment.startActivityForResult(errIntent, 2001);
            }
        }
    }
}
