/*
 * Stops native ad reloads once the view is detached. The listener unregisters itself and removes
 * the pending reload Runnable from the parent, so a detached view is not reloaded.
 */
package com.google.sdk_bmik

import logging.DebugLog
import android.view.View
import android.view.ViewGroup
import kotlin.jvm.internal.Ref

class ReloadDetachListener(
    private val view: View,
    private val parent: ViewGroup,
    private val reloadTask: Ref.ObjectRef<out Runnable?>,
    private val tag: String
) : View.OnAttachStateChangeListener {

    /**
     * Attaching needs no action; only detaching matters.
     */
    public override fun onViewAttachedToWindow(v: View) {
    }

    public override fun onViewDetachedFromWindow(v: View) {
        view.removeOnAttachStateChangeListener(this)
        parent.removeCallbacks(reloadTask.element)
        DebugLog.log("NativeAdsController_ rLod showNativeMAXCustom s:", tag, ", doOnDetach")
    }
}
