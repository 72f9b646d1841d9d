/*
 * Base activity whose subclasses share the same setup. Before the context is attached, it swaps an
 * English locale for a regional variant. In onCreate it obtains the analytics instance and the
 * settings singleton, and it logs each lifecycle step under the subclass's simple name. Its
 * helpers build a bearer header, post UI work unless the activity is finishing, and send stored
 * account values to Crashlytics with an exception.
 */
package app.resources;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.brivolin.androidParents.MyApplication;
import com.brivolin.androidParents.utils.AppSettings;
import com.brivolin.androidParents.utils.Region;

import app.common.Logger;
import app.common.PrefStore;

import androidx.appcompat.app.AppCompatActivity;

import androidx.core.os.LocaleListCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Locale;

public abstract class BaseCompatActivity extends AppCompatActivity {
    /**
     * Null until onCreate runs, so getAuthorizationHeader fails if it is called earlier.
     */
    public AppSettings sessionManager;
    public FirebaseAnalytics firebaseAnalytics;

    public FirebaseAnalytics getFirebaseAnalytics() {
        return firebaseAnalytics;
    }

    public String getAuthorizationHeader() {
        return ("Bearer " + sessionManager.getAuthToken());
    }

    /**
     * Each stored value is logged before recordException so these lines come before the exception.
     * Only the two tokens go through maskSecret, and tag is logged only when it is non-null.
     */
    public void logSessionDiagnostics(String tag, Exception e) {
        String USER = PrefStore.getString2(MyApplication.getInstance(), PrefStore.usernameKey);
        String APP_TOKEN = PrefStore.getString2(MyApplication.getInstance(), PrefStore.passwordKey);
        String AUTH_TOKEN = PrefStore.getString2(MyApplication.getInstance(), PrefStore.tokenKey);
        String CLIENT_ID = PrefStore.getString2(MyApplication.getInstance(), PrefStore.accountNameKey);
        String USER_ID = PrefStore.getString2(MyApplication.getInstance(), PrefStore.userIdKey);

        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.log("USER:'" + USER + "'");
        crashlytics.log("APP_TOKEN:'" + maskSecret(APP_TOKEN) + "'");
        crashlytics.log("AUTH_TOKEN:'" + maskSecret(AUTH_TOKEN) + "'");
        crashlytics.log("CLIENT_ID:'" + CLIENT_ID + "'");
        crashlytics.log("USER_ID:'" + USER_ID + "'");
        if (null != tag) {
            crashlytics.log("TAG:'" + tag + "'");
        }
        crashlytics.recordException(e);
    }

    // Crash logs only record whether a secret is set, never its value
    private static String maskSecret(String secret) {
        // A null value logs as 'null', an empty string as '', and any other value as '***'.
        return secret == null || secret.isEmpty() ? String.valueOf(secret) : "***";
    }

    public void runOnUiThreadSafely(final Runnable action) {
        // isFinishing is checked only when the task is posted, not when it runs. An exception
        // thrown by action is caught and logged instead of reaching the UI thread.
        if (!isFinishing()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        action.run();
                    } catch (Exception e) {
                        Logger.logThrowable(getClass().getSimpleName(), "runOnUiActivity is not success", e);
                    }
                }
            });
        } else {
            Logger.logThrowable(getClass().getSimpleName(), "Skip this task since this activity is finishing", new Throwable("Activity is finishing"));
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Takes the first entry of the adjusted default locale list and falls back to
        // Locale.getDefault() when it is null; only English locales are changed.
        Locale currentLocale = LocaleListCompat.getAdjustedDefault().get(0);
        if (currentLocale == null) currentLocale = Locale.getDefault();

        if (!"en".equals(currentLocale.getLanguage())) {
            super.attachBaseContext(newBase);
        } else {
            // The activity has no base context yet, so preferences are read through the
            // application instance. A region equal to Region.AU selects en-AU, and every other
            // value selects en-US.
            int region = PrefStore.getInt2(MyApplication.getInstance(), PrefStore.appRegionKey);
            Locale locale = Locale.forLanguageTag(Region.Companion.fromValue(region) == Region.AU ? "en-AU" : "en-US");

            // The configuration is copied so the new locale applies only to the context created
            // from the copy.
            Configuration config = new Configuration(newBase.getResources().getConfiguration());
            config.setLocale(locale);
            super.attachBaseContext(newBase.createConfigurationContext(config));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        sessionManager = AppSettings.getInstance();
        Logger.log("BaseCompatActivity", "onCreate(%s)", getClass().getSimpleName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.log("BaseCompatActivity", "onDestroy(%s)", getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log("BaseCompatActivity", "onResume(%s)", getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.log("BaseCompatActivity", "onStop(%s)", getClass().getSimpleName());
    }
}
