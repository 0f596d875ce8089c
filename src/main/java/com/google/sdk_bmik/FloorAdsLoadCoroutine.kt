/*
 * Runs fullAdsSaver on Dispatchers.IO against the controller's repository; a missing repository or
 * any failure ends it quietly.
 */
package com.google.sdk_bmik

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun floorAdsLoad(controller: AdConfigState) {
    runCatching {
        val repository = controller.getRepository() ?: return
        withContext(Dispatchers.IO) { fullAdsSaver(repository) }
    }
}
