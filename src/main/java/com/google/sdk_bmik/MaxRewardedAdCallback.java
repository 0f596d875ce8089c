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

import appcontext.AppContextProvider;
import core.DispatcherHolder;
import runtime.CoroutineUtils;
import stdlib.KeyValuePair;
import text.StringUtils;
import tracking.AdsTracker;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Bridges AppLovin MAX rewarded-ad events to an AdEventCallback and the ads tracker. Every event
 * reports the ads name as AD_MAX's value, along with the screen and placement fixed at
 * construction.
 */
public final class MaxRewardedAdCallback implements MaxRewardedAdListener {
    public final AdEventCallback callback;
    public final String screenName;
    public final String placement;
    public final long loadStartTime;
    public final String adUnitId;

    /**
     * loadStartTime is the reference point for the "time" value in both load-result events.
     * adUnitId may be null.
     */
    public MaxRewardedAdCallback(RewardedAdsHandler callback, String screenName, String placement, long loadStartTime, String adUnitId) {
        this.callback = callback;
        this.screenName = screenName;
        this.placement = placement;
        this.loadStartTime = loadStartTime;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
        this.callback.onAdClicked(this.screenName, AdsName.AD_MAX.getValue(), this.placement);
        AdsTracker.logAdsAction(ActionAdsName.REWARDED, StatusAdsResult.CLICKED, this.placement, ActionWithAds.SHOW_ADS, new KeyValuePair("ads_name", AdsName.AD_MAX.getValue()), new KeyValuePair("script_name", AdsScriptName.REWARDED_MAX_NORMAL.getValue()));
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // Unlike the other events, the tracker is logged before the callback runs here.
        AdsTracker.logAdsAction(ActionAdsName.REWARDED, StatusAdsResult.SHOW_FAIL, this.placement, ActionWithAds.SHOW_ADS, new KeyValuePair("ads_name", AdsName.AD_MAX.getValue()), new KeyValuePair("script_name", AdsScriptName.REWARDED_MAX_NORMAL.getValue()));
        this.callback.onAdDisplayFailed(this.screenName, AdsName.AD_MAX.getValue(), this.screenName);
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
        this.callback.onAdDisplayed(this.screenName, AdsName.AD_MAX.getValue(), this.placement);
        AdsTracker.logAdsAction(ActionAdsName.REWARDED, StatusAdsResult.SHOWED, this.placement, ActionWithAds.SHOW_ADS, new KeyValuePair("ads_name", AdsName.AD_MAX.getValue()), new KeyValuePair("script_name", AdsScriptName.REWARDED_MAX_NORMAL.getValue()));
    }

    /**
     * Hiding the ad is tracked as CLOSE.
     */
    @Override
    public final void onAdHidden(MaxAd ad) {
        this.callback.onAdHidden(this.screenName, AdsName.AD_MAX.getValue(), this.placement);
        AdsTracker.logAdsAction(ActionAdsName.REWARDED, StatusAdsResult.CLOSE, this.placement, ActionWithAds.SHOW_ADS, new KeyValuePair("ads_name", AdsName.AD_MAX.getValue()), new KeyValuePair("script_name", AdsScriptName.REWARDED_MAX_NORMAL.getValue()));
    }

    /**
     * Load failure is the only event logged under LOAD_ADS. It is also the only one whose ad log
     * carries the SDK's error message and code.
     */
    @Override
    public final void onAdLoadFailed(String str, MaxError maxError) {
        this.callback.onAdLoadFailed(this.screenName, AdsName.AD_MAX.getValue(), this.placement);
        ActionAdsName actionAdsName = ActionAdsName.REWARDED;
        StatusAdsResult statusAdsResult = StatusAdsResult.LOAD_FAIL;
        String str2 = this.placement;
        ActionWithAds actionWithAds = ActionWithAds.LOAD_ADS;
        AdsTracker.logAdsAction(actionAdsName, statusAdsResult, str2, actionWithAds, new KeyValuePair("ads_name", AdsName.AD_MAX.getValue()), new KeyValuePair("script_name", AdsScriptName.REWARDED_MAX_NORMAL.getValue()));
        // Holds nine entries: the seven sent on load plus message and errorCode. The size here and
        // the count passed to copyOf must stay equal.
        KeyValuePair[] keyValuePairArr = new KeyValuePair[9];
        keyValuePairArr[0] = new KeyValuePair("time", String.valueOf(IkmSdkUtils.timeSince(this.loadStartTime)));
        keyValuePairArr[1] = new KeyValuePair("priority", "0");
        keyValuePairArr[2] = new KeyValuePair("adStatus", statusAdsResult.getValue());
        // maxError is dereferenced without a check, so a null error throws before anything is
        // launched.
        keyValuePairArr[3] = new KeyValuePair("message", maxError.getMessage());
        keyValuePairArr[4] = new KeyValuePair("errorCode", String.valueOf(maxError.getCode()));
        String str3 = this.adUnitId;
        // A null adUnitId is sent as an empty string. Any other value is trimmed first, so " abc "
        // is sent as "abc".
        if (str3 == null || (str3 = StringUtils.trim(str3).toString()) == null) {
            str3 = "";
        }
        keyValuePairArr[5] = new KeyValuePair("adUnitId", str3);
        keyValuePairArr[6] = new KeyValuePair("adFormat", AdsType.REWARD_INTERSTITIAL_AD.getValue());
        keyValuePairArr[7] = new KeyValuePair("scriptName", AdsScriptName.REWARDED_MAX_INTERSTITIAL.getValue());
        keyValuePairArr[8] = new KeyValuePair("adName", AdsName.AD_MAX.getValue());
        Context context = AppContextProvider.Companion.getContext();
        String eventName = TrackingEventName.AD_LOG_TRACK.getValue();
        // Gives the background task its own copy of the array.
        KeyValuePair[] params = Arrays.copyOf(keyValuePairArr, 9);
        ArrayList list = new ArrayList<>();
        // Sends the ad log event in the background
        CoroutineUtils.launch(SdkScopes.defaultScope, DispatcherHolder.dispatcher, 0, new TrackEventTask(params, context, eventName, list, null), 2);
    }

