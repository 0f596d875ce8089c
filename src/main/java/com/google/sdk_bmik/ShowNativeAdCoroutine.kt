/*
 * Shows a native ad for a placement. After logging a pre-show event, it loads the placement's
 * stored details and takes the first native entry. When ads are allowed, the container exists and
 * the network is AdMob, it asks the native controller to render that entry with the given layout.
 * The other outcomes report failure to the listener.
 */
package com.google.sdk_bmik

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.utils.IkmSdkUtils
import listener.AdsLoadFailListener
import app.ads.events.AbstractEventEncoder

internal suspend fun showNativeAdCoroutine(
    adPlacement: String,
    adsController: AdConfigState,
    container: ViewGroup?,
    listener: AdsLoadFailListener?,
    activity: Activity,
    layoutType: AdsLayoutType
) {
    try {
        AbstractEventEncoder.logAdsAction(ActionAdsName.NATIVE, StatusAdsResult.PRE_SHOW, adPlacement, ActionWithAds.SHOW_ADS, null)
        val baseAd = adsController.adsRepository?.getFullAdsDetails(adPlacement)
        // A null repository or empty detail list gives null here, which takes the hide-and-fail
        // branch.
        val adsDetail = baseAd?.adsDetails?.firstOrNull { it.adsType == AdsType.NATIVE_AD.value }
        if (IkmSdkUtils.canShowAds() && adsDetail != null) {
            if (container != null) {
                if (adsDetail.adsNetwork == AdsName.AD_MOB.value) {
                    // If nativeAdsController is null, nothing renders and the listener is not
                    // called.
                    adsController.nativeAdsController?.showNativeAdsWithLayout(
                        activity,
                        container,
                        adPlacement,
                        layoutType,
                        adsDetail,
                        listener
                    )
                } else {
                    // Non-AdMob networks report failure but leave the container visible.
                    listener?.onAdsLoadFail()
                }
            } else {
                listener?.onAdsLoadFail()
            }
        } else {
            // The container is hidden only here and in the catch block.
            container?.visibility = View.GONE
            listener?.onAdsLoadFail()
        }
    } catch (e: Exception) {
        // Only Exception subclasses are caught; they are logged by message and then treated like a
        // missing ad.
        AppLogger.log(e.message.toString())
        container?.visibility = View.GONE
        listener?.onAdsLoadFail()
    }
}
