/*
 * Finds the first enabled native-ad entry for a screen. When ads may be shown and a container
 * exists, it logs a pre-show event and hands the entry to the native controller to render. Every
 * other outcome ends in the callback's onAdsLoadFail, including an Exception thrown along the way.
 * It can be called directly, or passed as a suspend function that takes a scope and ignores it.
 */
package com.google.sdk_bmik

import android.app.Activity
import android.view.ViewGroup
import ads2.CoreController
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.utils.IkmSdkUtils
import app.ads.events.AbstractEventEncoder
import kotlinx.coroutines.CoroutineScope

class NativeAdLoader(private val controller: CoreController, private val screen: String, private val trackingScreen: String, private val container: ViewGroup?, private val activity: Activity, private val callback: VisibilityAdsLoadCallback, private val layoutType: AdsLayoutType, private val autoReload: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        try {
            val detail = findNativeDetail()
            if (IkmSdkUtils.canShowAds() && detail != null) {
                AbstractEventEncoder.logAdsAction(ActionAdsName.NATIVE, StatusAdsResult.PRE_SHOW, trackingScreen, ActionWithAds.SHOW_ADS, null)
                if (container != null) {
                    // If the native controller is null, nothing is shown and no failure callback
                    // fires.
                    controller.nativeAdsController?.showNativeAds(activity, container, screen, detail, trackingScreen, callback, layoutType, autoReload) { }
                } else {
                    AppLogger.log("CoreController_ loadNativeAds, no ad to show 1")
                    callback.onAdsLoadFail()
                }
            } else {
                AppLogger.log("CoreController_ loadNativeAds, no ad to show 2")
                callback.onAdsLoadFail()
            }
        } catch (exception: Exception) {
            AppLogger.log(exception.message.toString())
            callback.onAdsLoadFail()
        }
    }

    /**
     * Returns null when there is no repository, no details for the screen, or no entry that is a
     * native ad with ads enabled.
     */
    private suspend fun findNativeDetail(): AdsDetail? {
        val repository = controller.adsRepository ?: return null
        return repository.getFullAdsDetails(screen)?.adsDetails?.firstOrNull { it.adsType == AdsType.NATIVE_AD.value && it.enableAds }
    }
}
