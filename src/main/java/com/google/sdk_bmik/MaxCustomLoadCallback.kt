/*
 * Wraps a load listener for a custom-layout native ad and, once the ad has loaded, sets up a
 * repeating reload. onAdLoaded forwards the result to the wrapped listener. If the reload time is
 * long enough, it builds one Runnable that calls onReload and ties its scheduling to the
 * container's attach and detach events and to AdsLoadingUtil.scheduleReload. When the container is
 * shown, onReload asks the manager to show a new ad and passes along a NativeReloadCallback that
 * holds the same runnable ref. When the container is hidden, the runnable posts itself again after
 * five seconds.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import android.content.Context
import android.view.ViewGroup
import androidx.core.view.doOnAttach
import androidx.core.view.doOnDetach
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout
import kotlin.jvm.internal.Ref
import logging.DebugLog

class MaxCustomLoadCallback(
    val screen: String,
    val loadCallback: AdLoadListener?,
    val adsDetail: AdsDetail,
    val container: ViewGroup,
    val context: Context,
    val manager: NativeAdsManager,
    val trackingScreen: String,
    val adLayout: IkmWidgetAdLayout,
    val listenerAds: AdsEventListener,
    val onShowAd: ((BaseLoadedAdsDto<*>?) -> Unit)?
) :
    AdLoadListener {
    override fun onAdFailedToLoad(isCacheSplash: Boolean) {
        DebugLog.log("NativeAdsController_ rLod showNativeMAXCustom s:", screen, ", onAdFailedToLoad")
        loadCallback?.onAdFailedToLoad(isCacheSplash)
    }

    override fun onAdLoaded(isCacheSplash: Boolean) {
        DebugLog.log("NativeAdsController_ rLod showNativeMAXCustom s:", screen, ", onAdLoaded")
        loadCallback?.onAdLoaded(isCacheSplash)
        // A null reload time counts as 0, so no reload is set up. For example, 9000 ms is below
        // the threshold and skips this block, while 9500 ms or more enables it.
        if ((adsDetail.reloadTime ?: 0L) >= 9500L) {
            // The runnable and the last-call time live in Ref holders so the lambda can refer to
            // its own runnable, and so onReload and NativeReloadCallback can cancel or repost that
            // same instance.
            val reloadRunner = Ref.ObjectRef<Runnable>()
            val lastTimeCall = Ref.LongRef()
            reloadRunner.element = Runnable {
                onReload(
                    screen,
                    container,
                    manager,
                    context,
                    trackingScreen,
                    adLayout,
                    adsDetail,
                    listenerAds,
                    onShowAd,
                    reloadRunner,
                    lastTimeCall
                )
            }

            // On detach, the pending reload is cancelled so the runnable does not fire for a
            // container that is off the window.
            container.doOnDetach {
                container.removeCallbacks(reloadRunner.element)
                AppLogger.log("NativeAdsController_ rLod showNativeMAXCustom s:" + screen + ", doOnDetach")
            }
            // Removing any pending post before posting means repeated attaches leave only one
            // reload scheduled.
            container.doOnAttach {
                container.removeCallbacks(reloadRunner.element)
                runCatching {
                    container.postDelayed(reloadRunner.element, adsDetail.reloadTime ?: 9500L)
                    AppLogger.log("NativeAdsController_ rLod showNativeMAXCustom s:$screen, doOnAttach")
                }
            }
            // scheduleReload receives two lambdas on the same runnable. The first only cancels the
            // pending reload. The second cancels it and then reposts it after the reload time.
            AdsLoadingUtil.scheduleReload(
                context, {
                    container.removeCallbacks(reloadRunner.element)
                }) {
                container.removeCallbacks(reloadRunner.element)
                container.postDelayed(reloadRunner.element, adsDetail.reloadTime ?: 9500L)
            }
        }
    }

    companion object {
        private fun noop() {}

        /**
         * Runs each time the reload runnable fires. It takes every value as a parameter because it
         * lives in the companion object and has no instance state.
         */
        private fun onReload(
            screen: String,
            viewContain: ViewGroup,
            manager: NativeAdsManager,
            activity: Context,
            trackingScreen: String,
            adLayout: IkmWidgetAdLayout,
            adsDetail: AdsDetail,
            listenerAds: AdsEventListener,
            onShowAd: ((BaseLoadedAdsDto<*>?) -> Unit)?,
            reloadRunner: Ref.ObjectRef<Runnable>,
            lastTimeCall: Ref.LongRef
        ) {
            AppLogger.log("NativeAdsController_ rLod showNativeMAXCustom s:" + screen + ", onReload")
            // isShown is true only when this view and all its ancestors are visible and attached
            // to a window.
            if (viewContain.isShown) {
                runCatching {
                    lastTimeCall.element = System.currentTimeMillis()
                }

                // The result of showCustomLayoutAd, which may be null, goes to onShowAd. The new
                // NativeReloadCallback gets the same runnable ref, so the next cycle reuses this
                // runnable.
                onShowAd?.invoke(
                    NativeAdsManager.maxFrom(manager).showCustomLayoutAd(
                        activity,
                        viewContain,
                        screen,
                        trackingScreen,
                        adLayout,
                        adsDetail,
                        listenerAds,
                        NativeReloadCallback(screen, viewContain, reloadRunner, adsDetail)
                    )
                )
            } else {
                // Container is hidden: try again later instead of reloading now
                DebugLog.log("NativeAdsController_ rLod showNativeMAXCustom s:", screen, ", onReload disable")
                // Removing before posting keeps a single retry pending. The 5000 ms retry delay is
                // fixed and does not depend on the configured reload time.
                viewContain.removeCallbacks(reloadRunner.element)
                viewContain.postDelayed(reloadRunner.element, 5000L)
            }
        }
    }
}
