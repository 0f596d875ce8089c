/*
 * A suspending extension that passes this init config to background initialization.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AppStateHolder as CoreController

suspend fun AdsInitConfig.runAdsLoad() {
	CoreController.initInBackground(this@runAdsLoad)
}
