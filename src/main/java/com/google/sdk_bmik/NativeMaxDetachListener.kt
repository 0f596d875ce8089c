/*
 * A one-shot listener: when the view detaches, it unregisters itself and cancels any pending post
 * of the shared reload runnable, so no reload fires for a detached view. It then logs the key.
 */
package com.google.sdk_bmik

import android.view.View
import android.view.ViewGroup
import logging.DebugLog
import kotlin.jvm.internal.Ref

internal class NativeMaxDetachListener(
    private val attachedView: ViewGroup,
    private val container: ViewGroup,
    private val reloadRunnable: Ref.ObjectRef<out Runnable?>,
    private val adKey: String
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {}
    override fun onViewDetachedFromWindow(view: View) {
        attachedView.removeOnAttachStateChangeListener(this)
        container.removeCallbacks(reloadRunnable.element)
        DebugLog.log("NativeAdsController_ rLod showNativeMAX s:", adKey, ", doOnDetach")
    }
}
