/*
 * Loads an in-app open ad through AdMobAdsHandler and picks the load path from the mode in the
 * given OpenAdsDetails. The NORMAL mode loads a single AdMob unit, and so does any unrecognised or
 * missing mode. PARALLEL and SEQUENTIALLY both pass the bid list to loadBidAds and differ only in
 * the script name. The handler's default ad is offered as the fallback unless skipCache is set.
 * Every load is given an empty completion callback, so nothing here reacts to the result.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.OpenAdsDetails
import com.meltato.android.sdk.model.dto.OpenAdsType

internal class AppOpenAdLoader(
    private val loader: AdMobAdsHandler,
    private val bidEnabled: Boolean,
    private val tag: String,
    private val skipCache: Boolean
) : Function1<OpenAdsDetails?, Unit> {

    override fun invoke(details: OpenAdsDetails?) {
        // With null details the bid list is empty and id is null. Only the final branch can then
        // run, and it finds no unit, logs and returns.
        val adsBid = details?.adsBid ?: emptyList()
        val id = details?.adsID
        val normalUnit = id?.adUnitId(AdsName.AD_MOB.value)

        AppLogger.logE("AppOpenAdmob loadInAppAds mode=${details?.inAppAdsMode},size=${adsBid.size}")

        if (details?.inAppAdsMode == OpenAdsType.NORMAL.value) {
            // A missing or blank unit is logged and no load is attempted.
            if (normalUnit == null || normalUnit.isBlank()) {
                AppLogger.logE("AppOpenAdmob loadInAppAds empty unit")
                return
            }
            loader.loadSingleAd(
                adUnit = normalUnit,
                tag = tag,
                defaultUnit = if (skipCache) null else loader.defaultAd,
                scriptName = AdsScriptName.OPEN_ADMOB_INAPP_NORMAL,
                location = "from_inapp",
            ) { }
        } else if (details?.inAppAdsMode == OpenAdsType.PARALLEL.value) {
            loader.loadBidAds(
                tag = tag,
                bidEnabled = bidEnabled,
                adsBidId = adsBid,
                defaultUnit = if (skipCache) null else loader.defaultAd,
                scriptName = AdsScriptName.OPEN_ADMOB_INAPP_BID1
            ) { }
        } else if (details?.inAppAdsMode == OpenAdsType.SEQUENTIALLY.value) {
            loader.loadBidAds(
                tag = tag,
                bidEnabled = bidEnabled,
                adsBidId = adsBid,
                defaultUnit = if (skipCache) null else loader.defaultAd,
                scriptName = AdsScriptName.OPEN_ADMOB_INAPP_BID2
            ) { }
        } else {
            if (normalUnit == null || normalUnit.isBlank()) {
                AppLogger.logE("AppOpenAdmob loadInAppAds empty unit")
                return
            }
            loader.loadSingleAd(
                adUnit = normalUnit,
                tag = tag,
                defaultUnit = if (skipCache) null else loader.defaultAd,
                scriptName = AdsScriptName.OPEN_ADMOB_INAPP_NORMAL,
                location = "from_inapp",
            ) { }
        }
    }
}
