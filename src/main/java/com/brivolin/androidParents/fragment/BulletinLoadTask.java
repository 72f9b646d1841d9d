/*
 * Fetches one day's bulletin for one child in doInBackground and hands the outcome to
 * fragment.runOnParentUiThread: a returned response, possibly null, goes to LoadSuccessRunnable,
 * and a thrown exception goes to LoadFailureRunnable, so the progress dialog is dismissed in both
 * cases.
 */
package com.brivolin.androidParents.fragment;

import android.os.AsyncTask;

import com.brivolin.droidsdk.model.BabyBulletinGetResponse;

import com.brivolin.androidParents.utils.AppHelper;

class BulletinLoadTask extends AsyncTask<Void, Void, Void> {

    final BabyBulletinFragment fragment;
    final String dateString ;
    final String cid ;

    BulletinLoadTask (BabyBulletinFragment fragment, String dateString, String cid) {
        this.fragment = fragment;
        this.dateString = dateString;
        this.cid = cid;
    }
    @Override
    public Void doInBackground (Void...params){
        try {
            BabyBulletinGetResponse loadResponse = AppHelper.getApi ().babybulletinClientIdUserIDCidDateGet (fragment.mAppGlobal.getClientId (), fragment.mAppGlobal.getUserId (), dateString, cid, fragment.getAppToken ());
            fragment.runOnParentUiThread (new LoadSuccessRunnable (this, loadResponse));
        } catch (Exception e) {
            fragment.runOnParentUiThread (new LoadFailureRunnable (this));
        }
        return null;
    }
}
