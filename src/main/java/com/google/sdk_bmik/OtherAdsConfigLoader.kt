/*
 * Applies the "other_ads_config" section of a remote JSON config to the AdsManager and then runs
 * the other config parsers concurrently. First it parses the backup ad units and pending/preload
 * ads into manager fields and pushes them to the repository. It then starts eight tasks in the
 * given scope and returns only after all of them finish.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.model.dto.OtherAdsDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.json.JSONObject
import kotlin.jvm.internal.Ref

class OtherAdsConfigLoader(
    private val adsManager: AdsManager,
    private val json: JSONObject?,
) {
    suspend fun load(scope: CoroutineScope) {
        // Any failure in this block is swallowed, so the concurrent parsers below still start.
        runCatching {
            // A missing key makes getString throw. The error is logged, the result becomes null,
            // and the elusive operator keeps the previously stored otherAdsDto.
            adsManager.otherAdsDto = try {
                SDKDataHolder.getObject(
                    json?.getString("other_ads_config"), OtherAdsDto::class.java
                )
            } catch (t: Throwable) {
                runCatching {
                    AppLogger.log("rmcf othc 1379 error:" + t.stackTraceToString())
                }
                null
            } ?: adsManager.otherAdsDto

            AppLogger.log("rmcf othc 1379=" + (adsManager.otherAdsDto != null))
            // A remote backup unit only replaces the current one when it has a non-blank ad unit id.
            adsManager.otherBanner =
                if (!adsManager.otherAdsDto?.otherBanner?.adUnitId("").isNullOrBlank()) {
                    adsManager.otherAdsDto?.otherBanner ?: adsManager.otherBanner
                } else {
                    adsManager.otherBanner
                }
            adsManager.otherNative =
                if (!adsManager.otherAdsDto?.otherNative?.adUnitId("").isNullOrBlank()) {
                    adsManager.otherAdsDto?.otherNative ?: adsManager.otherNative
                } else {
                    adsManager.otherNative
                }
            adsManager.otherNativeBanner =
                if (!adsManager.otherAdsDto?.otherNativeBanner?.adUnitId("").isNullOrBlank()) {
                    adsManager.otherAdsDto?.otherNativeBanner ?: adsManager.otherNativeBanner
                } else {
                    adsManager.otherNativeBanner
                }
            adsManager.otherFull = if (!adsManager.otherAdsDto?.otherFull?.adUnitId("").isNullOrBlank()) {
                adsManager.otherAdsDto?.otherFull ?: adsManager.otherFull
            } else {
                adsManager.otherFull
            }
            adsManager.otherOpen = if (!adsManager.otherAdsDto?.otherOpen?.adUnitId("").isNullOrBlank()) {
                adsManager.otherAdsDto?.otherOpen ?: adsManager.otherOpen
            } else {
                adsManager.otherOpen
            }
            adsManager.otherReward =
                if (!adsManager.otherAdsDto?.otherReward?.adUnitId("").isNullOrBlank()) {
                    adsManager.otherAdsDto?.otherReward ?: adsManager.otherReward
                } else {
                    adsManager.otherReward
                }

            // These two calls always run with whatever DTO is now stored, which may be null when
            // no config was ever parsed.
            AdsSdkConfig.setPendingAds(adsManager.otherAdsDto?.otherAd)
            AdsSdkConfig.setPreloadAds(adsManager.otherAdsDto?.otherDfAd)

            // The repository is refreshed only when a DTO exists, whether freshly parsed or kept
            // from before.
            adsManager.otherAdsDto?.let {
                adsManager.adsConfigRepository?.refreshOtherAds(it)
            }
        }
        // Only the mediation and first-ads-type tasks use IO. The rest run on the scope's own
        // dispatcher.
        val ioDispatcher = Dispatchers.IO

        // Each parser gets a new, empty ObjectRef holder, so nothing is shared between them
        // through that argument.
        val fullScreenDeferred = scope.async(block = FullAdsConfigLoader(Ref.ObjectRef(), json, adsManager))
        val openAdsDeferred = scope.async { OpenAdsConfigParser(Ref.ObjectRef(), json, adsManager).parse() }
        val bannerDeferred = scope.async(block = BannerLoadTask(adsManager, json))
        val bannerConfigDeferred = scope.async(block = LoadBannerConfigCoroutine(adsManager, json))
        val nativeBannerDeferred = scope.async(block = NativeBannerLoadTask(adsManager, json))
        val fullDeferred = scope.async(block = FullLoadTask(adsManager, json))
        val mediationDeferred = scope.async(ioDispatcher) { MediationConfigLoader(json, adsManager).load() }
        @Suppress("UNCHECKED_CAST")
        val firstAdsTypeJob = scope.async(ioDispatcher, block = ParseFirstAdsTypeCoroutine(adsManager, null, json) as suspend CoroutineScope.() -> Any?)

        // The first-ads-type task is waited for first, then the others in start order.
        firstAdsTypeJob.join()
        fullScreenDeferred.await()
        openAdsDeferred.await()
        bannerDeferred.await()
        bannerConfigDeferred.await()
        nativeBannerDeferred.await()
        fullDeferred.await()
        mediationDeferred.await()
    }
}
