package com.google.sdk_bmik

import android.content.Context

/**
 * The SDK's stored settings, kept in [PrefsEditor]: remote-config flags, the cached ad config
 * (its cache rule, backup ads, screen-name map and the time it was stored), the first-ad type
 * and the block time between full-screen ads. Several names read the same stored value.
 */
object AdsDebugLogger {
    private const val KEY_CACHE = "cache_config"
    private const val KEY_LOADED_AT = "last_time_load_ads_config"
    private const val KEY_BACKUP = "backup_full_ads_config"
    private const val KEY_SCREEN_MAP = "screen_name_map"
    private const val KEY_VERSION = "remote_version"
    private const val KEY_FIRST_ADS_TYPE = "first_ads_type"
    private const val KEY_DISABLE_FIRST_ADS = "ADS_KEY_DISABLE_SHOW_FIRST_ADS"
    private const val KEY_BLOCK_TIME = "block_time_show_full_ads"

    private val prefs: PrefsEditor get() = PrefsEditor.getInstance()

    /** Stores a value: booleans, longs and ints keep their type, anything else is stored as text. */
    @JvmStatic
    fun log(key: String, value: Any?) {
        when (value) {
            is Boolean -> prefs.put(key, value)
            is Long -> prefs.put(key, value)
            is Int -> prefs.put(key, value)
            else -> prefs.put(key, value?.toString())
        }
    }

    @JvmStatic
    fun get(key: String): Boolean = prefs.get(key, false)

    @JvmStatic
    fun set(key: String, value: Boolean) = prefs.put(key, value)

    @JvmStatic
    fun getBooleanConfig(key: String): Boolean = get(key)

    @JvmStatic
    fun setFlag(key: String, value: Boolean) = set(key, value)

    @JvmStatic
    fun getFlag(key: String, default: String): String = getString(key, default)

    @JvmStatic
    fun getString(key: String, default: String): String = prefs.get(key, default)

    /** The cache rule of the stored ad config, as JSON (see CacheDto). */
    @JvmStatic
    fun getCacheJson(): String = getString(KEY_CACHE, "")

    @JvmStatic
    fun getCache(): String = getCacheJson()

    /** When the ad config was stored, in seconds; -1 when it never was. */
    @JvmStatic
    fun getLoadedAt(): Long = prefs.get(KEY_LOADED_AT, -1L)

    @JvmStatic
    fun setLoadedAt(seconds: Long) = prefs.put(KEY_LOADED_AT, seconds)

    @JvmStatic
    fun getLastLoadTime(): Long = getLoadedAt()

    @JvmStatic
    fun setLastLoadTime(seconds: Long) = setLoadedAt(seconds)

    /** The backup ad config that last passed its checks, as JSON. */
    @JvmStatic
    fun getBackupAdsJson(): String = getString(KEY_BACKUP, "")

    @JvmStatic
    fun getCacheKey(): String = getBackupAdsJson()

    @JvmStatic
    fun setBackupAdsJson(json: String) = prefs.put(KEY_BACKUP, json)

    /** The screen-name map of the ad config, as JSON. */
    @JvmStatic
    fun getScreenMapJson(): String = getString(KEY_SCREEN_MAP, "")

    @JvmStatic
    fun getConfigMap(): String = getScreenMapJson()

    /** The version of the remote config last read. */
    @JvmStatic
    fun getVersion(): String = getString(KEY_VERSION, "")

    /** The app version the stored ad config belongs to. */
    @JvmStatic
    fun getAdsVersion(context: Context): String = getPair(context).second

    /** The app's package name and version name. */
    @JvmStatic
    fun getPair(context: Context): Pair<String, String> {
        val versionName = runCatching {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        }.getOrNull() ?: ""
        return Pair(context.packageName, versionName)
    }

    @JvmStatic
    fun setDisableShowFirstAds(disable: Boolean) = set(KEY_DISABLE_FIRST_ADS, disable)

    @JvmStatic
    fun saveFirstAdsType(type: String) = prefs.put(KEY_FIRST_ADS_TYPE, type)

    @JvmStatic
    fun logFirstAdsType(type: String) = saveFirstAdsType(type)

    @JvmStatic
    fun setBlockTime(context: Context, blockTime: Long) {
        PrefsEditor.getInstance(context).put(KEY_BLOCK_TIME, blockTime)
    }
}
