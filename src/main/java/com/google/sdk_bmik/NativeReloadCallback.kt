/*
 * Reschedules the shared reload task on the container after every reload attempt, whether it
 * loaded or failed.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref
import logging.DebugLog

class NativeReloadCallback(
    private val tag: String,
    private val container: ViewGroup?,
    private val reloadTask: Ref.ObjectRef<out Runnable?>,
    private val detail: AdsDetail
) : AdLoadListener {

    override fun onAdFailedToLoad(status: Boolean) {
        DebugLog.logConcat("NativeAdsController_ rLod showNativeMAXCustom s:", tag, ", onReload fail")
        // Removing pending copies first keeps at most one queued. The task is read from the Ref at
        // call time. Without reloadTime the delay is 9500 ms, and a null container schedules
        // nothing.
        container?.removeCallbacks(reloadTask.element)
        container?.postDelayed(
            reloadTask.element,
            detail.reloadTime ?: 9500L
        )
    }

    override fun onAdLoaded(status: Boolean) {
        // Success follows exactly the same path as failure, so reloading continues while the task
        // stays posted.
        DebugLog.logConcat("NativeAdsController_ rLod showNativeMAXCustom s:", tag, ", onReload Loaded")
        container?.removeCallbacks(reloadTask.element)
        container?.postDelayed(
            reloadTask.element,
            detail.reloadTime ?: 9500L
        )
    }
}
