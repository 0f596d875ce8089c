/*
 * Receives the result of one app-open ad load and spreads it out. It updates the owning
 * AppOpenAdManager's loading state, notifies the optional AdInstance and the status Function1,
 * logs an action event, and launches a CustomizeTrackingTask on the SDK scope with timing and ad
 * details. On success the ad is wrapped in an OpenAdsLoadedItem and added to the manager's
 * loadedAds list, which is then re-sorted with OpenAdsItemComparator. handlePaidEvent reports the
 * revenue from a paid event to Adjust and to AbstractEventEncoder.
 */
package com.google.sdk_bmik;

import android.content.Context;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.meltato.android.sdk.model.dto.ActionAdsName;
import com.meltato.android.sdk.model.dto.ActionWithAds;
import com.meltato.android.sdk.model.dto.AdsPlatformFormatName;
import com.meltato.android.sdk.model.dto.AdsPlatformName;
import com.meltato.android.sdk.model.dto.AdsScriptName;
import com.meltato.android.sdk.model.dto.AdsType;
import com.meltato.android.sdk.model.dto.OpenAdsLoadedItem;
import com.meltato.android.sdk.model.dto.StatusAdsResult;
import com.meltato.android.sdk.model.dto.TrackingEventName;
import com.meltato.android.sdk.utils.IkmSdkUtils;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import ads2.AppContextProvider;
import listeners.PaidEventListener;
import app.ads.events.AbstractEventEncoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AppOpenLoadCallback5 extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdManager manager;

    /**
     * Optional: both result callbacks check it for null before notifying it.
     */
    public final AdInstance loadCallback;

    /**
     * Invoked with "load_fail" on failure and "loaded" on success.
     */
    public final Function1 statusCallback;

    public final String placementName;

    public final String adName;

    public final long loadId;

    public final AdsScriptName scriptName;

    /**
     * Start moment of the load, which IkmSdkUtils.getElapsedTime turns into the "time" tracking
     * parameter.
     */
    public final long startTime;

    public final int priority;

    public final String adUnitId;

    public final String adTag;

    public AppOpenLoadCallback5(AppOpenAdManager appOpenAdManager, AdInstance adInstance, Function1 statusCallback, String placementName, String adName, long loadId, AdsScriptName adsScriptName, long startTime, String adUnitId, String adTag) {
        this.manager = appOpenAdManager;
        this.loadCallback = adInstance;
        this.statusCallback = statusCallback;
        this.placementName = placementName;
        this.adName = adName;
        this.loadId = loadId;
        this.scriptName = adsScriptName;
        this.startTime = startTime;
        // Fixed at 1 for every load made through this callback. It is stored on the loaded item
        // and reported as the "priority" parameter.
        this.priority = 1;
        this.adUnitId = adUnitId;
        this.adTag = adTag;
    }

    /**
     * Micros are divided by 1,000,000 to get currency units, so 25000 micros becomes 0.025 in the
     * ad value's currency code. The same figure goes to Adjust under the "admob_sdk" source and to
     * logPaidAdImpression.
     */
    public static final void handlePaidEvent(AppOpenAd appOpenAd, AdValue adValue) {
        Intrinsics.checkNotNullParameter(appOpenAd, "$p0");
        Intrinsics.checkNotNullParameter(adValue, "it");
        AppLogger.debug("AppOpenADMANAGER OnPaidEventListener ");
        AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("admob_sdk");
        adjustAdRevenue.setRevenue(((double) adValue.getValueMicros()) / 1000000.0d, adValue.getCurrencyCode());
        Adjust.trackAdRevenue(adjustAdRevenue);
        // A response with no mediation adapter class name is reported as "unknown".
        String mediationAdapterClassName = appOpenAd.getResponseInfo().getMediationAdapterClassName();
        AbstractEventEncoder.logPaidAdImpression(AdsPlatformName.AD_MANAGER, "Ad_Manager", ((double) adValue.getValueMicros()) / 1000000.0d, adValue.getCurrencyCode(), appOpenAd.getAdUnitId(), mediationAdapterClassName != null ? mediationAdapterClassName : "unknown", AdsPlatformFormatName.OPEN_AD, "Open_Ad");
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "p0");
        super.onAdFailedToLoad(loadAdError);
        // Resets the manager's loading state through its static helper before any listener hears
        // of the failure.
        AppOpenAdManager.resetLoadingState(this.manager);
        AdInstance adInstance = this.loadCallback;
        if (adInstance != null) {
            adInstance.onLoadFailed(false);
        }
        this.statusCallback.invoke("load_fail");
        StringBuilder sb = new StringBuilder();
        sb.append("AppOpenADMANAGER fetchAdNormal onAdFailedToLoad:");
        sb.append(loadAdError);
        sb.append(" ");
        AppLogger.error(sb.toString());
        AbstractEventEncoder.logAdsActionWithId(ActionAdsName.OPEN, StatusAdsResult.LOAD_FAIL, this.placementName, ActionWithAds.LOAD_ADS, this.adName, this.loadId, this.scriptName.getValue());
        // Nine tracking parameters, including the SDK error message and code. The ad unit id is
        // trimmed of surrounding whitespace before it is reported.
        Pair[] params = {new Pair("time", String.valueOf(IkmSdkUtils.getElapsedTime(this.startTime))), new Pair("priority", String.valueOf(this.priority)), new Pair("adStatus", StatusAdsResult.LOAD_FAIL.getValue()), new Pair("message", loadAdError.getMessage()), new Pair("errorCode", String.valueOf(loadAdError.getCode())), new Pair("adUnitId(AdsName.AD_MANAGER.value)", StringsKt.trim(this.adUnitId).toString()), new Pair("adFormat", AdsType.OPEN_AD.getValue()), new Pair("scriptName", this.scriptName.getValue()), new Pair("adName", this.adName)};
        Context context = AppContextProvider.instance.getContext();
        String eventName = TrackingEventName.AD_LOG_TRACK.getValue();
        // 9 equals the array length, so the copy holds every pair unchanged.
        Pair[] paramsCopy = Arrays.copyOf(params, 9);
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(paramsCopy, "param");
        ArrayList extraParams = new ArrayList<>();
        // Tracking runs on the Default dispatcher in AdsSdkConfig.scope, so this callback returns
        // without waiting for it. extraParams starts empty.
        BuildersKt.launch(AdsSdkConfig.scope, Dispatchers.getDefault(), CoroutineStart.DEFAULT, new CustomizeTrackingTask(paramsCopy, context, eventName, extraParams, null));
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        Intrinsics.checkNotNullParameter(appOpenAd, "p0");
        AppLogger.debug("AppOpenADMANAGER onAdLoaded ");
        super.onAdLoaded(appOpenAd);
        // Clears the loading flag before the status callback and the listeners are told of the new
        // ad.
        this.manager.setLoading(false);
        this.statusCallback.invoke("loaded");
        // Revenue reporting is attached to the ad before it is stored. The 9 is passed through to
        // PaidEventListener.
        appOpenAd.setOnPaidEventListener(new PaidEventListener(appOpenAd, 9));
        // The item stores the load id, the fixed priority, the current wall-clock time, the
        // "ads_normal" label and the tag.
        this.manager.loadedAds.add(new OpenAdsLoadedItem(this.loadId, appOpenAd, this.priority, System.currentTimeMillis(), "ads_normal", this.adTag));
        BaseOpenAds baseOpenAds = this.manager;
        try {
            List loadedAds = baseOpenAds.loadedAds;
            // A single item is not sorted. Any exception from sorting is caught and dropped, so
            // the list keeps whatever order it had and the load still counts as successful.
            if (loadedAds.size() > 1) {
                CollectionsKt.sortWith(loadedAds, new OpenAdsItemComparator());
            }
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        AdInstance adInstance = this.loadCallback;
        if (adInstance != null) {
            adInstance.onLoaded();
        }
        AbstractEventEncoder.logAdsActionWithId(ActionAdsName.OPEN, StatusAdsResult.LOADED, this.placementName, ActionWithAds.LOAD_ADS, this.adName, this.loadId, this.scriptName.getValue());
        // Seven parameters: the same as the failure event without message and errorCode, and with
        // adStatus LOADED.
        Pair[] params = {new Pair("time", String.valueOf(IkmSdkUtils.getElapsedTime(this.startTime))), new Pair("priority", String.valueOf(this.priority)), new Pair("adStatus", StatusAdsResult.LOADED.getValue()), new Pair("adUnitId(AdsName.AD_MANAGER.value)", StringsKt.trim(this.adUnitId).toString()), new Pair("adFormat", AdsType.OPEN_AD.getValue()), new Pair("scriptName", this.scriptName.getValue()), new Pair("adName", this.adName)};
        Context context = AppContextProvider.instance.getContext();
        String eventName = TrackingEventName.AD_LOG_TRACK.getValue();
        // 7 equals the array length, so every pair is kept.
        Pair[] paramsCopy = Arrays.copyOf(params, 7);
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(paramsCopy, "param");
        ArrayList extraParams = new ArrayList<>();
        BuildersKt.launch(AdsSdkConfig.scope, Dispatchers.getDefault(), CoroutineStart.DEFAULT, new CustomizeTrackingTask(paramsCopy, context, eventName, extraParams, null));
    }
}
