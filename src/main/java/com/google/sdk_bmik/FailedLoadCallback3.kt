package com.google.sdk_bmik

/**
 * Turns a load listener into a no-arg callback that reports failure with false.
 */
class FailedLoadCallback3(
    private val callback: AdLoadListener,
) : Function0<Unit> {

    override fun invoke() {
        callback.onAdFailedToLoad(false)
    }
}
