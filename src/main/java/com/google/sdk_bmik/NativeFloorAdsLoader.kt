/*
 * Picks how native ads are loaded from a floor config that arrives as a function argument. A
 * config not tagged AD_MANAGER, or a null one, goes to loadStandard. Otherwise the floor entries
 * are filtered against ads already loaded in the shared AdsHelper. Depending on loadMode, the
 * entries then go to loadNormal, loadParallel or loadSequential.
 */
package com.google.sdk_bmik

import android.content.Context
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BannerFloorAdsDto
import com.meltato.android.sdk.model.dto.OpenAdsType

class NativeFloorAdsLoader(
    private val loader: AdsHelper,
    private val context: Context,
    private val scriptId: String,
    private val adsDetail: AdsDetail,
    private val listener: AdsEventListener?,
    private val failCallback: AdLoadListener?,
    private val scriptName: String
) : (BannerFloorAdsDto?) -> Unit {
    override fun invoke(dto: BannerFloorAdsDto?) {
        loadCustomModeAds(dto)
    }

    fun loadCustomModeAds(dto: BannerFloorAdsDto?) {
        // A null dto makes dto?.adsName null, which never equals the AD_MANAGER value, so null
        // takes the standard branch.
        if (dto?.adsName != AdsName.AD_MANAGER.value) {
            loader.loadStandard(context, scriptId, adsDetail, listener, failCallback)
            AppLogger.log("BaseNativeAds NativeGam loadCustomModeAds stack normal 1")
        } else {
            // This is the highest priority among the floor entries, or 0 when the list is null or
            // empty. An entry at this priority is never filtered out.
            val maxPriority = dto?.natives?.maxOfOrNull { it.priority } ?: 0
            val filtered = ArrayList<AdsFloorDetail>()
            val list = dto?.natives
            if (list != null) {
                for (item in list) {
                    // An entry is dropped when an already-loaded ad shares its priority, unless
                    // that priority is the maximum. For example, with priorities 1, 2 and 3 and a
                    // loaded ad at 2, entries 1 and 3 remain; a loaded ad at 3 removes nothing.
                    val exists = loader.getLoadedAds().any { loaded ->
                        loaded.priority == item.priority && loaded.priority != maxPriority
                    }
                    if (!exists) {
                        filtered.add(item)
                    }
                }
            }
            AppLogger.log("BaseNativeAds NativeGam loadCustomModeAds mode=${dto?.loadMode},size=${filtered.size}")
            // An empty filtered list falls back to normal loading even when the mode is parallel
            // or sequential.
            if (dto?.loadMode == OpenAdsType.NORMAL.value || filtered.isEmpty()) {
                loader.loadNormal(context, scriptId, adsDetail, listener, failCallback)
                AppLogger.log("BaseNativeAds NativeGam loadCustomModeAds stack normal")
            } else if (dto?.loadMode == OpenAdsType.PARALLEL.value) {
                loader.loadParallel(context, scriptId, listener, filtered, failCallback)
            } else if (dto?.loadMode == OpenAdsType.SEQUENTIALLY.value) {
                loader.loadSequential(context, scriptId, listener, filtered, scriptName, failCallback)
            } else {
                AppLogger.log("BaseNativeAds NativeGam loadCustomModeAds stack normal")
                // An unrecognised mode also loads normally, but passes null instead of the event
                // listener.
                loader.loadNormal(context, scriptId, adsDetail, null, failCallback)
            }
        }
    }
}
