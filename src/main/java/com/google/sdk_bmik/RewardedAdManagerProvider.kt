/*
 * Returns the shared RewardedAdManager, creating and storing it on the first call that finds none.
 */
package com.google.sdk_bmik

object RewardedAdManagerProvider : Function0<RewardedAdManager> {
    override fun invoke(): RewardedAdManager {
        var instance = RewardedAdManager.instance
        if (null == instance) {
            instance = RewardedAdManager()
            RewardedAdManager.instance = instance
        }
        return instance
    }
}
