/*
 * After every reload attempt, whether it loaded or failed, reschedules the shared reload Runnable
 * on the container. Reloading therefore repeats for as long as the task stays posted.
 */
package com.google.sdk_bmik

import logging.DebugLog
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

public class NativeAdReloader(
    private val tag: String,
    private val container: ViewGroup?,
    private val reloadTask: Ref.ObjectRef<out Runnable?>,
    private val adsDetail: AdsDetail
) : AdLoadListener {

    public override fun onAdFailedToLoad(isReload: Boolean) {
        DebugLog.log(
            "NativeAdsController_ rLod showNativeAdView s:",
            tag,
            ", onReload Loaded"
        )
        // Removing the task first means only one copy of it stays queued on the view. With a null
        // container nothing is scheduled.
        container?.removeCallbacks(reloadTask.element)
        // Without a configured reloadTime, the next attempt comes 9500 ms later.
        val delay = adsDetail.reloadTime ?: 9500L
        container?.postDelayed(reloadTask.element, delay)
    }

    public override fun onAdLoaded(isReload: Boolean) {
        DebugLog.log(
            "NativeAdsController_ rLod showNativeAdView s:",
            tag,
            ", onReload Loaded"
        )
        container?.removeCallbacks(reloadTask.element)
        val delay = adsDetail.reloadTime ?: 9500L
        container?.postDelayed(reloadTask.element, delay)
    }
}
