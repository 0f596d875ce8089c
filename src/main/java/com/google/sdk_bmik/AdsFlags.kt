package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.SdkIapPackageDto

/**
 * Stored SDK flags (the same store as [AdsDebugLogger]) and the in-memory list of in-app packages
 * with the time it was read.
 */
object AdsFlags {
    /** When the in-app package list was read (ms, 0 when never) and the list itself. */
    @JvmField
    var iapPackageCache: Pair<Long, ArrayList<SdkIapPackageDto>> = Pair(0L, ArrayList())

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = AdsDebugLogger.set(key, value)

    @JvmStatic
    fun getString(key: String, default: String): String = AdsDebugLogger.getString(key, default)
}
