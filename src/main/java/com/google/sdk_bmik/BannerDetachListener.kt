/*
 * Cancels a pending banner Runnable once the watched view leaves the window. On detach, the
 * listener unregisters itself, removes the runnable held in the shared ref from the parent's
 * queue, and logs the event.
 */
package com.google.sdk_bmik

import android.view.View
import android.view.ViewGroup
import logging.DebugLog
import kotlin.jvm.internal.Ref

class BannerDetachListener(
    private val attachedView: ViewGroup,
    private val parentView: ViewGroup,
    private val pendingRunnableRef: Ref.ObjectRef<Runnable?>,
    private val tag: String
) : android.view.View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        // No-op, we only care about detachment
    }

    override fun onViewDetachedFromWindow(v: View) {
        attachedView.removeOnAttachStateChangeListener(this)
        // The ref is read at detach time, so a runnable placed in it after this listener was built
        // is still the one removed.
        parentView.removeCallbacks(pendingRunnableRef.element)
        DebugLog.log("BaseBannerAds BannerGam rLod showAds s:", tag, ", doOnDetach")
    }
}
