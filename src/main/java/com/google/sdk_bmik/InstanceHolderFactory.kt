/*
 * Lazily creates the single AdsGroup and stores it in AdsGroup.instance. The lock on
 * AdsGroup.adsHelper makes concurrent first calls share one instance.
 */
package com.google.sdk_bmik

object InstanceHolderFactory : () -> AdsGroup {
    override fun invoke(): AdsGroup {
        synchronized(AdsGroup.adsHelper) {
            var instance = AdsGroup.instance
            if (instance == null) {
                instance = AdsGroup()
                AdsGroup.instance = instance
            }
            return instance
        }
    }
}
