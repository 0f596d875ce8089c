/*
 * Schedules a container's delayed reload once a watched view is attached to a window.
 */
package com.google.sdk_bmik

import android.view.View
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

class NativeAdAttachListener(
    private val attachedView: ViewGroup,
    private val container: ViewGroup,
    private val runnableRef: Ref.ObjectRef<out Runnable?>,
    private val adsDetail: AdsDetail,
    private val tag: String
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        // The listener removes itself first, so only the first attach schedules a reload. Any
        // queued post of the runnable is then cancelled before the new post, and the delay falls
        // back to 9500 ms when reloadTime is null.
        attachedView.removeOnAttachStateChangeListener(this)
        container.removeCallbacks(runnableRef.element)
        // Failures while posting or logging are swallowed by runCatching.
        runCatching {
            container?.postDelayed(runnableRef.element, adsDetail.reloadTime ?: 9500L)
            Logger2.log("NativeAdsController_ rLod showNativeAdmobCustom s:${tag}, doOnAttach")
        }
    }

    override fun onViewDetachedFromWindow(view: View) = Unit
}
