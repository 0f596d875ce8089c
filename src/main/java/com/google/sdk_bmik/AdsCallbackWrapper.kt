package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup

/**
 * Result of a collapsible banner load whose view the caller attaches itself: a loaded banner is
 * reported as shown, a failed one falls back to the backup banner of the screen.
 */
class AdsCallbackWrapper(
    private val controller: BannerAdsController,
    private val context: Context,
    private val screenShow: String,
    private val listener: ListenerDelegate,
    private val adLoadCallback: AdLoadCallbackDelegate,
    private val viewContain: ViewGroup,
    private val placementName: String,
    private val bannerListener: DelegatingAdStateListener,
) : AdLoadListener {
    override fun onAdLoaded(flag: Boolean) {
        adLoadCallback.onAdLoaded(false)
    }

    override fun onAdFailedToLoad(flag: Boolean) {
        controller.loadOtherBannerAds(context, screenShow, listener, adLoadCallback, viewContain, placementName)
    }
}
