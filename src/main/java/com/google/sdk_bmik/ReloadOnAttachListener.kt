/*
 * Reschedules a reload Runnable once the watched view attaches. It unregisters itself from
 * attachView so it fires only once, removes any pending copy of the Runnable from reloadContainer,
 * then posts it again after adsDetail.reloadTime, or 9500 ms when that is null. Detach is ignored.
 */
package com.google.sdk_bmik

import android.view.View
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

class ReloadOnAttachListener(
    private val attachView: View,
    private val reloadContainer: ViewGroup,
    private val callbackRef: Ref.ObjectRef<out Runnable?>,
    private val adsDetail: AdsDetail,
    private val placement: String
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        attachView.removeOnAttachStateChangeListener(this)
        reloadContainer.removeCallbacks(callbackRef.element)
        runCatching {
            reloadContainer.postDelayed(callbackRef.element, adsDetail.reloadTime ?: 9500L)
            AppLogger.log("NativeAdsController_ rLod showNativeGAM s:$placement, doOnAttach")
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
    }
}
