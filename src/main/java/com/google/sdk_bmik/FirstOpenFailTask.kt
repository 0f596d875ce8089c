package com.google.sdk_bmik

import android.app.Activity
import kotlinx.coroutines.CoroutineScope

/**
 * Main-thread step after the first-open ad failed: records the failed first load on the
 * controller and logs how long the attempt took.
 */
class FirstOpenFailTask(
    private val startTime: Long,
    private val activity: Activity?,
    private val controller: AdsManager,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.onOpenAdsLoadFail()
        AppLogger.log("CoreController_FirstOpenApp fail handled after ${System.currentTimeMillis() - startTime} ms, activity=${activity?.javaClass?.simpleName}")
    }
}

/**
 * Last step after the first-open ad, shown or failed: marks the first load finished and refreshes
 * the mediation config from the repository, so the mediation loads that follow find it.
 */
class FirstOpenFinishTask(
    private val controller: AdsManager,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.openAdsLoadFinished = true
        controller.getMediationDto { dto ->
            AppLogger.log("CoreController_FirstOpenApp mediation config loaded=${dto != null}")
        }
    }
}
