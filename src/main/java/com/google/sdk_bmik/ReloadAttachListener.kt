/*
 * An attach listener that, on the view's first attach, cancels any pending reload runnable on the
 * container and reposts it after the reload time, or 9500 ms if none is set.
 */
package com.google.sdk_bmik

import android.view.View
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

class ReloadAttachListener(
    val view: View,
    val container: ViewGroup,
    val reloadRunnableRef: Ref.ObjectRef<out Runnable?>,
    val adsDetail: AdsDetail,
    val screen: String
) :
    View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        // The listener unregisters itself first, so later attaches do not reschedule the reload;
        // detaching does nothing.
        view.removeOnAttachStateChangeListener(this)
        container.removeCallbacks(reloadRunnableRef.element)
        runCatching {
            container.postDelayed(reloadRunnableRef.element, adsDetail.reloadTime ?: 9500L)
            AppLogger.log("NativeAdsController_ rLod showCustomNativeGAM s:$screen, doOnAttach")
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
    }
}
