package com.brivolin.androidParents.fragment;

/**
 * On a failed load, closes the dialog (when it was shown) and ends the pull refresh. The list,
 * offset and empty view stay as they were.
 */
public class LoadFailureRunnable implements Runnable {
    public final MessageLoadTask task;

    public LoadFailureRunnable(MessageLoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        MessageLoadTask messageLoadTask = this.task;
        if (messageLoadTask.showProgress) {
            this.task.fragment.progressDialog.dismiss();
        }
        this.task.fragment.listMessages.onRefreshComplete();
    }
}
