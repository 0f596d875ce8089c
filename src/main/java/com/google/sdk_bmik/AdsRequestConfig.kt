package com.google.sdk_bmik

import com.google.android.gms.ads.AdRequest
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.OpenAdsItemDetails

/**
 * One step of a sequential Ad Manager app-open load: when its unit loads, the load is reported
 * done; when it fails, the next unit of the same iterator is tried with the same request.
 */
class AdsRequestConfig(
    private val loadAdsCallback: AdInstance?,
    private val callbackAds: (String) -> Unit,
    private val appOpenAdManager: AppOpenAdManager,
    private val iterator: Iterator<OpenAdsItemDetails>,
    private val request: AdRequest,
    private val trackingScreen: String,
    private val adsName: String,
    private val timeRequest: Long,
    private val scriptname: AdsScriptName,
    private val adsFrom: String,
) : AppOpenAdInstance {
    override fun onAdsLoaded() {
        appOpenAdManager.loadRequested = false
        callbackAds("loaded")
        loadAdsCallback?.onLoaded()
    }

    override fun onAdsLoadFail(flag: Boolean) {
        appOpenAdManager.loadAdsSequentially(
            iterator, request, loadAdsCallback, trackingScreen, adsName, timeRequest, scriptname, callbackAds, 0,
            adsFrom
        )
    }
}
