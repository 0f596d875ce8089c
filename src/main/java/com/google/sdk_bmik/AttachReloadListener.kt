/*
 * A one-shot attach listener: when the view first reaches a window, it restarts the parent's
 * pending reload timer using the ad's reloadTime, or 9500 ms when that is null.
 */
package com.google.sdk_bmik

import android.view.View
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

internal class AttachReloadListener(
    private val view: ViewGroup,
    private val parent: ViewGroup,
    private val reloadRunner: Ref.ObjectRef<Runnable?>,
    private val adsDetail: AdsDetail,
    private val screen: String,
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        // Unregistering first makes this fire once, so later attaches do not reschedule through
        // this listener.
        view.removeOnAttachStateChangeListener(this)
        parent.removeCallbacks(reloadRunner.element)
        // Failures while posting or logging are swallowed here.
        runCatching {
            parent.postDelayed(reloadRunner.element, adsDetail.reloadTime ?: 9500L)
            Logger2.log("NativeAdsController_ rLod showNativeAdmobCustom s:${screen}, doOnAttach")
        }
    }

    override fun onViewDetachedFromWindow(v: View) {}
}
