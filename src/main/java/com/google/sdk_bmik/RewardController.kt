package com.google.sdk_bmik

import android.view.View
import android.view.ViewGroup
import kotlin.jvm.internal.Ref

/**
 * One-shot attach listener of a reloading banner: when the view is first attached, it unregisters
 * itself and posts the first reload 2000 ms later.
 */
class RewardController(
    private val view: View,
    private val container: ViewGroup,
    private val reloadRunnable: Ref.ObjectRef<out Runnable?>,
    private val screen: String
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        view.removeOnAttachStateChangeListener(this)
        container.removeCallbacks(reloadRunnable.element)
        runCatching {
            container.postDelayed(reloadRunnable.element, 2000)
            AppLogger.log("BaseBannerAds BannerGam rLod showAds s:$screen, doOnAttach")
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
    }
}
