/*
 * Returns the one shared AdsLoadController. The first call creates it under AdsLoadController.lock
 * with the holder's listener; later calls ignore that listener.
 */
package com.google.sdk_bmik

class InterstitialInstanceProvider(private val listenerHolder: InterAdsController) :
    Function0<AdsLoadController> {
    override fun invoke(): AdsLoadController {
        return synchronized(AdsLoadController.lock) {
            val listener = listenerHolder.listener
            AdsLoadController.instance ?: AdsLoadController(
                listener
            ).also { AdsLoadController.instance = it }
        }
    }
}
