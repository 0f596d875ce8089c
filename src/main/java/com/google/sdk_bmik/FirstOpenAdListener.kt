/*
 * Reacts to the show lifecycle of the first-open ad and reports back to the caller through shared
 * Ref holders that carry the wait timers and the one-shot show and fail callbacks. Showing,
 * failing and dismissing all empty the callback slots, so each callback fires at most once and a
 * late event finds nothing to call. Dismissing and failing also disable AdsSdkConfig and clear
 * dismissTimer. Dismissal additionally starts an optional update check. Both the dismiss
 * notification and the ready step run on the activity's UI thread, and they are skipped when
 * activity is null.
 */
package com.google.sdk_bmik

import android.app.Activity
import android.os.CountDownTimer
import com.meltato.android.sdk.model.dto.SdkRemoteConfigDto
import app.ads.events.AbstractEventEncoder
import ads2.CoreController
import kotlin.jvm.internal.Ref
import listener.AdsCallback
import listener.AdsShowListener
import logging.DebugLog
import ads.core.DeferredCallRunner

/**
 * The Ref holders are mutable boxes, so a null written here is seen by every other holder of the
 * same Ref.
 */
internal class FirstOpenAdListener(
    private val activity: Activity?,
    private val timer: Ref.ObjectRef<CountDownTimer?>,
    private val showListener: Ref.ObjectRef<Function2<Int, String, Unit>?>,
    private val failListener: Ref.ObjectRef<Function1<Int, Unit>?>,
    private val controller: CoreController,
    private val dismissTimer: Ref.ObjectRef<CountDownTimer?>,
    private val dismissListener: AdsCallback?
) : AdsShowListener {
    override fun onAdsDismiss() {
        AdsSdkConfig.setEnabled(false)
        // Dropping the controller's firstOpenCallback along with the Ref slots means no further
        // first-open event reaches the caller after dismissal.
        controller.firstOpenCallback = null
        dismissTimer.element = null
        showListener.element = null
        failListener.element = null
        val it = activity
        if (it != null) {
            // The dismiss callback and the timer cancel run only when activity is non-null;
            // otherwise the timer in the timer Ref keeps running and dismissListener is never
            // told.
            it.runOnUiThread { dismissAndCancelTimer(dismissListener, timer) }
        }
        AppLogger.log("CoreController_FirstOpenApp onAdsDismiss")
        // runCatching swallows any failure from the config lookup, the cast or the update check,
        // so a missing or wrongly typed "enable_auto_check_update" entry cannot escape
        // onAdsDismiss.
        runCatching {
            val dto = controller.getRemoteConfigData().get("enable_auto_check_update") as SdkRemoteConfigDto?
            val boolean = dto?.getBoolean()
            // A missing entry or a null boolean becomes false, so the update check runs only when
            // the config explicitly holds true.
            controller.autoCheckUpdateEnabled = boolean ?: false
            if (controller.autoCheckUpdateEnabled) {
                controller.checkNewVersionAppUpdate(onResult = IgnoreBooleanLambda)
            }

            AppLogger.log("CoreController_ checkNewVersionAppUpdate1 ${controller.autoCheckUpdateEnabled}")
        }
    }

    override fun onAdsShowFail(error: Int) {
        AdsSdkConfig.setEnabled(false)
        showListener.element = null
        dismissTimer.element = null
        AppLogger.log("CoreController_FirstOpenApp onSplashAdsListener = null 1924")
        // showListener is already cleared, so a later onAdsShowed cannot also report success; the
        // fail callback runs before its own slot is nulled.
        failListener.element?.invoke(error)
        failListener.element = null
        DebugLog.logInt("CoreController_FirstOpenApp onAdsShowFail code=", error)
        AbstractEventEncoder.trackEvent(
            null,
            "ikshowad_track",
            Pair("adNetwork", "preShow"),
            Pair("adFormat", "Open_Ad"),
            Pair("code", error.toString()),
            Pair("screen", "start")
        )
    }

    override fun onAdsShowed(valueAd: Int, format: String) {
        val it = showListener.element
        if (it != null) {
            it.invoke(valueAd, format)
        }
        // Both slots are cleared even when no show callback was set, so a following show-fail can
        // no longer reach failListener.
        showListener.element = null
        failListener.element = null
        AppLogger.log("CoreController_FirstOpenApp onAdsShowed")
    }

    override fun onAdReady(code: Int) {
        AppLogger.log("CoreController_FirstOpenApp onAdReady")
        val it = activity
        if (it != null) {
            // The shared wait timer is passed to DeferredCallRunner on the UI thread; with a null
            // activity nothing is scheduled.
            it.runOnUiThread(DeferredCallRunner(timer, 6))
        }
    }

    companion object {
        /**
         * Finishes and cancels the waiting timer, then clears it.
         *
         * @param timerWaitAds The timer wrapper to cancel
         */
        @JvmStatic
        fun cancelTimer(timerWaitAds: Ref.ObjectRef<CountDownTimer?>) {
            // onFinish is called by hand before cancel, so the timer's finish work runs at once
            // and the later scheduled finish is suppressed; nulling the element makes a repeat
            // call do nothing.
            timerWaitAds.element?.onFinish()
            timerWaitAds.element?.cancel()
            timerWaitAds.element = null
        }

        /**
         * Calls onAdsDismiss() and cancels the timer if it's currently running.
         *
         * @param callback The callback to notify of the dismissal
         * @param timerWaitAds The timer wrapper to cancel
         */
        @JvmStatic
        fun dismissAndCancelTimer(
            callback: AdsCallback?,
            timerWaitAds: Ref.ObjectRef<CountDownTimer?>
        ) {
            // Unlike cancelTimer this does not call onFinish; the dismiss callback runs first,
            // then the timer is cancelled and dropped.
            callback?.onAdsDismiss()
            timerWaitAds.element?.cancel()
            timerWaitAds.element = null
        }
    }
}
