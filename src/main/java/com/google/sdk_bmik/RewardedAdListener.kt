/*
 * Reacts to rewarded-ad events for a controller by reloading rewarded ads for the "home" placement
 * when reloading is enabled. A shared IntRef counts the remaining retries: a load or a reset sets
 * it to 0, and each failed load spends one retry before reloading. A dismissal or a show failure
 * reloads without touching the counter.
 */
package com.google.sdk_bmik

import android.app.Activity
import logging.DebugLog
import kotlin.jvm.internal.Ref

/**
 * Handles callback logic for [AdConfigState.loadRewardedAds].
 */
internal class RewardedAdListener(
    private val reloadAttempts: Ref.IntRef,
    private val controller: AdConfigState,
    private val activity: Activity,
) : AdListener2 {


    override fun onRewardAdLoaded(param: String, typeAds: String, trackingScreen: String) {
        Logger2.log("CoreController_ RewardAdLoaded")
        reloadAttempts.element = 0
    }

    override fun onRewardAdReset(param: String, typeAds: String, trackingScreen: String) {
        reloadAttempts.element = 0
    }

    override fun onRewardAdDismissed(param: String, typeAds: String, trackingScreen: String) {
        Logger2.log("CoreController_ onAdDismiss")
        if (controller.mEnableReloadRewardedAds) {
            controller.loadRewardedAds(activity, "home")
        }
    }

    override fun onRewardAdFailed(param: String, typeAds: String, trackingScreen: String) {
        Logger2.log("CoreController_ RewardAdFailed")
        if (controller.mEnableReloadRewardedAds) {
            // Retries only while more than one remains: starting at 3, failures reload with 2 and
            // then 1 left, and the third failure stops. Because a load resets the counter to 0, a
            // failure after a success does not reload.
            if (reloadAttempts.element > 1) {
                reloadAttempts.element -= 1
                controller.loadRewardedAds(activity, "home")
                DebugLog.info(
                    "CoreController_ RewardedAdsControl: start reload: ",
                    reloadAttempts.element
                )
            }
        }
    }

    override fun onRewardAdShowFailed(param: String, typeAds: String, trackingScreen: String) {
        Logger2.log("CoreController_ onAdShowFailed")
        if (controller.mEnableReloadRewardedAds) {
            controller.loadRewardedAds(activity, "home")
        }
    }

}
