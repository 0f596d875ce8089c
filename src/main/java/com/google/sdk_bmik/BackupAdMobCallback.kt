package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail

/**
 * Result of the AdMob backup banner load: a banner held by the AdMob controller is shown in the
 * container, otherwise the show fails. The AdMob twin of [BannerAdsLoadListener].
 */
class BackupAdMobCallback(
    private val adLoadCallback: AdLoadCallbackDelegate,
    private val controller: BannerAdsController,
    private val context: Context,
    private val viewContain: ViewGroup,
    private val screen: String,
    private val trackingScreen: String,
    private val adsDetail: AdsDetail,
    private val listener: ListenerDelegate,
) : AdLoadListener {
    override fun onAdLoaded(flag: Boolean) {
        AppLogger.log("BannerAdsController extracted AD_MOB loaded")
        val adMob = controller.getAdMobController()
        if (adMob.isAnyLoaded()) {
            adMob.showBannerInGroup(context, viewContain, screen, trackingScreen, adsDetail.reloadTime ?: 0L,
                adsDetail, listener, adLoadCallback)
        } else {
            adLoadCallback.onAdFailedToLoad(false)
        }
    }

    override fun onAdFailedToLoad(flag: Boolean) {
        AppLogger.log("BannerAdsController extracted AD_MOB fail")
        adLoadCallback.onAdFailedToLoad(false)
    }
}
