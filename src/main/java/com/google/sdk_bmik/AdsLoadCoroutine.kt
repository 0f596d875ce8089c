package com.google.sdk_bmik

/**
 * Runs CoreController.initInBackground with this config as its argument.
 */
suspend fun AdsInitConfig.runAdsLoad() {
	CoreController.initInBackground(this@runAdsLoad)
}
