package com.meltato.android.sdk.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.sdk_bmik.PrefsEditor
import com.meltato.android.sdk.model.dto.SdkIapPackageDto

/**
 * The purchase state the ad SDK keeps: the app asks it whether the user has bought a product
 * that removes ads.
 */
object UtilsAds {
    /**
     * True when the SDK holds a purchased package (stored by the billing sync under
     * "sdk_iap_package"), so no ads are shown.
     */
    @JvmStatic
    fun a(): Boolean {
        val stored = runCatching { PrefsEditor.getString("sdk_iap_package", "") }.getOrDefault("")
        if (stored.isBlank()) {
            return false
        }
        val packages: List<SdkIapPackageDto>? = runCatching {
            Gson().fromJson<List<SdkIapPackageDto>>(stored, object : TypeToken<List<SdkIapPackageDto>>() {}.type)
        }.getOrNull()
        return !packages.isNullOrEmpty()
    }
}
