/*
 * Writes messages to android.util.Log under a single tag, and each level method checks isLoggable
 * first. getLogger returns a shared instance tagged "FirebaseCrashlytics".
 */
package crashlytics.core;

import android.util.Log;

/** Wraps android.util.Log with a fixed tag and a minimum log level. */
public class Logger {

  public static final Logger DEFAULT_LOGGER = new Logger("FirebaseCrashlytics");
  public final String tag;

  public int logLevel;

  public Logger(String tag) {
    this.tag = tag;
    this.logLevel = 4;
  }

  public static Logger getLogger() {
    return DEFAULT_LOGGER;
  }

  /**
   * A level passes when it is at or above logLevel, or when Log.isLoggable allows it for the tag.
   * With the default of 4 (Log.INFO), info, warn and error pass, while debug and verbose pass only
   * if the tag's system setting enables them.
   */
  public final boolean isLoggable(int level) {
    return logLevel <= level || Log.isLoggable(tag, level);
  }

  public void logDebug(String message) {
    logDebug(message, null);
  }

  public void logDebug(String message, Throwable throwable) {
    if (isLoggable(Log.DEBUG)) {
      Log.d(tag, message, throwable);
    }
  }

  public void logError(String message) {
    logError(message, null);
  }

  public void logError(String message, Throwable throwable) {
    if (isLoggable(Log.ERROR)) {
      Log.e(tag, message, throwable);
    }
  }

  public void logInfo(String message) {
    logInfo(message, null);
  }

  public void logInfo(String message, Throwable throwable) {
    if (isLoggable(Log.INFO)) {
      Log.i(tag, message, throwable);
    }
  }

  public void logVerbose(String message) {
    logVerbose(message, null);
  }

  public void logVerbose(String message, Throwable throwable) {
    if (isLoggable(Log.VERBOSE)) {
      Log.v(tag, message, throwable);
    }
  }

  public void logWarning(String message) {
    logWarning(message, null);
  }

  public void logWarning(String message, Throwable throwable) {
    if (isLoggable(Log.WARN)) {
      Log.w(tag, message, throwable);
    }
  }
}
