/*
 * Acts as the load listener for an AdMob step in the native ad flow. When the load finishes and
 * the manager's AdMob renderer is ready, it relabels the tracker with the AdMob name and the
 * native script. It then renders the ad into the given container and layout, passing the fallback
 * listener wrapped in a logging listener. Otherwise it reports a load failure to the caller's
 * callback.
 */
package com.google.sdk_bmik;

import android.content.Context;
import android.view.ViewGroup;

import com.meltato.android.sdk.model.dto.AdsDetail;
import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout;
import com.meltato.android.sdk.widgets.IkmWidgetAdView;

import listener.AdsLoadCallback;
import logging.DebugLog;

public final class NativeAdMobLoader implements AdLoadListener {
    public final Context context;
    public final ViewGroup container;
    public final AdsEventListener callback;
    public final AbstractAdsListener tracker;
    public final AdLoadListener fallbackListener;
    public final AdsLoadCallback listener;
    public final AdsDetail adDetail;
    public final NativeAdsManager adManager;
    public final String placementName;
    public final IkmWidgetAdLayout adLayout;
    public final IkmWidgetAdView adView;
    public final String scriptTag;

    @Override
    public void onAdFailedToLoad(boolean flag) {
        DebugLog.log("NativeAdsController_ loadBackup1 s:", this.scriptTag, ",AD_MOB no ad to show");
        this.listener.onAdsLoadFail();
    }

    @Override
    public void onAdLoaded(boolean flag) {
        DebugLog.log("NativeAdsController_ loadBackup1 s:", this.scriptTag, ",AD_MOB load and show ad: fail");
        // Readiness is checked on the AdMob renderer even though the load callback fired, so a
        // finished load with no usable ad still ends in onAdsLoadFail.
        if (NativeAdsManager.adMobFrom(this.adManager).isReady()) {
            this.tracker.setAdsName(AdsName.AD_MOB.getValue());
            this.tracker.setScriptName(AdsScriptName.NATIVE_ADMOB_NORMAL);
            NativeAdRenderer2 renderer = NativeAdsManager.adMobFrom(this.adManager);
            Context context = this.context;
            ViewGroup viewGroup = this.container;
            String tag = this.scriptTag;
            // The script tag is passed both to the render call and to the logging wrapper around
            // the fallback listener.
            renderer.render(context, viewGroup, tag, this.placementName, this.adLayout, this.adView, this.adDetail, this.callback, new NativeAdLoadLoggingListener(tag, this.fallbackListener));
        } else {
            this.listener.onAdsLoadFail();
        }
    }

    /**
     * Keeps the twelve arguments as final fields and does no other work.
     */
    public NativeAdMobLoader(Context context, ViewGroup viewGroup, AdsEventListener adsEventListener, AbstractAdsListener abstractAdsListener, AdLoadListener adLoadListener, AdsLoadCallback adsLoadCallback, AdsDetail adsDetail, NativeAdsManager nativeAdsManager, IkmWidgetAdLayout ikmWidgetAdLayout, IkmWidgetAdView ikmWidgetAdView, String scriptTag, String placementName) {
        this.scriptTag = scriptTag;
        this.listener = adsLoadCallback;
        this.adManager = nativeAdsManager;
        this.tracker = abstractAdsListener;
        this.context = context;
        this.container = viewGroup;
        this.placementName = placementName;
        this.adLayout = ikmWidgetAdLayout;
        this.adView = ikmWidgetAdView;
        this.adDetail = adsDetail;
        this.callback = adsEventListener;
        this.fallbackListener = adLoadListener;
    }
}
