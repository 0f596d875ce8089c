package com.google.sdk_bmik

import android.view.View
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import listener.AdsLoadCallback

/**
 * Tracker of a standard native show that also owns the screen's loading view: a shown ad is
 * tracked, reported to the caller and the loading view hidden; a failed show likewise.
 */
class NativeShowListener(
    trackingScreen: String,
    private val callback: AdsLoadCallback?,
    private val loading: View?,
    actionAdsName: ActionAdsName,
    adsName: String,
    scriptName: AdsScriptName
) : AbstractAdsListener(trackingScreen, actionAdsName, adsName, scriptName), LoadResultListener {
    override fun onAdLoaded(flag: Boolean) {
        callback?.onAdsLoaded()
        loading?.visibility = View.GONE
        onShowed(flag)
    }

    override fun onAdFailedToLoad(flag: Boolean) {
        onShowFailed(flag)
        callback?.onAdsLoadFail()
        loading?.visibility = View.GONE
    }
}
