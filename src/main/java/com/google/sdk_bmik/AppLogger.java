package com.google.sdk_bmik;

import android.util.Log;

/**
 * The ad SDK's log: every call writes one line to logcat under the tag "AppLogger". Callers pass
 * either one message or several pieces (text, screen names, priorities, flags), which are joined
 * without separators. The many method names are the ones the SDK's files call; they differ only
 * in the log level.
 */
public final class AppLogger {
    private static final String TAG = "AppLogger";

    /** Holder for callers that reach the logger through an instance. */
    public static final AppLogger instance = new AppLogger();

    private AppLogger() {
    }

    private static String join(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static void log(Object... parts) {
        Log.d(TAG, join(parts));
    }

    public static void d(Object... parts) {
        Log.d(TAG, join(parts));
    }

    public static void debug(Object... parts) {
        Log.d(TAG, join(parts));
    }

    public static void logDebug(Object... parts) {
        Log.d(TAG, join(parts));
    }

    public static void logConcat(Object... parts) {
        Log.d(TAG, join(parts));
    }

    public static void logJoined(Object... parts) {
        Log.d(TAG, join(parts));
    }

    public static void logParts(Object... parts) {
        Log.d(TAG, join(parts));
    }

    public static void logDetail(Object... parts) {
        Log.d(TAG, join(parts));
    }

    public static void logMessage(Object... parts) {
        Log.d(TAG, join(parts));
    }

    public static void logPrefixed(Object... parts) {
        Log.d(TAG, join(parts));
    }

    public static void logInt(Object... parts) {
        Log.d(TAG, join(parts));
    }

    public static void logWithInt(Object... parts) {
        Log.d(TAG, join(parts));
    }

    public static void logWithNumber(Object... parts) {
        Log.d(TAG, join(parts));
    }

    public static void logWithValue(Object... parts) {
        Log.d(TAG, join(parts));
    }

    public static void logValue(Object... parts) {
        Log.d(TAG, join(parts));
    }

    public static void logWithFlag(Object... parts) {
        Log.d(TAG, join(parts));
    }

    public static void logBoolean(Object... parts) {
        Log.d(TAG, join(parts));
    }

    public static void i(Object... parts) {
        Log.i(TAG, join(parts));
    }

    public static void info(Object... parts) {
        Log.i(TAG, join(parts));
    }

    public static void logInfo(Object... parts) {
        Log.i(TAG, join(parts));
    }

    public static void warn(Object... parts) {
        Log.w(TAG, join(parts));
    }

    public static void logWarning(Object... parts) {
        Log.w(TAG, join(parts));
    }

    public static void error(Object... parts) {
        Log.e(TAG, join(parts));
    }

    public static void logError(Object... parts) {
        Log.e(TAG, join(parts));
    }

    public static void logE(String message) {
        Log.e(TAG, message);
    }

    /** Records that an action failed where the caller has nothing more to say about it. */
    public static void reportFailure() {
        Log.e(TAG, "action failed");
    }
}
