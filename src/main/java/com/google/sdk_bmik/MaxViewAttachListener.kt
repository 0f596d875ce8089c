/*
 * Attach listener that starts the reload cycle for a MAX native ad. On the first attach it
 * unregisters itself and posts the shared reload Runnable after the configured reload time.
 */
package com.google.sdk_bmik

import android.view.View
import android.view.ViewGroup
import kotlin.jvm.internal.Ref

// Schedules the next reload once the view is attached.
class MaxViewAttachListener(
    private val view: View,
    private val container: ViewGroup,
    private val reloadRunnerRef: Ref.ObjectRef<out Runnable?>,
    private val adsDetail: com.meltato.android.sdk.model.dto.AdsDetail,
    private val screen: String,
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        this.view.removeOnAttachStateChangeListener(this)
        this.container.removeCallbacks(reloadRunnerRef.element)
        runCatching {
            val viewGroup = container
            if (viewGroup != null) {
                val runnable = reloadRunnerRef.element
                // A null reloadTime falls back to 9500 ms. The Runnable is read from the Ref at
                // this moment, so a runner set after construction is the one used.
                viewGroup.postDelayed(runnable, adsDetail.reloadTime ?: 9500L)
            }
            AppLogger.log("NativeAdsController_ rLod showNativeMAXCustom s:" + screen + ", doOnAttach")
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
    }
}
