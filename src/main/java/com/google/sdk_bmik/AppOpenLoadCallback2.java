/*
 * Receives the result of one default-script app open ad load and reports it to AppOpenAdManager,
 * the caller's AdInstance and two tracking channels. On failure it clears the manager's
 * availability and reports the error. On success it adds the ad to the manager's pending list,
 * re-sorts that list and attaches a PaidEventListener. Both outcomes write a LOAD_ADS action log
 * and launch a TrackEventCoroutine on the IO dispatcher with an AD_LOG_TRACK parameter set.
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
import app.ads.events.AbstractEventEncoder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.Dispatchers;
import listeners.PaidEventListener;
import kotlin.ResultKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AppOpenLoadCallback2 extends AppOpenAd.AppOpenAdLoadCallback {
    public final String placement;
    public final String adName;
    public final String adUnitId;
    public final AppOpenAdManager manager;
    public final AdInstance listener;
    /**
     * Fixed tag written into every OpenAdsLoadedItem this callback queues.
     */
    public final String sourceTag;
    /**
     * Used as the load start for both the action log and the queued item.
     */
    public final long loadStartTime;
    /**
     * Only passed to IkmSdkUtils.k to produce the logged time value.
     */
    public final long requestTime;

    public AppOpenLoadCallback2(AppOpenAdManager appOpenAdManager, AdInstance adInstance, String str, String str2, long j, long j2, String str3) {
        this.manager = appOpenAdManager;
        this.listener = adInstance;
        this.placement = str;
        this.adName = str2;
        this.loadStartTime = j;
        this.requestTime = j2;
        this.adUnitId = str3;
        this.sourceTag = "from_single_default";
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "p0");
        super.onAdFailedToLoad(loadAdError);
        // Availability is cleared before the listener is told, so any listener code runs against
        // the cleared manager state.
        AppOpenAdManager.clearAdsAvailability(this.manager);
        AdInstance adInstance = this.listener;
        if (adInstance != null) {
            adInstance.onFailed(false);
        }
        AppLogger.logWarning("AppOpenADMANAGER loadDefaultAds onAdFailedToLoad " + loadAdError);
        AbstractEventEncoder.logAdsActionWithId(ActionAdsName.OPEN, StatusAdsResult.LOAD_FAIL, this.placement, ActionWithAds.LOAD_ADS, this.adName, this.loadStartTime, AdsScriptName.OPEN_ADMANAGER_DEFAULT_NORMAL.getValue());
        // Nine pairs. The ad unit id is trimmed, so " unit " is logged as "unit", and the message
        // and numeric code come from the LoadAdError.
        Pair[] keyValuePairArr = {new Pair("time", String.valueOf(IkmSdkUtils.k(this.requestTime))), new Pair("priority", "0"), new Pair("adStatus", StatusAdsResult.LOAD_FAIL.getValue()), new Pair("message", loadAdError.getMessage()), new Pair("errorCode", String.valueOf(loadAdError.getCode())), new Pair("adUnitId(AdsName.AD_MANAGER.value)", StringsKt.trim(this.adUnitId).toString()), new Pair("adFormat", AdsType.OPEN_AD.getValue()), new Pair("scriptName", AdsScriptName.OPEN_ADMANAGER_DEFAULT_NORMAL.getValue()), new Pair("adName", this.adName)};
        Context context = AppContextProvider.instance.getContext();
        String value = TrackingEventName.AD_LOG_TRACK.getValue();
        // The copy length must equal the array's nine entries, because Arrays.copyOf with a
        // smaller length silently drops the trailing pairs.
        Pair[] params = Arrays.copyOf(keyValuePairArr, 9);
        Intrinsics.checkNotNullParameter(value, "eventName");
        Intrinsics.checkNotNullParameter(params, "param");
        // Launched without waiting, so tracking runs on the IO dispatcher and does not hold up
        // this callback.
        BuildersKt.launch(AdsSdkConfig.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new TrackEventCoroutine(params, context, value, new ArrayList(), null));
    }

    /**
     * Reports paid revenue in whole currency units, for example 2,500 micros become 0.0025. It is
     * sent once to Adjust under the admob_sdk source and once through logPaidAdImpression as
     * AD_MANAGER.
     */
    public static final void onPaidEvent(AppOpenAd appOpenAd, AdValue adValue) {
        Intrinsics.checkNotNullParameter(appOpenAd, "$p0");
        Intrinsics.checkNotNullParameter(adValue, "it");
        AppLogger.log("AppOpenADMANAGER OnPaidEventListener ");
        AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("admob_sdk");
        adjustAdRevenue.setRevenue(((double) adValue.getValueMicros()) / 1000000.0d, adValue.getCurrencyCode());
        Adjust.trackAdRevenue(adjustAdRevenue);
        AdsPlatformName adsPlatformName = AdsPlatformName.AD_MANAGER;
        double valueMicros = ((double) adValue.getValueMicros()) / 1000000.0d;
        String currencyCode = adValue.getCurrencyCode();
        String adUnitId = appOpenAd.getAdUnitId();
        String mediationAdapterClassName = appOpenAd.getResponseInfo().getMediationAdapterClassName();
        // A missing mediation adapter name is logged as "unknown", so the impression log always
        // receives a string.
        if (mediationAdapterClassName == null) {
            mediationAdapterClassName = "unknown";
        }
        AbstractEventEncoder.logPaidAdImpression(adsPlatformName, "Ad_Manager", valueMicros, currencyCode, adUnitId, mediationAdapterClassName, AdsPlatformFormatName.OPEN_AD, "Open_Ad");
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        Intrinsics.checkNotNullParameter(appOpenAd, "p0");
        AppLogger.log("AppOpenADMANAGER loadDefaultAds onAdLoaded ");
        super.onAdLoaded(appOpenAd);
        // Clears the showing flag as soon as a new ad arrives, before the ad is queued.
        this.manager.setShowing(false);
        appOpenAd.setOnPaidEventListener(new PaidEventListener(appOpenAd, 1));
        AppOpenAdManager appOpenAdManager = this.manager;
        // The item records the load start, the ad, the current time, the ads_normal label and
        // sourceTag. It is appended first so that the sort below places it among earlier loads.
        appOpenAdManager.pending.add(new OpenAdsLoadedItem(this.loadStartTime, appOpenAd, 0, System.currentTimeMillis(), "ads_normal", this.sourceTag));
        try {
            List list = appOpenAdManager.pending;
            // Sorting is skipped for a single entry. Any throwable from the comparator is wrapped
            // by createFailure and discarded, so the listener and logging below still run.
            if (list.size() > 1) {
                CollectionsKt.sortWith(list, new OpenAdPriorityComparator());
            }
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        AdInstance adInstance = this.listener;
        if (adInstance != null) {
            // The listener is notified only after the ad is in the pending list, so code reacting
            // to onLoaded can already find it there.
            adInstance.onLoaded();
        }
        AbstractEventEncoder.logAdsActionWithId(ActionAdsName.OPEN, StatusAdsResult.LOADED, this.placement, ActionWithAds.LOAD_ADS, this.adName, this.loadStartTime, AdsScriptName.OPEN_ADMANAGER_DEFAULT_NORMAL.getValue());
        // Seven pairs: the failure set minus message and errorCode, with LOADED as the status.
        Pair[] keyValuePairArr = {new Pair("time", String.valueOf(IkmSdkUtils.k(this.requestTime))), new Pair("priority", "0"), new Pair("adStatus", StatusAdsResult.LOADED.getValue()), new Pair("adUnitId(AdsName.AD_MANAGER.value)", StringsKt.trim(this.adUnitId).toString()), new Pair("adFormat", AdsType.OPEN_AD.getValue()), new Pair("scriptName", AdsScriptName.OPEN_ADMANAGER_DEFAULT_NORMAL.getValue()), new Pair("adName", this.adName)};
        Context context = AppContextProvider.instance.getContext();
        String value = TrackingEventName.AD_LOG_TRACK.getValue();
        // The length matches the seven pairs above and must change if a pair is added.
        Pair[] params = Arrays.copyOf(keyValuePairArr, 7);
        Intrinsics.checkNotNullParameter(value, "eventName");
        Intrinsics.checkNotNullParameter(params, "param");
        BuildersKt.launch(AdsSdkConfig.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new TrackEventCoroutine(params, context, value, new ArrayList(), null));
    }
}
