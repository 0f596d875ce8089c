/*
 * Handles the result of one app-open ad load. On success it attaches a paid-event listener,
 * appends an OpenAdsLoadedItem to the owning AppOpenAdsCache's pending list and re-sorts it, calls
 * clearLoadRequested, notifies the AdInstance, and logs the result through AbstractEventEncoder
 * and a background tracking coroutine. On failure it calls the same clearLoadRequested, reports
 * onFailed(false) and logs the error message and code the same two ways. trackPaidEvent turns a
 * paid event into an Adjust revenue record and a paid-impression log.
 */
package com.google.sdk_bmik;

import android.content.Context;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.meltato.android.sdk.model.dto.ActionAdsName;
import com.meltato.android.sdk.model.dto.ActionWithAds;
import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.AdsPlatformFormatName;
import com.meltato.android.sdk.model.dto.AdsPlatformName;
import com.meltato.android.sdk.model.dto.AdsScriptName;
import com.meltato.android.sdk.model.dto.AdsType;
import com.meltato.android.sdk.model.dto.OpenAdsItemDetails;
import com.meltato.android.sdk.model.dto.OpenAdsLoadedItem;
import com.meltato.android.sdk.model.dto.StatusAdsResult;
import com.meltato.android.sdk.model.dto.TrackingEventName;
import com.meltato.android.sdk.utils.IkmSdkUtils;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import ads2.AppContextProvider;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import listeners.PaidEventListener;
import logging.DebugLog;
import app.ads.events.AbstractEventEncoder;

import java.util.ArrayList;
import java.util.Arrays;

public final class AppOpenAdmobLoadCallback3 extends AppOpenAd.AppOpenAdLoadCallback {

    public final AppOpenAdsCache manager;

    public final AdInstance callback;

    public final OpenAdsItemDetails details;

    public final String placement;

    public final String adName;

    /**
     * Passed both into the stored item and into logAdsActionWithId, so the queued ad and its log
     * entries carry the same id.
     */
    public final long loadId;

    public final AdsScriptName scriptName;

    /**
     * Only used as the argument to IkmSdkUtils.k, whose result fills the "time" tracking
     * parameter.
     */
    public final long startTime;

    /**
     * Only its sign matters here: above zero tags the stored item "ads_higher", zero or below
     * "ads_normal". The item's own priority comes from details instead.
     */
    public final int priority;

    public final String placementName;

    public AppOpenAdmobLoadCallback3(AppOpenAdsCache owner, AdInstance callback, OpenAdsItemDetails details,
                                     String placement, String adName, long loadId, AdsScriptName scriptName,
                                     long startTime, int priority, String placementName) {
        this.manager = owner;
        this.callback = callback;
        this.details = details;
        this.placement = placement;
        this.adName = adName;
        this.loadId = loadId;
        this.scriptName = scriptName;
        this.startTime = startTime;
        this.priority = priority;
        this.placementName = placementName;
    }

    @Override
    public final void onAdLoaded(final AppOpenAd p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        super.onAdLoaded(p0);
        // The listener is set on the ad object before it enters the pending list, so the object
        // stored there already has it.
        p0.setOnPaidEventListener(new PaidEventListener(p0, 5));

        // The item is appended at the end and only placed by priority in the sort below; its
        // timestamp is the moment this callback ran.
        manager.getPending().add(new OpenAdsLoadedItem(
                loadId,
                p0,
                details.getPriority(),
                System.currentTimeMillis(),
                priority > 0 ? "ads_higher" : "ads_normal",
                placementName
        ));

        // Sorting runs only with two or more items. Any Throwable from the comparator is caught
        // and wrapped in a failure value that is not used, so the list keeps whatever order it has
        // and the callback carries on.
        try {
            ArrayList pending = manager.getPending();
            if (pending.size() > 1) {
                CollectionsKt.sortWith(pending, new OpenAdsLoadedItemPriorityComparator());
            }
        } catch (Throwable thr) {
            ResultKt.createFailure(thr);
        }

        DebugLog.log("AppOpenAdmob loadAdsNext onAdLoaded priority:", details.getPriority());

        // Runs before callback.onLoaded, so the cache state is already updated when the AdInstance
        // reacts.
        manager.clearLoadRequested();

        // The AdInstance is optional; with null, notification is skipped and logging still
        // happens.
        if (callback != null) {
            callback.onLoaded();
        }

        AbstractEventEncoder.logAdsActionWithId(
                ActionAdsName.OPEN,
                StatusAdsResult.LOADED,
                placement,
                ActionWithAds.LOAD_ADS,
                adName,
                loadId,
                scriptName.getValue()
        );

        // Seven key/value pairs; the failure path adds "message" and "errorCode" for nine. The ad
        // unit id is looked up in details under the AdMob name value.
        Pair[] params = new Pair[]{
                new Pair("time", String.valueOf(IkmSdkUtils.k(startTime))),
                new Pair("priority", String.valueOf(details.getPriority())),
                new Pair("adStatus", StatusAdsResult.LOADED.getValue()),
                new Pair("adUnitId", details.adUnitId(AdsName.AD_MOB.getValue())),
                new Pair("adFormat", AdsType.OPEN_AD.getValue()),
                new Pair("scriptName", scriptName.getValue()),
                new Pair("adName", adName)
        };

        Context context = AppContextProvider.holder.getContext();
        String event = TrackingEventName.AD_LOG_TRACK.getValue();
        // The copy length must equal the array length, 7 here: a larger number would pad with
        // nulls, a smaller one would drop trailing pairs.
        Pair[] paramArray = Arrays.copyOf(params, 7);
        Intrinsics.checkNotNullParameter(event, "eventName");
        Intrinsics.checkNotNullParameter(paramArray, "param");

        ArrayList<?> tList = new ArrayList<>();
        // Tracking runs on the Default dispatcher in AdsSdkConfig.scope, so this callback returns
        // without waiting for it.
        BuildersKt.launch(AdsSdkConfig.scope, Dispatchers.getDefault(),
                CoroutineStart.DEFAULT, new CustomizeTrackingTask(paramArray, context, event, tList, null));
    }

