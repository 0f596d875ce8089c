/*
 * Loads the stored ad configuration through the owner's DAO and falls back to the default XML when
 * the full ads, other configs or screen names are missing. It then hands the results to the owner,
 * to AdsSdkConfig and to the interstitial controller, and decides whether the cache is fresh by
 * writing validFlag. Config pages are shared through fullAdsRef, which the final step casts and
 * passes to OpenAdsExpiryTracker. The first runCatching discards its result, so the returned
 * Result covers only launching that tracker job.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.OpenAdsDefaultDetails
import android.content.Context
import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.model.dto.BackUpAdsDto
import com.meltato.android.sdk.model.dto.CacheDto
import com.meltato.android.sdk.model.dto.FullAdsDto
import com.google.gson.Gson
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ValidCacheAdsLoader(
    private val appContext: Context,
    private val owner: AdsManager,
    private val validFlag: Ref.BooleanRef,
    private val fullAdsRef: Ref.ObjectRef<List<*>?>
) {
    suspend operator fun invoke(): Result<Job> {
        runCatching {
            var cacheDto: CacheDto? = null
            try {
                // If parsing fails, cacheDto stays null, and the freshness check further down can
                // then never set validFlag to true.
                cacheDto = Gson().fromJson(
                    AdsDebugLogger.getCacheJson(),
                    CacheDto::class.java
                )
            } catch (ignored: Exception) { }

            // This value is in seconds, the same unit as the loaded-at timestamp it is compared
            // with below.
            val now = System.currentTimeMillis() / 1000
            val fullAdsLocal = Ref.ObjectRef<FullAdsDto?>()
            fullAdsLocal.element = owner.adsDao()?.getFullAds()

            var otherConfigs = owner.adsDao()?.getOtherConfigs()
            fullAdsRef.element = owner.adsDao()?.getConfigPages()

            var screenNameFromConfig = owner.adsDao()?.getScreenNames()
            val cacheTime = AdsDebugLogger.getLoadedAt()
            var configOthers = owner.adsDao()?.getOtherAds()
            val backupBlock = AdsDebugLogger.getBackupAdsJson()

            if (fullAdsLocal.element != null && otherConfigs != null
                && !screenNameFromConfig.isNullOrEmpty()
            ) {
                // Updates are checked only when the stored data is complete; otherwise the XML
                // fallback below reloads everything.
                if (owner.validNewDataUpdate()) {
                    owner.checkAndUpdate()
                }
            } else {
                // Stored ads are incomplete: load the default XML and read them again
                owner.getDefaultXml(appContext)
                AppLogger.log("CoreController_ validCacheAds loaded XML")
                fullAdsLocal.element = owner.adsDao()?.getFullAds()
                otherConfigs = owner.adsDao()?.getOtherConfigs()
                screenNameFromConfig = owner.adsDao()?.getScreenNames()
                fullAdsRef.element = owner.adsDao()?.getConfigPages()
                configOthers = owner.adsDao()?.getOtherAds()
            }

            owner.otherAdsDto = configOthers
            AdsSdkConfig.pendingAds = configOthers?.otherAd
            AdsSdkConfig.preloadAds = configOthers?.otherDfAd

            if (fullAdsLocal.element != null) {
                owner.interAdsController?.fullAdsDto = fullAdsLocal.element
            }
            // This is launched after fullAdsDto is assigned, so the sync job on the main
            // dispatcher sees the values loaded above.
            owner.scope.launch(Dispatchers.Main, block = ControllerSyncJob(owner))

            owner.adsVersion = AdsDebugLogger.getAdsVersion(appContext)
            // A malformed or missing screen map JSON is ignored, and applyScreenNameMap is then
            // skipped.
            runCatching {
                val screenMap = Gson().fromJson<HashMap<String, String>>(
                    AdsDebugLogger.getScreenMapJson(),
                    HashMap::class.java
                )
                owner.applyScreenNameMap(screenMap)
            }

            val backup = try {
                SDKDataHolder.Companion.getObject(backupBlock, BackUpAdsDto::class.java)
            } catch (ignored: Throwable) {
                null
            }

            runCatching {
                if (backup != null) {
                    // The backup is kept only when both its ad unit id for an empty key and its
                    // network are non-blank; otherwise owner.backUpAds keeps its previous value.
                    val idEmpty = backup.adUnitId("").isBlank()
                    if (!idEmpty) {
                        val networkEmpty = backup.getAdsNetwork().isBlank()
                        if (!networkEmpty) {
                            owner.backUpAds = backup
                        }
                    }
                }
            }

            // A negative loaded-at value means no time was recorded, so the current time is stored
            // and the cache is marked invalid.
            if (cacheTime < 0L) {
                val nowTs = System.currentTimeMillis() / 1000
                AdsDebugLogger.setLoadedAt(nowTs)
                validFlag.element = false
            }
            if (cacheDto != null
                && fullAdsLocal.element != null
                && !otherConfigs.isNullOrEmpty()
            ) {
                // The flag is only ever raised here, never cleared. For example, with now at 1000,
                // cacheTime at 400 and a cache time of 900, the age is 600, which is less than
                // 900, so the cache counts as valid.
                if (!(screenNameFromConfig.isNullOrEmpty())
                    && (now - cacheTime) < cacheDto.getCacheTime()
                ) {
                    validFlag.element = true
                }
            }
        }
        return runCatching {
            @Suppress("UNCHECKED_CAST")
            val openAds = Ref.ObjectRef<List<OpenAdsDefaultDetails>?>().apply { element = fullAdsRef.element as List<OpenAdsDefaultDetails>? }
            owner.scope.launch { OpenAdsExpiryTracker(openAds, appContext).run() }
        }
    }
}
