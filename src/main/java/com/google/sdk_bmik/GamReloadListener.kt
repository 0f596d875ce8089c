/*
 * Keeps the custom GAM native reload cycle going: after both a failed and a successful reload, it
 * reschedules the shared reload runnable on the container.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref
import logging.DebugLog

class GamReloadListener(
    private val screen: String,
    private val container: ViewGroup?,
    private val reloadRunner: Ref.ObjectRef<Runnable?>,
    private val adsDetail: AdsDetail
) : AdLoadListener {
    override fun onAdFailedToLoad(z: Boolean) {
        DebugLog.log("NativeAdsController_ rLod showNativeGAMCustom s:", this.screen, ", onReload fail")
        // Removing before posting keeps a single pending copy of the runnable. A null reloadTime
        // gives 9500 ms, and a null container skips both calls.
        this.container?.removeCallbacks(this.reloadRunner.element)
        this.container?.postDelayed(this.reloadRunner.element, this.adsDetail.reloadTime ?: 9500L)
    }

    override fun onAdLoaded(z: Boolean) {
        DebugLog.log("NativeAdsController_ rLod showNativeGAMCustom s:", this.screen, ", onReload Loaded")
        this.container?.removeCallbacks(this.reloadRunner.element)
        this.container?.postDelayed(this.reloadRunner.element, this.adsDetail.reloadTime ?: 9500L)
    }
}