    /**
     * A successful load is still logged under the SHOW_ADS action.
     */
    @Override
    public final void onAdLoaded(MaxAd ad) {
        this.callback.onAdLoaded(this.screenName, AdsName.AD_MAX.getValue(), this.placement);
        ActionAdsName actionAdsName = ActionAdsName.REWARDED;
        StatusAdsResult statusAdsResult = StatusAdsResult.LOADED;
        String str = this.placement;
        ActionWithAds actionWithAds = ActionWithAds.SHOW_ADS;
        AdsTracker.logAdsAction(actionAdsName, statusAdsResult, str, actionWithAds, new KeyValuePair("ads_name", AdsName.AD_MAX.getValue()), new KeyValuePair("script_name", AdsScriptName.REWARDED_MAX_NORMAL.getValue()));
        // Holds seven entries with no error fields. The size here and the count passed to copyOf
        // must stay equal.
        KeyValuePair[] keyValuePairArr = new KeyValuePair[7];
        // Elapsed time since loadStartTime, as computed by IkmSdkUtils.timeSince.
        keyValuePairArr[0] = new KeyValuePair("time", String.valueOf(IkmSdkUtils.timeSince(this.loadStartTime)));
        // Priority is always "0" for this path.
        keyValuePairArr[1] = new KeyValuePair("priority", "0");
        keyValuePairArr[2] = new KeyValuePair("adStatus", statusAdsResult.getValue());
        String str2 = this.adUnitId;
        if (str2 == null || (str2 = StringUtils.trim(str2).toString()) == null) {
            str2 = "";
        }
        keyValuePairArr[3] = new KeyValuePair("adUnitId", str2);
        keyValuePairArr[4] = new KeyValuePair("adFormat", AdsType.REWARD_INTERSTITIAL_AD.getValue());
        keyValuePairArr[5] = new KeyValuePair("scriptName", AdsScriptName.REWARDED_MAX_INTERSTITIAL.getValue());
        keyValuePairArr[6] = new KeyValuePair("adName", AdsName.AD_MAX.getValue());
        Context context = AppContextProvider.Companion.getContext();
        String eventName = TrackingEventName.AD_LOG_TRACK.getValue();
        KeyValuePair[] params = Arrays.copyOf(keyValuePairArr, 7);
        ArrayList list = new ArrayList<>();
        // Sends the ad log event in the background
        CoroutineUtils.launch(SdkScopes.defaultScope, DispatcherHolder.dispatcher, 0, new TrackEventTask(params, context, eventName, list, null), 2);
    }

    /**
     * Ignored; the reward is reported only from onUserRewarded.
     */
    @Override
    public final void onRewardedVideoCompleted(MaxAd ad) {
    }

    @Override
    public final void onRewardedVideoStarted(MaxAd ad) {
    }

    /**
     * The reward also stands in for the impression: onRewarded, then onImpression, then an
     * IMPRESSION log. The reward's amount and label are not passed on.
     */
    @Override
    public final void onUserRewarded(MaxAd ad, MaxReward reward) {
        this.callback.onRewarded(this.screenName, AdsName.AD_MAX.getValue(), this.placement);
        this.callback.onImpression(this.screenName, AdsName.AD_MAX.getValue());
        AdsTracker.logAdsAction(ActionAdsName.REWARDED, StatusAdsResult.IMPRESSION, this.placement, ActionWithAds.SHOW_ADS, new KeyValuePair("ads_name", AdsName.AD_MAX.getValue()), new KeyValuePair("script_name", AdsScriptName.REWARDED_MAX_NORMAL.getValue()));
    }
}
