package com.brivolin.androidParents.fragment;

/**
 * Posted when the GET call threw. It blanks the form and dismisses the dialog.
 */
class LoadFailureRunnable implements Runnable {
    private final BulletinLoadTask bulletinLoadTask;

    LoadFailureRunnable(BulletinLoadTask task) {
        bulletinLoadTask = task;
    }

    public void run() {
        BabyBulletinFragment.bulletinLoadFailure (bulletinLoadTask);
    }
}
