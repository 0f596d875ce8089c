package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail

/**
 * Result of an Ad Manager banner load for a screen: a held banner is shown in the container, a
 * failure falls back to the backup banner.
 */
class BannerGamAdsLoadListener(
    private val context: Context,
    private val viewContain: ViewGroup,
    private val adLoadCallback: AdLoadCallbackDelegate,
    private val listener: ListenerDelegate,
    private val bannerListener: DelegatingAdStateListener,
    private val bannerAdsController: BannerAdsController,
    private val adsDetail: AdsDetail,
    private val screenShow: String,
    private val placementName: String,
) : AdLoadListener {
    override fun onAdLoaded(flag: Boolean) {
        val gam = bannerAdsController.getGamController()
        if (gam.hasLoadedAds()) {
            gam.showBanner(context, viewContain, screenShow, placementName, adsDetail.reloadTime ?: 0L, adsDetail,
                listener, adLoadCallback)
        } else {
            onAdFailedToLoad(false)
        }
    }

    override fun onAdFailedToLoad(flag: Boolean) {
        bannerAdsController.loadOtherBannerAds(context, screenShow, listener, adLoadCallback, viewContain, placementName)
    }
}
