package com.google.sdk_bmik

import android.content.Context
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.SdkMediationDto

/**
 * After an AdMob interstitial floor load, loads the interstitial unit of the mediation config
 * through AdMob's loader, as [MediationInterShower] does through Ad Manager's. Nothing is loaded
 * without an inter entry or with a blank unit id.
 */
class MediationInterMaxShower(
    private val mediationManager: InterAdsController,
    private val context: Context,
) : Function1<SdkMediationDto?, Unit> {
    override fun invoke(p1: SdkMediationDto?) {
        val unitId = p1?.inter?.adUnitId(AdsName.AD_MOB.value)
        if (!unitId.isNullOrBlank()) {
            mediationManager.getAdMobLoader().loadUnit(context, unitId, "in_app")
        }
    }
}
