/*
 * Each level method hands its tag, message and arguments to write, which returns at once when
 * logging is off. Otherwise write formats the message only when there are arguments other than a
 * trailing Throwable, adds that throwable's stack trace, and passes the text to Log.println at the
 * chosen priority.
 */
package app.common;

import android.util.Log;

/**
 * The app's log, over android.util.Log.
 *
 * <P>Every method takes a tag, a message and optional arguments. With arguments the message is a
 * String.format pattern ("onPageFinished > url:%s"); a Throwable as the last argument is logged with its stack
 * trace (and is a format argument too when the pattern has room for it). setEnabled(false) silences the log.</P>
 */
public final class Logger {

    /**
     * Volatile, so a change made on one thread is seen by threads that log on others.
     */
    private static volatile boolean enabled = true;

    private Logger() {
    }

    public static void setEnabled(boolean on) {
        enabled = on;
    }

    // Verbose.

    public static void verbose(String tag, String message, Object... args) {
        write(Log.VERBOSE, tag, message, args);
    }

    public static void trace(String tag, String message, Object... args) {
        write(Log.VERBOSE, tag, message, args);
    }

    // Debug.

    public static void d(String tag, String message, Object... args) {
        write(Log.DEBUG, tag, message, args);
    }

    public static void debug(String tag, String message, Object... args) {
        write(Log.DEBUG, tag, message, args);
    }

    public static void debugFormat(String tag, String message, Object... args) {
        write(Log.DEBUG, tag, message, args);
    }

    public static void debugf(String tag, String message, Object... args) {
        write(Log.DEBUG, tag, message, args);
    }

    public static void log(String tag, String message, Object... args) {
        write(Log.DEBUG, tag, message, args);
    }

    public static void logf(String tag, String message, Object... args) {
        write(Log.DEBUG, tag, message, args);
    }

    // Info.

    public static void info(String tag, String message, Object... args) {
        write(Log.INFO, tag, message, args);
    }

    public static void infoFormat(String tag, String message, Object... args) {
        write(Log.INFO, tag, message, args);
    }

    public static void event(String tag, String message, Object... args) {
        write(Log.INFO, tag, message, args);
    }

    // Warnings.

    public static void warn(String tag, String message, Object... args) {
        write(Log.WARN, tag, message, args);
    }

    public static void warning(String tag, String message, Object... args) {
        write(Log.WARN, tag, message, args);
    }

    // Errors.

    public static void e(String tag, String message, Object... args) {
        write(Log.ERROR, tag, message, args);
    }

    public static void error(String tag, String message, Object... args) {
        write(Log.ERROR, tag, message, args);
    }

    public static void errorFormat(String tag, String message, Object... args) {
        write(Log.ERROR, tag, message, args);
    }

    public static void logError(String tag, String message, Object... args) {
        write(Log.ERROR, tag, message, args);
    }

    public static void logException(String tag, String message, Throwable throwable) {
        // The throwable is the only argument, so the message is not formatted and a "%s" in it
        // stays as written.
        write(Log.ERROR, tag, message, throwable);
    }

    public static void logThrowable(String tag, String message, Throwable throwable) {
        write(Log.ERROR, tag, message, throwable);
    }

    private static void write(int priority, String tag, String message, Object... args) {
        if (!enabled) return;
        // Only the last argument is checked; a Throwable elsewhere in the list is just a format
        // argument.
        Throwable thrown = args != null && args.length > 0 && args[args.length - 1] instanceof Throwable
                ? (Throwable) args[args.length - 1] : null;
        // A null message is logged as the text "null".
        String text = String.valueOf(message);
        // ("x:%s", ex) has one argument, and it is the throwable, so nothing is formatted;
        // ("x:%s", "a", ex) formats to "x:a", because format ignores the extra argument.
        if (args != null && args.length > (thrown != null ? 1 : 0)) {
            try {
                // A pattern that does not fit its arguments, such as "%d" given a text, throws,
                // and the message is then logged unformatted.
                text = String.format(text, args);
            } catch (RuntimeException badPattern) {
                // a message that is no pattern is logged as it is
            }
        }
        if (thrown != null) {
            // getStackTraceString includes the chain of causes.
            text = text + '\n' + Log.getStackTraceString(thrown);
        }
        // println takes the priority directly, so one path serves every level.
        Log.println(priority, tag, text);
    }
}
