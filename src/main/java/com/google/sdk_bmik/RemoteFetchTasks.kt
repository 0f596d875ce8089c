package com.google.sdk_bmik

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import org.json.JSONObject

/*
 * The tasks that one remote-config refresh ([runRemoteFetch]) runs side by side. Most of them
 * hand on to the loader that reads that part of the config; the flag tasks keep the remote value
 * in the SDK's preferences, where the next start reads it before the config has been fetched.
 */

/** Runs one of the SDK's coroutine-body classes in the current coroutine. */
@Suppress("UNCHECKED_CAST")
private suspend fun runBody(body: Any) = coroutineScope {
    (body as suspend CoroutineScope.() -> Any?).invoke(this)
}

internal suspend fun remoteStringLoader(r: AdsManager, detailsRef: Ref.ObjectRef<String>, configRef: Ref.ObjectRef<String>) {
    @Suppress("UNCHECKED_CAST")
    RemoteStringLoader(r, detailsRef as Ref.ObjectRef<Any?>, Ref.ObjectRef<Any?>()).loadOpenAdsConfig()
}

internal fun fetchRemoteConfig(r: AdsManager) = RemoteConfigFetcher.fetchRemoteConfig()

internal suspend fun otherAdsConfig(r: AdsManager) = loadOtherAdsConfig(r)

internal suspend fun mediationConfig(r: AdsManager) = r.MediationConfigCoroutine()

internal suspend fun bannerFloorConfig(r: AdsManager) = loadBannerFloorConfig(r)

internal suspend fun loadBackupAdsConfig(r: AdsManager) = runBody(LoadBackupAdsConfigContinuation(r, null))

internal suspend fun setRemoteVersionProperty(r: AdsManager) = runBody(SetRemoteVersionProperty(r, null))

internal suspend fun analyticsToggleTask(r: AdsManager) = runBody(AnalyticsToggleTask(r, null))

/** Parses the remote banner config; its text is kept in bannerConfig for the analytics task. */
internal suspend fun loadBannerConfig(r: AdsManager, bannerConfig: Ref.ObjectRef<String>, defaultData: Ref.ObjectRef<String>) {
    val text = runCatching { r.remoteConfig?.getString("banner_ads_config") }.getOrNull().orEmpty()
    bannerConfig.element = text
    loadBannerConfig(r, JSONObject().put("banner_ads_config", text))
}

/** Keeps the remote first-ads type for the analytics task. */
internal fun firstAdsTypeTask(firstAdsType: Ref.ObjectRef<String>, r: AdsManager) {
    firstAdsType.element = runCatching { r.remoteConfig?.getString("first_ads_type") }.getOrNull().orEmpty()
}

private fun keepRemoteBoolean(r: AdsManager, key: String) = runCatching {
    AdsDebugLogger.log(key, r.remoteConfig?.getBoolean(key) ?: false)
}

internal fun blockTimeTask(r: AdsManager) = runCatching {
    AdsDebugLogger.log("block_time_show_full_ads", r.remoteConfig?.getLong("block_time_show_full_ads") ?: 100L)
}

internal fun premiumFlagTask(r: AdsManager) = keepRemoteBoolean(r, "disable_premium")

internal fun appLovinFlagTask(r: AdsManager) = keepRemoteBoolean(r, "enable_applovin")

internal fun openNclTask(r: AdsManager) = keepRemoteBoolean(r, "enable_openNCL")

internal fun loadingNclTask(r: AdsManager) = keepRemoteBoolean(r, "enable_loadingNCL")

internal fun sdkLocalTask(r: AdsManager) = keepRemoteBoolean(r, "bm_sdk_local")

/** Keeps the config texts that the other tasks read, once they have filled them. */
internal fun analyticsFlagTask(
    r: AdsManager,
    bannerConfig: Ref.ObjectRef<String>,
    firstAdsType: Ref.ObjectRef<String>,
    adUnitIdsJson: Ref.ObjectRef<String>
) = runCatching {
    AdsDebugLogger.log("remote_banner_config", bannerConfig.element.orEmpty())
    AdsDebugLogger.log("remote_first_ads_type", firstAdsType.element.orEmpty())
    AdsDebugLogger.log("remote_open_ads_config", adUnitIdsJson.element.orEmpty())
}
