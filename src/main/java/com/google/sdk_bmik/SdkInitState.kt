package com.google.sdk_bmik

/**
 * Whether the ad networks have been initialised, as [AppStateHolder] records it.
 */
object SdkInitState {
    @JvmStatic
    fun isInitialized(): Boolean = AppStateHolder.isAdsInitialized()
}
