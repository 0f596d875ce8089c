package com.google.sdk_bmik

import kotlinx.coroutines.CoroutineScope

/**
 * Another name for the SDK's coroutine scope, [AdsSdkConfig.scope], used for tracking events.
 */
object TrackingScope {
    @JvmField
    val scope: CoroutineScope = AdsSdkConfig.scope
}
