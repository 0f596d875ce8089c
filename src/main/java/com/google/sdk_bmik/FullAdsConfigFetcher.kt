/*
 * Reads the "full_ads_config" string from remote config and keeps the raw text in the shared ref.
 * It then parses the text into a FullAdsDto and saves it to the ads repository when parsing
 * succeeds. The interstitial controller receives either the freshly parsed object or the one the
 * repository already holds.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.model.dto.FullAdsDto
import kotlin.jvm.internal.Ref

class FullAdsConfigFetcher(
    private val fullAdsConfigRef: Ref.ObjectRef<String>,
    private val sdk: AdsManager,
) {

    /**
     * Any exception thrown in the block is returned as a failed Result instead of propagating.
     */
    suspend fun fetch(): Result<Unit> = runCatching {
        // With no remote config instance, the raw value stored in the ref is an empty string.
        val fullAdsConfig = sdk.remoteConfig?.getString("full_ads_config") ?: ""
        fullAdsConfigRef.element = fullAdsConfig
        var fullAds: FullAdsDto? = null
        try {
            fullAds = SDKDataHolder.getObject(
                fullAdsConfig,
                FullAdsDto::class.java
            )
        } catch (e: Exception) {
            // An unparsable config is treated as absent
        }
        fullAds?.let {
            sdk.getAdsRepository()?.saveFullAds(it)
        }
        // When parsing fails, the controller falls back to the copy already stored in the
        // repository, which may also be null.
        sdk.getInterAdsController()?.fullAdsDto = fullAds ?: sdk.getAdsRepository()?.queryFullAdsDto()
    }
}
