/*
 * Preloads a native ad for a placement through the host's native ads controller. It reads the
 * placement's full ad details from the repository, takes the first detail of native type, and
 * proceeds only when ads are enabled and that detail's network is AD_MOB or AD_MANAGER. Any other
 * outcome ends in callback.onAdsLoadFail(), including a missing repository, detail or controller,
 * or a thrown exception.
 */
package com.google.sdk_bmik

import android.app.Activity
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BannerAdsDto
import com.meltato.android.sdk.utils.IkmSdkUtils
import listener.AdsLoadCallback
import ads2.CoreController

suspend fun loadNativeAdsCoroutine(
        host: CoreController,
        placement: String,
        activity: Activity,
        adsTag: String,
        callback: AdsLoadCallback?
) {
    try {
        val repository = host.getRepository()
        val result = if (repository != null) repository.getFullAdsDetails(placement) else null
        // A non-null result of another type makes this cast throw, and the catch reports that as a
        // load failure.
        val bannerAdsDto = result as BannerAdsDto?
        val adDetail = bannerAdsDto?.adsDetails?.firstOrNull { it.adsType == AdsType.NATIVE_AD.value }
        if (adDetail != null && IkmSdkUtils.isAdsEnabled()) {
            val networkName = adDetail.adsNetwork
            if (networkName == AdsName.AD_MOB.value || networkName == AdsName.AD_MANAGER.value) {
                val nativeAdsController = host.getNativeAdsController()
                if (nativeAdsController != null) {
                    nativeAdsController.preloadNativeAds(
                            activity = activity,
                            screen = placement,
                            trackingScreen = adsTag,
                            adsDetail = adDetail,
                            callback = callback
                    )
                    return
                }
            }
        }
        callback?.onAdsLoadFail()
    } catch (e: Exception) {
        AppLogger.log(e.message.toString())
        callback?.onAdsLoadFail()
    }
}
