package com.google.sdk_bmik;

/**
 * Second name of {@link AppLogger}, kept for the files (Java ones among them) that log through it.
 */
public final class Logger2 {
    private Logger2() {
    }

    public static void log(Object... parts) {
        AppLogger.log(parts);
    }

    public static void logDebug(Object... parts) {
        AppLogger.logDebug(parts);
    }

    public static void warn(Object... parts) {
        AppLogger.warn(parts);
    }
}
