/*
 * Forwards load results to an optional listener and, when the configured reload interval is at
 * least 9500 ms, sets up a repeating refresh of a custom native ad inside a container view. The
 * refresh Runnable is held in a Ref so that one instance can be cancelled and re-posted from the
 * attach and detach callbacks, from the lifecycle actions and from the listener passed into each
 * new show. Each run either waits 5000 ms while the container is not shown, or asks the manager
 * obtained from adsController to show a new custom native ad and hands the result to onShowAd.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.doOnAttach
import androidx.core.view.doOnDetach
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import kotlin.jvm.internal.Ref

class CustomNativeAdsReloader(
    private val screen: String,
    private val listener: AdLoadListener?,
    private val adsDetail: AdsDetail,
    private val viewContainer: ViewGroup,
    private val context : Context,
    private val adsController: NativeAdsManager,
    private val trackingScreen: String,
    private val layoutType: AdsLayoutType,
    private val listenerAds: AdsEventListener,
    private val onShowAd: (Any?) -> Unit
) : AdLoadListener{

    /**
     * A failed load is only forwarded; no refresh cycle is set up from this path.
     */
    override fun onAdFailedToLoad(isManualLoad: Boolean) {
        AppLogger.log("NativeAdsController" + "_ rLod showCustomNativeGAM s:$screen, onReload")
        listener?.onAdFailedToLoad(isManualLoad)
    }

    override fun onAdLoaded(isManualLoad: Boolean) {
        AppLogger.log("NativeAdsController" + "_ rLod showCustomNativeGAM s:$screen, onReload")
        listener?.onAdLoaded(isManualLoad)
        // A null reloadTime counts as 0, so refresh is off. For example, 10000 passes and the
        // first reload is posted 10000 ms after attach, while 5000 leaves the ad static.
        if ((adsDetail.reloadTime ?: 0L) >= 9500L) {
            // The Ref lets the Runnable pass a reference to itself into reloadCustomNative, and
            // lets the callbacks below cancel exactly the instance that was posted.
            val reloadRunner = Ref.ObjectRef<Runnable?>()
            val lastTimeCall = Ref.LongRef()
            reloadRunner.element = Runnable {
                reloadCustomNative(
                    screen = screen,
                    viewContainer = viewContainer,
                    adsController = adsController,
                    activity = context,
                    trackingScreen = trackingScreen,
                    layoutType = layoutType,
                    adsDetail = adsDetail,
                    listenerAds = listenerAds,
                    onShowAd = onShowAd,
                    reloadRunner = reloadRunner,
                    lastTimeCall = lastTimeCall
                )
            }
            // This is a one-shot AndroidX callback that runs at once if the container is not
            // attached now. It drops any pending reload so nothing fires for a view that is off
            // screen.
            viewContainer.doOnDetach {
                viewContainer.removeCallbacks(reloadRunner.element)
                AppLogger.log("NativeAdsController_ rLod showCustomNativeGAM s:$screen, doOnDetach")
            }
            // This runs at once if the container is already attached, otherwise on the next
            // attach. Removing first keeps at most one queued copy of the runner.
            viewContainer.doOnAttach {
                viewContainer.removeCallbacks(reloadRunner.element)
                // Any exception from posting or logging is swallowed, leaving the ad without a
                // scheduled refresh.
                runCatching {
                    viewContainer.postDelayed(reloadRunner.element, adsDetail.reloadTime ?: 9500L)
                    AppLogger.log("NativeAdsController_ rLod showCustomNativeGAM s:$screen, doOnAttach")
                }
            }
            // Registers two actions with the context, both built on the same container and runner,
            // so lifecycle events act on the single shared Runnable.
            AdsLoadingUtil.observeLifecycle(
                context,
                ClearCallbacksAction(viewContainer, reloadRunner),
                ReloadNativeAdTask(viewContainer, reloadRunner, adsDetail)
            )
        }
    }

    private companion object {
        /**
         * This is static so the Runnable captures only explicit arguments. The rescheduling it
         * needs comes from the shared reloadRunner it receives.
         */
        private fun reloadCustomNative(
            screen: String,
            viewContainer: ViewGroup,
            adsController: NativeAdsManager,
            activity: Context,
            trackingScreen: String,
            layoutType: AdsLayoutType,
            adsDetail: AdsDetail,
            listenerAds: AdsEventListener,
            onShowAd: (Any?) -> Unit,
            reloadRunner: Ref.ObjectRef<Runnable?>,
            lastTimeCall: Ref.LongRef
        ) {
            AppLogger.log("NativeAdsController" + "_ " + "rLod showCustomNativeGAM s:$screen, onReload")
            // While the container is hidden, retry later instead of showing a new ad
            if (!viewContainer.isShown) {
                AppLogger.log("NativeAdsController" + "_ " + "rLod showCustomNativeGAM s:$screen, onReload disable")
                // The remove-then-post pair polls every 5000 ms until the container becomes
                // visible, and never leaves two copies queued.
                viewContainer.removeCallbacks(reloadRunner.element)
                viewContainer.postDelayed(reloadRunner.element, 5000)
                return
            }
            runCatching {
                // Stores the time of the latest reload attempt in the shared lastTimeCall holder.
                lastTimeCall.element = System.currentTimeMillis()
            }
            // The new listener gets the same container, runner and detail, so any rescheduling it
            // does targets the same Runnable instance.
            onShowAd(
                NativeAdsManager.adManagerFrom(adsController)
                    .showCustomNativeAd(
                        activity,
                        viewContainer,
                        screen,
                        trackingScreen,
                        layoutType,
                        adsDetail,
                        listenerAds,
                        ReloadingNativeAdListener(screen, viewContainer, reloadRunner, adsDetail)
                    )
            )
        }

        private fun empty() = Unit
    }
}
