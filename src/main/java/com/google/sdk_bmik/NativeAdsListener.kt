/*
 * Bridges AdMob's AdListener events for a native backup ad to the SDK's listeners and tracking.
 * Click, close, impression and open events go to eventCallback, and a click also reaches the
 * listener of the ad held in adRef. Load failure is logged, passed to loadCallback and tracked as
 * LOAD_FAIL with the error message and code, while a successful load is tracked as LOADED and
 * logged. Each override calls super first so AdListener's base handling runs before the SDK's.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BackUpAdsDto
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import ads2.AppContextProvider
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NativeAdsListener(
    private val startTime: Long,
    private val backUpAd: BackUpAdsDto,
    private val loadCallback: AdLoadListener?,
    private val tracker: AdsHelper2,
    private val eventCallback: AdsEventListener?,
    private val adRef: Ref.ObjectRef<*>,
) : AdListener() {

    override fun onAdClicked() {
        super.onAdClicked()
        eventCallback?.onAdClicked(false)
        // adRef is read at click time, so it sees whatever ad was stored after this listener was
        // built; when it is still null no ad listener is called.
        val ad = adRef.element as BaseLoadedAdsDto<*>?
        ad?.listener?.onAdClicked(ad.adsName)
    }

    override fun onAdClosed() {
        super.onAdClosed()
        eventCallback?.onAdClosed(false)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        // The log carries both the error message and the error's string form on a new line.
        AppLogger.i("BaseNativeAds loadDefaultAd Native Ads mod onAdFailedToLoad," + error.message + " \n" + error)
        loadCallback?.onAdFailedToLoad(false)
        // The failure event adds the error's message and numeric code to the usual fields; the
        // unit id is the backup ad's AdMob id with surrounding whitespace trimmed.
        scope2Threads.launch(
            Dispatchers.Default, block = CustomizeTrackingTask(
                arrayOf(
                    Pair("time", IkmSdkUtils.timeSince(startTime).toString()),
                    Pair("priority", "0"),
                    Pair(
                        "adStatus",
                        StatusAdsResult.LOAD_FAIL.value
                    ),
                    Pair("message", error.message),
                    Pair("errorCode", error.code.toString()),
                    Pair(
                        "adUnitId",
                        backUpAd.adUnitId(AdsName.AD_MOB.value).trim().toString()
                    ),
                    Pair("adFormat", AdsType.NATIVE_AD.value),
                    Pair(
                        "scriptName",
                        AdsScriptName.NATIVE_ADMOB_NORMAL.value
                    ),
                    Pair("adName", AdsName.AD_MOB.value)
                ), AppContextProvider.getContext(),
                TrackingEventName.AD_LOG_TRACK.value,
                ArrayList(),
                null
            ) as suspend CoroutineScope.() -> Unit
        )
    }

    override fun onAdImpression() {
        super.onAdImpression()
        eventCallback?.onAdImpression(false)
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        // Success tracking mirrors the failure event without message and errorCode, and the log
        // line below is written once the coroutine is launched, not after it finishes.
        scope2Threads.launch(
            Dispatchers.Default, block = CustomizeTrackingTask(
                arrayOf(
                    Pair("time", IkmSdkUtils.timeSince(startTime).toString()),
                    Pair("priority", "0"),
                    Pair(
                        "adStatus",
                        StatusAdsResult.LOADED.value
                    ),
                    Pair(
                        "adUnitId",
                        backUpAd.adUnitId(AdsName.AD_MOB.value).trim().toString()
                    ),
                    Pair("adFormat", AdsType.NATIVE_AD.value),
                    Pair(
                        "scriptName",
                        AdsScriptName.NATIVE_ADMOB_NORMAL.value
                    ),
                    Pair("adName", AdsName.AD_MOB.value)
                ), AppContextProvider.getContext(),
                TrackingEventName.AD_LOG_TRACK.value,
                ArrayList(),
                null
            ) as suspend CoroutineScope.() -> Unit
        )
        AppLogger.i("BaseNativeAds loadDefaultAd Native Ads mod onAdLoaded")
    }

    override fun onAdOpened() {
        super.onAdOpened()
        eventCallback?.onAdOpened()
    }
}
