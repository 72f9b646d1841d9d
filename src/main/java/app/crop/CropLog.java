/*
 * Logs errors under the fixed tag android-crop, passing the caller's string as the message.
 */
package app.crop;

import android.util.Log;

public abstract class CropLog {
    public static void logError(String tag, Throwable error) {
        Log.e("android-crop", tag, error);
    }
}
