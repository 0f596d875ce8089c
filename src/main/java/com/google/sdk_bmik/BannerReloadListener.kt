/*
 * Reschedules a banner reload however a load ends: both callbacks log the outcome, cancel any
 * pending run of the shared reload Runnable, and post it again on the container after reloadDelay
 * milliseconds.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import kotlin.jvm.internal.Ref
import logging.DebugLog

class BannerReloadListener(
    private val adUnitId: String,
    private val container: ViewGroup?,
    private val reloadTaskRef: Ref.ObjectRef<out Runnable?>,
    private val reloadDelay: Long
) : AdLoadListener {

    override fun onAdFailedToLoad(isHighFloor: Boolean) {
        DebugLog.log("BaseBannerAds BannerAdsMob rLod showAds s:", adUnitId, ", onReload fail")
        // Removing first keeps a single reload pending instead of stacking repeated posts.
        container?.removeCallbacks(reloadTaskRef.element)
        container?.postDelayed(reloadTaskRef.element, reloadDelay)
    }

    override fun onAdLoaded(isHighFloor: Boolean) {
        DebugLog.log("BaseBannerAds BannerAdsMob rLod showAds s:", adUnitId, ", onReload loaded")
        container?.removeCallbacks(reloadTaskRef.element)
        container?.postDelayed(reloadTaskRef.element, reloadDelay)
    }
}
