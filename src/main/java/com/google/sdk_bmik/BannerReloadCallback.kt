/*
 * Reschedules a banner reload after each reload attempt, whether it loaded or failed. Both
 * handlers first remove any pending post of the runnable held in reloadTask, so only one post of
 * it waits on the container. If the container is null, nothing is scheduled.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import kotlin.jvm.internal.Ref
import logging.DebugLog

class BannerReloadCallback(
    val tag: String,
    val container: ViewGroup?,
    val reloadTask: Ref.ObjectRef<Runnable?>,
    val reloadDelay: Long,
): AdLoadListener {
    override fun onAdFailedToLoad(from: Boolean) {
        DebugLog.log("BaseBannerAds BannerGam rLod showAds s:", tag, ", onReload fail")
        container?.removeCallbacks(reloadTask.element)
        container?.postDelayed(reloadTask.element, reloadDelay)
    }

    override fun onAdLoaded(from: Boolean) {
        DebugLog.log("BaseBannerAds BannerGam rLod showAds s:", tag, ", onReload loaded")
        container?.removeCallbacks(reloadTask.element)
        container?.postDelayed(reloadTask.element, reloadDelay)
    }
}
