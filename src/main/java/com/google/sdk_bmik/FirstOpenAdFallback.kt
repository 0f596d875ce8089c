/*
 * Handles a failed first-open ad: it reports the failure on the UI thread, stops the wait timer
 * shared through timerHolder, logs the elapsed time and queues follow-up coroutines on the
 * controller's scope. Cache validation, update checking and preloading each run in their own
 * runCatching, so one throwing does not skip the others or the final clearing of firstAdsCallback.
 */
package com.google.sdk_bmik

import android.app.Activity
import android.os.CountDownTimer
import com.meltato.android.sdk.model.dto.SdkRemoteConfigDto
import ads2.CoreController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import listener.AdsCallback
import app.ads.events.AbstractEventEncoder

class FirstOpenAdFallback(
    private val activity: Activity?,
    private val timerHolder: Ref.ObjectRef<CountDownTimer?>,
    private val startTime: Long,
    private val appOpenManager: CoreController,
    private val callback: AdsCallback?
) : Function1<Int, Unit> {
    override fun invoke(error: Int) {
        // The same timer is also cancelled right after this, so whichever runs first clears it and
        // the other finds it null.
        this.activity?.runOnUiThread { reportShowFailure(this.callback, error, this.timerHolder) }
        this.timerHolder.element?.cancel()
        this.timerHolder.element = null
        Logger2.log("CoreController_FirstOpenApp time First Ads fail =" + (System.currentTimeMillis() - startTime))
        appOpenManager.scope.launch(Dispatchers.Main, block = FirstOpenFailTask(startTime, this.activity, appOpenManager))
        runCatching {
            this.appOpenManager.validCacheAds(this.activity)
        }
        runCatching {
            var flag = false
            // A missing config entry or a null boolean leaves the flag false, so no update check
            // runs.
            val any = this.appOpenManager.getRemoteConfigData()["enable_auto_check_update"] as SdkRemoteConfigDto?
            if (any != null) {
                flag = any.getBoolean() ?: false
            }
            this.appOpenManager.autoCheckUpdate = flag
            Logger2.log("CoreController_ checkNewVersionAppUpdate2 " + flag)
            if (this.appOpenManager.autoCheckUpdate) {
                this.appOpenManager.checkNewVersionAppUpdate(callback = BooleanIgnoreCallback)
            }
        }
        runCatching {
            val coreController = this.appOpenManager
            val activity = this.activity
            coreController.preloadAds(activity, true)
            coreController.loadInterstitialAds("in_app")
        }
        appOpenManager.scope.launch(block = FirstOpenFinishTask(appOpenManager))
        appOpenManager.firstAdsCallback = null
    }

    companion object {
        /**
         * Notifies the caller, logs a tracking event with the error code and the start screen,
         * then cancels and drops the timer.
         */
        fun reportShowFailure(callback: AdsCallback?, error: Int, timerWaitAds: Ref.ObjectRef<CountDownTimer?>) {
            callback?.onAdsShowFail(error)
            AbstractEventEncoder.trackEvent(null, "ikshowad_track", Pair("adNetwork", "preShow"), Pair("adFormat", "Open_Ad"), Pair("code", error.toString()), Pair("screen", "start"))
            timerWaitAds.element?.cancel()
            timerWaitAds.element = null
        }
    }
}
