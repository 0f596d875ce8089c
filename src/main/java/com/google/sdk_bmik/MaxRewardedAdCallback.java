/*
 * Adapts AppLovin MAX rewarded-ad events for one screen and placement. Each event is forwarded to
 * an AdEventCallback under the MAX ad name and also logged as a rewarded-ad action with a fixed
 * script name. Load success and load failure also build an ad-log-track event carrying the elapsed
 * load time, status, trimmed ad unit id and format. That event is sent by a TrackEventTask
 * launched on the SDK's default scope, so the listener returns without waiting. A reward grant is
 * reported as both a reward and an impression; video start and completion are ignored.
 */
package com.google.sdk_bmik;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.meltato.android.sdk.model.dto.ActionAdsName;
import com.meltato.android.sdk.model.dto.ActionWithAds;
import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;
import com.meltato.android.sdk.model.dto.AdsType;
import com.meltato.android.sdk.model.dto.StatusAdsResult;
import com.meltato.android.sdk.model.dto.TrackingEventName;
import com.meltato.android.sdk.utils.IkmSdkUtils;

import ads2.AppContextProvider;
import kotlinx.coroutines.Dispatchers;
import kotlin.Pair;
import kotlin.text.StringsKt;
import app.ads.events.AbstractEventEncoder;

