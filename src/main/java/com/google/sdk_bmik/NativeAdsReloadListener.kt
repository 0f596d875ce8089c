/*
 * Reschedules a native ad reload after each reload attempt, whether it loads or fails. Either way,
 * it removes any queued copy of the reload runnable and posts it again on the container. The delay
 * is the detail's `reloadTime`, or 9,500 ms if that is null.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import logging.DebugLog
import kotlin.jvm.internal.Ref

class NativeAdsReloadListener(
    private val logTag: String,
    private val container: ViewGroup?,
    private val reloadRunnableRef: Ref.ObjectRef<out Runnable?>,
    private val adsDetail: AdsDetail,
) : AdLoadListener {
    override fun onAdLoaded(isSuccess: Boolean) {
        DebugLog.log("NativeAdsController_ rLod showCustomNativeAdMob s:", logTag, ", onReload Loaded")
        // Removing the runnable first keeps at most one pending reload from this ref, even if
        // callbacks repeat.
        container?.removeCallbacks(reloadRunnableRef.element)
        container?.postDelayed(reloadRunnableRef.element, adsDetail.reloadTime ?: 9_500L)
    }

    override fun onAdFailedToLoad(isSuccess: Boolean) {
        DebugLog.log("NativeAdsController_ rLod showCustomNativeAdMob s:", logTag, ", onReload fail")
        // Failure uses the same delay as success, so a failing ad is retried at the normal
        // interval. For example, a null `reloadTime` means a retry after 9.5 s.
        container?.removeCallbacks(reloadRunnableRef.element)
        container?.postDelayed(reloadRunnableRef.element, adsDetail.reloadTime ?: 9_500L)
    }
}
