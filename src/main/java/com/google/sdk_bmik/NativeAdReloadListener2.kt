/*
 * Forwards load results to an optional delegate. After a successful load, if the reload time is at
 * least 9500 ms, it sets up a repeating reload of the custom native layout in the container. The
 * reload runnable lives in a shared Ref, so the runnable itself, the attach and detach listeners
 * and the cleanup callbacks all post or remove the same instance. Each reload passes that Ref on
 * to a NativeAdReloader.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.widgets.IkmNativeAdView
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout
import kotlin.jvm.internal.Ref
import logging.DebugLog

class NativeAdReloadListener2(private val listener: AdListenerDelegate?, private val adsDetail: AdsDetail, private val container: ViewGroup, private val context: Context, private val trackingScreen: String, private val controller: NativeAdsManager, private val screen: String, private val adLayout: IkmWidgetAdLayout, private val adsListener: AdClickForwardingListener, private val adView: IkmNativeAdView, private val onShowAd: (BaseAdsShow<*>?) -> Unit) : AdLoadListener {
    override fun onAdFailedToLoad(fromSocket: Boolean) {
        listener?.onAdFailedToLoad(fromSocket)
    }

    override fun onAdLoaded(fromSocket: Boolean) {
        listener?.onAdLoaded(fromSocket)
        // A null reload time counts as 0 and turns reloading off; for example, 9000 skips the
        // block, while 10000 schedules a reload.
        val reloadTimeMs = adsDetail.reloadTime ?: 0L
        if (reloadTimeMs >= 9500L) {
            val lastTimeCall = Ref.LongRef()
            val reloadRunner = Ref.ObjectRef<Runnable?>()
            reloadRunner.element = Runnable {
                AppLogger.log("NativeAdsController_ rLod showNativeAdView s:" + trackingScreen + ", onReload")
                // While the container is not shown, the runnable re-posts itself every 5 seconds
                // instead of reloading.
                if (container.isShown) {
                    runCatching { lastTimeCall.element = System.currentTimeMillis() }
                    onShowAd(controller.adMobController.showCustomLayoutAd(context, container, screen, trackingScreen, adLayout, adsDetail, adsListener, NativeAdReloader(trackingScreen, container, reloadRunner, adsDetail)))
                    return@Runnable
                }
                DebugLog.log("NativeAdsController_ rLod showNativeAdView s:", trackingScreen, ", onReload disable")
                // Removing before posting keeps at most one pending copy of the runnable queued.
                container.removeCallbacks(reloadRunner.element)
                container.postDelayed(reloadRunner.element, 5000)
            }
            // If the container is detached now, pending runs are dropped; if it is attached, a
            // listener handles a later detach.
            if (!ViewCompat.isAttachedToWindow(container)) {
                container.removeCallbacks(reloadRunner.element)
                AppLogger.log("NativeAdsController_ rLod showNativeAdView s:" + trackingScreen + ", doOnDetach")
            } else {
                container.addOnAttachStateChangeListener(ViewDetachReloadListener(container, container, reloadRunner, trackingScreen))
            }
            // If the container is attached, the first reload is scheduled after the reload time;
            // if not, it waits for attachment.
            if (ViewCompat.isAttachedToWindow(container)) {
                container.removeCallbacks(reloadRunner.element)
                runCatching {
                    container.postDelayed(reloadRunner.element, adsDetail.reloadTime ?: 9500L)
                    AppLogger.log("NativeAdsController_ rLod showNativeAdmobCustom s:" + screen + ", doOnAttach")
                }
            } else {
                container.addOnAttachStateChangeListener(NativeAdAttachListener(container, container, reloadRunner, adsDetail, screen))
            }
            AdsLoadingUtil.scheduleCleanup(context, RunnableRemover(container, reloadRunner), ScheduleReloadLambda(container, reloadRunner, adsDetail))
        }
    }
}
