/*
 * Reports whether the controller's repository has an ad of the given type set up for a screen
 * name. Full ads are looked up in the full-ad details, native, native-banner and banner ads in the
 * banner floors filtered by type value, and rewarded ads in the rewarded screen list.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsType
import ads2.CoreController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun findScreenAd(
    adType: AdsType,
    controller: CoreController,
    screenName: String
): Boolean {
    // A missing repository, a null query result or any other ad type all give false.
    val repo = controller.getRepository() ?: return false
    return when (adType) {
        AdsType.FULL_AD -> repo.queryFullAdsDto()?.fullAdsDetails?.any { it.screenName == screenName } ?: false
        AdsType.NATIVE_AD -> repo.queryBannerFloors()?.any { it.bannerAdsType == AdsType.NATIVE_AD.value && it.screenName == screenName } ?: false
        AdsType.NATIVE_BANNER_AD -> repo.queryBannerFloors()?.any { it.bannerAdsType == AdsType.NATIVE_BANNER_AD.value && it.screenName == screenName } ?: false
        AdsType.BANNER_AD -> repo.queryBannerFloors()?.any { it.bannerAdsType == AdsType.BANNER_AD.value && it.screenName == screenName } ?: false
        AdsType.REWARD_AD -> repo.queryRewardedScreens().any { it == screenName }
        else -> false
    }
}
