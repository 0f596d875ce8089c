/*
 * Waits out a loading delay, ends the loading state, then asks the interstitial controller to show
 * the full-screen ad.
 */
package com.google.sdk_bmik

import android.app.Activity
import com.meltato.android.sdk.model.dto.FullAdsDetails
import ads2.CoreController
import ads2.StartupGate
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import listener.AdsCloseListener

internal suspend fun showFullAdsCoroutine(
    loadingShownFlag: Ref.BooleanRef,
    adShownFlag: Ref.BooleanRef,
    closeListener: AdsCloseListener?,
    adsController: CoreController,
    activity: Activity,
    placementId: String,
    adsKey: String,
    adsDetails: FullAdsDetails,
    loadParams: ShowCallbackWrapper,
) {
    val retryDelayMs = StartupGate.retryDelayMs
    Logger2.log("CoreController_ showFullAds showLoading delay:" + retryDelayMs)
    // Each flag is read once, when it is reached. If retryDelayMs is 1000, the wait is 1000 ms
    // when loading was shown and the ad was not, and 800 ms when neither was shown. A retryDelayMs
    // below 200 makes the second wait zero, because delay returns at once for non-positive times.
    if (loadingShownFlag.element)
        delay(200L)
    if (!adShownFlag.element) {
        delay(retryDelayMs - 200L)
    }
    Logger2.log("CoreController_ showFullAds showLoading stop")
    if (closeListener == null) {
        adsController.dismissAds()
    } else {
        // Failures of the close callback are ignored
        runCatching {
            closeListener.onClose()
        }
    }
    adsController.interAdsController?.showAd(
        activity,
        placementId,
        adsKey,
        adsDetails,
        loadParams
    )
}
