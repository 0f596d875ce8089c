/*
 * Handles the outcome of a GAM native pre-load for one screen tag. A failure, or a load that
 * finishes while the manager's Ad Manager controller is not ready, goes straight to the
 * load-failed callback. Otherwise the holder is tagged with the Ad Manager name and native script,
 * and the same controller renders native ads into the view group, with a logging listener wrapping
 * the options listener.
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

/**
 * AdManager (GAM) native loading result for managed native views.
 */
public final class NativeAdManagerCallback implements AdLoadListener {
    public final Context context;

    public final String tag;

    public final NativeAdsManager nativeLoader;

    public final ViewGroup viewGroup;

    public final AdsDetail container;

    public final String orientation;

    public final IkmWidgetAdLayout ikmWidgetAdLayout;

    public final IkmWidgetAdView ikmWidgetAdView;

    /**
     * Holder whose ad and script names are set just before rendering, so later events are
     * attributed to Ad Manager.
     */
    public final AbstractAdsListener loaderHolder;

    public final AdsEventListener layoutProvider;

    public final AdLoadListener options;

    /**
     * Receives onAdsLoadFail on both failure paths and is called without a null check.
     */
    public final AdsLoadCallback exceptionHandler;

    public NativeAdManagerCallback(Context context, ViewGroup viewGroup, AdsEventListener layoutConfig, AbstractAdsListener viewOptions, AdLoadListener adsHolder, AdsLoadCallback callback, AdsDetail adsDetail, NativeAdsManager nativeAdsManager, IkmWidgetAdLayout adLayout, IkmWidgetAdView adView, String str, String str2) {
        this.tag = str;
        this.exceptionHandler = callback;
        this.nativeLoader = nativeAdsManager;
        this.loaderHolder = viewOptions;
        this.context = context;
        this.viewGroup = viewGroup;
        this.orientation = str2;
        this.ikmWidgetAdLayout = adLayout;
        this.ikmWidgetAdView = adView;
        this.container = adsDetail;
        this.layoutProvider = layoutConfig;
        this.options = adsHolder;
    }

    @Override
    public final void onAdFailedToLoad(boolean z) {
        // The boolean flag is ignored; any failure is passed on as a load failure.
        DebugLog.log("NativeAdsController_ loadBackup1 gam s:", tag, ",GAM no ad to show");
        exceptionHandler.onAdsLoadFail();
    }

    @Override
    public final void onAdLoaded(boolean z) {
        DebugLog.log("NativeAdsController_ loadBackup1 gam s:", tag, ",GAM onAdLoaded");
        // A loaded event alone is not enough: the controller's ready check decides whether
        // rendering is attempted, and the controller is looked up again on each use.
        if (!NativeAdsManager.adManagerFrom(nativeLoader).isReady()) {
            exceptionHandler.onAdsLoadFail();
            return;
        }
        loaderHolder.setAdsName(AdsName.AD_MANAGER.getValue());
        loaderHolder.setScriptName(AdsScriptName.NATIVE_ADMANAGER_NORMAL);
        NativeAdsManager.adManagerFrom(nativeLoader).loadNativeAds(context, viewGroup, tag, orientation, ikmWidgetAdLayout, ikmWidgetAdView, container, layoutProvider, new BackupAdLoggingListener(tag, options));
    }
}
