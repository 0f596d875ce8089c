package com.google.sdk_bmik;

import android.content.Context;
import android.os.Bundle;

import java.util.Map;

/**
 * Another name for {@link AdsTracker}, used by the multi-value ad tracking task.
 */
public final class AdsEventLogger {
    private AdsEventLogger() {
    }

    public static void logEvent(Context context, String eventName, Bundle params) {
        AdsTracker.logEvent(context, eventName, params);
    }

    /**
     * An attribution event token with its parameters; see {@link AdsTracker#send(String)}.
     */
    public static void trackEvent(String eventToken, Map<String, String> params) {
        AppLogger.log("attribution event: ", eventToken, " ", params);
    }
}
