/*
 * Reads the "other_ads_config" string from Firebase Remote Config, parses it into OtherAdsDto and,
 * when parsing succeeds, stores it on the controller. The controller's current config, whether new
 * or kept from before, then feeds the pending and preload ad lists in AdsSdkConfig and is saved to
 * the repository. Any thrown error ends up in the returned Result.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.model.dto.OtherAdsDto

internal suspend fun loadOtherAdsConfig(controller: AdConfigState): Result<Unit> = runCatching {
    val firebaseRemoteConfig = controller.firebaseRemoteConfig
    val currentConfig = firebaseRemoteConfig?.getString("other_ads_config") ?: ""
    val parsedConfig = try {
        SDKDataHolder.getObject(
            currentConfig,
            OtherAdsDto::class.java
        )
    } catch (e: Exception) {
        runCatching {
            Logger2.warn("rmcf othc 824 error:" + e.stackTraceToString())
        }
        null
    }
    // A failed or null parse keeps the previous config, so the lists set below may come from an
    // earlier load.
    if (parsedConfig != null) {
        controller.otherAdsConfig = parsedConfig
    }
    Logger2.warn("rmcf othc 824=${null != controller.otherAdsConfig}")
    val pendingAds = controller.otherAdsConfig?.otherAd
    AdsSdkConfig.setPendingAds(pendingAds)
    val preloadAds = controller.otherAdsConfig?.otherDfAd
    AdsSdkConfig.setPreloadAds(preloadAds)
    val otherAdsConfig = controller.otherAdsConfig ?: return@runCatching
    val repository = controller.getRepository() ?: return@runCatching
    repository.saveOtherAds(otherAdsConfig)
}
