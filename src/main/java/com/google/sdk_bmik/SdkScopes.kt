package com.google.sdk_bmik

import kotlinx.coroutines.CoroutineScope

/**
 * Another name for the SDK's coroutine scope, [AdsSdkConfig.scope], under which tracking and
 * default work is launched.
 */
object SdkScopes {
    @JvmField
    val defaultScope: CoroutineScope = AdsSdkConfig.scope

    @JvmField
    val trackingScope: CoroutineScope = AdsSdkConfig.scope
}
