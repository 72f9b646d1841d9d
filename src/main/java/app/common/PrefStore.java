package app.common;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.Arrays;

/**
 * The app's saved settings: the application's SharedPreferences, reached through the context the caller
 * passes (any context of the app gives the same store; a null context reads defaults and writes nothing).
 *
 * <P>Several names stand for one key, so what is written under one name is read under the others:
 * loggedInKey and KEY_LOGGED_IN; rememberMeKey and KEY_REMEMBER_ME; fingerprintKey and KEY_FINGERPRINT_ENABLED;
 * defaultHomePageKey, KEY_DEFAULT_PAGE and KEY_DEFAULT_HOME_PAGE. Missing values read as null, false and 0.</P>
 */
public final class PrefStore {

    private static final String PREFS_NAME = "parents_app";

    public static final String accountNameKey = "ACCOUNT_NAME";
    public static final String activeChildKey = "ACTIVE_CHILD";
    public static final String allowedBrandsKey = "ALLOWED_BRANDS";
    public static final String appRegionKey = "APP_REGION";
    public static final String babyBulletinCidKey = "BABY_BULLETIN_CID";
    public static final String ejectedKey = "EJECTED";
    public static final String firstLaunchKey = "FIRST_LAUNCH";
    public static final String firstNameKey = "FIRST_NAME";
    public static final String lastNameKey = "LAST_NAME";
    public static final String lidKey = "LID";
    public static final String objectKeyKey = "OBJECT_KEY";
    public static final String objectSecretKey = "OBJECT_SECRET";
    public static final String passwordKey = "PASSWORD";
    public static final String phoneNumberKey = "PHONE_NUMBER";
    public static final String profilePicKey = "PROFILE_PIC";
    public static final String tokenKey = "TOKEN";
    public static final String userIdKey = "USER_ID";
    public static final String usernameKey = "USERNAME";

    public static final String loggedInKey = "LOGGED_IN";
    public static final String KEY_LOGGED_IN = loggedInKey;
    public static final String rememberMeKey = "REMEMBER_ME";
    public static final String KEY_REMEMBER_ME = rememberMeKey;
    public static final String fingerprintKey = "FINGERPRINT_ENABLED";
    public static final String KEY_FINGERPRINT_ENABLED = fingerprintKey;
    /** The page HomeActivity opens first: "News Feed", "QRCode", "Reports", ... */
    public static final String defaultHomePageKey = "DEFAULT_HOME_PAGE";
    public static final String KEY_DEFAULT_PAGE = defaultHomePageKey;
    public static final String KEY_DEFAULT_HOME_PAGE = defaultHomePageKey;

    private PrefStore() {
    }

    public static boolean hasKey(Context context, String key) {
        SharedPreferences prefs = prefs(context);
        return prefs != null && prefs.contains(key);
    }

    public static String getString(Context context, String key) {
        SharedPreferences prefs = prefs(context);
        return prefs == null ? null : prefs.getString(key, null);
    }

    public static String getString2(Context context, String key) {
        return getString(context, key);
    }

    public static boolean getBoolean(Context context, String key) {
        return getBooleanWithDefault(context, key, false);
    }

    public static boolean getBoolean2(Context context, String key) {
        return getBooleanWithDefault(context, key, false);
    }

    public static boolean getBooleanWithDefault(Context context, String key, boolean defaultValue) {
        SharedPreferences prefs = prefs(context);
        return prefs == null ? defaultValue : prefs.getBoolean(key, defaultValue);
    }

    public static int getInt(Context context, String key) {
        SharedPreferences prefs = prefs(context);
        return prefs == null ? 0 : prefs.getInt(key, 0);
    }

    public static int getInt2(Context context, String key) {
        return getInt(context, key);
    }

    /** Null when nothing was saved under the key. */
    public static String[] getStringArray(Context context, String key) {
        String saved = getString(context, key);
        if (saved == null) return null;
        try {
            JSONArray array = new JSONArray(saved);
            String[] values = new String[array.length()];
            for (int i = 0; i < values.length; i++) {
                values[i] = array.isNull(i) ? null : array.getString(i);
            }
            return values;
        } catch (JSONException e) {
            return null;
        }
    }

    /** A null value removes the key. */
    public static void putString(Context context, String key, String value) {
        SharedPreferences prefs = prefs(context);
        if (prefs != null) prefs.edit().putString(key, value).apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences prefs = prefs(context);
        if (prefs != null) prefs.edit().putBoolean(key, value).apply();
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        putBoolean(context, key, value);
    }

    public static void putInt(Context context, String key, int value) {
        SharedPreferences prefs = prefs(context);
        if (prefs != null) prefs.edit().putInt(key, value).apply();
    }

    /** Kept in order as one JSON array; a null array removes the key. */
    public static void putStringArray(Context context, String key, String[] values) {
        putString(context, key, values == null ? null : new JSONArray(Arrays.asList(values)).toString());
    }

    private static SharedPreferences prefs(Context context) {
        if (context == null) return null;
        Context app = context.getApplicationContext();
        return (app != null ? app : context).getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
