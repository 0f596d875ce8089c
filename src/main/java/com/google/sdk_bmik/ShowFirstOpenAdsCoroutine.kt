package com.google.sdk_bmik

import ads2.CoreController
import android.app.Activity
import com.meltato.android.sdk.model.dto.SDKErrorCode
import kotlinx.coroutines.CoroutineScope
import listener.AdRequestListener
import listener.AdsCallback

/**
 * Coroutine body that shows the first-open ad of the app start, once [CoreController.showOpenAds]
 * has waited for it: the loaded open ad is shown, and the callback hears how that went.
 */
class ShowFirstOpenAdsCoroutine(
    private val controller: CoreController,
    private val activity: Activity,
    private val callback: AdsCallback?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (controller.openAdsController == null) {
            callback?.onAdsShowFail(SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code)
            return
        }
        controller.openAdsShowCoroutine(activity, 0L, "start", object : AdRequestListener {
            override fun onAdsShowed(adNetwork: Int) {
                callback?.onAdsShowed(adNetwork, "open")
            }

            override fun onAdsShowFail(errorCode: Int) {
                callback?.onAdsShowFail(errorCode)
            }

            override fun onAdsDismiss() {
                callback?.onAdsDismiss()
            }
        })
    }
}
