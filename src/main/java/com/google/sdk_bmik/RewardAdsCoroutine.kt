/*
 * Waits, closes whatever ad is current, then shows a rewarded ad for the given placement and key.
 */
package com.google.sdk_bmik

import android.app.Activity
import ads2.CoreController
import ads2.StartupGate
import kotlin.jvm.internal.Ref
import listener.CustomSDKRewardedAdsListener
import m0.RewardCloseListener
import kotlinx.coroutines.delay

internal class RewardAdsCoroutine(
    private val hasDelay: Boolean,
    private val loadedFlag: Ref.BooleanRef,
    private val closeListener: RewardCloseListener?,
    private val controller: CoreController,
    private val activity: Activity,
    private val placement: String,
    private val adUnitKey: String,
    private val rewardListener: CustomSDKRewardedAdsListener
) {
    internal suspend fun run() {
        // The wait is read before sleeping. If retryDelayMs is 3000, the total wait is 3000 ms
        // with hasDelay and no load, 2800 ms without hasDelay, and 200 or 0 ms once loadedFlag is
        // set.
        val timeout = StartupGate.retryDelayMs
        if (hasDelay) {
            delay(200L)
        }
        if (!loadedFlag.element) {
            delay(timeout - 200L)
        }
        // A supplied closeListener replaces closeCurrentAds, and any exception it throws is
        // swallowed.
        if (closeListener == null) {
            controller.closeCurrentAds()
        } else {
            runCatching {
                closeListener?.onClose()
            }
        }
        // If no reward controller is returned, no ad is shown and rewardListener is never called.
        val adsController = controller.getRewardAdsController(activity)
        adsController?.showAds(
            activity =  activity,
            inAbPlacement = placement,
            inClientId = adUnitKey,
            callback = RewardedAdsListenerWrapper(rewardListener, adUnitKey)
        )
    }
}
