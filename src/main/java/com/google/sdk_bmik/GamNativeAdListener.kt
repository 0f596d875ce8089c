package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import logging.DebugLog
import kotlin.jvm.internal.Ref

class GamNativeAdListener(
    private val screenName: String,
    private val listener: ForwardingLoadCallback?,
    private val adsDetail: AdsDetail,
    private val container: ViewGroup,
    private val context: Context,
    private val adsController: NativeAdsManager,
    private val trackingScreen: String,
    private val layoutType: AdsLayoutType,
    private val adsConfig: AdListenerWrapper,
    private val onShowAd: (Any?) -> Unit,
) : AdLoadListener {
    override fun onAdFailedToLoad(isFullScreen: Boolean) {
        DebugLog.log("NativeAdsController_ rLod showNativeGAM s:", screenName, ", onAdFailedToLoad")
        listener?.onAdFailedToLoad(isFullScreen)
    }

    override fun onAdLoaded(isFullScreen: Boolean) {
        DebugLog.log("NativeAdsController_ rLod showNativeGAM s:", screenName, ", onAdLoaded")
        listener?.onAdLoaded(isFullScreen)
        // Periodic reload only runs for reload times of at least 9.5 s
        if ((adsDetail.getReloadTime() ?: 0L) >= 9500L) {
            // The ref lets the runnable refer to itself, so it can be removed and reposted from
            // listeners and from showGamNative.
            val reloadRunnableRef = Ref.ObjectRef<Runnable?>()
            // Starts at 0, so the first reload is never throttled, and it is shared by every run
            // of this runnable.
            val lastTimeCallRef = Ref.LongRef()
            reloadRunnableRef.element = Runnable {
                showGamNative(
                    screenName,
                    adsController,
                    container,
                    lastTimeCallRef,
                    reloadRunnableRef,
                    context,
                    trackingScreen,
                    isFullScreen,
                    layoutType,
                    adsDetail,
                    adsConfig,
                    onShowAd,
                )
            }
            val viewContain = container
            viewContain.let {
                // When detached now, any queued reload is cancelled; when attached, a
                // NativeViewDetachListener is registered with the container.
                if (!ViewCompat.isAttachedToWindow(it)) {
                    it.removeCallbacks(reloadRunnableRef.element as Runnable?)
                    AppLogger.debug("NativeAdsController_ rLod showNativeGAM s:${screenName}, doOnDetach")
                } else {
                    it.addOnAttachStateChangeListener(
                        NativeViewDetachListener(
                            it,
                            it,
                            reloadRunnableRef,
                            screenName,
                        )
                    )
                }
            }
            val viewContainReload = container
            viewContainReload.let {
                // When attached now, the reload is rescheduled after the reload time; when
                // detached, ReloadOnAttachListener is registered instead and nothing is posted
                // yet.
                if (ViewCompat.isAttachedToWindow(it)) {
                    it.removeCallbacks(reloadRunnableRef.element as Runnable?)
                    // A posting error is dropped, and the log line after it is then skipped.
                    runCatching {
                        it.postDelayed(reloadRunnableRef.element as Runnable?, adsDetail.getReloadTime() ?: 9500L)
                        AppLogger.debug("NativeAdsController_ rLod showNativeGAM s:${screenName}, doOnAttach")
                    }
                } else {
                    it.addOnAttachStateChangeListener(
                        ReloadOnAttachListener(
                            it,
                            it,
                            reloadRunnableRef,
                            adsDetail,
                            screenName,
                        )
                    )
                }
            }
            // Registers two callbacks with the context, both holding the container and the
            // runnable ref.
            AdsLoadingUtil.register(
                context,
                RemoveReloadCallback(container, reloadRunnableRef),
                ReloadScheduler2(container, reloadRunnableRef, adsDetail),
            )
        }
    }

    companion object {
        /**
         * Runs one reload round, and callers pass the same lastTimeCall and reloadRunner refs
         * every time so that throttling and rescheduling carry across rounds.
         */
        @JvmStatic
        fun showGamNative(
            screen: String,
            adsManager: NativeAdsManager,
            viewContain: ViewGroup,
            lastTimeCall: Ref.LongRef,
            reloadRunner: Ref.ObjectRef<Runnable?>,
            activity: Context,
            trackingScreen: String,
            isFullScreen: Boolean,
            layoutType: AdsLayoutType,
            adsDetail: AdsDetail,
            listenerAds: AdsEventListener,
            onShowAd: (Any?) -> Unit,
        ) {
            AppLogger.debug("NativeAdsController_ rLod showNativeGAM s:${screen}, onReload,c=${adsManager.loadCount}")
            // isShown requires the container and all its ancestors to be visible and attached.
            if (viewContain.isShown) {
                // Calls closer than 9.5 s apart are postponed instead of reloading
                if (System.currentTimeMillis() - lastTimeCall.element < 9500L) {
                    // Example: a call 3 s after the last one reposts for 9.5 s rather than
                    // reloading.
                    viewContain.postDelayed(reloadRunner.element as Runnable?, 9500L)
                    AppLogger.debug("NativeAdsController_ rLod showNativeGAM s:${screen}, doOnAttach block call so fast")
                    return
                }
                runCatching {
                    // Stamping the time before showing means a failed show still counts toward the
                    // 9.5 s gap.
                    lastTimeCall.element = System.currentTimeMillis()
                }
                val result = NativeAdsManager.adManagerFrom(adsManager).showNativeAd(
                    activity,
                    viewContain,
                    screen,
                    trackingScreen,
                    layoutType,
                    adsDetail,
                    listenerAds,
                    NativeGamReloadListener(
                        screen,
                        viewContain,
                        reloadRunner,
                        adsDetail,
                    ),
                )
                onShowAd(result)
            } else {
                DebugLog.log("NativeAdsController_ rLod showNativeGAM s:", screen, ", onReload disable")
                // For a hidden container, polling continues every 5 s, replacing any queued copy,
                // until it is shown again.
                viewContain.removeCallbacks(reloadRunner.element as Runnable?)
                viewContain.postDelayed(reloadRunner.element as Runnable?, 5000L)
            }
        }

        @JvmStatic
        fun noOp() { }
    }
}
