/*
 * Reacts to the outcome of a load step for one banner placement. On failure it hands off to
 * BannerAdsController.loadBackupBanner. On success it asks the BannerAdLoader held in the
 * controller's bannerLoader to load the banner into the container, using the ad detail's reload
 * time. Both paths forward the context, placement, screen name, listener delegate and callback
 * delegate captured at construction.
 */
package com.google.sdk_bmik;

import android.content.Context;
import android.view.ViewGroup;

import com.meltato.android.sdk.model.dto.AdsDetail;

public final class BannerLoadListener implements AdLoadListener {
    public final BannerAdsController controller;
    public final Context context;
    public final String placement;
    public final ListenerDelegate listenerDelegate;
    public final AdLoadCallbackDelegate callbackDelegate;
    public final ViewGroup container;
    public final String screenName;
    public final AdsDetail adsDetail;

    public BannerLoadListener(BannerAdsController bannerAdsController, Context context, String placement, ListenerDelegate listenerDelegate, AdLoadCallbackDelegate callbackDelegate, ViewGroup viewGroup, String screenName, AdsDetail adsDetail) {
        this.controller = bannerAdsController;
        this.context = context;
        this.placement = placement;
        this.listenerDelegate = listenerDelegate;
        this.callbackDelegate = callbackDelegate;
        this.container = viewGroup;
        this.screenName = screenName;
        this.adsDetail = adsDetail;
    }

    @Override
    public final void onAdFailedToLoad(boolean value) {
        // The boolean argument is ignored, so every failure takes the backup path, and that path
        // is given no AdsDetail.
        BannerAdsController.loadBackupBanner(this.controller, this.context, this.placement, this.listenerDelegate, this.callbackDelegate, this.container, this.screenName);
    }

    @Override
    public final void onAdLoaded(boolean value) {
        BannerAdLoader bannerAdLoader = (BannerAdLoader) this.controller.bannerLoader.getValue();
        Long reloadTime = this.adsDetail.getReloadTime();
        // A null reload time is passed as 0L.
        bannerAdLoader.loadBanner(this.context, this.container, this.placement, this.screenName, reloadTime != null ? reloadTime.longValue() : 0L, this.adsDetail, this.listenerDelegate, this.callbackDelegate);
    }
}
