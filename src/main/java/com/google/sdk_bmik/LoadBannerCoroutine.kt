/*
 * Fetches the full ad details for a tag, builds the banner detail on the Default dispatcher, and
 * hands it to the callback.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadBannerCoroutine(
    val controller: AdConfigState,
    val tag: String,
    val callback: Function1<AdsDetail, Unit>,
    val adsName: AdsName
) {


    suspend fun run() {
        val repo = controller.getRepository()
        // This is null when the controller has no repository, and the null is still passed to the
        // block.
        val rawFullAdsDetails = repo?.getFullAdsDetails(tag)
        // The block's result must be a non-null AdsDetail, otherwise the cast throws before the
        // callback runs.
        val result = withContext(
            Dispatchers.Default,
            LoadBannerBlock(rawFullAdsDetails, adsName, null)
        ) as AdsDetail
        callback.invoke(result)
    }
}
