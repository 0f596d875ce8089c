/*
 * Forwards banner load results to an optional listener. After a successful load with a reload
 * delay of at least 9500 ms, it sets up a repeating reload tied to the container view. A single
 * Runnable is kept in a shared Ref so that the attach and detach listeners, the load wait and the
 * reload itself all post and cancel the same instance. Each reload goes through reloadAd, which
 * shows a new banner only while the container is shown and otherwise retries every 5 seconds.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import kotlin.jvm.internal.Ref
import logging.DebugLog

class BannerAdsReloadListener(
    private val listener: AdLoadListener?,
    private val reloadDelay: Long,
    private val container: ViewGroup?,
    private val context: Context,
    private val screen: String,
    private val controller: AdMobBannerManager,
    private val adsDetail: com.meltato.android.sdk.model.dto.AdsDetail,
    private val adsListener: AdsEventListener,
) : AdLoadListener {
    override fun onAdFailedToLoad(fromCache: Boolean) {
        listener?.onAdFailedToLoad(fromCache)
    }

    override fun onAdLoaded(fromCache: Boolean) {
        listener?.onAdLoaded(fromCache)
        // Delays under 9500 ms turn reloading off; for example, 5000 returns here after the
        // listener has already been told.
        if (reloadDelay < 9500L) return
        val lastTimeCall = Ref.LongRef()
        val reloadRunner = Ref.ObjectRef<Runnable?>()

        // The Runnable hands its own Ref to reloadAd, which passes it on to BannerReloadListener,
        // so later steps post or cancel this same runner.
        reloadRunner.element = Runnable {
            reloadAd(
                screen,
                container,
                controller,
                context,
                adsDetail,
                adsListener,
                reloadRunner,
                lastTimeCall,
                reloadDelay,
            )
        }
        if (container != null) {
            if (!ViewCompat.isAttachedToWindow(container)) {
                container.removeCallbacks(reloadRunner.element)
                AppLogger.log("BaseBannerAds BannerAdsMob rLod showAds s:$screen, doOnDetach")
            } else {
                container.addOnAttachStateChangeListener(
                    BannerDetachListener2(container, container, reloadRunner, screen),
                )
            }
        }
        container?.let { viewRef ->
            if (ViewCompat.isAttachedToWindow(viewRef)) {
                viewRef.removeCallbacks(reloadRunner.element)
                runCatching {
                    // The first reload is posted 2 seconds after an attached load, not after
                    // reloadDelay.
                    viewRef.postDelayed(reloadRunner.element, 2_000L)
                    AppLogger.log("BaseBannerAds BannerAdsMob rLod showAds s:$screen, doOnAttach")
                }
            } else {
                viewRef.addOnAttachStateChangeListener(
                    BannerReloadAttachListener(viewRef, viewRef, reloadRunner, screen),
                )
            }
        }
        // waitForLoad gets the context and two objects built on the same container and runner;
        // ReloadScheduler also carries reloadDelay.
        AdsLoadingUtil.waitForLoad(
            context,
            RemoveReloadCallbackAction(container, reloadRunner),
            ReloadScheduler(container, reloadRunner, reloadDelay),
        )
    }

    companion object {
        fun noOp() {
        }

        fun reloadAd(
            screen: String,
            view: ViewGroup?,
            controller: AdMobBannerManager,
            activity: Context,
            adsDetail: com.meltato.android.sdk.model.dto.AdsDetail,
            adsListener: AdsEventListener,
            reloadRunner: Ref.ObjectRef<Runnable?>,
            lastTimeCall: Ref.LongRef,
            delay: Long,
        ) {
            AppLogger.log("BaseBannerAds BannerAdsMob rLod showAds s:" + screen + ", onReload start")
            val container = view
            // isShown is also false when the view is detached or an ancestor is hidden, so either
            // case leads to the retry branch.
            val hasContainer = container != null && container.isShown
            if (hasContainer) {
                runCatching {
                    lastTimeCall.element = System.currentTimeMillis()
                }
                controller.showAdsWithReload(
                    activity,
                    container,
                    screen,
                    adsDetail,
                    adsListener,
                    BannerReloadListener(screen, container, reloadRunner, delay),
                )
            } else {
                DebugLog.log("BaseBannerAds BannerAdsMob rLod showAds s:", screen, ", onReload disable")
                // Removing before posting leaves one pending retry of this runner. With a null
                // container nothing is rescheduled and the chain stops.
                container?.removeCallbacks(reloadRunner.element)
                container?.postDelayed(reloadRunner.element, 5000L)
            }
        }
    }
}
