/*
 * Runs once an Ad Manager banner has loaded. It wraps the view in a loaded-ads entry with priority
 * 0 and stores that entry in the shared result holder. It then adds the entry to the manager's
 * loaded list, tells the listener, and sends a tracking event on a background scope.
 */
package com.google.sdk_bmik

import android.content.Context
import ads2.AppContextProvider
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.admanager.AdManagerAdView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AdManagerBannerLoadedAction2(
    private val adManager: BannerGamAds,
    private val adDetail: AdsDetail,
    private val adView: AdManagerAdView,
    loadListener: BannerAdLoadListener?,
    private val startTime: Long,
    private val resultHolder: Ref.ObjectRef<BaseLoadedAdsDto<*>?>,
) : () -> Unit {

    /**
     * The constructor listener is kept under the wider AdLoadListener type.
     */
    private val loadCallback: AdLoadListener? = loadListener

    override fun invoke() {
        // The entry is placed in resultHolder as it is created, so anyone sharing the same Ref
        // sees the exact object that ends up in the list; its unit id comes from
        // DetailAdUnitIdResolver.
        adManager.loadedAds.add(
            BaseLoadedAdsDto(
                DetailAdUnitIdResolver.resolveAdUnitId(AdsName.AD_MANAGER, adDetail),
                true,
                adView,
                0
            ).also { resultHolder.element = it }
        )
        loadCallback?.onAdLoaded(false)
        // The event reports adDetail's own priority and Ad Manager unit id, while the stored entry
        // uses priority 0.
        val param = arrayOf(
            "time" to IkmSdkUtils.elapsedTime(startTime).toString(),
            "priority" to adDetail.priority.toString(),
            "adStatus" to StatusAdsResult.LOADED.value,
            "adUnitId" to adDetail.adUnitId(AdsName.AD_MANAGER.value),
            "adFormat" to AdsType.BANNER_AD.value,
            "scriptName" to AdsScriptName.BANNER_ADMANAGER_DEFAULT.value,
            "adName" to AdsName.AD_MANAGER.value,
        )
        val context: Context = AppContextProvider.instance.getContext()
        val eventName = TrackingEventName.AD_LOG_TRACK.value
        val list = ArrayList<Any>()
        AppScopes.trackingScope.launch(Dispatchers.Default) {
            sendTrackingEvent(param, context, eventName, list)
        }
    }
}
