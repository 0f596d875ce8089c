/*
 * Drives the first app-open ad during a splash countdown. Each tick decides whether to show the
 * first ad, fall back, or stop. The end of the countdown makes one last attempt. The total length
 * comes from startTime and the tick interval from delaySeconds, which CountDownTimer reads in
 * milliseconds. State is shared with the caller through Ref holders. timerRef holds the timer so
 * every exit path can cancel and clear it. flag feeds the availability checks. adsShown records
 * that a show was started, and onFinish checks it.
 */
package com.google.sdk_bmik

import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import com.meltato.android.sdk.model.dto.SDKErrorCode
import com.meltato.android.sdk.utils.IkmSdkUtils
import kotlin.jvm.internal.Ref
import app.ads.events.AbstractEventEncoder
import ads2.CoreController

class FirstOpenAdTimer(
    private val startTime: Ref.LongRef,
    private val delaySeconds: Long,
    private val timerRef: Ref.ObjectRef<CountDownTimer?>,
    private val controller: CoreController,
    private val flag: Ref.BooleanRef,
    private val adsShown: Ref.BooleanRef,
    private val activity: Activity,
) : CountDownTimer(startTime.element, delaySeconds) {

    /**
     * now is the time remaining in ms, so startTime.element - now is the time elapsed. The checks
     * run in order, and the first exit that matches cancels the timer.
     */
    override fun onTick(now: Long) {
        val editor = PrefsEditor.getInstance()
        // A stored disable flag ends the flow at once. The timer is cancelled, the show listener
        // gets DISABLE_SHOW, a preShow event is logged, and the listener is dropped so it is not
        // called again.
        if (editor.getBoolean("ADS_KEY_DISABLE_SHOW_FIRST_ADS", false)) {
            timerRef.element?.cancel()
            timerRef.element = null
            controller.adsShowListener?.onAdsShowFail(
                SDKErrorCode.DISABLE_SHOW.code
            )
            AbstractEventEncoder.trackEvent(
                (null as Context?),
                "ikshowad_track",
                Pair("adNetwork", "preShow"),
                Pair("adFormat", "Open_Ad"),
                Pair(
                    "code",
                    SDKErrorCode.DISABLE_SHOW.code.toString()
                ),
                Pair("screen", "start")
            )
            controller.adsShowListener = null
            DebugLog.log("CoreController_FirstOpenApp onSplashAdsListener = null 1889")
            return
        }
        // && binds tighter than ||. The ad is shown when the first-ads check passes and more than
        // 2000 ms have passed, or when the second check passes while handleActive is true.
        // Example: with startTime 10000, now 7500 means 2500 ms have passed, so the first arm can
        // fire; now 8500 means 1500 ms, so it cannot.
        if (controller.checkAvailableFirstAds(
                firstAds = true,
                isStart = true,
                oldTime = flag.element
            )
            && startTime.element - now > 2000L
            || controller.checkAvailableFirstAds(
                firstAds = false,
                isStart = true,
                oldTime = flag.element
            )
            && AppStateHolder.handleActive
        ) {
            // adsShown is set before showing, so onFinish can see that a show already began.
            adsShown.element = true
            timerRef.element?.cancel()
            timerRef.element = null
            CoreController.showFirstAds(
                controller, activity, AppOpenAdCallback2(controller), 12
            )
            return
        }
        // Either loading failed or no open-ad loader is still loading
        if (controller.openAdsLoadFailed
            || controller.openAdsController.let { openAdsController ->
                openAdsController != null
                    && openAdsController.mainAdsLoader?.isLoading != true
                    && openAdsController.priorityAdsLoader?.isLoading != true
                    && openAdsController.backupAdsLoader?.isLoading != true
            }
        ) {
            // A null openAdsController makes the second arm false. This fallback acts only in the
            // last 3000 ms. With more time left, the tick falls through to the premium check and a
            // later tick tries again.
            if (now < 3000L) {
                if (controller.checkAvailableFirstAds(isFinish = true)) {
                    adsShown.element = true
                    timerRef.element?.cancel()
                    timerRef.element = null
                    CoreController.showFirstAds(
                        controller, activity, FirstAdsLoadCallback(controller), 12
                    )
                    return
                } else {
                    // No ad is available. The fallback show goes through OpenAdCallback with 4,
                    // and adsShown stays false.
                    timerRef.element?.cancel()
                    timerRef.element = null
                    CoreController.showFirstAds(
                        controller, activity, OpenAdCallback(controller), 4
                    )
                    DebugLog.log("CoreController_FirstOpenApp load fail = null 1989")
                    return
                }
            }
        }
        // Reached only when no earlier branch returned. A user who cannot be shown ads ends the
        // flow with USER_PREMIUM, in the same way as the disable branch.
        if (!IkmSdkUtils.canShowAds()) {
            timerRef.element?.cancel()
            timerRef.element = null
            controller.adsShowListener?.onAdsShowFail(
                SDKErrorCode.USER_PREMIUM.code
            )
            AbstractEventEncoder.trackEvent(
                (null as Context?),
                "ikshowad_track",
                Pair("adNetwork", "preShow"),
                Pair("adFormat", "Open_Ad"),
                Pair(
                    "code",
                    SDKErrorCode.USER_PREMIUM.code.toString()
                ),
                Pair("screen", "start")
            )
            controller.adsShowListener = null
            DebugLog.log("CoreController_FirstOpenApp onSplashAdsListener = null 1924")
        }
    }

    /**
     * Runs when the countdown ends without being cancelled. It shows the ad if one is available
     * and no show was started. Otherwise it goes through FirstAdsFailCallback with 4.
     */
    override fun onFinish() {
        DebugLog.log("CoreController_FirstOpenApp show First Ads onFinish")
        if (controller.checkAvailableFirstAds(isFinish = true)
            && !adsShown.element
        ) {
            CoreController.showFirstAds(controller, activity, AppOpenAdCallback2(controller), 12)
        } else {
            DebugLog.log("CoreController_ onAdsShowFail 2026")
            CoreController.showFirstAds(
                controller, activity, FirstAdsFailCallback(controller), 4
            )
        }
    }
}
