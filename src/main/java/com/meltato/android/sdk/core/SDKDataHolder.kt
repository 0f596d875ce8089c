package com.meltato.android.sdk.core

import android.app.Activity
import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * Turns the SDK's JSON config into its DTOs, and holds the calls into the SDK's native library
 * ([FFun]). That library ("nativelib") and the key it holds are not part of this build: its
 * calls throw, and every caller then takes its own fallback.
 */
class SDKDataHolder {

    /**
     * The SDK's native library: config keys and start-up hooks. Loaded by the SDK's start; when
     * it is missing each call throws UnsatisfiedLinkError.
     */
    object FFun {
        /** Regions in which the start banner is not loaded. */
        @JvmField
        val a: RegionFilter = RegionFilter()

        external fun pxx()

        external fun pxxCxxFx(activity: Activity, onFinish: Any): Boolean

        external fun getCTtKey(): String

        external fun getCBtTtKey(): String

        external fun getCBdKey(): String

        external fun getCImKey(): String

        external fun getCActCLNKey(): String

        external fun getWLVL(key: String): Boolean
    }

    /** A set of region codes; empty unless the SDK is given regions to leave out. */
    class RegionFilter {
        private val regions = HashSet<String>()

        /** True when [region] (a lower-case country code) is left out. */
        fun b(region: String): Boolean = regions.contains(region)
    }

    companion object {
        /** The companion itself, for Java callers. */
        @JvmField
        val instance: Companion = this

        private val gson = Gson()

        /** Parses [json] into [type]; null for blank or unreadable text. */
        @JvmStatic
        fun getObject(json: String?, type: Type): Any? {
            if (json.isNullOrBlank()) return null
            return runCatching { gson.fromJson<Any?>(json, type) }.getOrNull()
        }

        @JvmStatic
        fun <T> getObject(json: String?, cls: Class<T>): T? {
            if (json.isNullOrBlank()) return null
            return runCatching { gson.fromJson(json, cls) }.getOrNull()
        }

        /**
         * The default value stored under an encoded key. The key is decoded with the native
         * library's key, which this build does not have, so there is no value: callers fall back
         * to their own default.
         */
        @JvmStatic
        fun getDefaultString(key: String): String? = null
    }
}
