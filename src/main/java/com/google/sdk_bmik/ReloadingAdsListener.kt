/*
 * Forwards banner load results to an optional delegate and, for long load intervals, keeps
 * re-showing the banner while its container is visible. After a successful load it builds one
 * self-referencing Runnable that calls onReload. The Runnable is posted 2 seconds later if the
 * container is attached. Otherwise attach-state listeners and AdsLoadingUtil lifecycle callbacks
 * receive the same Runnable holder. onReload either asks BannerGamAds to show or reload, or
 * reposts itself every 5 seconds while the container is hidden.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref
import logging.DebugLog

class ReloadingAdsListener(
    private val delegateListener: AdLoadListener?,
    private val loadTime: Long,
    private val container: ViewGroup?,
    private val context: Context,
    private val screen: String,
    private val bannerOwner: BannerGamAds,
    private val adsDetail: AdsDetail,
    private val adsListener: AdsEventListener
) : AdLoadListener {

    override fun onAdFailedToLoad(isShowLoading: Boolean) {
        delegateListener?.onAdFailedToLoad(isShowLoading)
    }

    override fun onAdLoaded(isShowLoading: Boolean) {
        delegateListener?.onAdLoaded(isShowLoading)

        // Reloading is set up only when loadTime is at least 9500. For example, 10000 schedules it
        // and 5000 only forwards.
        if (loadTime < 9500) {
            return
        }

        // lastTimeCall starts at 0 and is updated on each visible reload.
        val lastTimeCall = Ref.LongRef()
        // The holder is created first so the lambda can pass its own holder to onReload. The same
        // Runnable can then be removed or reposted by identity.
        val reloadRunnable = Ref.ObjectRef<Runnable?>()
        reloadRunnable.element = Runnable {
            onReload(
                screen = screen,
                container = container,
                bannerOwner = bannerOwner,
                activity = context,
                adsDetail = adsDetail,
                adsListener = adsListener,
                reloadRunnable = reloadRunnable,
                lastTimeCall = lastTimeCall,
                loadTime = loadTime
            )
        }

        // While detached, any pending post is cancelled; while attached, BannerDetachListener is
        // registered on this container.
        container?.run {
            if (!ViewCompat.isAttachedToWindow(this)) {
                removeCallbacks(reloadRunnable.element)
                AppLogger.log("BaseBannerAds BannerGam rLod showAds s:$screen, doOnDetach")
            } else {
                val action = BannerDetachListener(this, this, reloadRunnable, screen)
                addOnAttachStateChangeListener(action)
            }
        }
        // Calling removeCallbacks before postDelayed keeps at most one pending post of this
        // Runnable. runCatching swallows a posting error and skips the log line too.
        container?.run {
            if (ViewCompat.isAttachedToWindow(this)) {
                removeCallbacks(reloadRunnable.element)
                runCatching {
                    postDelayed(reloadRunnable.element, 2000)
                    AppLogger.log("BaseBannerAds BannerGam rLod showAds s:$screen, doOnAttach")
                }
            } else {
                // When not yet attached, RewardController is registered with the same holder
                // instead of posting.
                val action = RewardController(this, this, reloadRunnable, screen)
                addOnAttachStateChangeListener(action)
            }
        }
        // Both callbacks get the container and the same Runnable holder; the second also gets
        // loadTime.
        AdsLoadingUtil.bindCallbacks(
            context,
            ReloadRemoveRunnableTwo(container, reloadRunnable),
            ReloadRunnerDelayedCallback(container, reloadRunnable, loadTime)
        )
    }

    companion object {
        @JvmStatic
        fun onReload(
            screen: String,
            container: ViewGroup?,
            bannerOwner: BannerGamAds,
            activity: Context,
            adsDetail: AdsDetail,
            adsListener: AdsEventListener,
            reloadRunnable: Ref.ObjectRef<Runnable?>,
            lastTimeCall: Ref.LongRef,
            loadTime: Long
        ) {
            AppLogger.log("BaseBannerAds BannerGam rLod showAds s:$screen, onReload start")
            // isShown is false for a null container, and for a view that is not attached or is
            // hidden by itself or an ancestor.
            val isShown = container?.isShown == true
            if (isShown) {
                runCatching {
                    lastTimeCall.element = System.currentTimeMillis()
                }
                // mAdsListener here is a BannerReloadCallback built with the same Runnable holder
                // and loadTime.
                bannerOwner.showBannerOrReload(
                    activity = activity,
                    layout = container,
                    screen = screen,
                    adsDetail = adsDetail,
                    adsListener = adsListener,
                    mAdsListener = BannerReloadCallback(screen, container, reloadRunnable, loadTime)
                )
            } else {
                DebugLog.logDetail(
                    "BaseBannerAds BannerGam rLod showAds s:",
                    screen,
                    ", onReload disable"
                )
                // While hidden, the check repeats every 5000 ms, with any earlier pending post
                // removed first. A null container ends the cycle.
                container?.removeCallbacks(reloadRunnable.element)
                container?.postDelayed(reloadRunnable.element, 5000)
            }
        }

        @JvmStatic
        fun noOp() {}
    }
}
