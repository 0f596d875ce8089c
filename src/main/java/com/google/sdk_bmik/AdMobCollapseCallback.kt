package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail

/**
 * Result of the AdMob banner load of the custom collapsible path: the loaded banner is shown as
 * the collapsible banner of the screen; a failure falls back to the backup banner.
 */
class AdMobCollapseCallback(
    private val context: Context,
    private val viewContain: ViewGroup,
    private val adLoadCallback: AdLoadCallbackDelegate,
    private val listener: ListenerDelegate,
    private val adStateListener: DelegatingAdStateListener,
    private val controller: BannerAdsController,
    private val adsDetail: AdsDetail,
    private val screen: String,
    private val trackingScreen: String,
) : AdLoadListener {
    override fun onAdLoaded(flag: Boolean) {
        controller.getAdMobController()
            .showCollapseAds(context, viewContain, listener, adLoadCallback, adsDetail, screen, trackingScreen)
    }

    override fun onAdFailedToLoad(flag: Boolean) {
        controller.loadOtherBannerAds(context, screen, listener, adLoadCallback, viewContain, trackingScreen)
    }
}
