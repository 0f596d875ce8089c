/*
 * Function object that shows a rewarded ad for the "download_language_reward" screen when type is
 * 0. For any other type it opens PremiumActivity for a result. The ad path checks three
 * preconditions in order: a non-null activity, no other ad already showing, and a rewarded-ad
 * controller for the activity. Each failed check reports its SDKErrorCode to a RewardedAdListener
 * and logs an "ikshowad_track" event with adNetwork "preShow". When all three pass, it may start a
 * load, then launches the show block on the placement's coroutine scope.
 */
package app.ui2

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.app.ActivityCompat
import com.meltato.android.sdk.model.dto.SDKErrorCode
import com.google.sdk_bmik.AppLogger
import com.google.sdk_bmik.RewardLoadedCallback
import com.google.sdk_bmik.ShowRewardedAdBlock
import ads2.CoreController
import app.ads.events.AbstractEventEncoder.Companion.trackEvent
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import translate.all.language.translator.cameratranslator.ui.activities.PremiumActivity

class RewardAdAction(private val context1: Context, private val type: Int) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> {
                val rewardedPlacement = CoreController.repository.getInstance()
                // context1 must be an Activity; any other Context throws ClassCastException here,
                // and the same holds in the premium branch.
                val activity = context1 as Activity
                val listener = RewardedAdListener(context1)
                val currentActivity = WeakReference(activity).get()
                if (currentActivity == null) {
                    AppLogger.log("CoreController_ showRewardedAds context null")
                    val errorCode = SDKErrorCode.CONTEXT_NOT_VALID
                    // Each failure path reports to the listener before sending the analytics
                    // event, always with the same screen name.
                    listener.onAdsShowFail(errorCode.code)
                    trackEvent(
                        null, "ikshowad_track",
                        "adNetwork" to "preShow",
                        "adFormat" to "Rewarded",
                        "code" to errorCode.code.toString(),
                        "screen" to "download_language_reward"
                    )
                } else if (rewardedPlacement.isAnOtherAdsShowing()) {
                    val errorCode = SDKErrorCode.OTHER_ADS_SHOWING
                    listener.onAdsShowFail(errorCode.code)
                    trackEvent(
                        null, "ikshowad_track",
                        "adNetwork" to "preShow",
                        "adFormat" to "Rewarded",
                        "code" to errorCode.code.toString(),
                        "screen" to "download_language_reward"
                    )
                    AppLogger.log("CoreController_ showRewardedAds block is ads showing")
                } else {
                    AppLogger.log("CoreController_ showRewardedAds tracking show Reward")
                    // The controller is looked up again below to read readiness; if that lookup
                    // yields null, isReady falls back to false.
                    if (rewardedPlacement.getRewardAdsController(currentActivity) == null) {
                        AppLogger.log("CoreController_ showRewardedAds controller null")
                        val errorCode = SDKErrorCode.NOT_READY_CONTROLLER
                        listener.onAdsShowFail(errorCode.code)
                        trackEvent(
                            null, "ikshowad_track",
                            "adNetwork" to "preShow",
                            "adFormat" to "Rewarded",
                            "code" to errorCode.code.toString(),
                            "screen" to "download_language_reward"
                        )
                    } else {
                        val rewardAdsController = rewardedPlacement.getRewardAdsController(activity)
                        val isReady = rewardAdsController?.a() ?: false
                        // The BooleanRef gives the load callback and the show block one mutable
                        // flag, since both capture the same object.
                        val state = kotlin.jvm.internal.Ref.BooleanRef()
                        // A load starts only when isReady is true; the show block launches either
                        // way and receives both isReady and the shared flag.
                        if (isReady) {
                            rewardedPlacement.loadRewardAds(null, RewardLoadedCallback(state))
                        }
                        // The block runs on Dispatchers.Main inside the placement's scope, so
                        // cancelling that scope cancels the show work.
                        rewardedPlacement.coroutineScope.launch(
                            Dispatchers.Main,
                            block = ShowRewardedAdBlock(
                                isReady, state, rewardedPlacement, currentActivity,
                                "download_language_reward", "download_language_reward", listener, null
                            ) as suspend CoroutineScope.() -> Unit
                        )
                    }
                }

            }

            else -> {
                val intent = Intent(context1, PremiumActivity::class.java)
                // Request code 101 is what the calling activity's onActivityResult sees when the
                // premium screen returns.
                ActivityCompat.startActivityForResult(context1 as Activity, intent, 101, null)
            }
        }
    }
}
