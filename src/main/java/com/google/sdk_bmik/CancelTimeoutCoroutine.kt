package com.google.sdk_bmik

import kotlinx.coroutines.delay

internal suspend fun cancelTimeoutCoroutine() {
    // A failed cancel is swallowed, so the 30-second wait and the disable still run.
    runCatching {
        AdsSdkConfig.job.cancel(null)
    }
    delay(30000L)
    AdsSdkConfig.enabled = false
    return
}
