/*
 * Cancels a pending reload when a view leaves the window: on detach it unregisters itself, removes
 * the runnable held in reloadRunnable from parentGroup's queue and logs the tag.
 */
package com.google.sdk_bmik

import android.view.View
import android.view.ViewGroup
import logging.DebugLog
import kotlin.jvm.internal.Ref

class AttachStateListener(
    private val view: ViewGroup,
    private val parentGroup: ViewGroup,
    private val reloadRunnable: Ref.ObjectRef<*>,
    private val tag: String,
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
    }

    override fun onViewDetachedFromWindow(v: View) {
        view.removeOnAttachStateChangeListener(this)
        parentGroup.removeCallbacks(reloadRunnable.element as Runnable?)
        DebugLog.logConcat("NativeAdsController_ rLod showCustomNativeMAX s:", tag, ", doOnDetach")
    }
}
