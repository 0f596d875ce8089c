package com.google.sdk_bmik

import listener.AdsLoadFailListener
import android.view.View
import android.view.ViewGroup

/**
 * Banner result for a screen's banner slot: the shimmer goes away either way and the waiting
 * caller is released; a failed load also hides the slot and tells the caller's listener.
 */
class BannerSlotLoadListener(
    private val shimmer: View?,
    private val container: ViewGroup,
    private val onComplete: () -> Unit?,
    private val callback: AdsLoadFailListener?
) : AdLoadListener {
    override fun onAdLoaded(isNativeAd: Boolean) {
        shimmer?.visibility = View.GONE
        container.visibility = View.VISIBLE
        onComplete()
        callback?.onAdsLoaded()
    }

    override fun onAdFailedToLoad(isNativeAd: Boolean) {
        shimmer?.visibility = View.GONE
        container.visibility = View.GONE
        onComplete()
        callback?.onAdsLoadFail()
    }
}
