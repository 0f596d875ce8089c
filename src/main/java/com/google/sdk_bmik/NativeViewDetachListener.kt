/*
 * Cancels a pending native ad reload when the view leaves the window, and unregisters itself so
 * this runs once.
 */
package com.google.sdk_bmik

import android.view.View
import android.view.ViewGroup
import kotlin.jvm.internal.Ref
import logging.DebugLog

class NativeViewDetachListener(
    private val attachedView: ViewGroup,
    private val parentView: ViewGroup,
    private val reloadRunnableRef: Ref.ObjectRef<out Runnable?>,
    private val placement: String
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {}

    override fun onViewDetachedFromWindow(v: View) {
        attachedView.removeOnAttachStateChangeListener(this)
        // The reference is read at detach time, so only the runnable stored then is removed from
        // parentView.
        parentView.removeCallbacks(reloadRunnableRef.element)
        DebugLog.log("NativeAdsController_ rLod showNativeGAM s:", placement, ", doOnDetach")
    }
}
