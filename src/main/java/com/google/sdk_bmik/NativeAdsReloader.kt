/*
 * Every load result goes to delegate first. A successful load then builds one reload runnable,
 * which the container posts to itself. The runnable is shared through a Ref, so the attach and
 * detach listeners, the setupReload actions and the next load listener all cancel or re-post the
 * same instance.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import kotlin.jvm.internal.Ref

/**
 * Forwards load results to [delegate] and, once an ad has loaded, keeps
 * reloading it in [container] while the container is shown.
 */
class NativeAdsReloader(
    private val screen: String,
    private val delegate: AdLoadListener?,
    private val adsDetail: AdsDetail,
    private val container: ViewGroup,
    private val context: Context,
    private val controller: NativeAdsManager,
    private val trackingScreen: String,
    private val layoutType: AdsLayoutType,
    private val adsListener: AdsEventListener,
    private val onShowAd: (AdObject?) -> Unit,
) : AdLoadListener {

    override fun onAdLoaded(isSplashAds: Boolean) {
        DebugLog.log("NativeAdsController_ rLod showNativeMAX s:$screen, onAdLoaded")
        delegate?.onAdLoaded(isSplashAds)

        val reloadTime = adsDetail.reloadTime ?: 0L
        // Reloading is set up only when reloadTime is at least 9500 ms. A null reloadTime counts
        // as 0, so it is skipped.
        if (reloadTime < 9500L) return

        val reloadRunner = Ref.ObjectRef<Runnable>()
        // lastTimeCall starts at 0, so the first run always passes the 9500 ms spacing check.
        val lastTimeCall = Ref.LongRef()

        reloadRunner.element = Runnable {
            DebugLog.log(
                "NativeAdsController_ rLod showNativeMAX s:$screen, onReload,c=${controller.loadCount}"
            )
            if (container.isShown) {
                val currentTime = System.currentTimeMillis()
                // A run that comes too soon is pushed back instead of reloading. Example: a reload
                // at time t followed by a run at t+4000 is re-posted to run at t+13500.
                if (currentTime - lastTimeCall.element < 9500L) {
                    container.postDelayed(reloadRunner.element, 9500L)
                    DebugLog.log(
                        "NativeAdsController_ rLod showNativeMAX s:$screen, doOnAttach block call so fast"
                    )
                } else {
                    runCatching {
                        lastTimeCall.element = System.currentTimeMillis()
                    }
                    // The new ad is passed to onShowAd. NativeMaxLoadListener2 gets the same
                    // runner Ref for the next round.
                    onShowAd.invoke(
                        controller.maxController.showNativeAd(
                            context, container, screen, trackingScreen, layoutType,
                            adsDetail, adsListener,
                            NativeMaxLoadListener2(screen, container, reloadRunner, adsDetail)
                        )
                    )
                }
            } else {
                DebugLog.log("NativeAdsController_ rLod showNativeMAX s:$screen, onReload disable")
                // A hidden container checks again every 5000 ms. Removing pending posts first
                // keeps only one in the queue.
                container.removeCallbacks(reloadRunner.element)
                container.postDelayed(reloadRunner.element, 5_000L)
            }
        }

        // A detached container drops any pending runs. An attached one registers
        // NativeMaxDetachListener with the runner.
        if (!ViewCompat.isAttachedToWindow(container)) {
            container.removeCallbacks(reloadRunner.element)
            DebugLog.log("NativeAdsController_ rLod showNativeMAX s:$screen, doOnDetach")
        } else {
            container.addOnAttachStateChangeListener(
                NativeMaxDetachListener(container, container, reloadRunner, screen)
            )
        }

        // The first reload is posted reloadTime ms after the load. If the container is not
        // attached yet, posting is left to NativeMaxAttachListener.
        if (ViewCompat.isAttachedToWindow(container)) {
            container.removeCallbacks(reloadRunner.element)
            runCatching {
                container.postDelayed(reloadRunner.element, adsDetail.reloadTime ?: 9500L)
                DebugLog.log("NativeAdsController_ rLod showNativeMAX s:$screen, doOnAttach")
            }
        } else {
            container.addOnAttachStateChangeListener(
                NativeMaxAttachListener(container, container, reloadRunner, adsDetail, screen)
            )
        }

        // setupReload receives one action that removes pending runs and one that posts them again.
        // When each action is called is decided there.
        AdsLoadingUtil.setupReload(
            context,
            RemoveCallbacksAction(container, reloadRunner),
            ScheduleReloadTask(container, reloadRunner, adsDetail)
        )
    }

    /**
     * Failures are only forwarded. No reload is scheduled.
     */
    override fun onAdFailedToLoad(isSplashAds: Boolean) {
        DebugLog.log("NativeAdsController_ rLod showNativeMAX s:$screen, onAdFailedToLoad")
        delegate?.onAdFailedToLoad(isSplashAds)
    }

    companion object {
        fun empty() { /* no-op */
        }
    }
}
