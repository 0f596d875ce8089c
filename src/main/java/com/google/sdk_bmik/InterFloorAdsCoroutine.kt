/*
 * Fetches inter floor ads on Dispatchers.IO and hands the result to onResult back on the caller's
 * context, passing null at once when the controller has no repository.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.InterFloorAdsDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun interFloorAds(
    controller: AdConfigState,
    onResult: (InterFloorAdsDto?) -> Unit,
) {
    val repository = controller.getRepository() ?: run {
        onResult(null)
        return
    }
    val result = withContext(Dispatchers.IO) {
        interFloorAdsFetcher(repository)
    }
    onResult(result)
}
