/*
 * Cleans up when a native ad view leaves the window. It unregisters itself from attachedView,
 * drops the pending Runnable from parentGroup's queue and logs the tag.
 */
package com.google.sdk_bmik

import android.view.View
import android.view.ViewGroup
import kotlin.jvm.internal.Ref

internal class NativeViewDetachListener2(
    private val attachedView: View,
    private val parentGroup: ViewGroup,
    private val runnableRef: Ref.ObjectRef<out Runnable?>,
    private val tag: String
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
    }

    override fun onViewDetachedFromWindow(v: View) {
        // Because it unregisters itself first, later detaches of the same view won't run this
        // cleanup again.
        attachedView.removeOnAttachStateChangeListener(this)
        parentGroup.removeCallbacks(runnableRef.element)
        Logger2.log("NativeAdsController_ rLod showCustomNativeAdMob s:" + tag + ", doOnDetach")
    }
}
