package com.brivolin.androidParents.fragment;

/**
 * Posted when the GET call threw. It blanks the form and dismisses the dialog.
 *
 * For a MessageLoadTask instead: on a failed load, closes the dialog (when it was shown) and ends
 * the pull refresh. The list, offset and empty view stay as they were.
 */
public class LoadFailureRunnable implements Runnable {
    private final BulletinLoadTask bulletinLoadTask;
    public final MessageLoadTask task;

    LoadFailureRunnable(BulletinLoadTask task) {
        bulletinLoadTask = task;
        this.task = null;
    }

    public LoadFailureRunnable(MessageLoadTask task) {
        this.task = task;
        bulletinLoadTask = null;
    }

    public void run() {
        MessageLoadTask messageLoadTask = this.task;
        if (messageLoadTask != null) {
            if (messageLoadTask.showProgress) {
                this.task.fragment.progressDialog.dismiss();
            }
            this.task.fragment.listMessages.onRefreshComplete();
            return;
        }
        BabyBulletinFragment.bulletinLoadFailure (bulletinLoadTask);
    }
}
