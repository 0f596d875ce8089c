/*
 * Handles the outcome of one app open ad load request. On success it attaches revenue reporting
 * and queues the ad in the manager's pending list with priority, cache time, load time, tier label
 * and flow type. It then re-sorts that list, resets the manager's loading flag, notifies the
 * optional AdInstance and logs the load. On failure it resets the same flag, reports
 * onFailed(false) and logs the error code and message. Both paths end by launching a tracking
 * event task on the SDK scope with the default dispatcher, so this extra reporting runs off the
 * callback thread.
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
import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.ads.events.AbstractEventEncoder;

import java.util.ArrayList;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final OpenAdsItemDetails itemDetails;
    public final AppOpenAdManager adsManager;
    /**
     * May be null; both callbacks check before notifying it.
     */
    public final AdInstance loadCallback;
    public final String screenName;
    public final String adName;
    public final long cacheTime;
    public final AdsScriptName scriptName;
    /**
     * Time the load request began; the time field of both tracking events is derived from it.
     */
    public final long startTime;
    /**
     * Any value above zero tags the queued item as ads_higher; zero or less gives ads_normal.
     */
    public final int highPriorityLevel;
    public final String flowType;

    public AppOpenLoadCallback(AppOpenAdManager adsManager, AppOpenAdInstance loadCallback, OpenAdsItemDetails itemDetails, String screenName, String adName, long cacheTime, AdsScriptName scriptName, long startTime, int highPriorityLevel, String flowType) {
        this.itemDetails = itemDetails;
        this.adsManager = adsManager;
        this.loadCallback = loadCallback;
        this.screenName = screenName;
        this.adName = adName;
        this.cacheTime = cacheTime;
        this.scriptName = scriptName;
        this.startTime = startTime;
        this.highPriorityLevel = highPriorityLevel;
        this.flowType = flowType;
    }

    @Override
    public void onAdLoaded(AppOpenAd p0) {
        super.onAdLoaded(p0);
        // The listener stays on the ad object, so revenue is reported whenever this ad is later
        // shown.
        p0.setOnPaidEventListener(adValue -> onPaidEvent(p0, adValue));
        // The current time is stored as the item's load time, separate from startTime, which marks
        // when the request began.
        adsManager.getPending().add(new OpenAdsLoadedItem(cacheTime, p0, itemDetails.getPriority(), System.currentTimeMillis(), (highPriorityLevel > 0) ? "ads_higher" : "ads_normal", flowType));
        try {
            ArrayList pending = adsManager.getPending();
            // Sorting is skipped for zero or one item, and any error thrown while sorting is
            // caught and dropped, so the load still counts as a success.
            if(pending.size() > 1){
                CollectionsKt.sortWith(pending, new OpenAdsPriorityComparator());
            }
        }catch(Throwable throwable) {
            ResultKt.createFailure(throwable);
        }
        AppLogger.logWithValue("AppOpenADMANAGER loadAdsNext onAdLoaded priority:", itemDetails.getPriority());
        // resetLoadingFlag runs before the caller is notified on both paths, so onLoaded and
        // onFailed already see the manager after the reset.
        AppOpenAdManager.resetLoadingFlag(adsManager);
        if(loadCallback != null) {
            loadCallback.onLoaded();
        }
        AbstractEventEncoder.logAdsActionWithId(
                ActionAdsName.OPEN,
                StatusAdsResult.LOADED,
                this.screenName,
                ActionWithAds.LOAD_ADS,
                this.adName,
                cacheTime,
                scriptName.getValue()
        );
        Pair[] pairs = {
                new Pair("time", String.valueOf(IkmSdkUtils.k(startTime))),
                new Pair("priority", String.valueOf(itemDetails.getPriority())),
                new Pair("adStatus", StatusAdsResult.LOADED.getValue()),
                new Pair("adUnitId(AdsName.AD_MANAGER.value)", itemDetails.adUnitId(AdsName.AD_MANAGER.getValue())),
                new Pair("adFormat", AdsType.OPEN_AD.getValue()),
                new Pair("scriptName", scriptName.getValue()),
                new Pair("adName", adName),
        };
        Context context = AppContextProvider.instance.getContext();
        String eventName = TrackingEventName.AD_LOG_TRACK.getValue();
        // launch returns at once, and the event is sent in the background on the default
        // dispatcher.
        BuildersKt.launch(AdsSdkConfig.scope, Dispatchers.getDefault(), CoroutineStart.DEFAULT,
                new TrackingEventTask(pairs, context, eventName, new ArrayList<>(), null));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError p0) {
        super.onAdFailedToLoad(p0);
        AppOpenAdManager.resetLoadingFlag(adsManager);
        if(loadCallback != null) {
            loadCallback.onFailed(false);
        }
        AppLogger.logInfo("AppOpenADMANAGER loadAdsNext onAdFailedToLoad priority:" + itemDetails.getPriority());
        AbstractEventEncoder.logAdsActionWithId(
                ActionAdsName.OPEN,
                StatusAdsResult.LOAD_FAIL,
                this.screenName,
                ActionWithAds.LOAD_ADS,
                this.adName,
                cacheTime,
                scriptName.getValue()
        );
        Pair[] pairs = {
                new Pair("time", String.valueOf(IkmSdkUtils.k(startTime))),
                new Pair("priority", String.valueOf(itemDetails.getPriority())),
                new Pair("adStatus", StatusAdsResult.LOAD_FAIL.getValue()),
                new Pair("message", p0.getMessage()),
                new Pair("errorCode", String.valueOf(p0.getCode())),
                new Pair("adUnitId(AdsName.AD_MANAGER.value)", itemDetails.adUnitId(AdsName.AD_MANAGER.getValue())),
                new Pair("adFormat", AdsType.OPEN_AD.getValue()),
                new Pair("scriptName", scriptName.getValue()),
                new Pair("adName", adName),
        };
        Context context = AppContextProvider.instance.getContext();
        String eventName = TrackingEventName.AD_LOG_TRACK.getValue();
        BuildersKt.launch(AdsSdkConfig.scope, Dispatchers.getDefault(), CoroutineStart.DEFAULT,
                new TrackingEventTask(pairs, context, eventName, new ArrayList<>(), null));
    }

    // Reports the paid value of a shown open ad to Adjust and the SDK tracker.
    public static void onPaidEvent(AppOpenAd p0, AdValue adValue) {
        AppLogger.log("AppOpenADMANAGER loadAdsNext OnPaidEventListener ");
        AdjustAdRevenue adRevenue = new AdjustAdRevenue("admob_sdk");
        // Micros are divided by one million, so 2,500 micros report as 0.0025 in the ad's
        // currency; the same amount is then sent to the SDK tracker.
        adRevenue.setRevenue(((double) adValue.getValueMicros() / 1000000.0d), adValue.getCurrencyCode());
        Adjust.trackAdRevenue(adRevenue);
        double revenue = (double) adValue.getValueMicros() / 1000000.0d;
        String currencyCode = adValue.getCurrencyCode();
        String adUnitId = p0.getAdUnitId();
        String mediationAdapterClassName = p0.getResponseInfo().getMediationAdapterClassName();
        // A null mediation adapter class name is reported as unknown.
        AbstractEventEncoder.logPaidAdImpression(AdsPlatformName.AD_MANAGER, "Ad_Manager",
                revenue,
                currencyCode, adUnitId,
                mediationAdapterClassName == null ? "unknown" : mediationAdapterClassName,
                AdsPlatformFormatName.OPEN_AD, "Open_Ad");
    }
}
