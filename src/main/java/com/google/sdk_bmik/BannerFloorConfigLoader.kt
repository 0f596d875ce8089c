/*
 * Reads widget_floor_config from remote config and refreshes the floor ads in the repository. Any
 * error that escapes is returned as a failed Result.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.model.dto.BannerFloorAdsDto

public suspend fun loadBannerFloorConfig(controller: AdsManager): Result<Unit?> {
    var result: Unit? = null
    try {
        val json = controller.remoteConfig?.getString("widget_floor_config") ?: ""
        val text = json.trim()
        // After trimming, the literal "empty" asks for a plain floor refresh instead of parsing,
        // but parsing itself gets the untrimmed text.
        if (text == "empty") {
            result = controller.getAdsRepository()?.refreshFloorAds()
        } else {
            // A config that fails to parse is dropped here, so the call still succeeds, with a
            // null value.
            val config = try {
                SDKDataHolder.getObject(json, BannerFloorAdsDto::class.java)
            } catch (e: Throwable) {
                null
            }
            if (config != null) {
                result = controller.getAdsRepository()?.refreshBannerFloors(config)
            }
        }
        return Result.success(result)
    }
    catch (e: Throwable) {
        return Result.failure(e)
    }
}
