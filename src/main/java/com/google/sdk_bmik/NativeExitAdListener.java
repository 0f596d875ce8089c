/*
 * Ad SDK listener for the exit native ad. It forwards click, close, impression and open events to
 * an optional event listener. On load success or failure, it records a tracking event with the
 * elapsed time since startTime, the status, the ad unit and format fields. The event is sent by
 * launching TrackEventCoroutine on the SDK's shared scope with the default dispatcher, so the
 * callbacks return without waiting for it. A failure also notifies the load callback; a success
 * does not.
 */
package com.google.sdk_bmik;

import android.content.Context;

import com.meltato.android.sdk.model.dto.AdsDetail;
import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;
import com.meltato.android.sdk.model.dto.AdsType;
import com.meltato.android.sdk.model.dto.StatusAdsResult;
import com.meltato.android.sdk.model.dto.TrackingEventName;
import com.meltato.android.sdk.utils.IkmSdkUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import java.util.ArrayList;
import java.util.Arrays;

import ads2.AppContextProvider;
import kotlin.Pair;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class NativeExitAdListener extends AdListener {
    public final AdsDetail adDetail;
    /**
     * Start time handed to IkmSdkUtils.getElapsedTime to fill the time field of both tracking
     * events.
     */
    public final long startTime;
    public final AdLoadListener callback;
    public final AdsWidgetBuilder widgetBuilder;
    public final AdsEventListener eventListener;

    public NativeExitAdListener(long j, AdsDetail adsDetail, AdsLoadResultAdapter adsLoadResultAdapter, AdsWidgetBuilder adsWidgetBuilder, AdsEventListener exitNativeAdEventListener) {
        this.startTime = j;
        this.adDetail = adsDetail;
        this.callback = adsLoadResultAdapter;
        this.widgetBuilder = adsWidgetBuilder;
        this.eventListener = exitNativeAdEventListener;
    }

    @Override
    public final void onAdClicked() {
        // Each forwarding callback calls super first, then notifies the event listener only if one
        // was given, passing false where the method takes a flag.
        super.onAdClicked();
        AdsEventListener adsEventListener = this.eventListener;
        if (adsEventListener != null) {
            adsEventListener.onAdClicked(false);
        }
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        AdsEventListener adsEventListener = this.eventListener;
        if (adsEventListener != null) {
            adsEventListener.onAdClosed(false);
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        AppLogger.log("loadExitNativeAds onAdFailedToLoad," + loadAdError.getMessage() + " \n" + loadAdError);
        AdLoadListener adLoadListener = this.callback;
        // The load callback is notified before the tracking data is built, so an exception while
        // building it cannot keep the callback from being told.
        if (adLoadListener != null) {
            adLoadListener.onAdFailedToLoad(false);
        }
        // Nine fields: the seven of the success event plus message and errorCode from the
        // LoadAdError. Priority is fixed at "0", and the ad unit is resolved for the AD_MANAGER
        // network from adDetail.
        Pair[] pairArr = new Pair[9];
        String valueOf = String.valueOf(IkmSdkUtils.getElapsedTime(this.startTime));
        pairArr[0] = new Pair("time", valueOf);
        pairArr[1] = new Pair("priority", "0");
        pairArr[2] = new Pair("adStatus", StatusAdsResult.LOAD_FAIL.getValue());
        pairArr[3] = new Pair("message", loadAdError.getMessage());
        String valueOf2 = String.valueOf(loadAdError.getCode());
        pairArr[4] = new Pair("errorCode", valueOf2);
        String adUnitId = AdUnitIdResolver.getAdUnitId(AdsName.AD_MANAGER, this.adDetail);
        pairArr[5] = new Pair("adUnitId", adUnitId);
        pairArr[6] = new Pair("adFormat", AdsType.NATIVE_AD.getValue());
        pairArr[7] = new Pair("scriptName", AdsScriptName.NATIVE_ADMOB_NORMAL.getValue());
        pairArr[8] = new Pair("adName", AdsName.AD_MANAGER.getValue());
        Context context = AppContextProvider.instance.getContext();
        String value = TrackingEventName.AD_LOG_TRACK.getValue();
        // The copy gives the coroutine its own array of exactly nine entries.
        Pair[] param = (Pair[]) Arrays.copyOf(pairArr, 9);
        ArrayList arrayList = new ArrayList();
        BuildersKt.launch(AdsSdkConfig.scope, Dispatchers.getDefault(), CoroutineStart.DEFAULT, new TrackEventCoroutine(param, context, value, arrayList, null));
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        AdsEventListener adsEventListener = this.eventListener;
        if (adsEventListener != null) {
            adsEventListener.onAdImpression(false);
        }
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        // Seven fields, in the same order as the failure event but without message and errorCode.
        Pair[] pairArr = new Pair[7];
        String valueOf = String.valueOf(IkmSdkUtils.getElapsedTime(this.startTime));
        pairArr[0] = new Pair("time", valueOf);
        pairArr[1] = new Pair("priority", "0");
        pairArr[2] = new Pair("adStatus", StatusAdsResult.LOADED.getValue());
        String adUnitId = AdUnitIdResolver.getAdUnitId(AdsName.AD_MANAGER, this.adDetail);
        pairArr[3] = new Pair("adUnitId", adUnitId);
        pairArr[4] = new Pair("adFormat", AdsType.NATIVE_AD.getValue());
        pairArr[5] = new Pair("scriptName", AdsScriptName.NATIVE_ADMOB_NORMAL.getValue());
        pairArr[6] = new Pair("adName", AdsName.AD_MANAGER.getValue());
        Context context = AppContextProvider.instance.getContext();
        String value = TrackingEventName.AD_LOG_TRACK.getValue();
        Pair[] param = (Pair[]) Arrays.copyOf(pairArr, 7);
        ArrayList arrayList = new ArrayList();
        BuildersKt.launch(AdsSdkConfig.scope, Dispatchers.getDefault(), CoroutineStart.DEFAULT, new TrackEventCoroutine(param, context, value, arrayList, null));
        // This log is written right after the tracking coroutine is launched, not after it
        // finishes.
        AppLogger.log("loadExitNativeAds onAdLoaded");
    }

    @Override
    public final void onAdOpened() {
        super.onAdOpened();
        AdsEventListener adsEventListener = this.eventListener;
        if (adsEventListener != null) {
            adsEventListener.onAdOpened();
        }
    }
}
