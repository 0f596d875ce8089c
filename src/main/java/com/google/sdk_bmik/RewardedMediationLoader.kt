/*
 * Starts an in-app rewarded ad load when the mediation config has a reward entry. The entry's unit
 * ID is resolved for its own ad network, and the load only starts if that ID is not blank.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.ScreenAds
import com.meltato.android.sdk.model.dto.SdkMediationDto

internal class RewardedMediationLoader(
    private val controller: RewardAdsController
) : Function1<SdkMediationDto?, Unit> {
    override fun invoke(sdkMediationDto: SdkMediationDto?) {
        if (sdkMediationDto?.reward != null) {
            val reward = sdkMediationDto.reward
            var unitId: String?
            if (reward != null) {
                val networkDto = sdkMediationDto.reward
                // A null network name is resolved as an empty string.
                unitId = reward.adUnitId(networkDto?.adsNetwork ?: "")
            } else {
                unitId = null
            }
            if (unitId != null && !unitId.isBlank()) {
                val screenAds = ScreenAds.IN_APP.value
                // The unit ID is resolved a second time, in the same way, for the call. It has
                // already passed the blank check, so the empty-string fallback is not reached
                // here.
                val resolvedUnitId = sdkMediationDto.reward?.let {
                    val networkDto = sdkMediationDto.reward
                    it.adUnitId(networkDto?.adsNetwork ?: "")
                } ?: ""
                controller.loadAd(
                    screenAds = screenAds,
                    adUnitId = resolvedUnitId,
                    scriptName = AdsScriptName.REWARDED_ADMOB_MEDIATION
                )
            }
        }
    }
}
