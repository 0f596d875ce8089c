/*
 * Reschedules a native ad reload on the container after each reload attempt, whether it failed or
 * succeeded. The delay is the ad detail's reloadTime, or 9500 ms when that is null. The runnable
 * is read from the ref at call time, so a runnable assigned after construction is the one posted.
 * A null container means nothing is scheduled.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

class ReloadingNativeAdListener(
    private val screenName: String,
    private val container: ViewGroup?,
    private val reloadRunnable: Ref.ObjectRef<out Runnable?>,
    private val adDetail: AdsDetail,
) : AdLoadListener {
    override fun onAdFailedToLoad(flag: Boolean) {
        DebugLog.log(
            "NativeAdsController_ rLod showCustomNativeGAM s:$screenName, " +
                "onReload fail",
        )
        // Removing pending posts of the runnable first keeps at most one reload queued on this
        // container.
        container?.removeCallbacks(reloadRunnable.element)
        container?.postDelayed(
            reloadRunnable.element,
            adDetail.reloadTime ?: 9500L,
        )
    }

    override fun onAdLoaded(flag: Boolean) {
        DebugLog.log(
            "NativeAdsController_ rLod showCustomNativeGAM s:$screenName, " +
                "onReload Loaded",
        )
        // Same rescheduling as on failure, so reloads keep cycling whatever the outcome.
        container?.removeCallbacks(reloadRunnable.element)
        container?.postDelayed(
            reloadRunnable.element,
            adDetail.reloadTime ?: 9500L,
        )
    }
}
