/*
 * Suspends while the native ad configuration is loaded on Dispatchers.IO through
 * LoadAdsConfigTask, then hands it, with screen as both screen arguments, to the reward ads
 * controller's loadAds. A null repository yields an empty list, and a null controller loads
 * nothing.
 */
package com.google.sdk_bmik

import android.app.Activity
import com.google.sdk_bmik.AdsManager
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun preloadNativeAds(
    adsManager: AdsManager,
    activity: Activity,
    screen: String
) {
    val getNativeConfig = ArrayList<AdsDetail>()
    getNativeConfig.addAll(
        adsManager.getAdsRepository()
            ?.let { withContext(Dispatchers.IO, LoadAdsConfigTask(it, null)) }
            ?: listOf()
    )

    adsManager.getRewardAdsController()?.loadAds(
        activity,
        screen,
        getNativeConfig,
        screen,
        null
    )
}
