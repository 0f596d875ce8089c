/*
 * Parses the banner_ads_config string from a JSON config into a list of banner ad entries, then
 * saves them through the controller's repository.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.core.SDKDataHolder
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

suspend fun loadBannerConfig(controller: AdConfigState, json: JSONObject?) {
    var listAds = ArrayList<BannerAdDto>()
    // Any failure, such as a missing key or bad JSON, leaves listAds empty. A null parse result
    // also becomes an empty list, and an empty list is never saved.
    runCatching {
        val sdkDataHolder = SDKDataHolder
        val bannerConfig = json?.getString("banner_ads_config")?.trim()?.toString()
        listAds = sdkDataHolder.getObject(
            bannerConfig,
            object : TypeToken<ArrayList<BannerAdDto>>() {}.type
        ) as ArrayList<BannerAdDto>? ?: ArrayList()
    }

    if (listAds.isNotEmpty()) {
        controller.getRepository()?.saveBannerAds(listAds)
    }
}
