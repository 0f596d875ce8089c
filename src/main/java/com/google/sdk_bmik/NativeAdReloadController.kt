/*
 * Forwards the result of a reload-triggered native load to an optional listener. After a success
 * with a reload interval of at least 9500 ms, it sets up a periodic reload. The reload is a
 * Runnable kept in a shared Ref box, so the attach listeners, the loading util and the new ad's
 * reload listener all work on the same instance. The companion's reloadIfVisible is that
 * Runnable's body.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import android.content.Context
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import kotlin.jvm.internal.Ref
import logging.DebugLog

class NativeAdReloadController(
    private val screen: String,
    private val listener: AdLoadListener?,
    private val adsDetail: AdsDetail,
    private val container: ViewGroup,
    private val context: Context,
    private val controller: NativeAdsManager,
    private val trackingScreen: String,
    private val layoutType: AdsLayoutType,
    private val adsListener: AdsEventListener,
    private val onShowAd: ((BaseLoadedAdsDto<*>?) -> Unit)?
) : AdLoadListener {

    /**
     * A failure is only logged and forwarded, and no reload is scheduled.
     */
    override fun onAdFailedToLoad(z: Boolean) {
        DebugLog.log("NativeAdsController_ rLod showCustomNativeMAX s:", this.screen, ", onReload")
        this.listener?.onAdFailedToLoad(z)
    }

    override fun onAdLoaded(z: Boolean) {
        DebugLog.log("NativeAdsController_ rLod showCustomNativeMAX s:", this.screen, ", onReload")
        this.listener?.onAdLoaded(z)
        // A null reloadTime counts as 0 and turns reloading off, as does any value under 9500. For
        // example, 9000 skips the setup, while 12000 posts the reload after 12000 ms.
        if ((this.adsDetail.reloadTime ?: 0L) >= 9500L) {
            // The ref is filled after the runnable is built, so the runnable can pass its own
            // holder on for later cancelling and reposting.
            val reloadRunnableRef = Ref.ObjectRef<Runnable?>()
            val lastClickTimeRef = Ref.LongRef()
            val screen = this.screen
            val container = this.container
            val controller = this.controller
            val context = this.context
            val trackingScreen = this.trackingScreen
            val layoutType = this.layoutType
            val adsDetail = this.adsDetail
            val adsListener = this.adsListener
            val onShowAd = this.onShowAd
            val runnable2 = Runnable {
                reloadIfVisible(
                    screen,
                    container,
                    controller,
                    context,
                    trackingScreen,
                    z,
                    layoutType,
                    adsDetail,
                    adsListener,
                    onShowAd,
                    reloadRunnableRef,
                    lastClickTimeRef
                )
            }
            reloadRunnableRef.element = runnable2
            val viewToReload = this.container
            // While the container is attached, a listener is added for later window changes. While
            // it is detached, any pending post of the runnable is removed.
            if (ViewCompat.isAttachedToWindow(viewToReload)) {
                viewToReload.addOnAttachStateChangeListener(NativeViewDetachListener2(viewToReload, viewToReload, reloadRunnableRef, this.screen))
            } else {
                viewToReload.removeCallbacks(reloadRunnableRef.element)
                Logger2.log("NativeAdsController_ rLod showCustomNativeMAX s:${this.screen}, doOnDetach")
            }
            val adContainer = this.container
            // An attached container starts the timer at once after clearing an earlier post. A
            // detached one defers this to an attach listener on the container.
            if (ViewCompat.isAttachedToWindow(adContainer)) {
                adContainer.removeCallbacks(reloadRunnableRef.element)
                runCatching {
                    adContainer.postDelayed(reloadRunnableRef.element, this.adsDetail.reloadTime ?: 9500L)
                    Logger2.log("NativeAdsController_ rLod showCustomNativeMAX s:${this.screen}, doOnAttach")
                }
            } else {
                adContainer.addOnAttachStateChangeListener(ReloadOnAttachListener2(adContainer, adContainer, reloadRunnableRef, this.adsDetail, this.screen))
            }
            // Hands AdsLoadingUtil the context, a task that removes the pending runnable and a
            // task that schedules it.
            AdsLoadingUtil.load(this.context, RemoveReloadCallbackTask2(this.container, reloadRunnableRef), ScheduleReloadTask2(this.container, reloadRunnableRef, this.adsDetail))
        }
    }

    companion object {
        /**
         * Body of each scheduled reload. isStale is accepted but not read here. The show call, and
         * so onShowAd, happen only when onShowAd is non-null, because the safe call skips
         * evaluating the argument.
         */
        fun reloadIfVisible(
            screen: String,
            container: ViewGroup,
            nativeAdsController: NativeAdsManager,
            context: Context,
            trackingScreen: String,
            isStale: Boolean,
            layoutType: AdsLayoutType,
            adsDetail: AdsDetail,
            adsListener: AdsEventListener,
            onShowAd: ((BaseLoadedAdsDto<*>?) -> Unit)?,
            reloadRunner: Ref.ObjectRef<Runnable?>,
            lastClickTimeRef: Ref.LongRef
        ) {
            Logger2.log("NativeAdsController_ rLod showCustomNativeMAX s:${screen}, onReload")
            if (container.isShown) {
                // Records the time of this visible reload.
                runCatching { lastClickTimeRef.element = System.currentTimeMillis() }
                // The new custom ad's reload listener receives the same holder, cast to
                // Ref.ObjectRef<Any?>.
                @Suppress("UNCHECKED_CAST")
                onShowAd?.invoke(NativeAdsManager.adMobFrom(nativeAdsController).showNativeAdsCustom(context, container, screen, trackingScreen, layoutType, adsDetail, adsListener, CustomNativeAdReloadListener(screen, container, reloadRunner as Ref.ObjectRef<Any?>, adsDetail)))
            } else {
                // When the container is hidden, no ad is shown. The runnable reposts itself after
                // a fixed 5000 ms instead of reloadTime, clearing any pending post first.
                DebugLog.log("NativeAdsController_ rLod showCustomNativeMAX s:", screen, ", onReload disable")
                container.removeCallbacks(reloadRunner.element)
                container.postDelayed(reloadRunner.element, 5000L)
            }
        }

        private fun doNothing() {}
    }
}
