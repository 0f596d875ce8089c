/*
 * One-shot listener that schedules a native-ad reload once a view is attached to a window.
 */
package com.google.sdk_bmik

import android.view.View
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

internal class ReloadOnAttachListener3(
    private val attachedView: View,
    private val parentView: ViewGroup,
    private val reloadTaskRef: Ref.ObjectRef<out Runnable?>,
    private val adsDetail: AdsDetail,
    private val screenName: String,
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
        // Removing itself first means later attaches do not schedule again.
        attachedView.removeOnAttachStateChangeListener(this)
        // The old callback is cleared so the parent holds one pending reload, using 9500 ms when
        // reloadTime is null. Exceptions from posting are swallowed.
        parentView.removeCallbacks(reloadTaskRef.element)
        try {
            parentView.postDelayed(
                reloadTaskRef.element,
                adsDetail.reloadTime
                    ?: 9500L
            )
            Logger2.log("NativeAdsController_ rLod showNativeMAX s:$screenName, doOnAttach")
        } catch (t: Throwable) {
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
    }
}
