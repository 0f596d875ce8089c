/*
 * Stops native ad reloads once the view leaves the window, by removing the reload task from the
 * parent's queue.
 */
package com.google.sdk_bmik

import android.view.View
import android.view.ViewGroup
import kotlin.jvm.internal.Ref
import logging.DebugLog

internal class ViewDetachRemover(
    private val view: ViewGroup,
    private val parent: ViewGroup,
    private val reloadTask: Ref.ObjectRef<out Runnable?>,
    private val tag: String
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        // No additional actions needed on attach
    }

    override fun onViewDetachedFromWindow(v: View) {
        // The listener unregisters itself first, so this cleanup runs only on the first detach
        // after it was added.
        view.removeOnAttachStateChangeListener(this)
        parent.removeCallbacks(reloadTask.element)
        DebugLog.logConcat("NativeAdsController_ rLod showNativeAdmobCustom s:", tag, ", doOnDetach")
    }
}
