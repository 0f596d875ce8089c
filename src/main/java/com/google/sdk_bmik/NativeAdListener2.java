/*
 * Forwards native ad lifecycle events to an optional event callback and reports load outcomes to
 * tracking. Click, impression, close and open events reach the callback only when it is set. A
 * load failure also goes to the optional load listener, while a successful load is only logged
 * here. Both load outcomes build a key/value event that names AD_MANAGER, resolve the ad unit id
 * from the ads detail with it, and send the event from a background coroutine on the SDK scope.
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
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.Pair;

public final class NativeAdListener2 extends AdListener {
    /**
     * The load start time, passed to IkmSdkUtils.k for each event's time entry.
     */
    public final long startTime;
    public final AdsDetail adsDetail;
    /**
     * This is optional, and each forwarding method checks it for null.
     */
    public final AdsEventListener adCallback;
    /**
     * This is optional and is told only about load failures.
     */
    public final AdLoadListener loadListener;
    public final AdsWidgetBuilder adController;

    public NativeAdListener2(final long startTime,
                             final AdsDetail adsDetail,
                             final AdLoadListener loadListener,
                             final AdsWidgetBuilder adController,
                             final AdsEventListener adCallback
    ) {
        this.startTime = startTime;
        this.adsDetail = adsDetail;
        this.loadListener = loadListener;
        this.adController = adController;
        this.adCallback = adCallback;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        if (this.adCallback != null) {
            // Click, impression and close are forwarded with false.
            this.adCallback.onAdClicked(false);
        }
    }


    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        if (this.adCallback != null) {
            this.adCallback.onAdImpression(false);
        }
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        if (this.adCallback != null) {
            this.adCallback.onAdClosed(false);
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // Logs both the message and the full error object.
        AppLogger.log("Native Ads mod onAdFailedToLoad," + loadAdError.getMessage() + " \n" + loadAdError);
        if (this.loadListener != null) {
            // The listener is notified before the tracking event is built.
            this.loadListener.onAdFailedToLoad(false);
        }
        // The network is fixed to AD_MANAGER, which picks the ad unit id out of adsDetail and also
        // fills adName.
        AdsName adsName = AdsName.AD_MANAGER;
        // These are nine pairs, including the error message and the code turned into a string.
        Pair[] params = {
                new Pair("time", String.valueOf(IkmSdkUtils.k(startTime))),
                new Pair("priority", "0"),
                new Pair("adStatus", StatusAdsResult.LOAD_FAIL.getValue()),
                new Pair("message", loadAdError.getMessage()),
                new Pair("errorCode", String.valueOf(loadAdError.getCode())),
                new Pair("adUnitId", AdUnitIdResolver.resolveAdUnitId(adsName, adsDetail)),
                new Pair("adFormat", AdsType.NATIVE_AD.getValue()),
                new Pair("scriptName", AdsScriptName.NATIVE_ADMOB_NORMAL.getValue()),
                new Pair("adName", adsName.getValue())
        };
        Context context = AppContextProvider.instance.getContext();
        String eventName = TrackingEventName.AD_LOG_TRACK.getValue();
        // The copy length of 9 matches the array, so all pairs are sent.
        Pair[] eventParams = Arrays.copyOf(params, 9);
        ArrayList list = new ArrayList<>();
        // Send the tracking event in the background
        BuildersKt.launch(SdkScope.scope, Dispatchers.getDefault(), CoroutineStart.DEFAULT, new LogEventJob(eventParams, context, eventName, list, null));
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        AppLogger.log("Native Ads mod onAdLoaded");

        AdsName adsName = AdsName.AD_MANAGER;
        // These are seven pairs: the failure set without the message and errorCode entries.
        Pair[] params = {
                new Pair("time", String.valueOf(IkmSdkUtils.k(startTime))),
                new Pair("priority", "0"),
                new Pair("adStatus", StatusAdsResult.LOADED.getValue()),
                new Pair("adUnitId", AdUnitIdResolver.resolveAdUnitId(adsName, adsDetail)),
                new Pair("adFormat", AdsType.NATIVE_AD.getValue()),
                new Pair("scriptName", AdsScriptName.NATIVE_ADMOB_NORMAL.getValue()),
                new Pair("adName", adsName.getValue())
        };
        Context context = AppContextProvider.instance.getContext();
        String eventName = TrackingEventName.AD_LOG_TRACK.getValue();
        // The copy length of 7 matches the array above.
        Pair[] eventParams = Arrays.copyOf(params, 7);
        ArrayList list = new ArrayList<>();
        // Send the tracking event in the background
        BuildersKt.launch(SdkScope.scope, Dispatchers.getDefault(), CoroutineStart.DEFAULT, new LogEventJob(eventParams, context, eventName, list, null));
    }

    @Override
    public final void onAdOpened() {
        super.onAdOpened();
        if (this.adCallback != null) {
            // Unlike the other forwards, onAdOpened takes no flag.
            this.adCallback.onAdOpened();
        }
    }
}
