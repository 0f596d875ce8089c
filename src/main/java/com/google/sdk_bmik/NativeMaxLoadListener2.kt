/*
 * Keeps a native ad reloading on a fixed interval, whether the last load worked or failed.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import logging.DebugLog
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

class NativeMaxLoadListener2(
    val tag: String,
    val container: ViewGroup?,
    val reloadTaskRef: Ref.ObjectRef<out Runnable?>,
    val detail: AdsDetail
) : AdLoadListener {


    override fun onAdFailedToLoad(fromCache: Boolean) {
        DebugLog.logConcat("NativeAdsController_ rLod showNativeMAX s:", tag, ", onReload Fail")
        // Removing the runnable first keeps at most one copy of it queued on the container. A null
        // container skips both calls, which ends the reload cycle.
        container?.removeCallbacks(reloadTaskRef.element)
        container?.postDelayed(
            reloadTaskRef.element,
            detail.reloadTime ?: 9500L
        )
    }


    override fun onAdLoaded(fromCache: Boolean) {
        DebugLog.logConcat("NativeAdsController_ rLod showNativeMAX s:", tag, ", onReload Loaded")
        // Success reschedules exactly like failure, so reloading goes on until the view is
        // detached.
        container?.removeCallbacks(reloadTaskRef.element)
        container?.postDelayed(
            reloadTaskRef.element,
            detail.reloadTime ?: 9500L
        )
    }

}