import java.util.ArrayList;
import java.util.Arrays;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MaxRewardedAdCallback implements MaxRewardedAdListener {
    /**
     * Receives every forwarded event, always with the MAX ad name and this instance's screen name.
     */
    public final AdEventCallback callback;
    public final String screenName;
    public final String placement;
    /**
     * Starting point passed to IkmSdkUtils.timeSince when the load success or failure event
     * reports its "time" entry.
     */
    public final long loadStartTime;
    /**
     * May be null; it is logged as an empty string in that case and trimmed otherwise.
     */
    public final String adUnitId;

    public MaxRewardedAdCallback(AdEventCallback callback, String screenName, String placement, long loadStartTime, String adUnitId) {
        this.callback = callback;
        this.screenName = screenName;
        this.placement = placement;
        this.loadStartTime = loadStartTime;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
        this.callback.onAdClicked(this.screenName, AdsName.AD_MAX.getValue(), this.placement);
        // Clicks, like displayed, hidden, display-failed and impression events, are logged under
        // the SHOW_ADS action.
        AbstractEventEncoder.logMultiValueAdsAction(ActionAdsName.REWARDED, StatusAdsResult.CLICKED, this.placement, ActionWithAds.SHOW_ADS, new Pair("ads_name", AdsName.AD_MAX.getValue()), new Pair("script_name", AdsScriptName.REWARDED_MAX_NORMAL.getValue()));
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        AbstractEventEncoder.logMultiValueAdsAction(ActionAdsName.REWARDED, StatusAdsResult.SHOW_FAIL, this.placement, ActionWithAds.SHOW_ADS, new Pair("ads_name", AdsName.AD_MAX.getValue()), new Pair("script_name", AdsScriptName.REWARDED_MAX_NORMAL.getValue()));
        this.callback.onAdDisplayFailed(this.screenName, AdsName.AD_MAX.getValue(), this.placement);
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
        this.callback.onAdDisplayed(this.screenName, AdsName.AD_MAX.getValue(), this.placement);
        AbstractEventEncoder.logMultiValueAdsAction(ActionAdsName.REWARDED, StatusAdsResult.SHOWED, this.placement, ActionWithAds.SHOW_ADS, new Pair("ads_name", AdsName.AD_MAX.getValue()), new Pair("script_name", AdsScriptName.REWARDED_MAX_NORMAL.getValue()));
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        this.callback.onAdHidden(this.screenName, AdsName.AD_MAX.getValue(), this.placement);
        AbstractEventEncoder.logMultiValueAdsAction(ActionAdsName.REWARDED, StatusAdsResult.CLOSE, this.placement, ActionWithAds.SHOW_ADS, new Pair("ads_name", AdsName.AD_MAX.getValue()), new Pair("script_name", AdsScriptName.REWARDED_MAX_NORMAL.getValue()));
    }

    @Override
    public final void onAdLoadFailed(String str, MaxError maxError) {
        this.callback.onAdLoadFailed(this.screenName, AdsName.AD_MAX.getValue(), this.placement);
        ActionAdsName actionAdsName = ActionAdsName.REWARDED;
        StatusAdsResult statusAdsResult = StatusAdsResult.LOAD_FAIL;
        String str2 = this.placement;
        ActionWithAds actionWithAds = ActionWithAds.LOAD_ADS;
        // Load failure is the only event here logged under the LOAD_ADS action.
        AbstractEventEncoder.logMultiValueAdsAction(actionAdsName, statusAdsResult, str2, actionWithAds, new Pair("ads_name", AdsName.AD_MAX.getValue()), new Pair("script_name", AdsScriptName.REWARDED_MAX_NORMAL.getValue()));
        // Nine entries: the seven sent on load success, plus the MaxError message and code at
        // indexes 3 and 4, which shift the later entries down by two. Priority is always "0".
        Pair[] keyValuePairArr = new Pair[9];
        keyValuePairArr[0] = new Pair("time", String.valueOf(IkmSdkUtils.timeSince(this.loadStartTime)));
        keyValuePairArr[1] = new Pair("priority", "0");
        keyValuePairArr[2] = new Pair("adStatus", statusAdsResult.getValue());
        keyValuePairArr[3] = new Pair("message", maxError.getMessage());
        keyValuePairArr[4] = new Pair("errorCode", String.valueOf(maxError.getCode()));
        String str3 = this.adUnitId;
        // A null id is logged as ""; otherwise surrounding whitespace is removed, so " abc " is
        // logged as "abc".
        if (str3 == null || (str3 = StringsKt.trim(str3).toString()) == null) {
            str3 = "";
        }
        keyValuePairArr[5] = new Pair("adUnitId", str3);
        keyValuePairArr[6] = new Pair("adFormat", AdsType.REWARD_INTERSTITIAL_AD.getValue());
        // The tracking event carries the REWARDED_MAX_INTERSTITIAL script name and the
        // REWARD_INTERSTITIAL_AD format, which differ from the REWARDED_MAX_NORMAL script name
        // used in the action log.
        keyValuePairArr[7] = new Pair("scriptName", AdsScriptName.REWARDED_MAX_INTERSTITIAL.getValue());
        keyValuePairArr[8] = new Pair("adName", AdsName.AD_MAX.getValue());
        Context context = AppContextProvider.INSTANCE.getContext();
        String eventName = TrackingEventName.AD_LOG_TRACK.getValue();
        // Copying the array at full length gives the task its own array holding the same nine
        // pairs.
        Pair[] params = Arrays.copyOf(keyValuePairArr, 9);
        ArrayList list = new ArrayList<>();
        // Sends the ad log event in the background
        BuildersKt.launch(SdkScopes.defaultScope, Dispatchers.getDefault(), CoroutineStart.DEFAULT, new TrackEventTask(params, context, eventName, list, null));
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        this.callback.onAdLoaded(this.screenName, AdsName.AD_MAX.getValue(), this.placement);
        ActionAdsName actionAdsName = ActionAdsName.REWARDED;
        StatusAdsResult statusAdsResult = StatusAdsResult.LOADED;
        String str = this.placement;
        ActionWithAds actionWithAds = ActionWithAds.SHOW_ADS;
        // The LOADED status is logged under the SHOW_ADS action, not LOAD_ADS.
        AbstractEventEncoder.logMultiValueAdsAction(actionAdsName, statusAdsResult, str, actionWithAds, new Pair("ads_name", AdsName.AD_MAX.getValue()), new Pair("script_name", AdsScriptName.REWARDED_MAX_NORMAL.getValue()));
        // Seven entries: time, priority, status, ad unit id, format, script name and ad name.
        Pair[] keyValuePairArr = new Pair[7];
        keyValuePairArr[0] = new Pair("time", String.valueOf(IkmSdkUtils.timeSince(this.loadStartTime)));
        keyValuePairArr[1] = new Pair("priority", "0");
        keyValuePairArr[2] = new Pair("adStatus", statusAdsResult.getValue());
        String str2 = this.adUnitId;
        if (str2 == null || (str2 = StringsKt.trim(str2).toString()) == null) {
            str2 = "";
        }
        keyValuePairArr[3] = new Pair("adUnitId", str2);
        keyValuePairArr[4] = new Pair("adFormat", AdsType.REWARD_INTERSTITIAL_AD.getValue());
        keyValuePairArr[5] = new Pair("scriptName", AdsScriptName.REWARDED_MAX_INTERSTITIAL.getValue());
        keyValuePairArr[6] = new Pair("adName", AdsName.AD_MAX.getValue());
        Context context = AppContextProvider.INSTANCE.getContext();
        String eventName = TrackingEventName.AD_LOG_TRACK.getValue();
        // Same hand-off as in onAdLoadFailed, with a copy sized to the seven entries.
        Pair[] params = Arrays.copyOf(keyValuePairArr, 7);
        ArrayList list = new ArrayList<>();
        // Sends the ad log event in the background
        BuildersKt.launch(SdkScopes.defaultScope, Dispatchers.getDefault(), CoroutineStart.DEFAULT, new TrackEventTask(params, context, eventName, list, null));
    }

    /**
     * Video start and completion produce no callback and no log.
     */
    @Override
    public final void onRewardedVideoCompleted(MaxAd ad) {
    }

    @Override
    public final void onRewardedVideoStarted(MaxAd ad) {
    }

    @Override
    public final void onUserRewarded(MaxAd ad, MaxReward reward) {
        // The reward is reported before the impression, so a callback that reacts to onRewarded
        // runs before impression handling.
        this.callback.onRewarded(this.screenName, AdsName.AD_MAX.getValue(), this.placement);
        this.callback.onImpression(this.screenName, AdsName.AD_MAX.getValue());
        // Unlike the other events, impressions are logged only here, on the reward grant, and not
        // when the ad is displayed.
        AbstractEventEncoder.logMultiValueAdsAction(ActionAdsName.REWARDED, StatusAdsResult.IMPRESSION, this.placement, ActionWithAds.SHOW_ADS, new Pair("ads_name", AdsName.AD_MAX.getValue()), new Pair("script_name", AdsScriptName.REWARDED_MAX_NORMAL.getValue()));
    }
}
