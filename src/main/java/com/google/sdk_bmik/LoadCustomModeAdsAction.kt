/*
 * Chooses how to load a native ad from a floor configuration. A configuration not named AD_MOB,
 * the NORMAL mode, an empty floor list or an unknown mode each lead to one loadNormal call. For
 * PARALLEL or SEQUENTIALLY, the floors are first filtered against the ads the loader already
 * holds, and the remaining floors go to the matching AdsHelper2 loader.
 */
package com.google.sdk_bmik

import android.content.Context
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BannerFloorAdsDto
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.OpenAdsType

internal class LoadCustomModeAdsAction(
    private val loader: AdsHelper2,
    private val context: Context,
    private val adUnitId: String,
    private val detail: AdsDetail,
    private val callback: AdsEventListener,
    private val adListener: AdLoadListener,
    private val placement: String
) : Function1<BannerFloorAdsDto?, Unit> {
    override fun invoke(dto: BannerFloorAdsDto?) {
        loadCustomModeAds(dto)
    }

    fun loadCustomModeAds(dto: BannerFloorAdsDto?) {
        // A null dto also takes this branch, because its adsName is then null and so differs from
        // the AD_MOB value.
        if (dto?.adsName != AdsName.AD_MOB.value) {
            loader.loadNormal(
                context = context,
                adUnitId = adUnitId,
                detail = detail,
                callback = callback,
                adListener = adListener
            )
            AppLogger.log("BaseNativeAds NativeAdmob loadCustomModeAds stack normal 1")
            return
        }
        val natives = dto?.natives
        // This is the highest floor priority, or 0 when there are no floors; for example,
        // priorities 1, 3 and 2 give 3.
        val maxBannerPriority = natives?.maxOfOrNull { it.priority } ?: 0
        // Floors whose priority is already loaded are skipped, except the top priority
        val backupAds = natives?.filter { adsFloorDetail ->
            val hasPriority = loader.getLoadedAds().any {
                (it as BaseLoadedAdsDto).priority == adsFloorDetail.priority
            }
            // For example, floors 1, 2 and 3 with a loaded ad of priority 2 leave floors 1 and 3,
            // while a loaded ad of priority 3 leaves all three. Each loaded ad is cast to
            // BaseLoadedAdsDto, so a loaded ad of any other type throws here.
            !hasPriority || adsFloorDetail.priority == maxBannerPriority
        } ?: emptyList()
        AppLogger.log(
            "BaseNativeAds NativeAdmob loadCustomModeAds mode=" + dto?.loadMode +
                ",size=" + backupAds.size
        )
        // An empty floor list forces a normal load whatever the mode, because there is nothing to
        // load in parallel or in sequence.
        if (dto?.loadMode == OpenAdsType.NORMAL.value || backupAds.isEmpty()) {
            loader.loadNormal(
                context = context,
                adUnitId = adUnitId,
                detail = detail,
                callback = callback,
                adListener = adListener
            )
            AppLogger.log("BaseNativeAds NativeAdmob loadCustomModeAds stack normal")
            return
        } else if (dto?.loadMode == OpenAdsType.PARALLEL.value) {
            AdsHelper2.loadParallel(
                loader = loader,
                context = context,
                adUnitId = adUnitId,
                callback = callback,
                backupAds = backupAds,
                adListener = adListener
            )
            return
        } else if (dto?.loadMode == OpenAdsType.SEQUENTIALLY.value) {
            // Of the three loaders, only the sequential one receives the placement.
            AdsHelper2.loadSequentially(
                loader = loader,
                context = context,
                adUnitId = adUnitId,
                callback = callback,
                backupAds = backupAds,
                placement = placement,
                adListener = adListener
            )
            return
        }
        // This point is reached only when the mode is none of NORMAL, PARALLEL or SEQUENTIALLY.
        AppLogger.log("BaseNativeAds NativeAdmob loadCustomModeAds stack normal")
        loader.loadNormal(
            context = context,
            adUnitId = adUnitId,
            detail = detail,
            callback = callback,
            adListener = adListener
        )
    }
}
