/*
 * Decides whether an interstitial may be shown for a screen, then starts it either behind a
 * loading view or directly through interAdsController. It looks up the screen's FullAdsDetails and
 * checks a display counter against nextTimeShow. Every refusal reports a failure code to
 * fullAdsCallback and tracks a preShow event. ShowFullAdsCoroutine2 wraps the same call as a
 * suspend function value taking a CoroutineScope.
 */
package com.google.sdk_bmik

import android.app.Activity
import com.meltato.android.sdk.model.dto.FullAdsDetails
import com.meltato.android.sdk.model.dto.SDKErrorCode
import ads2.CoreController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listener.FullAdsCallback
import listener.LoadingView
import listener.AdsShowListener
import app.ads.events.AbstractEventEncoder
import kotlin.jvm.internal.Ref

internal suspend fun CoreController.showFullAdsCoroutine(
    screenId: String,
    fullAdsCallback: FullAdsCallback?,
    screenName: String,
    showLoading: Boolean,
    loadingFlag: Ref.BooleanRef,
    loadingView: LoadingView?,
    activity: Activity
) {
    // The second lookup is only tried when the first one throws
    val adsDetail: FullAdsDetails? = try {
        getRepository()?.findFullAdsDetails(screenId)
    } catch (e: Exception) {
        try {
            getRepository()?.loadFullAdsDetails(screenId)
        } catch (retryError: Exception) {
            // When both lookups throw, adsDetail is null and the request fails with
            // NO_SCREEN_ID_AD.
            null
        }
    }
    if (adsDetail != null && adsDetail.enableAds) {
        // A fresh counter of 0 is raised to 1, so the first request counts as display 1.
        if (adsDetail.displayTimeCount == 0) {
            adsDetail.displayTimeCount = adsDetail.displayTimeCount + 1
        }
        // nextTimeShow must be nonzero, because the modulo would throw on zero. For example, with
        // nextTimeShow = 3 and firstTimeShow = 1, the first call shows and keeps the count at 1.
        // The next two calls raise it to 2 and 3 and skip. The call after that sees 3 % 3 == 0,
        // shows, and raises it to 4. From then on, every third request shows.
        val notTimeToShow = adsDetail.displayTimeCount % adsDetail.nextTimeShow != 0
        var skipShow = false
        // The first display is let through once even when the counter does not match
        if (notTimeToShow && adsDetail.displayTimeCount == 1 && adsDetail.firstTimeShow == 1) {
            adsDetail.firstTimeShow = 0
        } else {
            adsDetail.displayTimeCount = adsDetail.displayTimeCount + 1
            skipShow = notTimeToShow
        }
        AppLogger.log(
            "CoreController_ showFullAds show time count,first=${adsDetail.firstTimeShow}" +
                ",displayTimeCount=${adsDetail.displayTimeCount},next=${adsDetail.nextTimeShow}"
        )
        // Skipped requests call onFullAdsShowFinished before reporting NOT_VALID_ADS_TO_SHOW, so
        // the controller is released even though nothing is shown.
        if (skipShow) {
            onFullAdsShowFinished()
            fullAdsCallback?.onAdsShowFail(SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code)
            AbstractEventEncoder.trackEvent(
                null,
                "ikshowad_track",
                "adNetwork" to "preShow",
                "adFormat" to "Interstitial",
                "code" to SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code.toString(),
                "screen" to screenName
            )
            return
        }
        if (showLoading) {
            AppLogger.log("CoreController_ showFullAds showLoading pre start")
            val loadingShown = Ref.BooleanRef()
            // The loading view is displayed only when loadingFlag is set. loadingShown is shared
            // by LoadingShownListener and showFullAdsWithLoading.
            if (loadingFlag.element) {
                AppLogger.log("CoreController_ showFullAds showLoading start")
                displayLoading(loadingView, LoadingShownListener(loadingShown))
            }
            val callbackRef = Ref.ObjectRef<AdsShowListener?>()
            val showCallback = ShowCallbackWrapper(loadingView, this, fullAdsCallback, callbackRef, screenName)
            // The show is launched on the main dispatcher in controllerScope, so this function
            // returns before the ad appears.
            controllerScope.launch(Dispatchers.Main) {
                showFullAdsWithLoading(
                    loadingFlag,
                    loadingShown,
                    loadingView,
                    activity,
                    screenId,
                    screenName,
                    adsDetail,
                    showCallback
                )
            }
        } else {
            // Without loading, the request goes straight to interAdsController. If that is null,
            // nothing is shown and no callback is made.
            interAdsController?.showInterAds(activity, screenId, screenName, adsDetail, fullAdsCallback)
        }
    } else {
        // A missing detail maps to NO_SCREEN_ID_AD and disabled ads map to DISABLE_SHOW.
        val errorCode = if (adsDetail == null) {
            SDKErrorCode.NO_SCREEN_ID_AD.code
        } else if (!adsDetail.enableAds) {
            SDKErrorCode.DISABLE_SHOW.code
        } else {
            SDKErrorCode.NO_SCREEN_ID_AD.code
        }
        fullAdsCallback?.onAdsShowFail(errorCode)
        AbstractEventEncoder.trackEvent(
            null,
            "ikshowad_track",
            "adNetwork" to "preShow",
            "adFormat" to "Interstitial",
            "code" to errorCode.toString(),
            "screen" to screenName
        )
        AppLogger.log("CoreController_ showFullAds item ads valid $screenId ,errorCode=$errorCode")
        // Unlike the skip path, this refusal calls onFullAdsShowFinished after reporting and
        // logging.
        onFullAdsShowFinished()
    }
}

/**
 * Coroutine body of one interstitial show request ([showFullAdsCoroutine]).
 */
internal class ShowFullAdsCoroutine2(
    private val controller: CoreController,
    private val screenId: String,
    private val fullAdsCallback: FullAdsCallback?,
    private val screenName: String,
    private val showLoading: Boolean,
    private val loadingFlag: Ref.BooleanRef,
    private val loadingView: LoadingView?,
    private val activity: Activity
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Delegates with the values captured in the constructor; the given scope is not used.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        controller.showFullAdsCoroutine(screenId, fullAdsCallback, screenName, showLoading, loadingFlag, loadingView, activity)
    }
}
