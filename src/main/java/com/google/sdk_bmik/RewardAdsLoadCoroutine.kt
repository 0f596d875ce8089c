/*
 * Reads all reward ad units from the repository on the IO dispatcher. It then passes them to the
 * reward ads controller, using the placement both as the placement and as the fourth argument.
 */
package com.google.sdk_bmik

import android.app.Activity
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RewardAdsLoadCoroutine(
    controller: AdConfigState,
    activity: Activity,
    placement: String,
) {
    val localLoadAds = mutableListOf<AdsDetail>()
    // If the repository is null, the list stays empty, and loadAds is still called.
    localLoadAds.addAll(
        controller.getRepository()?.let { repository ->
            withContext(Dispatchers.IO) { repository.loadAllReward() }
        }
            .orEmpty(),
    )
    controller.getRewardAdsController()?.loadAds(
        activity,
        placement,
        localLoadAds,
        placement,
        null,
    )
}
