/*
 * Reacts to each native reload result by rescheduling the shared reload Runnable on the container,
 * so reloading repeats after both success and failure.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref
import logging.DebugLog

class NativeReloadCallback2(
    private val tag: String,
    private val container: ViewGroup?,
    private val reloadRunnable: Ref.ObjectRef<*>,
    private val adsDetail: AdsDetail
): AdLoadListener {

    override fun onAdFailedToLoad(result: Boolean) {
        DebugLog.logMessage(
            "NativeAdsController_ rLod showNativeAdmobCustom s:",
            tag,
            ", onReload fail",
        )
        // Removing first leaves at most one pending copy of the Runnable; without it, each result
        // would queue another reload.
        container?.removeCallbacks(reloadRunnable.element as Runnable?)
        // The delay is adsDetail.reloadTime, or 9500 ms when that is null; a null container skips
        // both steps.
        container?.postDelayed(
            reloadRunnable.element as Runnable?,
            adsDetail.reloadTime ?: 9500L
        )
    }

    override fun onAdLoaded(result: Boolean) {
        DebugLog.logMessage(
            "NativeAdsController_ rLod showNativeAdmobCustom s:",
            tag,
            ", onReload Loaded",
        )
        container?.removeCallbacks(reloadRunnable.element as Runnable?)
        container?.postDelayed(
            reloadRunnable.element as Runnable?,
            adsDetail.reloadTime ?: 9500L
        )
    }
}
