package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail

/**
 * Result of a MAX banner load for a screen: a held banner is shown in the container, a failure
 * falls back to the backup banner.
 */
class BannerMaxLoadListener(
    private val bannerAdsController: BannerAdsController,
    private val context: Context,
    private val screenShow: String,
    private val listener: ListenerDelegate,
    private val adLoadCallback: AdLoadCallbackDelegate,
    private val viewContain: ViewGroup,
    private val placementName: String,
    private val adsDetail: AdsDetail,
) : AdLoadListener {
    override fun onAdLoaded(flag: Boolean) {
        val max = bannerAdsController.getMaxController()
        if (max.isAnyLoaded()) {
            max.showAds(context, viewContain, screenShow, placementName, adsDetail.reloadTime ?: 0L, adsDetail,
                listener, adLoadCallback)
        } else {
            onAdFailedToLoad(false)
        }
    }

    override fun onAdFailedToLoad(flag: Boolean) {
        bannerAdsController.loadOtherBannerAds(context, screenShow, listener, adLoadCallback, viewContain, placementName)
    }
}
