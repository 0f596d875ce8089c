package com.google.sdk_bmik

import android.content.Context
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BannerAdsDto
import kotlinx.coroutines.CoroutineScope

/*
 * The blocks that pick the banner ad detail of one screen from its stored banner config, and the
 * banner start-up block.
 */

/** The enabled banner detail of a network from a screen's banner config; an empty detail if none. */
internal fun bannerDetailOf(data: BannerAdsDto?, adsName: AdsName?): AdsDetail {
    val details = data?.adsDetails.orEmpty()
    return details.firstOrNull {
        it.enableAds && it.adsType == AdsType.BANNER_AD.value && (adsName == null || it.adsNetwork == adsName.value)
    } ?: details.firstOrNull { it.enableAds && (adsName == null || it.adsNetwork == adsName.value) }
    ?: AdsDetail()
}

/** The first enabled banner detail of a screen's banner config. */
class BannerDetailTask(private val data: BannerAdsDto?) {
    fun run(): AdsDetail = bannerDetailOf(data, null)
}

/** The enabled banner detail of one network from a screen's banner config. */
class BannerDetailLoader(private val data: BannerAdsDto?, private val adsName: AdsName) {
    fun run(): AdsDetail = bannerDetailOf(data, adsName)
}

/** Coroutine block: the enabled banner detail of one network from a screen's banner config. */
class BannerFetchCoroutine(
    private val adUnitPair: BannerAdsDto?,
    private val adName: AdsName,
) : suspend (CoroutineScope) -> AdsDetail {
    override suspend fun invoke(scope: CoroutineScope): AdsDetail = bannerDetailOf(adUnitPair, adName)
}

/** Coroutine block: the enabled banner detail of one network from a screen's banner config. */
class LoadBannerBlock(
    private val data: BannerAdsDto?,
    private val adsName: AdsName,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> AdsDetail {
    override suspend fun invoke(scope: CoroutineScope): AdsDetail = bannerDetailOf(data, adsName)
}

/**
 * Coroutine block of the banner start-up: reads the banner floor config once, so it is cached for
 * the first banner loads.
 */
class InitBannerBlock(
    private val controller: AdsManager,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val floors = controller.getRepository()?.getBannerFloorAds()
        AppLogger.log("BaseBannerAds init banner floors=${floors != null}, context=${context.javaClass.simpleName}")
    }
}
