package com.google.sdk_bmik

/**
 * Version of this ad SDK.
 */
object SdkInfo {
    @JvmStatic
    fun version(): String = "2.6.631-beta"
}
