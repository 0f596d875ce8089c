/*
 * A one-shot listener: when the view attaches, it unregisters itself and reposts the shared reload
 * runnable on the container 2000 ms later.
 */
package com.google.sdk_bmik

import android.view.View
import android.view.ViewGroup
import kotlin.jvm.internal.Ref

internal class BannerReloadAttachListener(
    private val attachedView: ViewGroup,
    private val container: ViewGroup,
    private val reloadRunnable: Ref.ObjectRef<out Runnable?>,
    private val adKey: String
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        attachedView.removeOnAttachStateChangeListener(this)
        // Dropping any pending post of this runnable first keeps it from being queued twice.
        container.removeCallbacks(reloadRunnable.element)
        // Re-schedules the reload once the view is attached; failures are ignored.
        runCatching {
            container.postDelayed(reloadRunnable.element, 2000L)
            AppLogger.log("BaseBannerAds BannerAdsMob rLod showAds s:$adKey, doOnAttach")
        }
    }
    override fun onViewDetachedFromWindow(view: View) {}
}
