/*
 * Invoked with a mediation DTO, it shows that DTO's interstitial config through the controller's
 * mediation handler, using the given context; a null DTO or a null inter does nothing.
 */
package com.google.sdk_bmik

import android.content.Context
import com.meltato.android.sdk.model.dto.SdkMediationDto

class MediationInterShower(
    private val mediationManager: InterAdsController,
    private val context: Context,
) : Function1<SdkMediationDto?, Unit> {

    override fun invoke(p1: SdkMediationDto?) {
        p1?.inter?.let {
            mediationManager.getMediationHandler().show(
                context,
                it,
            )
        }
    }
}
