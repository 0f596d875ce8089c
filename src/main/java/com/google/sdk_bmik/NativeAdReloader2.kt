/*
 * Wraps an AdLoadListener so that, once a native custom-layout ad has loaded, the ad is shown
 * again periodically while its container is visible. onAdLoaded forwards to the delegate and, when
 * the configured reload time is at least 9500 ms, builds one reload Runnable. That Runnable is
 * held in a Ref so the attach and detach hooks, the loading callbacks and GamReloadListener all
 * post and remove the same instance on the container's message queue. Failures are only logged and
 * forwarded.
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

class NativeAdReloader2(
    private val screen: String,
    private val delegate: AdLoadListener?,
    private val adsDetail: AdsDetail,
    private val container: ViewGroup,
    private val context: Context,
    private val adsController: NativeAdsController,
    private val trackingScreen: String,
    private val adLayout: IkmWidgetAdLayout,
    private val listenerAds: AdsEventListener,
    private val onShowAd: ((BaseLoadedAdsDto<*>?) -> Unit)?
) : AdLoadListener {
    override fun onAdLoaded(flag: Boolean) {
        Logger.log("NativeAdsController_ rLod showNativeGAMCustom s:" + screen + ", onAdLoaded")
        delegate?.onAdLoaded(flag)
        // A null reloadTime counts as 0, so no reload is set up; for example 9000 skips reloading
        // and 30000 enables it.
        if ((adsDetail.reloadTime ?: 0L) >= 9500L) {
            // Held in a Ref so the Runnable can hand a reference to itself to GamReloadListener
            // and be removed by identity from the container.
            val onReload = Ref.ObjectRef<Runnable?>()
            val lastTimeCall = Ref.LongRef()
            // Reloads the ad while the container is shown, otherwise retries after 5 seconds
            onReload.element = Runnable {
                Logger.log("NativeAdsController_ rLod showNativeGAMCustom s:" + screen + ", onReload")
                if (container.isShown) {
                    runCatching {
                        lastTimeCall.element = System.currentTimeMillis()
                    }
                    // Each reload shows a new ad through the ad manager controller and passes the
                    // result, which may be null, to onShowAd.
                    onShowAd?.invoke(
                        adsController.adManagerController.showCustomLayoutAd(
                            context,
                            container,
                            screen,
                            trackingScreen,
                            adLayout,
                            adsDetail,
                            listenerAds,
                            GamReloadListener(screen, container, onReload, adsDetail)
                        )
                    )
                } else {
                    Logger.log("NativeAdsController_ rLod showNativeGAMCustom s:" + screen + ", onReload disable")
                    // Removing before posting leaves at most one queued retry from this path,
                    // which polls visibility again in 5 s.
                    container.removeCallbacks(onReload.element)
                    container.postDelayed(onReload.element, 5000L)
                }
            }

            // Cancels queued reloads while the container is detached.
            container.doOnDetach {
                container.removeCallbacks(onReload.element)
                Logger.log("NativeAdsController_ rLod showNativeGAMCustom s:" + screen + ", doOnDetach")
            }
            // doOnAttach runs once, immediately if the container is already attached; the first
            // reload then fires reloadTime ms later, for example 30000 ms, and the earlier removal
            // avoids a duplicate queued run.
            container.doOnAttach {
                container.removeCallbacks(onReload.element)
                runCatching {
                    it.postDelayed(onReload.element, adsDetail.reloadTime ?: 9500L)
                    Logger.log("NativeAdsController_ rLod showNativeGAMCustom s:" + screen + ", doOnAttach")
                }
            }
            // The first callback cancels any queued reload, and the second cancels it and then
            // reposts it after reloadTime ms.
            AdsLoadingUtil.onLoading(context, {
                container.removeCallbacks(onReload.element)
            },
                {
                    container.removeCallbacks(onReload.element)
                    container.postDelayed(onReload.element, adsDetail.reloadTime ?: 9500L)
                })
        }
    }

    /**
     * A failed load sets up no reloading.
     */
    override fun onAdFailedToLoad(flag: Boolean) {
        Logger.log("NativeAdsController_ rLod showNativeGAMCustom s:" + screen + ", onAdFailedToLoad")
        delegate?.onAdFailedToLoad(flag)
    }
}
