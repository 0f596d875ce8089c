/*
 * Handles the result of one default app-open ad load. On success the ad is queued in the cache's
 * pending list with its sequence, the list is re-sorted, the optional callback is told, and a
 * LOADED event is logged. On failure the callback is told and a LOAD_FAIL event with the error
 * details is logged. Both paths clear the cache's loading flag first, and each tracking event is
 * built as key/value pairs and sent from a background coroutine on the SDK scope. Paid events from
 * a loaded ad go to Adjust and to the SDK's paid-impression log.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ads2.AppContextProvider;
import app.ads.events.AbstractEventEncoder;
import kotlinx.coroutines.BuildersKt;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.text.StringsKt;

public final class DefaultAppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    /**
     * A fixed tag stored with every item this callback queues, set to from_single_default in the
     * constructor.
     */
    public final String source;

    /**
     * sequence is stored with the queued item and sent with each action log; startTime is the
     * value passed to IkmSdkUtils.k for the time entry.
     */
    public DefaultAppOpenLoadCallback(
            final AppOpenAdsCache loader,
            final AdInstance loadCallback,
            final String placement,
            final String adName,
            final long sequence,
            final long startTime,
            final String adUnitId
    ) {
        this.loader = loader;
        this.loadCallback = loadCallback;
        this.placement = placement;
        this.adName = adName;
        this.sequence = sequence;
        this.startTime = startTime;
        this.adUnitId = adUnitId;
        this.source = "from_single_default";
    }


    @Override
    public final void onAdLoaded(AppOpenAd p0) {
        AppLogger.log("AppOpenAdmob loadDefaultAds onAdLoaded ");
        super.onAdLoaded(p0);
        // The flag is cleared before the callback runs, so anything reacting to onLoaded already
        // sees the cache as not loading.
        this.loader.setLoading(false);
        // The listener is attached before the ad is queued, so revenue reported whenever it is
        // later shown reaches trackPaidEvent.
        p0.setOnPaidEventListener(adValue -> trackPaidEvent(p0, adValue));
        // The item holds this load's sequence, the ad, a 0, the current time, and the fixed
        // ads_normal and source strings.
        this.loader.pending.add(new OpenAdsLoadedItem(this.sequence, p0, 0, System.currentTimeMillis(), "ads_normal", this.source));

        try {
            List pendingAds = this.loader.pending;
            // A list of one item needs no sort; with two or more, the comparator decides the
            // order.
            if (pendingAds.size() > 1) {
                CollectionsKt.sortWith(pendingAds, new OpenAdsLoadedItemComparator());
            }
        } catch (Throwable error) {
            // The failure object is not kept, so an error from sorting is swallowed and the
            // callback and logging below still run.
            ResultKt.createFailure(error);
        }

        // The callback is optional, and a null one just skips notification.
        AdInstance callback = this.loadCallback;
        if (callback != null) {
            callback.onLoaded();
        }

        AbstractEventEncoder.logAdsActionWithId(ActionAdsName.OPEN
                , StatusAdsResult.LOADED
                , this.placement
                , ActionWithAds.LOAD_ADS
                , this.adName
                , this.sequence
                , AdsScriptName.OPEN_ADMOB_DEFAULT_NORMAL.getValue());
        // These are seven pairs, with the ad unit id trimmed of surrounding whitespace before it
        // is logged.
        Pair[] params = {
                new Pair("time", String.valueOf(IkmSdkUtils.k(this.startTime))),
                new Pair("priority", "0"),
                new Pair("adStatus", StatusAdsResult.LOADED.getValue()),
                new Pair("adUnitId", StringsKt.trim(this.adUnitId).toString()),
                new Pair("adFormat", AdsType.OPEN_AD.getValue()),
                new Pair("scriptName", AdsScriptName.OPEN_ADMOB_DEFAULT_NORMAL.getValue()),
                new Pair("adName", this.adName)
        };
        Context context = AppContextProvider.instance.getContext();
        String eventName = TrackingEventName.AD_LOG_TRACK.getValue();
        // The copy length of 7 matches the array, so every pair is sent; the list passed with it
        // starts empty.
        Pair[] eventParams = Arrays.copyOf(params, 7);
        ArrayList list = new ArrayList<>();
        // Send the tracking event in the background
        BuildersKt.launch(SdkScope.scope, Dispatchers.getDefault(), CoroutineStart.DEFAULT, new LogEventJob(eventParams, context, eventName, list, null));
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError p0) {
        super.onAdFailedToLoad(p0);
        // As on success, loading is cleared before the callback is told.
        this.loader.setLoading(false);
        AdInstance callback = this.loadCallback;
        if (callback != null) {
            // Failure is always reported with false.
            callback.onLoadFailed(false);
        }

        AppLogger.logError("AppOpenAdmob loadDefaultAds onAdFailedToLoad " + p0);
        AbstractEventEncoder.logAdsActionWithId(ActionAdsName.OPEN
                , StatusAdsResult.LOAD_FAIL
                , this.placement
                , ActionWithAds.LOAD_ADS
                , this.adName
                , this.sequence
                , AdsScriptName.OPEN_ADMOB_DEFAULT_NORMAL.getValue());
        // These are nine pairs: the success set plus the error message and the numeric code turned
        // into a string.
        Pair[] params = {
                new Pair("time", String.valueOf(IkmSdkUtils.k(startTime))),
                new Pair("priority", "0"),
                new Pair("adStatus", StatusAdsResult.LOAD_FAIL.getValue()),
                new Pair("message", p0.getMessage()),
                new Pair("errorCode", String.valueOf(p0.getCode())),
                new Pair("adUnitId", StringsKt.trim(this.adUnitId).toString()),
                new Pair("adFormat", AdsType.OPEN_AD.getValue()),
                new Pair("scriptName", AdsScriptName.OPEN_ADMOB_DEFAULT_NORMAL.getValue()),
                new Pair("adName", this.adName)
        };
        Context context = AppContextProvider.instance.getContext();
        String eventName = TrackingEventName.AD_LOG_TRACK.getValue();
        // The copy length of 9 matches the array, so every pair is sent.
        Pair[] eventParams = Arrays.copyOf(params, 9);
        ArrayList list = new ArrayList<>();
        // Send the tracking event in the background
        BuildersKt.launch(SdkScope.scope, Dispatchers.getDefault(), CoroutineStart.DEFAULT, new LogEventJob(eventParams, context, eventName, list, null));
    }

    /**
     * The method is static so the paid-event lambda needs only the ad and the value. Revenue
     * arrives in micros and is divided by 1,000,000; for example, 2,500,000 micros becomes 2.5 in
     * the reported currency code.
     */
    public static final void trackPaidEvent(AppOpenAd $p0, AdValue it) {
        AppLogger.log("AppOpenAdmob OnPaidEventListener ");
        // Tạo đối tượng AdjustAdRevenue
        AdjustAdRevenue adRevenue = new AdjustAdRevenue("admob_sdk");

        // Thiết lập doanh thu
        adRevenue.setRevenue(it.getValueMicros() / 1_000_000.0, it.getCurrencyCode());

        // Gửi doanh thu lên Adjust
        Adjust.trackAdRevenue(adRevenue);
        // When the response has no mediation adapter class name, unknown is logged instead.
        AbstractEventEncoder.logPaidAdImpression(
                AdsPlatformName.AD_MOB,
                "Admob",
                it.getValueMicros() / 1_000_000.0,
                it.getCurrencyCode(),
                $p0.getAdUnitId(),
                $p0.getResponseInfo().getMediationAdapterClassName() != null ? $p0.getResponseInfo().getMediationAdapterClassName() : "unknown",
                AdsPlatformFormatName.OPEN_AD,
                "Open_Ad"
        );
    }

    /**
     * These are set once in the constructor and read by both load outcomes.
     */
    public final String placement;
    public final String adName;
    public final long sequence;
    public final AppOpenAdsCache loader;
    public final AdInstance loadCallback;
    public final long startTime;
    public final String adUnitId;
}
