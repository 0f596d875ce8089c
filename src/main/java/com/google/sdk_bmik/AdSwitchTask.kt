/*
 * Reads the banner_ads_config remote string into configHolder, parses it into a BaseAds list
 * stored in bannerHolder, and passes a non-empty list to the repository's floor-ad refresh.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.core.SDKDataHolder
import com.google.gson.reflect.TypeToken
import kotlin.jvm.internal.Ref
import java.util.ArrayList

internal suspend fun switchAds(
    controller: AdsManager,
    configHolder: Ref.ObjectRef<String>,
    bannerHolder: Ref.ObjectRef<Collection<BaseAds>>
): Result<Unit> = runCatching {
        val bannerConfig = controller.remoteConfig?.getString("banner_ads_config") ?: ""
        configHolder.element = bannerConfig
        // A parse exception or a null result becomes an empty list, so a bad or missing config
        // skips the refresh.
        val pairs: Collection<BaseAds> = try {
            val type = object : TypeToken<ArrayList<BaseAds>>() {}.type
            @Suppress("UNCHECKED_CAST")
            val fromJson = SDKDataHolder.getObject(configHolder.element, type) as ArrayList<BaseAds>?
            fromJson ?: ArrayList()
        } catch (e: Exception) {
            ArrayList()
        }
        bannerHolder.element = pairs
        if (pairs.isNotEmpty()) {
            val repository = controller.getRepository()
            if (repository != null) {
                repository.refreshFloorAds(bannerHolder.element as List<BaseAds>)
            }
        }
    }
