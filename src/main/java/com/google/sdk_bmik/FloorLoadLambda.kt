/*
 * Takes a floor record and starts loading it with the loader for its ad network. It then requests
 * mediation data with a shower bound to the same controller and context. It returns early when the
 * argument is null.
 */
package com.google.sdk_bmik

import android.app.Activity
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.InterFloorAdsDto
import ads2.AppContextProvider
import ads2.CoreController

class FloorLoadLambda(
    private val floorController: InterAdsController,
    private val activity: Activity,
    private val adUnit: String,
): Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // A non-null argument of another type throws ClassCastException here, and only null leads
        // to the quiet return.
        val floor = p1 as InterFloorAdsDto? ?: return
        AppLogger.log("InterstitialAds loadFullAds, start load floor")
        // Only the ad manager name takes the first branch; every other name, unknown ones
        // included, goes to the AdMob loader.
        when (floor.adsName) {
            AdsName.AD_MANAGER.value ->  {
                // The current app context is used when one is available, with the activity as the
                // fallback.
                val context = AppContextProvider.instance.currentContext() ?: activity
                floorController.getAdManagerLoader().loadFloor(context, adUnit, floor)
                CoreController.dataSource().getMediationDto(
                    MediationInterShower(floorController, context)
                )
            }
            else -> {
                val context = AppContextProvider.instance.currentContext() ?: activity
                floorController.getAdMobLoader().loadFloor(context, adUnit, floor)
                CoreController.dataSource().getMediationDto(
                    MediationInterMaxShower(floorController, context)
                )
            }
        }
    }
}
