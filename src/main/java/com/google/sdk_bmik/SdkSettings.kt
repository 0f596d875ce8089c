package com.google.sdk_bmik

import ads2.CoreController

/**
 * The SDK's current ad config, as the banner controller reads it ([CoreController.dataSource]).
 */
object SdkSettings {
    @JvmStatic
    fun getSdkConfig() = CoreController.dataSource()
}
