/*
 * Fetches one page of inbox or sent messages off the UI thread and posts either the result or the
 * failure back to the fragment's UI thread as a runnable.
 */
package com.brivolin.androidParents.fragment;

import android.os.AsyncTask;

import com.brivolin.droidsdk.model.InboxResponse;

import com.brivolin.androidParents.utils.AppHelper;

public class MessageLoadTask extends AsyncTask<Void, Void, Void> {

    public final InboxFragment fragment;

    public final int offset;

    public final boolean showProgress;

    public MessageLoadTask(InboxFragment messageFragment, int offSet, boolean isShowProgress) {
        this.fragment = messageFragment;
        this.offset = offSet;
        this.showProgress = isShowProgress;
    }

    @Override
    public Void doInBackground(Void... voids) {
        try {
            String type = "1";
            if (this.fragment.folderType == 1) {
                type = "2";
            }
            // Folder 1 requests type "2" and any other folder "1"; the offset is sent as a decimal
            // string, followed by "0" and the app token.
            InboxResponse inboxResponse = AppHelper.getApi().messagesClientIdUserIDRecordOffsetTypeMsgIDGet(type,  this.fragment.mAppGlobal.getClientId(),  this.fragment.mAppGlobal.getUserId(), this.offset + "", "0", this.fragment.getAppToken());
            // Writes the requested offset onto the fragment; LoadResultRunnable later moves it to
            // the list size when records arrive.
            fragment.offset = offset;

            this.fragment.runOnParentUiThread(new LoadResultRunnable(this, inboxResponse));
            return null;
        } catch (Exception e) {
            // Any exception from the request or the argument lookups posts LoadFailureRunnable
            // instead of a result.
            this.fragment.runOnParentUiThread(new LoadFailureRunnable(this));
            return null;
        }
    }
}
