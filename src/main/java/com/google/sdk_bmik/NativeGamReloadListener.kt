/*
 * After each reload attempt, whether it loaded or failed, re-posts the shared reload Runnable on
 * the container after reloadTime, or 9500 ms when that is null. Removing before posting keeps at
 * most one pending copy, and a null container makes both callbacks do nothing.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

class NativeGamReloadListener(
    private val screen: String,
    private val viewContainer: ViewGroup?,
    private val reloadRunner: Ref.ObjectRef<out Runnable?>,
    private val adsDetail: AdsDetail
) : AdLoadListener {
    override fun onAdFailedToLoad(isManualLoad: Boolean) {
        AppLogger.log("NativeAdsController" + "_ " + "rLod showNativeGAM s:$screen, onReload Fail")
        viewContainer?.removeCallbacks(reloadRunner.element)
        viewContainer?.postDelayed(reloadRunner.element, adsDetail.reloadTime ?: 9500L)
    }

    override fun onAdLoaded(isManualLoad: Boolean) {
        AppLogger.log("NativeAdsController" + "_ " + "rLod showNativeGAM s:$screen, onReload Loaded")
        viewContainer?.removeCallbacks(reloadRunner.element)
        viewContainer?.postDelayed(reloadRunner.element, adsDetail.reloadTime ?: 9500L)
    }
}
