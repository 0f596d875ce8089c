/*
 * Lazily creates the shared AdsLoadQueue while holding a lock on its companion. The controller's
 * listener is used only on first creation, and later calls return the existing instance.
 */
package com.google.sdk_bmik

class SingletonCreator(
    private val listenerHolder: InterAdsController,
) : () -> AdsLoadQueue {
    override fun invoke(): AdsLoadQueue {
        return synchronized(AdsLoadQueue.Companion) {
            AdsLoadQueue.instance
                ?: AdsLoadQueue(listenerHolder.listener).also { AdsLoadQueue.instance = it }
        }
    }
}
