/*
 * Runs as a callback that passes the not-valid-ads-to-show error code to the show listener, if one
 * is set, and then logs the failure.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.SDKErrorCode

class AdsShowFailAction(
    private val controller: AdConfigState,
) : Function0<Unit> {
    override fun invoke() {
        controller.adsShowListener?.onAdsShowFail(SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code)
        Logger2.log("CoreController_ getData loadInterstitialAds onAdFailed, other")
    }
}
