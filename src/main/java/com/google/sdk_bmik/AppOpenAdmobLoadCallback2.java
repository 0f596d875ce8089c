/*
 * Handles the result of one AdMob app-open ad load. On success it resets the controller's request
 * flag, attaches a paid-event handler, stores the ad in the controller's pending list and re-sorts
 * it, then notifies the listener. On failure it clears the request state through the controller
 * and notifies the listener with false. Both paths then report a status string through
 * trackFunction, write an ads action log entry, and launch an AD_LOG_TRACK tracking coroutine.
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

import app.ads.events.AbstractEventEncoder;
import ads2.AppContextProvider;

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

public final class AppOpenAdmobLoadCallback2 extends AppOpenAd.AppOpenAdLoadCallback {
    public final String adName;
    public final String adUnitId;
    public final String adUnitLabel;
    public final AdInstance listener;
    public final long loadStartTime;
    public final AdsScriptName scriptName;
    public final long requestTime;
    public final int priority;
    public final BaseOpenAds controller;
    public final Function1 trackFunction;
    public final String placement;

    public AppOpenAdmobLoadCallback2(BaseOpenAds baseOpenAds, AdInstance adInstance, Function1 function1, String str, String str2, long j10, AdsScriptName adsScriptName, long j11, String str3, String str4) {
        super();
        this.controller = baseOpenAds;
        this.listener = adInstance;
        this.trackFunction = function1;
        this.placement = str;
        this.adName = str2;
        this.loadStartTime = j10;
        this.scriptName = adsScriptName;
        this.requestTime = j11;
        // Priority is fixed at 1 for every instance, whatever the constructor receives; it goes
        // into the pending item and the "priority" tracking field.
        this.priority = 1;
        this.adUnitId = str3;
        this.adUnitLabel = str4;
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        Intrinsics.checkNotNullParameter(appOpenAd, "p0");
        AppLogger.log("AppOpenAdmob onAdLoaded ");
        super.onAdLoaded(appOpenAd);
        // Writes the flag directly, while the failure path goes through clearLoadRequested
        // instead.
        controller.loadRequested = false;
        trackFunction.invoke("loaded");
        // The lambda captures this ad, so each revenue report names the ad unit and mediation
        // adapter of the ad that earned it.
        appOpenAd.setOnPaidEventListener(adValue -> trackPaidEvent(appOpenAd, adValue));
        // The item records the load start time, the ad, the fixed priority, the time it was stored
        // and adUnitLabel, under the "ads_normal" tag.
        controller.pending.add(new OpenAdsLoadedItem(this.loadStartTime, appOpenAd, priority, System.currentTimeMillis(), "ads_normal", adUnitLabel));
        BaseOpenAds cache = controller;
        try {
            List loadedAds = cache.pending;
            // keep the loaded ads ordered by priority
            if (loadedAds.size() > 1) {
                // Any exception thrown while sorting is caught below, so a sort failure does not
                // stop the listener notification or tracking that follow.
                CollectionsKt.sortWith(loadedAds, new OpenAdPriorityComparator());
            }
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
        AdInstance adInstance = listener;
        if (adInstance != null) {
            adInstance.onAdsLoaded();
        }
        ActionAdsName adsName = ActionAdsName.OPEN;
        StatusAdsResult adsResult = StatusAdsResult.LOADED;
        AbstractEventEncoder.logAdsActionWithId(adsName, adsResult, placement, ActionWithAds.LOAD_ADS, this.adName, this.loadStartTime, scriptName.getValue());
        // Seven fields: elapsed time since requestTime, priority, status, the ad unit id with
        // surrounding whitespace trimmed, ad format, script name and ad name.
        Pair[] params = {new Pair("time", String.valueOf(IkmSdkUtils.calculateElapsedTime(requestTime))), new Pair("priority", String.valueOf(priority)),
                new Pair("adStatus", adsResult.getValue()), new Pair("adUnitId", StringsKt.trim(adUnitId).toString()),
                new Pair("adFormat", AdsType.OPEN_AD.getValue()), new Pair("scriptName", scriptName.getValue()),
                new Pair("adName", this.adName)};
        Context context = AppContextProvider.instance.getContext();
        String eventName = TrackingEventName.AD_LOG_TRACK.getValue();
        Pair[] paramsCopy = Arrays.copyOf(params, 7);
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(paramsCopy, "param");
        ArrayList list = new ArrayList<>();
        // The tracking task runs on the default dispatcher in the SDK's shared scope, so this
        // callback returns without waiting for it.
        BuildersKt.launch(AdsSdkConfig.scope, Dispatchers.getDefault(), CoroutineStart.DEFAULT, new CustomizeTrackingTask(paramsCopy, context, eventName, list, null));
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "p0");
        super.onAdFailedToLoad(loadAdError);
        controller.clearLoadRequested();
        AdInstance adInstance = listener;
        if (adInstance != null) {
            // Passes false as hasAds; OpenAdsCoreCallback, for example, then calls
            // onOpenAdsLoadFail when the first ads type is OPEN_AD.
            adInstance.onAdsLoadFail(false);
        }

        trackFunction.invoke("load_fail");
        AppLogger.logError("AppOpenAdmob fetchAdNormal onAdFailedToLoad:" + loadAdError + " ");
        ActionAdsName adsName = ActionAdsName.OPEN;
        StatusAdsResult adsResult = StatusAdsResult.LOAD_FAIL;
        AbstractEventEncoder.logAdsActionWithId(adsName, adsResult, placement, ActionWithAds.LOAD_ADS, this.adName, loadStartTime, this.scriptName.getValue());
        // Nine fields here: the success fields plus the error message and numeric error code from
        // LoadAdError, placed before the ad unit id.
        Pair[] params = {new Pair("time", String.valueOf(IkmSdkUtils.calculateElapsedTime(requestTime))), new Pair("priority", String.valueOf(priority)),
                new Pair("adStatus", adsResult.getValue()), new Pair("message", loadAdError.getMessage()),
                new Pair("errorCode", String.valueOf(loadAdError.getCode())), new Pair("adUnitId", StringsKt.trim(adUnitId).toString()),
                new Pair("adFormat", AdsType.OPEN_AD.getValue()), new Pair("scriptName", scriptName.getValue()),
                new Pair("adName", adName)};
        Context context = AppContextProvider.instance.getContext();
        String eventName = TrackingEventName.AD_LOG_TRACK.getValue();
        // The copy length 9 matches the nine pairs above; a shorter length would drop trailing
        // fields such as adName.
        Pair[] paramsCopy = Arrays.copyOf(params, 9);
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(paramsCopy, "param");
        ArrayList list = new ArrayList<>();
        BuildersKt.launch(AdsSdkConfig.scope, Dispatchers.getDefault(), CoroutineStart.DEFAULT, new CustomizeTrackingTask(paramsCopy, context, eventName, list, null));
    }

    /**
     * Converts micros to currency units by dividing by one million, e.g. 2,500,000 micros becomes
     * 2.5, and reports that amount twice: to Adjust as an "admob_sdk" revenue event and to the
     * SDK's paid-impression log under AD_MOB.
     */
    public static final void trackPaidEvent(AppOpenAd appOpenAd, AdValue adValue) {
        Intrinsics.checkNotNullParameter(appOpenAd, "$p0");
        Intrinsics.checkNotNullParameter(adValue, "it");
        AppLogger.log("AppOpenAdmob OnPaidEventListener ");
        AdjustAdRevenue revenue = new AdjustAdRevenue("admob_sdk");
        revenue.setRevenue(adValue.getValueMicros() / 1E06, adValue.getCurrencyCode());
        Adjust.trackAdRevenue(revenue);
        AdsPlatformName platformName = AdsPlatformName.AD_MOB;
        double value = adValue.getValueMicros() / 1E06;
        String currencyCode = adValue.getCurrencyCode();
        String adUnitId = appOpenAd.getAdUnitId();
        String mediationAdapterClassName = appOpenAd.getResponseInfo().getMediationAdapterClassName();
        // A null adapter class name from the response info is reported as "unknown".
        AbstractEventEncoder.logPaidAdImpression(platformName, "Admob", value, currencyCode, adUnitId,
                mediationAdapterClassName == null ? "unknown" : mediationAdapterClassName,
                AdsPlatformFormatName.OPEN_AD, "Open_Ad");
    }
}