    @Override
    public final void onAdFailedToLoad(final LoadAdError p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        super.onAdFailedToLoad(p0);

        // Failure calls the same clearLoadRequested as success, so both outcomes leave the cache
        // in the same request state.
        manager.clearLoadRequested();

        if (callback != null) {
            callback.onFailed(false);
        }

        AppLogger.logError("AppOpenAdmob loadAdsNext onAdFailedToLoad priority:" + details.getPriority());

        AbstractEventEncoder.logAdsActionWithId(
                ActionAdsName.OPEN,
                StatusAdsResult.LOAD_FAIL,
                placement,
                ActionWithAds.LOAD_ADS,
                adName,
                loadId,
                scriptName.getValue()
        );

        // Nine pairs; the error text and numeric code come from the LoadAdError.
        Pair[] params = new Pair[]{
                new Pair("time", String.valueOf(IkmSdkUtils.k(startTime))),
                new Pair("priority", String.valueOf(details.getPriority())),
                new Pair("adStatus", StatusAdsResult.LOAD_FAIL.getValue()),
                new Pair("message", p0.getMessage()),
                new Pair("errorCode", String.valueOf(p0.getCode())),
                new Pair("adUnitId", details.adUnitId(AdsName.AD_MOB.getValue())),
                new Pair("adFormat", AdsType.OPEN_AD.getValue()),
                new Pair("scriptName", scriptName.getValue()),
                new Pair("adName", adName)
        };

        Context context = AppContextProvider.holder.getContext();
        String event = TrackingEventName.AD_LOG_TRACK.getValue();
        // Length 9 matches the nine pairs above.
        Pair[] paramArray = Arrays.copyOf(params, 9);
        Intrinsics.checkNotNullParameter(event, "eventName");
        Intrinsics.checkNotNullParameter(paramArray, "param");

        ArrayList<?> tList = new ArrayList<>();
        BuildersKt.launch(AdsSdkConfig.scope, Dispatchers.getDefault(),
                CoroutineStart.DEFAULT, new CustomizeTrackingTask(paramArray, context, event, tList, null));
    }

    /**
     * Micros are divided by 1,000,000, so 1,500,000 micros becomes 1.5 in the ad value's currency.
     * The same amount goes to Adjust with source "admob_sdk" and to logPaidAdImpression; here
     * Adjust is sent first.
     */
    public static final void trackPaidEvent(AppOpenAd appOpenAd, AdValue adValue) {
        Intrinsics.checkNotNullParameter(appOpenAd, "$p0");
        Intrinsics.checkNotNullParameter(adValue, "it");

        AppLogger.log("AppOpenAdmob loadAdsNext OnPaidEventListener ");

        AdjustAdRevenue revenue = new AdjustAdRevenue("admob_sdk");
        revenue.setRevenue((double) adValue.getValueMicros() / 1000000.0, adValue.getCurrencyCode());
        Adjust.trackAdRevenue(revenue);

        // A missing mediation adapter class name is logged as "unknown".
        String mediationAdapterClassName = appOpenAd.getResponseInfo().getMediationAdapterClassName();
        AbstractEventEncoder.logPaidAdImpression(
                AdsPlatformName.AD_MOB,
                "Admob",
                (double) adValue.getValueMicros() / 1000000.0,
                adValue.getCurrencyCode(),
                appOpenAd.getAdUnitId(),
                mediationAdapterClassName != null ? mediationAdapterClassName : "unknown",
                AdsPlatformFormatName.OPEN_AD,
                "Open_Ad"
        );
    }
}
