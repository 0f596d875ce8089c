package com.google.sdk_bmik

/**
 * Saves one value in the SDK's preference store ([AdsDebugLogger]), as text.
 */
object SdkPreferences {
    @JvmStatic
    fun save(key: String, value: Any?) {
        AdsDebugLogger.log(key, value.toString())
    }
}
