/*
 * Receives the floor configuration for Google Ad Manager native ads and picks a load strategy on
 * nativeGamAds. A config not named AD_MANAGER always goes to a normal load. Otherwise the floors
 * are filtered against ads already loaded, and the config's loadMode selects parallel or
 * sequential floor loading. A NORMAL mode, an unknown mode or an empty floor list falls back to
 * normal loading.
 */
package com.google.sdk_bmik

import android.content.Context
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BannerFloorAdsDto
import com.meltato.android.sdk.model.dto.OpenAdsType

class NativeGamLoadCallback(
    private val nativeGamAds: AdsWidgetBuilder,
    private val context: Context,
    private val screen: String,
    private val adsDetail: AdsDetail,
    private val adsListener: AdsEventListener?,
    private val loadListener: AdLoadListener?,
    private val trackingScreen: String
) : (BannerFloorAdsDto?) -> Unit {

    override fun invoke(p1: BannerFloorAdsDto?) {
        p1.loadCustomModeAds()
    }

    private fun BannerFloorAdsDto?.loadCustomModeAds() {
        val adsDto = this
        // Any config whose adsName is not the AD_MANAGER value ignores floors entirely and loads
        // normally.
        if (adsDto?.adsName != AdsName.AD_MANAGER.value) {
            nativeGamAds.loadNormalAds(
                context,
                screen,
                adsDetail,
                adsListener,
                loadListener,
            ).run {
                AppLogger.log(
                    "BaseNativeAds " + "NativeGam " + "loadCustomModeAds stack normal 1"
                )
            }
            return
        }

        // Skip floors already loaded, except those at the highest priority
        val highestPriority = adsDto?.natives?.maxOfOrNull { it.priority ?: 0 } ?: 0
        // This requires nativeGamAds to also be a LoadedAdsHolder. For floors 1, 2 and 3 with
        // loaded ads at 1 and 3, the highest is 3, so floors 2 and 3 are kept: 3 is exempt as the
        // top priority and 1 is dropped.
        val nativeAds = adsDto?.natives?.filter { nativeAd ->
            (nativeGamAds as LoadedAdsHolder).loadedAds().none { loadedAd ->
                loadedAd.priority == nativeAd.priority && loadedAd.priority != highestPriority
            }
        } ?: mutableListOf()

        AppLogger.log(
            "BaseNativeAds " + "NativeGam " + "loadCustomModeAds mode=${adsDto?.loadMode},size=${nativeAds.size}"
        )

        // An empty result here covers both a config with no floors and a config whose every floor
        // is already loaded.
        if (adsDto?.loadMode == OpenAdsType.NORMAL.value || nativeAds.isEmpty()) {
            nativeGamAds.loadNormalAds(
                context,
                screen,
                adsDetail,
                adsListener,
                loadListener,
            ).run {
                AppLogger.log(
                    "BaseNativeAds " + "NativeGam " + "loadCustomModeAds stack normal"
                )
            }
        } else {
            // Only the parallel path omits trackingScreen, and both floor paths receive the
            // filtered list rather than all floors.
            when (adsDto?.loadMode) {
                OpenAdsType.PARALLEL.value -> nativeGamAds.loadAdsParallel(
                    context,
                    screen,
                    adsListener,
                    nativeAds,
                    loadListener
                )

                OpenAdsType.SEQUENTIALLY.value -> nativeGamAds.loadAdsSequentially(
                    context,
                    screen,
                    adsListener,
                    nativeAds,
                    trackingScreen,
                    loadListener
                )

                else -> {
                    AppLogger.log(
                        "BaseNativeAds " + "NativeGam " + "loadCustomModeAds stack normal"
                    )
                    nativeGamAds.loadNormalAds(
                        context,
                        screen,
                        adsDetail,
                        adsListener,
                        loadListener
                    )
                }
            }
        }
    }
}
