/*
 * Refreshes ad settings from the remote config held by an AdsManager, storing some values in
 * preferences and passing flags to AdsDebugLogger. A few keys are read inline, each inside its own
 * runCatching, while most of the work runs as parallel async tasks, mostly on Dispatchers.IO. All
 * tasks are awaited before onFinished runs. A second call within 30 seconds of the last full
 * refresh skips the work and only waits briefly. RemoteFetchCoroutine exposes the same routine as
 * a suspend lambda.
 */
package com.google.sdk_bmik

import ads2.AppContextHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

suspend fun CoroutineScope.runRemoteFetch(
    r: AdsManager,
    onFinished: (() -> Unit)?
) {
    // Ref.ObjectRef holders are passed to the tasks below so the tasks can write strings the
    // caller and other tasks can see.
    var remoteConfigKey = Ref.ObjectRef<String>()
    var defaultDataRemoteConfig = Ref.ObjectRef<String>()
    // Runs before the throttle check, so even a throttled call refreshes updateAppConfig. It
    // becomes "" when remoteConfig or the value is null.
    runCatching {
        val ucRaw = r.remoteConfig?.getString("update_app_config")
        r.updateAppConfig = ucRaw ?: ""
    }
    // Skip the full refresh when the last one ran less than 30 seconds ago
    if (System.currentTimeMillis() - r.lastFetchTime < 30_000L) {
        // With lastFetchTime 29,999 ago the call returns here, and with 30,000 it goes on. The
        // throttled path still calls onFinished, after a 500 delay.
        delay(500L)
        if (onFinished != null) {
            onFinished()
        }
        return
    }
    // Set before any task starts, so an overlapping call made while this refresh is still running
    // is throttled.
    r.lastFetchTime = System.currentTimeMillis()

    val adUnitIdsJson = Ref.ObjectRef<String>()
    adUnitIdsJson.element = ""

    // Each group of reads has its own runCatching, so a failing key is swallowed and does not stop
    // later reads.
    runCatching {
        r.bmSdkDm = r.remoteConfig?.getBoolean("bm_sdk_dm") ?: false
        PrefsProvider.getPrefs().put("bm_sdk_dm", r.bmSdkDm)
        AppLogger.log("bdm 826:${r.bmSdkDm}")
    }

    runCatching {
        // The defaults apply only when remoteConfig is null. All three timeouts share one
        // runCatching, so a failure on one skips the rest.
        val t = r.remoteConfig?.getLong("ik_sdk_timeout_first_ad") ?: 12_000L
        PrefsProvider.getPrefs().put("ik_sdk_timeout_first_ad", t)
        val tr = r.remoteConfig?.getLong("ik_sdk_timeout_first_ad_extend") ?: 12_000L
        PrefsProvider.getPrefs().put("ik_sdk_timeout_first_ad_extend", tr)
        val tl = r.remoteConfig?.getLong("ik_sdk_timeout_first_ad_reload") ?: 7_000L
        PrefsProvider.getPrefs().put("ik_sdk_timeout_first_ad_reload", tl)
    }
    runCatching {
        r.bmSdkLocal = r.remoteConfig?.getBoolean("bm_sdk_local") ?: false
        PrefsProvider.getPrefs().put("bm_sdk_local", r.bmSdkLocal)
    }
    runCatching {
        r.bmSdkAnalytics = r.remoteConfig?.getBoolean("bm_sdk_analytics") ?: false
        PrefsProvider.getPrefs().put("bm_sdk_analytics", r.bmSdkAnalytics)
    }

    // With no dispatcher given, this task runs in the caller's coroutine context.
    val fallbackBundle =
        async {
            remoteStringLoader(r, adUnitIdsJson, remoteConfigKey)
        }

    val fetchTask =
        async(Dispatchers.IO) {
            fetchRemoteConfig(r)
        }

    runCatching {
        val dis = r.remoteConfig?.getBoolean("disable_show_first_ads")
        if (dis != null) AdsDebugLogger.setDisableShowFirstAds(dis)
    }

    val otherTask =
        async(Dispatchers.IO) {
            otherAdsConfig(r)
        }

    runCatching {
        // A null remoteConfig falls back to the current firstAdsType, and a blank value leaves the
        // type unchanged.
        val fatRaw = r.remoteConfig?.getString("first_ads_type") ?: r.firstAdsType
        if (!fatRaw.isBlank()) {
            r.setFirstAdsType(fatRaw)
            AdsDebugLogger.logFirstAdsType(fatRaw)
        }
    }
    runCatching {
        // The value defaults to 100 without a remoteConfig. It is passed to AdsDebugLogger only
        // when a context is available.
        r.setBlockTimeShowFullAds(r.remoteConfig?.getLong("block_time_show_full_ads") ?: 100L)
        val ctxBT = AppContextHolder.instance.getContext()
        if (ctxBT != null) {
            AdsDebugLogger.setBlockTime(ctxBT, r.blockTime())
        }
    }

    var firstAdsTypeRemote = Ref.ObjectRef<String>()
    firstAdsTypeRemote.element = ""
    val firstAdsJob =
        async(Dispatchers.IO) {
            firstAdsTypeTask(firstAdsTypeRemote, r)
        }

    val blockTimeJob =
        async(Dispatchers.IO) {
            blockTimeTask(r)
        }

    val premiumJob =
        async(Dispatchers.IO) {
            premiumFlagTask(r)
        }

    val applovinJob =
        async(Dispatchers.IO) {
            appLovinFlagTask(r)
        }

    var bannerConfigRemote = Ref.ObjectRef<String>()
    bannerConfigRemote.element = ""

    val bannerConfigJob =
        async(Dispatchers.IO) {
            loadBannerConfig(r, bannerConfigRemote, defaultDataRemoteConfig)
        }

    val backupAdsJob =
        async(Dispatchers.IO) {
            loadBackupAdsConfig(r)
        }

    runCatching {
        // These flags all default to false when remoteConfig is null.
        AdsDebugLogger.setFlag(
            "ADS_KEY_DISABLE_PREMIUM",
            r.remoteConfig?.getBoolean("disable_premium") ?: false
        )
    }
    runCatching {
        AdsDebugLogger.setFlag(
            "enable_applovin",
            r.remoteConfig?.getBoolean("enable_applovin") ?: false
        )
    }
    runCatching {
        AdsDebugLogger.setFlag(
            "enable_openNCL",
            r.remoteConfig?.getBoolean("enable_openNCL") ?: false
        )
    }
    runCatching {
        AdsDebugLogger.setFlag(
            "enable_interNCL",
            r.remoteConfig?.getBoolean("enable_interNCL") ?: false
        )
    }
    runCatching {
        AdsDebugLogger.setFlag(
            "enable_loadingNCL",
            r.remoteConfig?.getBoolean("enable_loadingNCL") ?: false
        )
    }

    val openNclJob =
        async(Dispatchers.IO) {
            openNclTask(r)
        }

    val bannerFloorJob =
        async(Dispatchers.IO) {
            bannerFloorConfig(r)
        }

    val loadingNclJob =
        async(Dispatchers.IO) {
            loadingNclTask(r)
        }

    val analyticsFlagsJob =
        async(Dispatchers.IO) {
            // Receives the same holders that remoteStringLoader, firstAdsTypeTask and
            // loadBannerConfig are given. All of them run concurrently with no ordering between
            // them.
            analyticsFlagTask(r, bannerConfigRemote, firstAdsTypeRemote, adUnitIdsJson)
        }

    val sdkLocalTaskJob =
        async(Dispatchers.IO) {
            sdkLocalTask(r)
        }

    val mediationNodesJob =
        async(Dispatchers.IO) {
            mediationConfig(r)
        }

    val remoteVersionJob =
        async(Dispatchers.IO) {
            setRemoteVersionProperty(r)
        }

    val disableAnalyticsJob =
        async(Dispatchers.IO) {
            analyticsToggleTask(r)
        }

    // Wait for every task before reporting completion
    disableAnalyticsJob.join()
    // join on the previous task waits without rethrowing its failure. Each await rethrows its
    // task's exception, which ends this function before onFinished.
    remoteVersionJob.await()
    fallbackBundle.await()
    fetchTask.await()
    otherTask.await()
    firstAdsJob.await()
    blockTimeJob.await()
    premiumJob.await()
    applovinJob.await()
    bannerConfigJob.await()
    backupAdsJob.await()
    openNclJob.await()
    bannerFloorJob.await()
    loadingNclJob.await()
    analyticsFlagsJob.await()
    sdkLocalTaskJob.await()
    mediationNodesJob.await()
    // onFinished is called once on the throttled path or once here on the full path, only when it
    // is non-null.
    if (onFinished != null) {
        onFinished()
    }
}

/**
 * Coroutine body of one remote-config refresh ([runRemoteFetch]); onFinished runs when it is done.
 */
class RemoteFetchCoroutine(
    private val controller: AdsManager,
    private val onFinished: (() -> Unit)?,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    /**
     * Wraps the call in its own coroutineScope, so run returns only after every child async has
     * ended.
     */
    suspend fun run() = kotlinx.coroutines.coroutineScope { runRemoteFetch(controller, onFinished) }

    /**
     * Here the async tasks become children of the given scope instead of a new one.
     */
    override suspend fun invoke(scope: CoroutineScope) = scope.runRemoteFetch(controller, onFinished)
}
