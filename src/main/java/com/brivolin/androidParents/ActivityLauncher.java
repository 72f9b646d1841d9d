/*
 * Wraps an AndroidX activity-result registration so that callers can swap the result handler on
 * each launch. The constructor registers the contract with the caller and routes every result
 * through dispatchResult. dispatchResult forwards the result to whatever callback is stored at
 * that moment. launch replaces that stored callback and then starts the contract with its input.
 * The factory methods default to the plain start-for-result contract and a null callback.
 */
package com.brivolin.androidParents;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

public class ActivityLauncher {
    public interface ResultCallback{
        void onResult(Object result);
    }
    public final ActivityResultLauncher launcher;
    public ResultCallback callback;

    /**
     * Registration happens here, so an instance must be created before the caller reaches the
     * started state, as AndroidX requires for registerForActivityResult.
     */
    public ActivityLauncher(ActivityResultCaller activity,
                            ActivityResultContract contract,
                            ResultCallback callback){
        this.callback = callback;
        ActivityResultCallback cb = new ActivityResultCallback() {
            @Override
            public void onActivityResult(Object result) {
                dispatchResult(result);
            }
        };
        this.launcher = activity.registerForActivityResult(contract, cb);
    }

    // =========================================================
    //  factory API
    // =========================================================
    public static ActivityLauncher create(ActivityResultCaller activity) {
        return createWithContract(activity, new ActivityResultContracts.StartActivityForResult());
    }

    public static ActivityLauncher createWithContract(ActivityResultCaller activity,
                                                      ActivityResultContract contract) {
        return createWithCallback(activity, contract, null);
    }

    public static ActivityLauncher createWithCallback(ActivityResultCaller activity,
                                                      ActivityResultContract contract,
                                                      ResultCallback callback) {
        return new ActivityLauncher(activity, contract, callback);
    }

    /**
     * A null callback drops the result silently; a result goes to the callback set by the latest
     * launch, not necessarily the one given at construction.
     */
    public final void dispatchResult(Object result) {
        if (callback != null) callback.onResult(result);
    }

    // =========================================================
    //  public launch method
    // =========================================================
    public void launch(Object input, ResultCallback callback) {
        // The callback is replaced before launching so that this launch's result reaches it; a
        // second launch before the first result arrives redirects that result too.
        this.callback = callback;
        launcher.launch(input);
    }
}
