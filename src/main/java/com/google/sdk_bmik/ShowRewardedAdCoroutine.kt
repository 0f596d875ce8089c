/*
 * Waits, dismisses any current ad, then shows the rewarded ad with a wrapped listener.
 */
package com.google.sdk_bmik

import android.app.Activity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import listener.CustomSDKRewardedAdsListener
import sdk.SdkController
import ads2.StartupGate

internal suspend fun showRewardedAdCoroutine(
    delayEnabled: Boolean,
    adReady: Ref.BooleanRef,
    adState: SdkController,
    activity: Activity,
    adUnitId: String,
    placement: String,
    rewardListener: CustomSDKRewardedAdsListener
) {
    val totalDelay = StartupGate.retryDelayMs
    if (delayEnabled) {
        delay(200L)
    }
    if (!adReady.element) {
        // With both waits, the pause equals StartupGate.retryDelayMs; for example, 1000 gives 200
        // plus 800. A ready ad skips this wait.
        delay(totalDelay - 200)
    }
    adState.dismissAds()
    adState.getRewardAdsController(activity)?.show(
        activity,
        adUnitId,
        placement,
        RewardedAdsListenerWrapper3(rewardListener, placement)
    )
    return
}
