package com.google.sdk_bmik

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun cancelTimeoutCoroutine() {
    // A failed cancel is swallowed, so the 30-second wait and the disable still run.
    runCatching {
        AdsSdkConfig.job.cancel(null)
    }
    delay(30000L)
    AdsSdkConfig.enabled = false
    return
}

/**
 * The coroutine body that [AdsSdkConfig.setEnabled] launches: restarts the 30-second timeout
 * ([cancelTimeoutCoroutine]) after which the flag turns off again. The completion the Java launch
 * site passes (null) is not used.
 */
class CancelTimeoutCoroutine(completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Started undispatched, the timeout cancels the previous one (AdsSdkConfig.job) before it
        // becomes AdsSdkConfig.job itself.
        AdsSdkConfig.job = scope.launch(start = CoroutineStart.UNDISPATCHED) { cancelTimeoutCoroutine() }
    }
}
