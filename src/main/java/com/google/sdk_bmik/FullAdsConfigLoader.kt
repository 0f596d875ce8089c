/*
 * Parses full_ads_config from the SDK JSON into the shared holder, gives the result to the
 * inter-ads controller and refreshes the repository's ad settings.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.model.dto.FullAdsDto
import kotlin.jvm.internal.Ref
import org.json.JSONObject

public suspend fun loadFullAdsConfig(
    fullAdsDto: Ref.ObjectRef<FullAdsDto?>,
    sdkConfig: JSONObject?,
    controller: AdsManager
): Unit? {
    try {
        val config = sdkConfig
        fullAdsDto.element = SDKDataHolder.getObject(
            config?.getString("full_ads_config")?.let { it.trim() },
            FullAdsDto::class.java
        )
    } catch (e: Throwable) {
        // a config that fails to parse leaves the current value in place
    }
    // If the holder is still null, the function returns null and leaves the controller and
    // repository alone.
    val source = fullAdsDto.element ?: return null
    val iam = controller.interAdsController
    if (iam != null) {
        iam.fullAdsDto = fullAdsDto.element
    }
    return controller.getAdsRepository()?.refreshAdsSettings(source)
}
