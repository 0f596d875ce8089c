/*
 * Restores the ad configuration at start-up from stored data and pushes it into AdsManager. load
 * reads three flags from prefs and queries the repository for full ads, inter floors, banner
 * floors and mediation. When that data is incomplete, it loads defaults from XML and queries
 * again. It then sets pending and preload ads, the config pair and map, backup ads and cached
 * remote config. It launches a remote-config refresh on the main dispatcher and sets the load flag
 * from cache freshness. Parsing steps sit in their own try or runCatching, so their failures are
 * swallowed; anything else that throws ends load at the outer catch, which only logs.
 */
package com.google.sdk_bmik

import android.content.Context
import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.model.dto.BackUpAdsDto
import com.meltato.android.sdk.model.dto.CacheDto
import com.meltato.android.sdk.model.dto.FullAdsDto
import com.meltato.android.sdk.model.dto.OtherAdsDto
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class FirstInitDataLoader(
    private val controller: AdsManager,
    private val context: Context
) {

    suspend fun load() {
        var lastUpdateRemoteConfigAdTime = 0L
        var currentTimeSeconds = 0L

        var fullAdsDto: FullAdsDto? = null
        var interFloorAdsDto: List<*>? = null
        var bannerFloorAdBaseDto: List<*>? = null
        var otherAdsDto: OtherAdsDto? = null
        var keyAppId = ""

        try {
            val cache = AdsDebugLogger.getCache()
            var cacheData: CacheDto? = null
            try {
                // Missing or malformed cache JSON leaves cacheData null, which later keeps
                // setLoadFlag(true) from running.
                cacheData = Gson().fromJson(cache, CacheDto::class.java)
            } catch (e: Exception) {
            }

            // Each flag is read in its own runCatching, so a failure on one still lets the others
            // be read; a missing key reads as false.
            runCatching {
                PrefsProvider.get().run {
                    controller.bmSdkDm =
                        getBoolean("bm_sdk_dm", false)
                }
                AppLogger.logDebug("bdm cache:" + controller.bmSdkDm)
            }

            runCatching {
                PrefsProvider.get().run {
                    controller.bmSdkLocal =
                        getBoolean("bm_sdk_local", false)
                }
            }
            runCatching {
                PrefsProvider.get().run {
                    controller.bmSdkAnalytics =
                        getBoolean("bm_sdk_analytics", false)
                }
            }

            // This is in seconds, the same unit in which the last load time is stored below.
            currentTimeSeconds = System.currentTimeMillis() / 1000
            fullAdsDto = controller.getRepository()?.queryFullAdsDto()
            interFloorAdsDto = controller.getRepository()?.queryInterFloors()
            bannerFloorAdBaseDto = controller.getRepository()?.queryBannerFloors()

            lastUpdateRemoteConfigAdTime = AdsDebugLogger.getLastLoadTime()
            otherAdsDto = controller.getRepository()?.queryMediation()

            keyAppId = AdsDebugLogger.getCacheKey()

            // Stored data counts as usable only when all three are present and banner floors are
            // non-empty. Otherwise defaults are loaded and the three, with mediation, are queried again.
            if (fullAdsDto != null && interFloorAdsDto != null && !bannerFloorAdBaseDto.isNullOrEmpty()) {
                // Only complete stored data is checked for a newer update; incomplete data is
                // replaced by the defaults.
                if (controller.validNewDataUpdate()) {
                    controller.loadNewData()
                }
            } else {
                controller.getDefaultXml(context)
                fullAdsDto =
                    controller.getRepository()?.queryFullAdsDto()
                interFloorAdsDto =
                    controller.getRepository()?.queryInterFloors()
                bannerFloorAdBaseDto =
                    controller.getRepository()?.queryBannerFloors()
                otherAdsDto =
                    controller.getRepository()?.queryMediation()
            }

            // otherAdsDto holds the value read last, which may be null.
            controller.otherAdsDto = otherAdsDto

            // A null otherAdsDto passes null to both setters.
            AdsSdkConfig.setPendingAds(otherAdsDto?.otherAd)
            AdsSdkConfig.setPreloadAds(otherAdsDto?.otherDfAd)
            fullAdsDto?.let {
                controller.getInterAdsController()?.setFullAdsDto(it)
            }

            val p = AdsDebugLogger.getPair(context)
            controller.setConfigPair(p)

            try {
                // If parsing fails, the config map on the controller is left unchanged.
                val configMap: HashMap<String, Any> =
                    Gson().fromJson<HashMap<String, Any>>(
                        AdsDebugLogger.getConfigMap(),
                        HashMap::class.java as Type
                    )
                controller.setConfigMap(configMap)
            } catch (p: Throwable) {
            }

            // start logic back up ads
            try {
                val backUpAds = SDKDataHolder.getObject(keyAppId, BackUpAdsDto::class.java)
                // Backup ads are accepted only when both the unit id and the network are
                // non-blank; otherwise any earlier backUpAds value stays.
                if (backUpAds != null && !backUpAds.adUnitId("").isBlank() && !backUpAds.adsNetwork.isBlank()) {
                    controller.backUpAds = backUpAds
                }
            } catch (t: Throwable) {
            }

            try {
                val type = object : TypeToken<HashMap<String, Any?>?>() {}.type
                val configCache = AdsDebugLogger.getString("RemoteConfigData", "")
                // A blank cache skips parsing and keeps the existing remoteConfigData.
                if (!configCache.isBlank()) {
                    controller.remoteConfigData = Gson().fromJson(configCache, type)
                }
            } catch (t: Throwable) {
            }
            // launch does not wait, so the refresh runs on Main while load carries on with the
            // cached values.
            controller.scope().launch(Dispatchers.Main) {
                refreshRemoteConfig(controller)
            }
            // A negative stored time is replaced with now, and the load flag is cleared.
            if (lastUpdateRemoteConfigAdTime < 0L) {
                AdsDebugLogger.setLastLoadTime(System.currentTimeMillis() / 1000)
                controller.setLoadFlag(false)
            }
            // The flag is set when the cache is still fresh. For example, with now at 1000, last
            // load at 900 and cacheTime at 200, 100 < 200 sets it. A negative last time stays in
            // the local value, which makes the gap larger than now.
            if (cacheData != null && fullAdsDto != null && !interFloorAdsDto.isNullOrEmpty() && !bannerFloorAdBaseDto.isNullOrEmpty() && currentTimeSeconds - lastUpdateRemoteConfigAdTime < cacheData.cacheTime) {
                controller.setLoadFlag(true)
            }

            try {
                // Failure to read the version or to reach Firebase Analytics is ignored.
                val v = AdsDebugLogger.getVersion()
                val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                firebaseAnalytics.setUserProperty("remote_version", v)
            } catch (e: Throwable) {
            }
            AppLogger.log("CoreController_ data loaded2")
        } catch (e: Exception) {
            AppLogger.log("CoreController_ RemoteConfig load cache: " + e.stackTraceToString())
        }
    }
}

/** Fetches and activates the remote config again, and reads it into the SDK's values. */
private suspend fun refreshRemoteConfig(controller: AdsManager) {
    // onRemoteConfigUpdated is handed to getAllRemoteConfig as its completion callback.
    controller.getAllRemoteConfig { controller.onRemoteConfigUpdated() }
}
