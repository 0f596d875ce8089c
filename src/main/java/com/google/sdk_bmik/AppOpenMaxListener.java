/*
 * Receives AppLovin MAX callbacks for one app-open load request and reports the result to the
 * owning AppOpenMaxAds manager, an optional AdInstance callback and analytics. A successful load
 * clears the manager's loadRequested flag, appends the ad to the manager's shared loadedAds list
 * and re-sorts that list. It then notifies the callback, logs the action and sends a tracking
 * event on a background coroutine. A failed load clears the same flag and reports a failure with
 * the MAX error details. Display failures and closes are passed to both of the manager's
 * listeners, and each close starts a new load through the manager.
 */
package com.google.sdk_bmik;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.meltato.android.sdk.model.dto.ActionAdsName;
import com.meltato.android.sdk.model.dto.ActionWithAds;
import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;
import com.meltato.android.sdk.model.dto.AdsType;
import com.meltato.android.sdk.model.dto.OpenAdsLoadedItem;
import com.meltato.android.sdk.model.dto.SDKErrorCode;
import com.meltato.android.sdk.model.dto.StatusAdsResult;
import com.meltato.android.sdk.model.dto.TrackingEventName;
import com.meltato.android.sdk.utils.IkmSdkUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import core.SdkCore;
import listener.AdsListener;
import app.ads.events.AbstractEventEncoder;
import kotlin.ResultKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AppOpenMaxListener implements MaxAdListener {
    public final MaxAppOpenAd appOpenAd;
    public final AdInstance callback;
    public final String adId;
    /**
     * Time the load started. It is stored in the loaded item and sent with every load-result
     * action log.
     */
    public final long loadStartTime;
    public final AppOpenMaxAds manager;
    /**
     * Time the request was made. Only the elapsed "time" tracking value is computed from it.
     */
    public final long requestTime;
    public final String sourceName;
    public final String sourceTag;
    public final String adUnitId;

    /**
     * The two long arguments are in different positions from the fields: j becomes loadStartTime
     * and j2 becomes requestTime.
     */
    public AppOpenMaxListener(AppOpenMaxAds appOpenMaxAds, long j, MaxAppOpenAd maxAppOpenAd, String str, AdInstance adInstance, String str2, String str3, long j2, String str4) {
        this.manager = appOpenMaxAds;
        this.loadStartTime = j;
        this.appOpenAd = maxAppOpenAd;
        this.adId = str;
        this.callback = adInstance;
        this.sourceName = str2;
        this.sourceTag = str3;
        this.requestTime = j2;
        this.adUnitId = str4;
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        Intrinsics.checkNotNullParameter(maxAd, "p0");
        AppLogger.log("AppOpenMax onAdLoaded ");
        // This request is finished, so the manager's pending-load flag is cleared before the list
        // is changed.
        this.manager.loadRequested = false;
        // Wraps the ad with its load start time, the current time and this listener's ad id, and
        // adds it to the manager's list.
        this.manager.loadedAds.add(new OpenAdsLoadedItem(this.loadStartTime, this.appOpenAd, 0, System.currentTimeMillis(), "ads_normal", this.adId));
        try {
            List loadedAds = this.manager.loadedAds;
            // A single item needs no ordering, so sorting only happens once a second ad is held.
            if (loadedAds.size() > 1) {
                CollectionsKt.sortWith(loadedAds, new OpenAdsPriorityComparator2());
            }
        } catch (Throwable th) {
            // A sorting error is swallowed, so the list keeps its current order and the callback
            // and logging below still run.
            ResultKt.createFailure(th);
        }
        // The callback is optional, so a null one skips straight to logging.
        AdInstance adInstance = this.callback;
        if (adInstance != null) {
            adInstance.onAdLoaded();
        }
        AbstractEventEncoder.logAdsActionWithId(ActionAdsName.OPEN, StatusAdsResult.LOADED, this.sourceName, ActionWithAds.LOAD_ADS, this.sourceTag, this.loadStartTime, AdsScriptName.OPEN_MAX_NORMAL.getValue());
        Pair[] params = {new Pair("time", String.valueOf(IkmSdkUtils.getElapsedTime(this.requestTime))), new Pair("priority", "0"), new Pair("adStatus", StatusAdsResult.LOADED.getValue()), new Pair("adUnitId", this.adUnitId), new Pair("adFormat", AdsType.OPEN_AD.getValue()), new Pair("scriptName", AdsScriptName.OPEN_MAX_NORMAL.getValue()), new Pair("adName", AdsName.AD_MAX.getValue())};
        Context context = SdkCore.instance.getContext();
        String eventName = TrackingEventName.AD_LOG_TRACK.getValue();
        // The length 7 equals the number of pairs, so every pair is copied. Adding a pair above
        // without raising this count would silently drop the last one.
        Pair[] paramsCopy = Arrays.copyOf(params, 7);
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(paramsCopy, "param");
        ArrayList list = new ArrayList<>();
        // Sends the ad log event in the background
        BuildersKt.launch(AppScope.scope, Dispatchers.getDefault(), CoroutineStart.DEFAULT, new TrackEventLambda(paramsCopy, context, eventName, list, null));
    }

    @Override
    public void onAdLoadFailed(String str, MaxError maxError) {
        Intrinsics.checkNotNullParameter(str, "p0");
        Intrinsics.checkNotNullParameter(maxError, "error");
        // A failure also ends the request, so the pending flag is cleared here too.
        this.manager.loadRequested = false;
        AdInstance adInstance = this.callback;
        if (adInstance != null) {
            adInstance.onAdLoadFailed(false);
        }
        AppLogger.log("AppOpenMax onAdFailedToLoad ");
        AbstractEventEncoder.logAdsActionWithId(ActionAdsName.OPEN, StatusAdsResult.LOAD_FAIL, this.sourceName, ActionWithAds.LOAD_ADS, this.sourceTag, this.loadStartTime, AdsScriptName.OPEN_MAX_NORMAL.getValue());
        // Unlike the success case, this carries the MAX error message and its numeric code, for
        // nine pairs in all.
        Pair[] params = {new Pair("time", String.valueOf(IkmSdkUtils.getElapsedTime(this.requestTime))), new Pair("priority", "0"), new Pair("adStatus", StatusAdsResult.LOAD_FAIL.getValue()), new Pair("message", maxError.getMessage()), new Pair("errorCode", String.valueOf(maxError.getCode())), new Pair("adUnitId", this.adUnitId), new Pair("adFormat", AdsType.OPEN_AD.getValue()), new Pair("scriptName", AdsScriptName.OPEN_MAX_NORMAL.getValue()), new Pair("adName", AdsName.AD_MAX.getValue())};
        Context context = SdkCore.instance.getContext();
        String eventName = TrackingEventName.AD_LOG_TRACK.getValue();
        // The length 9 matches the nine pairs built above and must change with them.
        Pair[] paramsCopy = Arrays.copyOf(params, 9);
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(paramsCopy, "param");
        ArrayList list = new ArrayList<>();
        // Sends the ad log event in the background
        BuildersKt.launch(AppScope.scope, Dispatchers.getDefault(), CoroutineStart.DEFAULT, new TrackEventLambda(paramsCopy, context, eventName, list, null));
    }

    /**
     * Only the null check runs; showing is not reported from here.
     */
    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        Intrinsics.checkNotNullParameter(maxAd, "p0");
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
        Intrinsics.checkNotNullParameter(maxAd, "ad");
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        Intrinsics.checkNotNullParameter(maxAd, "p0");
        Intrinsics.checkNotNullParameter(maxError, "error");
        // Show results are logged with 0 as the time instead of the load start time.
        AbstractEventEncoder.logAdsActionWithId(ActionAdsName.OPEN, StatusAdsResult.SHOW_FAIL, this.sourceName, ActionWithAds.SHOW_ADS, this.sourceTag, 0L, AdsScriptName.OPEN_MAX_NORMAL.getValue());
        AppLogger.log("AppOpenMax onAdFailedToShowFullScreenContent " + maxError);
        // Both the general listener and the show listener get the same SHOWING_FAIL code, and
        // either may be null.
        AdsListener adListener = this.manager.getAdListener();
        if (adListener != null) {
            adListener.onAdsShowFail(SDKErrorCode.SHOWING_FAIL.getCode());
        }
        AdsListener showListener = this.manager.getShowListener();
        if (showListener != null) {
            showListener.onAdsShowFail(SDKErrorCode.SHOWING_FAIL.getCode());
        }
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        Intrinsics.checkNotNullParameter(maxAd, "ad");
        AbstractEventEncoder.logAdsActionWithId(ActionAdsName.OPEN, StatusAdsResult.CLOSE, this.sourceName, ActionWithAds.SHOW_ADS, this.sourceTag, 0L, AdsScriptName.OPEN_MAX_NORMAL.getValue());
        // Marks the manager as no longer showing before the listeners hear about the dismissal.
        this.manager.setShown(false);
        AdsListener adListener = this.manager.adListener;
        if (adListener != null) {
            adListener.onAdsDismiss();
        }
        AdsListener showListener = this.manager.showListener;
        if (showListener != null) {
            showListener.onAdsDismiss();
        }
        AppOpenMaxAds appOpenMaxAds = this.manager;
        // Asks the manager to load a replacement ad with its own tag and this listener's source
        // and ad id, so a new load begins after every close.
        appOpenMaxAds.loadAd(appOpenMaxAds.tag, true, this.sourceName, this.adId, false);
    }
}
