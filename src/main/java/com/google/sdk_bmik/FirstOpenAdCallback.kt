/*
 * Handles the first ad shown at app open. It passes the show event to the callback on the UI
 * thread, cancels and clears the shared timer, and logs elapsed time and revenue. It then
 * refreshes cached ads, prepares ads and loads interstitials if ads are initialized, and launches
 * a follow-up task.
 */
package com.google.sdk_bmik

import android.app.Activity
import android.os.CountDownTimer
import ads2.CoreController
import listener.AdsCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

internal class FirstOpenAdCallback(
    private val activity: Activity?,
    private val timerHolder: Ref.ObjectRef<CountDownTimer?>,
    private val startTime: Long,
    private val controller: CoreController,
    private val callback: AdsCallback?
) : Function2<Int, String, Unit> {

    override operator fun invoke(code: Int, format: String) {
        activity?.runOnUiThread { callback?.onAdsShowed(code, format) }
        timerHolder.element?.cancel()
        // Clearing the shared ref means a later cancel through it finds null instead of the old
        // timer.
        timerHolder.element = null
        AppLogger.log("CoreController_FirstOpenApp time First Ads showed =${System.currentTimeMillis() - startTime}")
        controller.scope.launch(Dispatchers.Main) {
            CoreController.repository?.logRevenue(activity, code, format)
        }
        // Each step has its own runCatching, so a failure while validating the cache does not stop
        // ads from being prepared.
        runCatching {
            controller.validCacheAds(activity)
        }
        runCatching {
            controller.prepareAds(activity, true)
            if (AppStateHolder.isAdsInitialized()) {
                AppLogger.log("CoreController_ loadInter l1")
                controller.loadInterstitialAds("in_app")
            } else {
                AppLogger.log("CoreController_ loadInter nl1")
            }
            Unit
        }
        controller.scope.launch(block = FirstOpenFinishTask(controller))
    }
}
