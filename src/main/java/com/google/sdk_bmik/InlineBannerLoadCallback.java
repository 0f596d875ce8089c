/*
 * Reacts to the outcome of a load step for a native ad slot managed by NativeAdsManager. On
 * failure it routes to NativeAdsManager.loadBackupNative with every captured collaborator. On
 * success it asks the manager's AdMob controller to load a native ad into the container, using the
 * widget layout and view and the ad details. Holding all twelve collaborators lets either outcome
 * be handled without going back to the caller.
 */
package com.google.sdk_bmik;

import android.content.Context;
import android.view.ViewGroup;

import com.meltato.android.sdk.model.dto.AdsDetail;
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout;
import com.meltato.android.sdk.widgets.IkmWidgetAdView;

import listener.AdsLoadCallback;

public final class InlineBannerLoadCallback implements AdLoadListener {
    public final NativeAdsManager controller;
    public final Context context;
    public final ForwardingAdsListener forwardingListener;
    public final String placement;
    public final AdsLoadCallback loadCallback;
    public final CustomLayoutShowListener layoutShowListener;
    public final ViewGroup container;
    public final String screenName;
    public final IkmWidgetAdLayout adLayout;
    public final IkmWidgetAdView adView;
    public final ViewHidingAdListener2 hidingListener;
    public final AdsDetail adsDetail;

    public InlineBannerLoadCallback(NativeAdsManager nativeAdsController, Context context, ForwardingAdsListener forwardingAdsListener, String placement, AdsLoadCallback nativeAdsLoadCallback, CustomLayoutShowListener layoutShowListener, ViewGroup viewGroup, String screenName, IkmWidgetAdLayout ikmWidgetAdLayout, IkmWidgetAdView ikmWidgetAdView, ViewHidingAdListener2 viewHidingAdListener, AdsDetail adsDetail) {
        this.controller = nativeAdsController;
        this.context = context;
        this.forwardingListener = forwardingAdsListener;
        this.placement = placement;
        this.loadCallback = nativeAdsLoadCallback;
        this.layoutShowListener = layoutShowListener;
        this.container = viewGroup;
        this.screenName = screenName;
        this.adLayout = ikmWidgetAdLayout;
        this.adView = ikmWidgetAdView;
        this.hidingListener = viewHidingAdListener;
        this.adsDetail = adsDetail;
    }

    @Override
    public final void onAdFailedToLoad(boolean value) {
        // The boolean is ignored. The argument order here differs from the constructor's: context
        // and container come first, and placement and screen name come last.
        NativeAdsManager.loadBackupNative(this.context, this.container, this.forwardingListener, this.layoutShowListener, this.hidingListener, this.loadCallback, this.adsDetail, this.controller, this.adLayout, this.adView, this.placement, this.screenName);
    }

    @Override
    public final void onAdLoaded(boolean value) {
        // On success, loadCallback and layoutShowListener are not passed on. A new
        // NativeCustomLayoutCallback built from the placement and hidingListener takes their
        // place.
        this.controller.getAdMobController().loadNativeAd(this.context, this.container, this.placement, this.screenName, this.adLayout, this.adView, this.adsDetail, this.forwardingListener, new NativeCustomLayoutCallback(this.placement, this.hidingListener));
    }
}
