/*
 * On the first detach it unregisters itself, so it fires only once, and removes the runner
 * currently held in the shared Ref from the container's queue. Attaching does nothing.
 */
package com.google.sdk_bmik

import android.view.View
import android.view.ViewGroup
import kotlin.jvm.internal.Ref
import logging.DebugLog

// Cancels the pending reload once the view leaves the window.
class ViewDetachReloadListener (
    private val view: View,
    private val container: ViewGroup,
    private val reloadRunnerRef: Ref.ObjectRef<out Runnable?>,
    private val screen: String,
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
    }

    override fun onViewDetachedFromWindow(view: View) {
        this.view.removeOnAttachStateChangeListener(this)
        container.removeCallbacks(reloadRunnerRef.element)
        DebugLog.log("NativeAdsController_ rLod showNativeAdView s:", screen, ", doOnDetach")
    }
}
