/*
 * Reads the banner floor ad settings from the repository on the IO dispatcher and passes them to
 * callback, or passes null when there is no repository.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.BannerFloorAdsDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AdConfigState.loadBannerFloorAds(callback: (BannerFloorAdsDto?) -> Unit) = callback(getRepository()?.let {
    withContext(Dispatchers.IO) {
        it.getBannerFloorAds()
    }
})
