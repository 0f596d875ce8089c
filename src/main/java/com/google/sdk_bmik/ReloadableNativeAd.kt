/*
 * Wraps an ad-load listener so that, after a native ad loads, the same placement is shown again on
 * a timer. onAdLoaded first forwards the event. When the configured reload time is at least 9500
 * ms, it builds a runnable around reloadCustomNativeAd and ties it to the container. While the
 * container is attached, the runnable is posted with postDelayed; otherwise attach and detach
 * listeners are registered, and lifecycle hooks are bound to remove it or reload. Each reload
 * shows the ad again through the AdMob native controller with a fresh reload listener and passes
 * the result to onShowAd.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import kotlin.jvm.internal.Ref
import logging.DebugLog

internal class ReloadableNativeAd(
    private val screen: String,
    private val listener: AdLoadListener?,
    private val adsDetail: AdsDetail,
    private val container: ViewGroup,
    private val context: Context,
    private val adsController: NativeAdsManager,
    private val trackingScreen: String,
    private val layoutType: AdsLayoutType,
    private val listenerAds: AdsEventListener,
    private val onShowAd: ((BaseLoadedAdsDto<*>?) -> Unit)?
) : AdLoadListener {

    override fun onAdLoaded(isSuccess: Boolean) {
        DebugLog.logJoined("NativeAdsController_ rLod showCustomNativeAdMob s:", screen, ", onReload")
        listener?.onAdLoaded(isSuccess)

        // Example: a null reloadTime counts as 0, and 9000 is below the threshold, so neither
        // schedules anything. A value of 12000 passes and becomes the post delay.
        if ((adsDetail.reloadTime ?: 0L) >= 9500L) {
            // Kept in a ref so the attach, detach and lifecycle helpers, and the reload itself,
            // remove and re-post this exact instance.
            val reloadRunnableRef = Ref.ObjectRef<Runnable?>()
            // Shared by every run of this runnable. Each run that finds the container shown writes
            // the current time here.
            val lastTimeCall = Ref.LongRef()
            reloadRunnableRef.element = Runnable {
                reloadCustomNativeAd(
                    screen,
                    container,
                    adsController,
                    context,
                    trackingScreen,
                    isSuccess,
                    layoutType,
                    adsDetail,
                    listenerAds,
                    onShowAd,
                    reloadRunnableRef,
                    lastTimeCall
                )
            }

            // Drop pending reloads once the container is detached
            if (!container.isAttachedToWindow) {
                container.removeCallbacks(reloadRunnableRef.element)
                AppLogger.log("NativeAdsController_ rLod showCustomNativeAdMob s:$screen, doOnDetach")
            } else {
                container.addOnAttachStateChangeListener(
                    DetachReloadListener(container, container, reloadRunnableRef, screen)
                )
            }

            if (container.isAttachedToWindow) {
                // Removing before posting leaves at most one pending copy of the runnable. Any
                // postDelayed exception is swallowed by runCatching.
                container.removeCallbacks(reloadRunnableRef.element)
                runCatching {
                    container.postDelayed(
                        reloadRunnableRef.element,
                        adsDetail.reloadTime ?: 9500L
                    )
                    AppLogger.log("NativeAdsController_ rLod showNativeAdmobCustom s:$screen, doOnAttach")
                }
            } else {
                // While detached, posting is left to an AttachReloadListener, which receives the
                // detail holding the reload time.
                container.addOnAttachStateChangeListener(
                    AttachReloadListener(container, container, reloadRunnableRef, adsDetail, screen)
                )
            }

            // AdsLoadingUtil decides which lifecycle events run the removal task and which run the
            // reload task.
            AdsLoadingUtil.bindLifecycle(
                context,
                RemoveReloadCallbackFunction(container, reloadRunnableRef),
                ReloadNativeAdTask2(container, reloadRunnableRef, adsDetail)
            )
        }
    }

    /**
     * Failures are only forwarded; this path schedules no reload.
     */
    override fun onAdFailedToLoad(isSuccess: Boolean) {
        DebugLog.logJoined("NativeAdsController_ rLod showCustomNativeAdMob s:", screen, ", onReload")
        listener?.onAdFailedToLoad(isSuccess)
    }

    companion object {
        private fun noOp() {}

        /**
         * Runs when the posted runnable fires. It shows a fresh ad, or, when the container is not
         * shown, retries the same runnable 5000 ms later.
         */
        private fun reloadCustomNativeAd(
            screen: String,
            viewContain: ViewGroup,
            nativeAdsManager: NativeAdsManager,
            activity: Context,
            trackingScreen: String,
            isDisplay: Boolean,
            layoutType: AdsLayoutType,
            adsDetail: AdsDetail,
            listenerAds: AdsEventListener,
            onShowAd: ((BaseLoadedAdsDto<*>?) -> Unit)?,
            reloadRunnableRef: Ref.ObjectRef<Runnable?>,
            lastTimeCall: Ref.LongRef
        ) {
            AppLogger.log("NativeAdsController_ rLod showCustomNativeAdMob s:$screen, onReload")
            // isShown is false unless the view and all its ancestors are visible and attached to a
            // window.
            if (viewContain.isShown) {
                runCatching {
                    lastTimeCall.element = System.currentTimeMillis()
                }

                // The show receives a NativeAdsReloadListener built from the same runnable ref and
                // detail. Its result, possibly null, goes to onShowAd.
                val ad = NativeAdsManager.adMobFrom(nativeAdsManager).showNativeAd(
                    activity, viewContain, screen, trackingScreen, layoutType, adsDetail, listenerAds,
                    NativeAdsReloadListener(screen, viewContain, reloadRunnableRef, adsDetail)
                )
                onShowAd?.invoke(ad)
            } else {
                DebugLog.logJoined("NativeAdsController_ rLod showCustomNativeAdMob s:", screen, ", onReload disable")
                // Removing first keeps a second copy from being queued before the re-post.
                viewContain.removeCallbacks(reloadRunnableRef.element)
                viewContain.postDelayed(reloadRunnableRef.element, 5000L)
            }
        }
    }
}
