package com.google.sdk_bmik

import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.model.dto.BannerFloorAdsDto
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * Coroutine body that stores the native-banner (widget) floor config of the SDK's config JSON in
 * the ad repository; "empty" clears the stored floors, and text that doesn't parse changes nothing.
 */
class NativeBannerLoadTask(
    private val adsManager: AdsManager,
    private val json: JSONObject?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val text = runCatching { json?.getString("widget_floor_config") }.getOrNull()?.trim() ?: return
        if (text == "empty") {
            adsManager.getAdsRepository()?.refreshFloorAds()
            return
        }
        val config = runCatching { SDKDataHolder.getObject(text, BannerFloorAdsDto::class.java) }.getOrNull() ?: return
        adsManager.getAdsRepository()?.refreshBannerFloors(config)
    }
}
