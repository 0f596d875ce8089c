/*
 * Keeps a custom native ad reloading on a timer. Whether a reload fails or succeeds, the pending
 * reload runnable is removed from the container and posted again after the detail's reload time,
 * or 9500 ms when none is set.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import logging.DebugLog
import kotlin.jvm.internal.Ref

class CustomNativeAdReloadListener(
    private val screenName: String,
    private val container: ViewGroup?,
    private val reloadRunnableRef: Ref.ObjectRef<Any?>,
    private val adsDetail: AdsDetail,
) : AdLoadListener {
    override fun onAdFailedToLoad(isFullScreen: Boolean) {
        DebugLog.log("NativeAdsController_ rLod showCustomNativeMAX s:", screenName, ", onReload fail")
        // Removing first stops the same runnable from being queued twice.
        container?.removeCallbacks(reloadRunnableRef.element as Runnable?)
        container?.postDelayed(reloadRunnableRef.element as Runnable?, adsDetail.getReloadTime() ?: 9500L)
    }

    override fun onAdLoaded(isFullScreen: Boolean) {
        DebugLog.log("NativeAdsController_ rLod showCustomNativeMAX s:", screenName, ", onReload Loaded")
        container?.removeCallbacks(reloadRunnableRef.element as Runnable?)
        container?.postDelayed(reloadRunnableRef.element as Runnable?, adsDetail.getReloadTime() ?: 9500L)
    }
}
