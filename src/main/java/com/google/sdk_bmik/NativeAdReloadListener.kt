/*
 * Forwards native AdMob load results to an optional listener. When the ad's reloadTime is at least
 * 9500 ms, it keeps reloading the ad in the same container. One Runnable in a shared Ref is posted
 * and cancelled by the attach and detach listeners, by the load wait and by reloadAd itself.
 * reloadAd shows a new ad through the AdMob controller only if the container is shown and the last
 * reload is at least 9500 ms old, and it passes the result to onShowAd.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import android.content.Context
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.meltato.android.sdk.model.dto.AdsLayoutType
import kotlin.jvm.internal.Ref
import logging.DebugLog

class NativeAdReloadListener(
    private val screen: String,
    private val listener: AdLoadListener?,
    private val adsDetail: com.meltato.android.sdk.model.dto.AdsDetail,
    private val container: ViewGroup,
    private val context: Context,
    private val controller: NativeAdsManager,
    private val trackingScreen: String,
    private val layoutType: AdsLayoutType,
    private val adsListener: AdsEventListener,
    private val onShowAd: (BaseLoadedAdsDto<*>?) -> Unit,
) : AdLoadListener {
    override fun onAdFailedToLoad(fromCache: Boolean) {
        DebugLog.log("NativeAdsController_ rLod showNativeAdmob s:", screen, ", onAdFailedToLoad")
        listener?.onAdFailedToLoad(fromCache)
    }

    override fun onAdLoaded(fromCache: Boolean) {
        DebugLog.log("NativeAdsController_ rLod showNativeAdmob s:", screen, ", onAdLoaded")
        listener?.onAdLoaded(fromCache)
        // A null reloadTime counts as 0, which turns reloading off. For example, 8000 also skips
        // this block, so only the listener is notified.
        if ((adsDetail.reloadTime ?: 0L) >= 9500L) {
            val reloadRunner = Ref.ObjectRef<Runnable?>()
            val lastTimeCall = Ref.LongRef()
            reloadRunner.element = Runnable {
                reloadAd(
                    screen,
                    controller,
                    container,
                    lastTimeCall,
                    reloadRunner,
                    context,
                    trackingScreen,
                    fromCache,
                    layoutType,
                    adsDetail,
                    adsListener,
                    onShowAd,
                )
            }
            // If the container is already attached, a detach listener is added to cancel the
            // runner later; if it is not, any pending post is removed.
            if (!ViewCompat.isAttachedToWindow(container)) {
                container.removeCallbacks(reloadRunner.element)
                AppLogger.log("NativeAdsController_ rLod showNativeAdmob s:$screen, doOnDetach")
            } else {
                container.addOnAttachStateChangeListener(
                    NativeAdDetachListener(container, container, reloadRunner, screen),
                )
            }
            if (ViewCompat.isAttachedToWindow(container)) {
                val view = container
                view.removeCallbacks(reloadRunner.element)
                runCatching {
                    // The first reload waits the full reloadTime after the load.
                    view.postDelayed(reloadRunner.element, adsDetail.reloadTime ?: 9500L)
                    AppLogger.log("NativeAdsController_ rLod showNativeAdmobCustom s:" + screen + ", doOnAttach")
                }
            } else {
                container.addOnAttachStateChangeListener(
                    NativeAdReloadAttachListener(container, container, reloadRunner, adsDetail, screen),
                )
            }
            // waitForLoad gets the context and two objects built on the same container and runner;
            // the second also carries adsDetail.
            AdsLoadingUtil.waitForLoad(
                context,
                RemoveReloadCallbackTask(container, reloadRunner),
                ReloadNativeAdAction(container, reloadRunner, adsDetail),
            )
        }
    }

    companion object {
        fun noOp() {
        }

        fun reloadAd(
            screen: String,
            controller: NativeAdsManager,
            container: ViewGroup,
            lastTimeCall: Ref.LongRef,
            reloadRunner: Ref.ObjectRef<Runnable?>,
            context: Context,
            trackingScreen: String,
            fromCache: Boolean,
            layoutType: AdsLayoutType,
            adsDetail: com.meltato.android.sdk.model.dto.AdsDetail,
            adsListener: AdsEventListener,
            onShowAd: (BaseLoadedAdsDto<*>?) -> Unit,
        ) {
            AppLogger.log("NativeAdsController_ rLod showNativeAdmob s:" + screen + ", onReload,c=" + controller.loadCount)
            // isShown is false for a detached view or one with a hidden ancestor, which sends the
            // runner to the 5-second retry below.
            if (container.isShown) {
                val currentTime = System.currentTimeMillis()
                // lastTimeCall starts at 0, so the first reload passes the gap check. For example,
                // a last reload at 100000 and a current time of 104000 give a gap of 4000, under
                // 9500, so the runner is posted again after 9500 ms.
                val lastTime = lastTimeCall.element
                // Calls closer than 9.5s apart are pushed back instead of reloading.
                if (currentTime - lastTime < 9500L) {
                    val delay = 9500L
                    container.postDelayed(reloadRunner.element, delay)
                    AppLogger.log("NativeAdsController_ rLod showNativeAdmob s:" + screen + ", doOnAttach block call so fast")
                } else {
                    runCatching {
                        lastTimeCall.element = System.currentTimeMillis()
                    }
                    // The time is stored before the ad is shown. The possibly null ad from
                    // showNativeAd goes to onShowAd, and ReloadStatusCallback gets the same runner
                    // and adsDetail.
                    onShowAd.invoke(controller.adMobController.showNativeAd(
                        context,
                        container,
                        screen,
                        trackingScreen,
                        layoutType,
                        adsDetail,
                        adsListener,
                        ReloadStatusCallback(screen, container, reloadRunner, adsDetail),
                    ))
                }
            } else {
                DebugLog.log("NativeAdsController_ rLod showNativeAdmob s:", screen, ", onReload disable")
                // Removing before posting leaves a single pending retry of this runner, repeated
                // every 5 seconds while the container stays hidden.
                container.removeCallbacks(reloadRunner.element)
                val delay = 5000L
                container.postDelayed(reloadRunner.element, delay)
            }
        }
    }
}
