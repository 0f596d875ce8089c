package com.google.sdk_bmik

import kotlinx.coroutines.CoroutineScope

/**
 * Another name for the SDK's coroutine scope, [AdsSdkConfig.scope].
 */
object SdkScope {
    @JvmField
    val scope: CoroutineScope = AdsSdkConfig.scope

    @JvmField
    val trackingScope: CoroutineScope = AdsSdkConfig.scope
}
