package com.google.sdk_bmik

import android.os.Bundle

/**
 * Sends one event: its parameters, an optional extra and the bundle built from them
 * ([DispatchBundleCoroutine] passes null as the extra).
 */
fun interface EventDispatcher {
    suspend fun dispatch(params: Map<*, *>, extra: Any?, bundle: Bundle)
}
