package com.google.sdk_bmik;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.meltato.android.sdk.model.dto.AdsPlatformFormatName;
import com.meltato.android.sdk.model.dto.AdsPlatformName;
import com.meltato.android.sdk.model.dto.TrackingEventName;

import kotlin.Pair;

/**
 * Sends the SDK's analytics events to Firebase Analytics: built bundles, named pairs and paid
 * impressions. Attribution event tokens are meant for Adjust, whose stand-in records nothing, so
 * they are only logged.
 */
public final class AdsTracker {
    private AdsTracker() {
    }

    /**
     * Logs one event; nothing is sent without a context.
     */
    public static void logEvent(Context context, String eventName, Bundle params) {
        if (context == null) {
            return;
        }
        FirebaseAnalytics.getInstance(context).logEvent(eventName, params);
    }

    public static void send(Context context, String eventName, Bundle params) {
        logEvent(context, eventName, params);
    }

    /**
     * Logs one event whose parameters are the given name/value pairs, values as text.
     */
    public static void logEvent(Context context, TrackingEventName eventName, Pair... params) {
        Bundle bundle = new Bundle();
        for (Pair pair : params) {
            Object value = pair.getSecond();
            bundle.putString(String.valueOf(pair.getFirst()), value == null ? "unknown" : value.toString());
        }
        logEvent(context, eventName.getValue(), bundle);
    }

    /**
     * An attribution event token (for example the click and impression tokens of the ad
     * trackers).
     */
    public static void send(String eventToken) {
        AppLogger.log("attribution event: ", eventToken);
    }

    /**
     * Logs a paid impression with Firebase's ad_impression parameters. The revenue is in the
     * currency given, already converted from micros. The standard and the custom event carry the
     * same parameters; only the caller's event name differs.
     */
    public static void logPaidImpression(Context context, String eventName, AdsPlatformName platform,
                                         double value, String currency, String adUnitId, String adSource,
                                         AdsPlatformFormatName format, String platformLabel,
                                         String formatLabel, boolean isStandardEvent) {
        Bundle bundle = new Bundle();
        bundle.putString("ad_platform", platform.getValue());
        bundle.putString("ad_source", adSource);
        bundle.putString("ad_format", formatLabel);
        bundle.putString("ad_unit_name", adUnitId);
        bundle.putDouble("value", value);
        bundle.putString("currency", currency);
        logEvent(context, eventName, bundle);
    }
}
