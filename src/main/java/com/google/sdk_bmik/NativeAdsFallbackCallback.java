/*
 * Decides what happens after the primary native load for a screen finishes. On failure every
 * captured reference is passed unchanged to the manager's static backup loader, so it gets the
 * same view group, layout and callbacks. On success the manager's AdMob controller renders into
 * the container, with the fallback tracker wrapped in a logging listener. The callback keeps no
 * state beyond these final references.
 */
package com.google.sdk_bmik;

import android.content.Context;
import android.view.ViewGroup;

import com.meltato.android.sdk.model.dto.AdsDetail;
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout;
import com.meltato.android.sdk.widgets.IkmWidgetAdView;

import listener.AdsLoadCallback;

/**
 * Loads backup native ads on failure, renders with the AdMob controller on success.
 */
public final class NativeAdsFallbackCallback implements AdLoadListener {
    public final NativeAdsManager nativeLoader;

    public final Context context;

    public final ForwardingAdsListener loaderHolder;

    public final String screenTag;

    public final AdsLoadCallback callback;

    public final CustomLayoutShowListener options;

    public final ViewGroup container;

    public final String layoutId;

    public final IkmWidgetAdLayout adLayout;

    public final IkmWidgetAdView adView;

    /**
     * Fallback tracker used on both paths: handed to the backup loader, or wrapped for logging on
     * success.
     */
    public final ViewHidingAdListener2 tracker;

    public final AdsDetail adsDetail;

    public NativeAdsFallbackCallback(NativeAdsManager nativeAdsManager, Context context2, ForwardingAdsListener adLoaderHolder, String screenTag, AdsLoadCallback adsLoadCallback, CustomLayoutShowListener adsLayoutModel, ViewGroup viewGroup, String layoutId, IkmWidgetAdLayout adLayout, IkmWidgetAdView adView, ViewHidingAdListener2 adsFallbackTracker, AdsDetail adsDetail) {
        this.nativeLoader = nativeAdsManager;
        this.context = context2;
        this.loaderHolder = adLoaderHolder;
        this.screenTag = screenTag;
        this.callback = adsLoadCallback;
        this.options = adsLayoutModel;
        this.container = viewGroup;
        this.layoutId = layoutId;
        this.adLayout = adLayout;
        this.adView = adView;
        this.tracker = adsFallbackTracker;
        this.adsDetail = adsDetail;
    }

    @Override
    public final void onAdFailedToLoad(boolean loaded) {
        NativeAdsManager nativeAdsManager = nativeLoader;
        Context context2 = context;
        ForwardingAdsListener adLoaderHolder = loaderHolder;
        String tag = screenTag;
        AdsLoadCallback callback = this.callback;
        CustomLayoutShowListener options = this.options;
        ViewGroup container = this.container;
        String layoutId = this.layoutId;
        IkmWidgetAdLayout adLayout = this.adLayout;
        IkmWidgetAdView adView = this.adView;
        // The backup loader takes its arguments in a different order from this class's
        // constructor, with context and container first and the tag and layout id last, so match
        // them by name when editing.
        NativeAdsManager.loadBackupNativeAds(context2, container, adLoaderHolder, options, tracker, callback, adsDetail, nativeAdsManager, adLayout, adView, tag, layoutId);
    }

    @Override
    public final void onAdLoaded(boolean loaded) {
        // The boolean flag is not examined; rendering uses whatever AdMob controller the manager
        // returns at call time.
        nativeLoader.getAdMobController().render(context, container, screenTag, layoutId, adLayout, adView, adsDetail, loaderHolder, new CustomLayoutAdLoggingListener(screenTag, tracker));
    }
}
