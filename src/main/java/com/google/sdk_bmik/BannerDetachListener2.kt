/*
 * Stops a banner's pending reload when the banner view leaves the window. On detach it unregisters
 * itself and removes the reload runnable held in the shared ref from the parent's message queue.
 */
package com.google.sdk_bmik

import android.view.View
import android.view.ViewGroup
import logging.DebugLog
import kotlin.jvm.internal.Ref

class BannerDetachListener2(
    view: ViewGroup,
    val parent: ViewGroup,
    val reloadTaskRef: Ref.ObjectRef<out Runnable?>,
    val tag: String,
) : View.OnAttachStateChangeListener {

    val view: View = view

    override fun onViewAttachedToWindow(view: View) {}

    override fun onViewDetachedFromWindow(view: View) {
        this.view.removeOnAttachStateChangeListener(this)
        // The ref is read at detach time, so the runnable cancelled is the latest one stored
        // there, not the one present at construction.
        parent.removeCallbacks(reloadTaskRef.element)

        DebugLog.logConcat("BaseBannerAds BannerAdsMob rLod showAds s:", tag, ", doOnDetach")
    }
}
