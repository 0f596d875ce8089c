/*
 * Keeps a periodic reload going: whether the reload fails or succeeds, the pending reload task is
 * requeued on the container after a delay.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import logging.DebugLog
import kotlin.jvm.internal.Ref

internal class ReloadStatusCallback(
    private val tag: String,
    private val container: ViewGroup?,
    private val reloadTask: Ref.ObjectRef<*>,
    private val detail: AdsDetail
) : AdLoadListener {
    override fun onAdFailedToLoad(unused: Boolean) {
        DebugLog.log("NativeAdsController_ rLod showNativeAdmob s:", tag, ", onReload Fail")
        // Removing the task before posting it leaves at most one queued copy, so repeated results
        // do not stack reloads.
        container?.removeCallbacks(reloadTask.element as Runnable?)
        val runnable = reloadTask.element as Runnable?
        val delay = detail.reloadTime ?: 9500L
        // The delay is detail.reloadTime, or 9500 ms when that is null. A null container skips
        // both the removal and the post.
        container?.postDelayed(runnable, delay)
    }

    override fun onAdLoaded(unused: Boolean) {
        DebugLog.log("NativeAdsController_ rLod showNativeAdmob s:", tag, ", onReload Loaded")
        container?.removeCallbacks(reloadTask.element as Runnable?)
        val runnable = reloadTask.element as Runnable?
        val delay = detail.reloadTime ?: 9500L
        container?.postDelayed(runnable, delay)
    }
}
