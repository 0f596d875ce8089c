package com.google.sdk_bmik

/**
 * Short name for the SDK's boolean preferences (the consent flags); reads and writes go through
 * [AdsDebugLogger], the store that the remote config fills.
 */
object wu {
    @JvmStatic
    fun a(key: String): Boolean = AdsDebugLogger.get(key)

    @JvmStatic
    fun a(key: String, value: Boolean) {
        AdsDebugLogger.set(key, value)
    }
}
