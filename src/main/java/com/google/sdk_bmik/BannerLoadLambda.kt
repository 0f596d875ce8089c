/*
 * Chooses how banner floors are loaded once a floor config arrives.
 */
package com.google.sdk_bmik

import android.content.Context
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BannerFloorAdsDto
import com.meltato.android.sdk.model.dto.OpenAdsType

/**
 * Used as a plain function; invoke passes its argument on as the floor config.
 */
class BannerLoadLambda(
    val manager: AdsGroup,
    val context: Context,
    val tag: String,
    val loaderListener: AdsEventListener,
    val placement: String,
    val detail: AdsDetail,
    callback: BannerAdLoadListener?
) : (Any?) -> Unit {

    /**
     * Stored as the wider AdLoadListener type because that is what every loading call below
     * receives.
     */
    val callback: AdLoadListener? = callback

    fun loadCustomModeAds(dto: BannerFloorAdsDto?) {
        // Any config not named for the ad manager uses the default parallel fallback. A null dto
        // has a null name, so it takes this branch whenever the constant is not null.
        if (dto?.adsName != AdsName.AD_MANAGER.value) {
            manager.loadAdsParallelFallback(context, loaderListener, callback, detail, tag, placement)
            Logger2.log("BaseBannerAds BannerGam loadCustomModeAds stack normal 1")
            return
        }
        // Example: floors with priorities 1, 2 and 3 and loaded ads with priorities 2 and 3 give
        // maxPriority 3. Floor 2 is dropped because it is already loaded. Floor 3 is kept because
        // it is the maximum, so the filtered list is [1, 3].
        val maxPriority = dto?.banners?.maxOfOrNull { it.priority } ?: 0
        // Skip floors whose priority is already loaded, unless it is the highest priority
        val filtered = ArrayList<AdsFloorDetail>()
        dto?.banners?.forEach { detail ->
            val loaded = manager.loadedAdsList().firstOrNull {
                it.priority == detail.priority && it.priority != maxPriority
            }
            if (loaded == null) {
                filtered.add(detail)
            }
        }
        Logger2.log("BaseBannerAds BannerGam loadCustomModeAds mode=${dto?.loadMode},size=${filtered.size}")
        // NORMAL mode, or nothing left to load, falls back to the default loader. PARALLEL and
        // SEQUENTIALLY modes load only the filtered floors, and any unknown mode falls back as
        // well.
        if (dto?.loadMode == OpenAdsType.NORMAL.value || filtered.isEmpty()) {
            manager.loadAdsParallelFallback(context, loaderListener, callback, detail, tag, placement)
            Logger2.log("BaseBannerAds BannerGam loadCustomModeAds stack normal")
        } else if (dto?.loadMode == OpenAdsType.PARALLEL.value) {
            AdsGroup.fetchAdsParallel(manager, context, tag, loaderListener, filtered, callback)
        } else if (dto?.loadMode == OpenAdsType.SEQUENTIALLY.value) {
            AdsGroup.fetchAdsSequent(manager, context, tag, loaderListener, filtered, placement, callback)
        } else {
            Logger2.log("BaseBannerAds BannerGam loadCustomModeAds stack normal")
            manager.loadAdsParallelFallback(context, loaderListener, callback, detail, tag, placement)
        }
    }

    override fun invoke(data: Any?) {
        // An argument that is neither null nor a BannerFloorAdsDto makes this cast throw
        // ClassCastException.
        loadCustomModeAds(data as BannerFloorAdsDto?)
    }
}
