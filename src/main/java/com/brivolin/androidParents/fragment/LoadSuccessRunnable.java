/*
 * Carries a finished GET response, which may be null, from BulletinLoadTask and passes it with its
 * task to BabyBulletinFragment.bulletinLoadSuccess.
 */
package com.brivolin.androidParents.fragment;

import com.brivolin.droidsdk.model.BabyBulletinGetResponse;

class LoadSuccessRunnable implements Runnable {
    private final BabyBulletinGetResponse loadResponse;

    private final BulletinLoadTask bulletinLoadTask;

    LoadSuccessRunnable(BulletinLoadTask task, BabyBulletinGetResponse response) {
        bulletinLoadTask = task;
        loadResponse = response;
    }

    public void run() {
        BabyBulletinFragment.bulletinLoadSuccess (bulletinLoadTask, loadResponse );
    }
}
