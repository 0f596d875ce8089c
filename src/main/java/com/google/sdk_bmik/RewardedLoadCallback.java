/*
 * Receives the outcome of one AdMob rewarded ad load and reports it to RewardAdsController and to
 * tracking. A failure resets the controller and logs the error. A success stores the ad on the
 * controller, then attaches a PaidEventListener2 and a RewardedAdCallback to it. Both outcomes log
 * a LOAD_ADS action and launch an AD_LOG_TRACK TrackEventCoroutine on the IO dispatcher.
 * onPaidEvent converts paid values for Adjust and for the impression log.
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
import com.meltato.android.sdk.model.dto.SDKErrorCode;
import com.meltato.android.sdk.model.dto.StatusAdsResult;
import com.meltato.android.sdk.model.dto.TrackingEventName;
import com.meltato.android.sdk.utils.IkmSdkUtils;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import ads2.AppContextProvider;
import app.ads.events.AbstractEventEncoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import listeners.PaidEventListener2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Pair;

import java.util.ArrayList;
import java.util.Arrays;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final String adPlacement;
    public final String adUnitId;
    public final RewardAdsController manager;
    public final AdListener2 listener;
    public final String screenName;
    public final AdsScriptName scriptName;
    public final long loadStartTime;

    /**
     * screenName is always default_screen and listener always null. The script name, start time,
     * ad unit id and placement come from the caller.
     */
    public RewardedLoadCallback(RewardAdsController rewardedAdManager, AdsScriptName adsScriptName, long j, String str, String str2) {
        this.manager = rewardedAdManager;
        this.screenName = "default_screen";
        this.scriptName = adsScriptName;
        this.loadStartTime = j;
        this.adUnitId = str;
        this.listener = null;
        this.adPlacement = str2;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        // The controller is reset before any logging or notification, so every later step runs
        // against the reset controller.
        RewardAdsController.reset(this.manager);
        AppLogger.log("RewardedManager admob Mediation " + SDKErrorCode.LOAD_ADS_ERROR + " " + loadAdError);
        AdListener2 adListener = this.listener;
        // With listener left null by the constructor, this notification is skipped.
        if (adListener != null) {
            adListener.onAdFailed(adPlacement, AdsName.AD_MOB.getValue(), this.screenName);
        }
        AbstractEventEncoder.logAdsActionWithValue(ActionAdsName.REWARDED, StatusAdsResult.LOAD_FAIL, this.screenName, ActionWithAds.LOAD_ADS, AdsName.AD_MOB.getValue(), this.scriptName.getValue());
        // The scriptName pair always uses REWARDED_ADMOB_MEDIATION, whereas the action log above
        // uses the constructor's scriptName. There are nine pairs, matching the copy length below.
        Pair[] keyValuePairArr = {new Pair("time", String.valueOf(IkmSdkUtils.k(this.loadStartTime))), new Pair("priority", "0"), new Pair("adStatus", StatusAdsResult.LOAD_FAIL.getValue()), new Pair("message", loadAdError.getMessage()), new Pair("errorCode", String.valueOf(loadAdError.getCode())), new Pair("adUnitId", this.adUnitId), new Pair("adFormat", AdsType.REWARD_AD.getValue()), new Pair("scriptName", AdsScriptName.REWARDED_ADMOB_MEDIATION.getValue()), new Pair("adName", AdsName.AD_MOB.getValue())};
        Context context = AppContextProvider.instance.getContext();
        String value = TrackingEventName.AD_LOG_TRACK.getValue();
        // The copy length equals the nine pairs; a smaller length would drop the trailing entries.
        Pair[] params = Arrays.copyOf(keyValuePairArr, 9);
        Intrinsics.checkNotNullParameter(value, "eventName");
        Intrinsics.checkNotNullParameter(params, "param");
        // Launched without waiting, so this callback returns before the event is tracked.
        BuildersKt.launch(AdsSdkConfig.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new TrackEventCoroutine(params, context, value, new ArrayList(), null));
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        Intrinsics.checkNotNullParameter(rewardedAd, "ad");
        AppLogger.log("RewardedManager admob Mediation onAdLoaded");
        // The ad is stored first because the next steps read it back from the controller field.
        this.manager.rewardedAd = rewardedAd;
        AbstractEventEncoder.logAdsActionWithValue(ActionAdsName.REWARDED, StatusAdsResult.LOADED, this.screenName, ActionWithAds.LOAD_ADS, AdsName.AD_MOB.getValue(), this.scriptName.getValue());
        RewardedAd loadedAd = this.manager.rewardedAd;
        if (!(loadedAd == null)) {
            // The paid listener is built from the parameter, which is the same object just stored.
            loadedAd.setOnPaidEventListener(new PaidEventListener2(rewardedAd, 1));
        }
        RewardAdsController rewardedAdManager = this.manager;
        RewardedAd rewardedAd2 = rewardedAdManager.rewardedAd;
        if (!(rewardedAd2 == null)) {
            // The full-screen callback receives the controller, scriptName, listener and placement
            // as they were at load time.
            rewardedAd2.setFullScreenContentCallback(new RewardedAdCallback(rewardedAdManager, this.scriptName, this.listener, this.adPlacement));
        }
        // Seven pairs: the failure set without message and errorCode, with LOADED as the status.
        Pair[] keyValuePairArr = {new Pair("time", String.valueOf(IkmSdkUtils.k(this.loadStartTime))), new Pair("priority", "0"), new Pair("adStatus", StatusAdsResult.LOADED.getValue()), new Pair("adUnitId", this.adUnitId), new Pair("adFormat", AdsType.REWARD_AD.getValue()), new Pair("scriptName", AdsScriptName.REWARDED_ADMOB_MEDIATION.getValue()), new Pair("adName", AdsName.AD_MOB.getValue())};
        Context context = AppContextProvider.instance.getContext();
        String value = TrackingEventName.AD_LOG_TRACK.getValue();
        Pair[] params = Arrays.copyOf(keyValuePairArr, 7);
        Intrinsics.checkNotNullParameter(value, "eventName");
        Intrinsics.checkNotNullParameter(params, "param");
        BuildersKt.launch(AdsSdkConfig.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new TrackEventCoroutine(params, context, value, new ArrayList(), null));
    }

    public static final void onPaidEvent(RewardedAd rewardedAd, AdValue adValue) {
        Intrinsics.checkNotNullParameter(rewardedAd, "$ad");
        Intrinsics.checkNotNullParameter(adValue, "it");
        AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("admob_sdk");
        // Revenue reaches Adjust in whole currency units: 1,200,000 micros in USD become 1.2 USD
        // under the admob_sdk source.
        adjustAdRevenue.setRevenue(((double) adValue.getValueMicros()) / 1000000.0d, adValue.getCurrencyCode());
        Adjust.trackAdRevenue(adjustAdRevenue);
        AdsPlatformName adsPlatformName = AdsPlatformName.AD_MOB;
        double valueMicros = ((double) adValue.getValueMicros()) / 1000000.0d;
        String currencyCode = adValue.getCurrencyCode();
        String adUnitId = rewardedAd.getAdUnitId();
        String mediationAdapterClassName = rewardedAd.getResponseInfo().getMediationAdapterClassName();
        // A null mediation adapter name is logged as "unknown".
        if (mediationAdapterClassName == null) {
            mediationAdapterClassName = "unknown";
        }
        // Sends the same converted value as Adjust received, tagged with the AD_MOB platform and
        // the rewarded video format.
        AbstractEventEncoder.logPaidAdImpression(adsPlatformName, "Admob", valueMicros, currencyCode, adUnitId, mediationAdapterClassName, AdsPlatformFormatName.REWARDED_VIDEO, "Rewarded_Video");
    }
}
