package com.google.sdk_bmik

/**
 * Whether the MAX network can be used: only after its SDK has been initialised.
 */
object AdsNetworkChecker {
    @JvmStatic
    fun isAvailable(): Boolean = SdkInitState.isInitialized()
}
