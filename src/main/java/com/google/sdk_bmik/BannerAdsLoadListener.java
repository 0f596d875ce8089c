/*
 * Hands off the result of a GAM banner load to the banner display step. On success it checks that
 * the controller's GAM part still holds a loaded ad and, if so, shows the banner in the stored
 * container. In every other case it reports failure to the wrapped GAM listener. All inputs for
 * display are captured at construction, so each instance serves one ad unit and one container.
 */
package com.google.sdk_bmik;

import android.content.Context;
import android.view.ViewGroup;

import com.meltato.android.sdk.model.dto.AdsDetail;

public final class BannerAdsLoadListener implements AdLoadListener {
    public final AdLoadListener gamListener;
    public final BannerAdsController bannerController;
    public final Context context;
    public final ViewGroup container;
    public final String adUnitId;
    public final String adName;
    public final AdsDetail adsDetail;
    public final AdsEventListener loadCallback;

    public BannerAdsLoadListener(AdLoadCallbackDelegate gamListener, BannerAdsController bannerController, Context context, ViewGroup container, String adUnitId, String adName, AdsDetail adsDetail, ListenerDelegate loadCallback) {
        this.gamListener = gamListener;
        this.bannerController = bannerController;
        this.context = context;
        this.container = container;
        this.adUnitId = adUnitId;
        this.adName = adName;
        this.adsDetail = adsDetail;
        this.loadCallback = loadCallback;
    }

    @Override
    public final void onAdFailedToLoad(boolean isLoadFromAppId) {
        // The incoming flag is ignored, and failure is always forwarded with false.
        AppLogger.log("BannerAdsController extracted GAM fail");
        this.gamListener.onAdFailedToLoad(false);
    }

    @Override
    public final void onAdLoaded(boolean isLoadFromAppId) {
        AppLogger.log("BannerAdsController extracted GAM loaded");
        // A load callback alone is not enough: if the GAM controller holds no loaded ad, the path
        // is treated as a failure instead.
        if (this.bannerController.getGamController().hasLoadedAds()) {
            BannerGamAds gamAds = this.bannerController.getGamController();
            Context ctx = this.context;
            ViewGroup group = this.container;
            String unitId = this.adUnitId;
            String name = this.adName;
            // A missing reload time is passed as 0L, so showBanner always gets a primitive value;
            // for example, null becomes 0.
            Long reloadTime = this.adsDetail.getReloadTime();
            gamAds.showBanner(ctx, group, unitId, name, reloadTime != null ? reloadTime : 0L, this.adsDetail, this.loadCallback, this.gamListener);
        } else {
            this.gamListener.onAdFailedToLoad(false);
        }
    }
}
