/*
 * Queries the repository for open ads when a repository exists.
 */
package com.google.sdk_bmik

internal suspend fun fetchAdsListCoroutine(adsController: AdConfigState) {
    val result = adsController.adsRepository?.queryOpenAds()
}
