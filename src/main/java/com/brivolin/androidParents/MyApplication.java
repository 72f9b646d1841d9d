/*
 * Process-wide application object. On creation it sets up logging, crash reporting, payments, auth
 * regions and locale, then subscribes to the auth library's four observables. It folds each
 * combined emission into an AuthState that is handled on the main thread. Handling that state may
 * store the auth token and flips readyForLogin, which is broadcast to listeners registered through
 * the property-change methods. It also tracks process foreground and background through
 * ProcessLifecycleOwner, and the static instance and mainHandler exist only after onCreate has
 * run.
 */
package com.brivolin.androidParents;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.frontegg.android.FronteggApp;
import com.frontegg.android.FronteggAuth;

import com.frontegg.android.models.User;
import com.brivolin.androidParents.utils.AppHelper;
import com.brivolin.androidParents.utils.AppSettings;
import com.brivolin.androidParents.utils.KTCommon;

import common.AuthManager;
import app.common.FileUtils;
import app.common.Logger;
import app.common.PaymentConfig;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Objects;

import com.stripe.android.PaymentConfiguration;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import androidx.multidex.MultiDex;

import io.reactivex.rxjava3.disposables.Disposable;

import com.frontegg.android.utils.NullableObject;

public class MyApplication extends Application implements LifecycleObserver {

    public static volatile MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * Null until onCreate sets it, and isInForeground treats null as false.
     */
    public Boolean foreground;
    public final PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);
    public static String TAG = "MyApplication";

    public Disposable subscription;
    public boolean readyForLogin = false;


    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        MultiDex.install(this);
    }

    public boolean isInForeground() {
        return foreground != null && foreground;
    }

    /**
     * Called through ProcessLifecycleOwner when the app's last activity stops; it only fires after
     * onCreate registers this observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private void onAppBackgrounded() {
        Logger.log(TAG, "App is in background");
        foreground = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private void onAppForegrounded() {
        Logger.log(TAG, "App is in foreground");
        foreground = true;
    }

    public boolean isReadyForLogin() {
        return readyForLogin;
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        changeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        changeSupport.removePropertyChangeListener(listener);
    }

    /**
     * PropertyChangeSupport fires only when the old and new values differ, so setting true twice
     * notifies listeners once.
     */
    public final void setReadyForLogin(boolean readyForLogin) {
        boolean oldValue = this.readyForLogin;
        this.readyForLogin = readyForLogin;
        // Notify registered listeners
        changeSupport.firePropertyChange("readyForLogin", oldValue, readyForLogin);
    }

    public final void initialize() {
    }

    /**
     * Runs on the main thread because of observeOn in onCreate. While loading, nothing changes.
     * Once loading ends, the token is saved only if the user's email equals the stored parent
     * email, but readiness is set to true in every non-loading case, including when there is no
     * user.
     */
    public final void onAuthStateChanged(AuthManager.AuthState state) {
        String token = state.getToken();
        String refreshToken = state.getRefreshToken();
        User user = state.getUser();
        boolean isLoading = state.isLoading();

        // Tokens are logged only as present or absent, never as their values.
        Log.d(TAG, "Token: " + (token != null ? "<hidden>" : "null") + ", refresh token: " + (refreshToken != null ? "<hidden>" : "null") +
                ", isLoading: " + isLoading + " for user: " + (user != null ? user.getEmail() : "unknown"));

        if (!isLoading) {
            if (user != null && Objects.equals(user.getEmail(), AppSettings.getInstance().getParentEmail())) {
                AppSettings.getInstance().setAuthToken(token);
            }
            setReadyForLogin(true);
        }
    }

    public final void runBackgroundInit() {
        // Clears the temp directory on the shared thread pool, keeping file work off the main
        // thread; any exception from clearing is ignored.
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                try {
                    FileUtils.clearTempDir();
                } catch (Exception e) {
                }

                return null;
            }

        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assumes the app starts in the foreground until the first lifecycle event arrives.
        foreground = true;

        Logger.setEnabled(AppHelper.isDebugEnabled());
        if (AppHelper.isDebugEnabled()) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        FirebaseCrashlytics.getInstance().setCustomKey("APP_VERSION", "5.3.2(276)");

        instance = this;

        // Must exist before post or postWithDelay is called, since both use it without a null
        // check.
        mainHandler = new Handler(getMainLooper());

        // This registration is what drives onAppForegrounded and onAppBackgrounded.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        PaymentConfiguration.init(getApplicationContext(), PaymentConfig.publishableKey);

        FronteggApp.Companion.initWithRegions(KTCommon.Companion.getRegionConfigs(), this, true, true, null, false);

        KTCommon.Companion.setRegionLocale(this);

        FronteggAuth authManager = AuthManager.Companion.getInstance(this);
        // combineLatest emits only once all four sources have emitted, then again whenever any one
        // changes, each time with the latest value of every source. An error goes to logAuthError
        // and ends the subscription.
        subscription = Observable.combineLatest(
                authManager.getAccessToken().getObservable(),
                authManager.getRefreshToken().getObservable(),
                authManager.getUser().getObservable(),
                authManager.isLoading().getObservable(),
                MyApplication::buildAuthState
        ).observeOn(AndroidSchedulers.mainThread())
                .subscribe(MyApplication.this::onAuthStateChanged,
                        MyApplication::logAuthError);

        initialize();
        runBackgroundInit();
    }

    /**
     * Each NullableObject's value is cast to its expected type. A value of another type would
     * throw ClassCastException inside the stream, and that error would reach logAuthError.
     */
    public static AuthManager.AuthState buildAuthState(NullableObject token, NullableObject refreshToken,
                                                       NullableObject user, NullableObject isLoading) {
        AuthManager.AuthState state = new AuthManager.AuthState(
                (String) token.getValue(),
                (String) refreshToken.getValue(),
                (User) user.getValue(),
                (Boolean) isLoading.getValue());
        return state;
    }

    public static void logAuthError(Throwable throwable) {
        Log.e("Auth", "combineLatest error (converted from zip)", throwable);
    }


    public static volatile Handler mainHandler = null;

    public static void post(Runnable action) {
        postWithDelay(action, 0);
    }

    /**
     * A delay of 0 queues the runnable at the end of the main looper's queue. A delay of 500, for
     * example, runs it about half a second later on the main thread.
     */
    public static void postWithDelay(Runnable action, long delayMillis) {
        if (delayMillis == 0) {
            mainHandler.post(action);
        } else {
            mainHandler.postDelayed(action, delayMillis);
        }
    }
}
