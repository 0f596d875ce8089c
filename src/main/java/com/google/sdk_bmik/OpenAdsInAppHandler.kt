/*
 * Picks how to load an in-app open ad based on the inAppAdsMode of an OpenAdsDetails config.
 * NORMAL, and any unrecognized or null mode, load one Ad Manager unit through loadSingleAd, and
 * return early when the unit id is null or blank. PARALLEL and SEQUENTIALLY pass the bid list to
 * loadBidAdsFromInapp, each with its own script name and completion consumer. In every branch,
 * enabling preload replaces the loader's network listener holder with null.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.OpenAdsDetails
import com.meltato.android.sdk.model.dto.OpenAdsType

class OpenAdsInAppHandler(
    private val loader: AppOpenAdManager,
    private val biddingEnabled: Boolean,
    private val placement: String,
    private val preloadEnabled: Boolean,
) : (OpenAdsDetails?) -> Unit {
    override fun invoke(openDetail: OpenAdsDetails?) {
        // With a null config the bid list is empty and the mode is null, so the last branch runs,
        // finds no unit id and returns without loading.
        val listBid = openDetail?.adsBid ?: emptyList()
        val adUnitId = openDetail?.adsID?.adUnitId(AdsName.AD_MANAGER.value)
        AppLogger.log("AppOpenADMANAGER loadInAppAds mode=${openDetail?.inAppAdsMode},size=${listBid.size}")
        if (openDetail?.inAppAdsMode == OpenAdsType.NORMAL.value) {
            if (adUnitId.isNullOrBlank()) {
                AppLogger.log("AppOpenADMANAGER loadInAppAds empty unit")
                return
            }
            // This path completes with NoOpStringConsumer and tags the load with "from_inapp".
            loader.loadSingleAd(
                adUnitId,
                placement,
                if (preloadEnabled) null else loader.networkListenerHolder(),
                AdsScriptName.OPEN_ADMANAGER_INAPP_NORMAL,
                "from_inapp",
                NoOpStringConsumer,
            )
        } else if (openDetail?.inAppAdsMode == OpenAdsType.PARALLEL.value) {
            // The bid modes skip the unit-id check, and an empty listBid is passed through
            // unchanged.
            loader.loadBidAdsFromInapp(
                placementId = placement,
                enableAdsBidding = biddingEnabled,
                listBid = listBid,
                networkListenerHolder = if (preloadEnabled) null else loader.networkListenerHolder(),
                scriptName = AdsScriptName.OPEN_ADMANAGER_INAPP_BID1,
                onComplete = EmptyStringConsumer,
            )
        } else if (openDetail?.inAppAdsMode == OpenAdsType.SEQUENTIALLY.value) {
            // This call differs from PARALLEL only in the script name and in the consumer,
            // EmptyStringLogger instead of EmptyStringConsumer.
            loader.loadBidAdsFromInapp(
                placementId = placement,
                enableAdsBidding = biddingEnabled,
                listBid = listBid,
                networkListenerHolder = if (preloadEnabled) null else loader.networkListenerHolder(),
                scriptName = AdsScriptName.OPEN_ADMANAGER_INAPP_BID2,
                onComplete = EmptyStringLogger,
            )
        } else {
            // The fallback repeats the NORMAL load but completes with InAppFallbackConsumer.
            if (adUnitId.isNullOrBlank()) {
                AppLogger.log("AppOpenADMANAGER loadInAppAds empty unit")
                return
            }
            loader.loadSingleAd(
                adUnitId,
                placement,
                if (preloadEnabled) null else loader.networkListenerHolder(),
                AdsScriptName.OPEN_ADMANAGER_INAPP_NORMAL,
                "from_inapp",
                InAppFallbackConsumer,
            )
        }
    }
}
