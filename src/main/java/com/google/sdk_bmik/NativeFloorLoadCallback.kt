/*
 * Runs when bid-floor data arrives and starts the native load on the buffer, deciding whether to
 * pass the normal event listener. To decide, it compares each native floor against the ads already
 * buffered, matching by priority, to find floors that are still unfilled.
 */
package com.google.sdk_bmik

import android.content.Context
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.BannerFloorAdsDto
import com.meltato.android.sdk.model.dto.OpenAdsType

internal class NativeFloorLoadCallback(
    private val bannerLoader: LoadedAdsBuffer,
    private val context: Context,
    private val screen: String,
    private val detail: AdsDetail,
    private val normalCallback: AdsEventListener?,
    private val callback: AdLoadListener?,
) : Function1<BannerFloorAdsDto?, Unit> {
    override fun invoke(bannerAdsDto: BannerFloorAdsDto?) {
        // Highest floor priority, or 0 when the dto or its natives list is null or empty.
        val hasMaxPriority =
            bannerAdsDto?.natives?.maxOfOrNull { it.priority } ?: 0
        // Floors without a loaded ad of the same priority; the top priority always counts as missing
        val listNativeAdsFloor = bannerAdsDto?.natives.let { list ->
            @Suppress("NAME_SHADOWING") val list = list ?: listOf()
            @Suppress("NAME_SHADOWING") val list2 = arrayListOf<AdsFloorDetail>()
            @Suppress("NAME_SHADOWING")
            for (i in list) {
                // Example: floors with priorities 1, 2 and 3 and buffered ads with priorities 1
                // and 3 give hasMaxPriority 3. Floor 1 is dropped, while floors 2 and 3 stay.
                if (bannerLoader.getLoadedAds().firstOrNull { it.priority == i.priority && it.priority != hasMaxPriority} == null) {
                    list2.add(i)
                }
            }
            list2
        }
        AppLogger.log("BaseNativeAds NativeMAX loadCustomModeAds mode=" + bannerAdsDto?.loadMode + ",size=" + listNativeAdsFloor.size)
        // A non-normal load mode with unfilled floors loads without the event listener; otherwise
        // normalCallback is passed. Both paths pass the same load listener.
        if (bannerAdsDto?.loadMode != OpenAdsType.NORMAL.value && listNativeAdsFloor.isNotEmpty()) {
            AppLogger.log("BaseNativeAds NativeMAX loadCustomModeAds stack normal")
            bannerLoader.loadAds(
                context,
                screen,
                detail,
                null,
                callback
            )
        } else {
            bannerLoader.loadAds(
                context,
                screen,
                detail,
                normalCallback,
                callback
            )
            AppLogger.log("BaseNativeAds NativeMAX loadCustomModeAds stack normal")
        }
    }
}
