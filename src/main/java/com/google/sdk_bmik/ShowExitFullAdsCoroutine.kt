/*
 * Shows the exit interstitial for one screen by looking up full-ad details from the controller's
 * repository. If ads are enabled, it logs a pre-show action and asks the inter-ads controller to
 * show them with the listener. Otherwise the listener gets a not-valid-ads failure code, and a
 * tracking event records that code with the screen.
 */
package com.google.sdk_bmik

import ads2.CoreController
import android.app.Activity
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.FullAdsDetails
import com.meltato.android.sdk.model.dto.SDKErrorCode
import com.meltato.android.sdk.model.dto.ScreenAds
import com.meltato.android.sdk.model.dto.StatusAdsResult
import listener.AdsShowListener
import app.ads.events.AbstractEventEncoder

class ShowExitFullAdsCoroutine(
    private val controller: CoreController,
    private val screen: ScreenAds,
    private val listener: AdsShowListener?,
    private val activity: Activity,
) {
    suspend fun run() {
        // A failing or absent repository yields null, which takes the failure branch.
        val adsDetail: FullAdsDetails? = try {
            controller.getRepository()?.loadFullAdsDetails(screen.getValue())
        } catch (e: Exception) {
            null
        }
        // Null details and disabled ads both fall to the else branch, because only true passes.
        if (adsDetail?.getEnableAds() == true) {
            AbstractEventEncoder.logAdsAction(
                ActionAdsName.FULL,
                StatusAdsResult.PRE_SHOW,
                screen.getValue(),
                ActionWithAds.SHOW_ADS,
                AdsScriptName.INTERSTITIAL_EXIT_NORMAL.getValue(),
            )
            // Show errors are only logged, and the listener is not told of them here.
            try {
                val dispatcher = controller.getInterAdsController()
                dispatcher?.showFullAds(activity, screen.getValue(), screen.getValue(), adsDetail, listener)
            } catch (e: Exception) {
                AppLogger.error("CoreController_ showExitFullAds, ${e.stackTraceToString()}")
            }
        } else {
            listener?.onAdsShowFail(SDKErrorCode.NOT_VALID_ADS_TO_SHOW.getCode())
            AbstractEventEncoder.trackEvent(
                null,
                "ikshowad_track",
                Pair("adNetwork", "preShow"),
                Pair("adFormat", "Interstitial"),
                Pair("code", SDKErrorCode.NOT_VALID_ADS_TO_SHOW.getCode().toString()),
                Pair("screen", screen.getValue()),
            )
        }
    }
}
