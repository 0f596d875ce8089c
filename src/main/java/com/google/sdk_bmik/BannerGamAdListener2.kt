/*
 * Forwards banner ad events from the Google Mobile Ads AdListener to an optional AdsEventListener.
 * On a load failure it asks the BannerGamAds loader to schedule a reload and sends a tracking
 * event off the main thread. The two Ref.ObjectRef holders are shared with the code that built
 * this listener: onAdLoaded runs whatever callbacks they hold and then clears them, so each stored
 * callback fires once per assignment.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import controller.SdkContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class BannerGamAdListener2(
    listener: BannerAdsEventListener?,
    private val bannerLoader: BannerGamAds,
    private val context: Context,
    private val container: ViewGroup,
    private val adUnitId: String,
    private val screenName: String,
    private val adsDetail: AdsDetail,
    fallbackCallback: AdLoadListener?,
    private val requestTime: Long,
    private val onLoadedCallback: Ref.ObjectRef<Function0<Unit>?>,
    private val onShownCallback: Ref.ObjectRef<Function0<Unit>?>
) : AdListener() {
    private val adsListener: AdsEventListener? = listener
    private val fallbackCallback: AdLoadListener? = fallbackCallback

    override fun onAdClicked() {
        adsListener?.onAdClick(false)
    }

    override fun onAdClosed() {
        adsListener?.onAdClose(false)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        AppLogger.log("BaseBannerAds BannerGam : loadAndShowCollapsibleAds onAdFailedToLoad:$loadAdError")
        // The reload is scheduled before tracking, using adsDetail.reloadTime or 0 when it is
        // null, and with the same listener and fallback so the retried load reports to the same
        // receivers.
        bannerLoader.scheduleReload(
            context, container, adUnitId, screenName, adsDetail.reloadTime ?: 0L, adsDetail, adsListener, fallbackCallback
        )
        val adName = AdsName.AD_MANAGER
        // The elapsed time is measured from requestTime, and priority is fixed at 0. The ad unit
        // id is the one adsDetail resolves for the Ad Manager network name.
        val params = arrayOf(
            "time" to IkmSdkUtils.elapsedSince(requestTime).toString(),
            "priority" to "0",
            "adStatus" to StatusAdsResult.LOAD_FAIL.value,
            "message" to loadAdError.message,
            "errorCode" to loadAdError.code.toString(),
            "adUnitId" to adsDetail.adUnitId(adName.value),
            "adFormat" to AdsType.BANNER_AD.value,
            "scriptName" to AdsScriptName.BANNER_ADMANAGER_COLLAPSIBLE.value,
            "adName" to adName.value
        )
        // The app context and event name are read on the calling thread, so the coroutine only
        // sends the event; extraParams stays empty.
        val appContext = SdkContextHolder.instance.appContext()
        val eventName = TrackingEventName.AD_LOG_TRACK.value
        val extraParams = ArrayList<Pair<String, String>>()
        // Sending runs on Dispatchers.Default in trackingScope, so this callback returns without
        // waiting for tracking.
        SdkScopes.trackingScope.launch(Dispatchers.Default) {
            sendTrackingEvent(params, appContext, eventName, extraParams)
        }
    }

    override fun onAdImpression() {
        adsListener?.onAdImpression(false)
    }

    override fun onAdLoaded() {
        // Invoking and then nulling makes each stored callback one-shot, and an empty holder does
        // nothing. The shown callback runs after the loaded one.
        onLoadedCallback.element?.invoke()
        onLoadedCallback.element = null
        AppLogger.log("BaseBannerAds BannerGam : ${StatusAdsResult.LOADED}")
        onLoadedCallback.element?.invoke()
        onLoadedCallback.element = null
        onShownCallback.element?.invoke()
        onShownCallback.element = null
    }

    override fun onAdOpened() {
        adsListener?.onAdOpen()
    }
}
