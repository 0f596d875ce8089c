/*
 * One-shot attach listener that restarts a reload timer. When the host view attaches, it
 * unregisters itself, cancels the runnable pending on parent and reposts it after
 * detail.reloadTime, or after 9500 ms when that is unset.
 */
package com.google.sdk_bmik

import android.view.View
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

internal class ReloadOnAttachListener2(
    private val host: ViewGroup,
    private val parent: ViewGroup?,
    private val runnableRef: Ref.ObjectRef<out Runnable?>,
    private val detail: AdsDetail,
    private val screenName: String
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
        // Removing the listener first keeps later attaches from posting the runnable again.
        host.removeOnAttachStateChangeListener(this)
        parent!!.removeCallbacks(runnableRef.element)
        runCatching {
            parent?.postDelayed(
                runnableRef.element,
                detail.reloadTime ?: 9500L
            )
            AppLogger.log("NativeAdsController_ rLod showCustomNativeMAX s:$screenName, doOnAttach")
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
    }
}
