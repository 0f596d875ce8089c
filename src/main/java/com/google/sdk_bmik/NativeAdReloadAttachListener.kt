/*
 * A one-shot listener: when the view attaches, it unregisters itself, drops any pending post of
 * the shared reload runnable and reposts it on the container after the ad detail's reload time.
 */
package com.google.sdk_bmik

import android.view.View
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

internal class NativeAdReloadAttachListener(
    private val attachedView: ViewGroup,
    private val container: ViewGroup,
    private val reloadRunnable: Ref.ObjectRef<out Runnable?>,
    private val adsDetail: AdsDetail,
    private val adKey: String
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        attachedView.removeOnAttachStateChangeListener(this)
        container.removeCallbacks(reloadRunnable.element)
        // Re-schedules the reload once the view is attached; failures are ignored.
        runCatching {
            container.postDelayed(
                reloadRunnable.element,
                adsDetail.reloadTime ?: 9500L
            )
            AppLogger.log("NativeAdsController_ rLod showNativeAdmobCustom s:$adKey, doOnAttach")
        }
    }
    override fun onViewDetachedFromWindow(view: View) {}
}
