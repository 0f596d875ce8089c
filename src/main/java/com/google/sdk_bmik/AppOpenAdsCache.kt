package com.google.sdk_bmik

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.OpenAdsCheckLoadedItem
import com.meltato.android.sdk.model.dto.OpenAdsDetails
import com.meltato.android.sdk.model.dto.OpenAdsItemDetails
import com.meltato.android.sdk.model.dto.OpenAdsLoadedItem
import com.meltato.android.sdk.model.dto.OpenAdsType
import com.meltato.android.sdk.model.dto.SDKErrorCode
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.utils.IkmSdkUtils
import app.ads.events.AbstractEventEncoder
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import listener.AdRequestListener

/**
 * The AdMob app-open ads, the AdMob twin of [AppOpenAdManager]: loads one unit, the bid units
 * of the open-ads config (in parallel or one after another) or the default unit, keeps the loaded
 * ads in the inherited pending list (fresh for 4 hours) and shows the best one. The load
 * callbacks put the ads they load into pending themselves.
 */
open class AppOpenAdsCache(mContext: WeakReference<Context>) : BaseOpenAds(mContext) {

    companion object {
        @JvmStatic
        fun updateLoadingState(cache: AppOpenAdsCache, loading: Boolean) {
            cache.loadRequested = loading
            cache.setLoading(loading)
        }
    }

    private var openAdsDetails: OpenAdsDetails? = null

    /** The default unit, kept for the in-app loads that may fall back to it. */
    var defaultAd: String? = null

    var mediationLoading = false

    val listener: AdRequestListener? get() = adListener

    fun getShowListener(): AdRequestListener? = adListener

    fun getOpenAdsDetails(): OpenAdsDetails? = openAdsDetails

    fun setOpenAdsDetails(details: OpenAdsDetails?) {
        openAdsDetails = details
    }

    fun finishLoading() {
        loadRequested = false
        setLoading(false)
    }

    /** Whether a fresh ad is held; with isBid, a priority-0 ad does not count while loading. */
    override fun loadAd(isBid: Boolean): Boolean = pending.any {
        val item = it as OpenAdsLoadedItem
        item.loadedAd != null && isFresh(4, item.loadedTime) && !(isBid && loading && item.priority <= 0)
    }

    fun removeExpiredAds() {
        val nonExpired = pending.filter { isFresh(4, (it as OpenAdsLoadedItem).loadedTime) }
        pending.clear()
        pending.addAll(nonExpired)
    }

    /**
     * The common checks of a load: a context, ads allowed, no fresh ad held and no load running.
     * The reason a load does not start goes to callback.
     */
    private fun startLoad(listener: AdInstance?, callback: (String) -> Unit, isBid: Boolean): Context? {
        val context = contextRef.get() as Context?
        when {
            context == null -> callback("context null")
            !IkmSdkUtils.canLoadAds() -> callback("vip_user")
            loadAd(isBid) -> {
                callback("exist_ads")
                return null
            }
            loadRequested -> {
                callback("other_ads_loading")
                return null
            }
            else -> {
                loadRequested = true
                return context
            }
        }
        listener?.onResult(false)
        return null
    }

    /** Loads one unit. */
    fun loadSingleAd(
        adUnit: String,
        tag: String,
        defaultUnit: String?,
        scriptName: AdsScriptName,
        location: String,
        callback: (String) -> Unit,
    ) {
        if (defaultUnit != null) {
            defaultAd = defaultUnit
        }
        val context = startLoad(loadedAd, callback, false) ?: return
        val time = System.currentTimeMillis()
        AbstractEventEncoder.logAdsActionWithId(ActionAdsName.OPEN, StatusAdsResult.START_LOAD, tag,
            ActionWithAds.LOAD_ADS, AdsName.AD_MOB.value, time, scriptName.value)
        AppOpenAd.load(context, adUnit.trim(), AdRequest.Builder().build(),
            AppOpenAdmobLoadCallback2(this, loadedAd, callback, tag, AdsName.AD_MOB.value, time, scriptName, time,
                adUnit, location))
    }

    /** Loads the bid units: all at once when bidEnabled, otherwise one after another. */
    fun loadBidAds(
        tag: String,
        bidEnabled: Boolean,
        adsBidId: List<OpenAdsItemDetails>,
        defaultUnit: String?,
        scriptName: AdsScriptName,
        callback: (String) -> Unit,
    ) {
        if (defaultUnit != null) {
            defaultAd = defaultUnit
        }
        if (adsBidId.isEmpty()) {
            callback("id_ads_empty")
            return
        }
        val context = startLoad(loadedAd, callback, true) ?: return
        val time = System.currentTimeMillis()
        AbstractEventEncoder.logAdsActionWithId(ActionAdsName.OPEN, StatusAdsResult.START_LOAD, tag,
            ActionWithAds.LOAD_ADS, AdsName.AD_MOB.value, time, scriptName.value)
        val request = AdRequest.Builder().build()
        val ordered = adsBidId.sortedByDescending { it.priority }
        if (bidEnabled) {
            val counter = Ref.IntRef()
            val states = ArrayList<OpenAdsCheckLoadedItem>()
            val done = Ref.BooleanRef()
            val maxPriority = ordered.firstOrNull()?.priority ?: 0
            for (item in ordered) {
                val unit = item.adUnitId(AdsName.AD_MOB.value)
                states.add(OpenAdsCheckLoadedItem(unit, false, false, item.priority))
                AppOpenAd.load(context, unit, request,
                    AdmobOpenAdLoader(counter, states, ordered.size, this as AdMobAdsHandler, done, callback, loadedAd,
                        item, tag, AdsName.AD_MOB.value, time, scriptName, System.currentTimeMillis(), maxPriority, tag))
            }
        } else {
            loadNext(ordered.iterator(), request, loadedAd, "", tag, time, scriptName, callback, 0, tag)
        }
    }

    /** Loads the next bid unit of a sequential load; the failure of the last one ends the load. */
    fun loadNext(
        iterator: Iterator<OpenAdsItemDetails>,
        request: AdRequest,
        fallback: AdInstance?,
        adUnitId: String,
        adsId: String,
        startTime: Long,
        scriptName: AdsScriptName,
        resultCallback: (String) -> Unit,
        priority: Int,
        placement: String,
    ) {
        val context = contextRef.get() as Context?
        if (context == null || !iterator.hasNext()) {
            finishLoading()
            fallback?.onResult(false)
            resultCallback("load_fail")
            return
        }
        val item = iterator.next()
        val unit = item.adUnitId(AdsName.AD_MOB.value)
        val next = AdMobRetryLoadCallback(fallback, resultCallback, this as AdMobAdsHandler, iterator, request, unit,
            adsId, startTime, scriptName, placement)
        AppOpenAd.load(context, unit, request,
            AppOpenAdmobLoadCallback2(this, next, resultCallback, adsId, AdsName.AD_MOB.value, startTime, scriptName,
                System.currentTimeMillis(), unit, placement))
    }

    /** The first load of the app: one unit or the bid units, by the config's first-ads mode. */
    fun loadFirstAds(
        context: Context,
        details: OpenAdsDetails?,
        enableAutoReload: Boolean,
        tag: String,
        from: String,
        listener: AdInstance?,
    ) {
        loadedAd = listener
        val bids = details?.adsBid.orEmpty()
        val unit = details?.adsID?.adUnitId(AdsName.AD_MOB.value)
        if (details?.firstAdsMode == OpenAdsType.NORMAL.value || bids.isEmpty()) {
            if (unit.isNullOrBlank()) {
                listener?.onResult(false)
                return
            }
            loadSingleAd(unit, tag, null, AdsScriptName.OPEN_ADMOB_DEFAULT_NORMAL, from) { }
        } else {
            loadBidAds(tag, details?.firstAdsMode == OpenAdsType.PARALLEL.value, bids, null,
                AdsScriptName.OPEN_ADMOB_INAPP_BID1) { }
        }
    }

    /** Loads the default unit, the fallback of the other loads. */
    fun loadDefaultAds(adUnit: String, tag: String, listener: AdInstance?) {
        defaultAd = adUnit
        val context = contextRef.get() as Context?
        if (context == null || adUnit.isBlank() || !IkmSdkUtils.canLoadAds()) {
            listener?.onResult(false)
            return
        }
        setLoading(true)
        val time = System.currentTimeMillis()
        AppOpenAd.load(context, adUnit.trim(), AdRequest.Builder().build(),
            DefaultAppOpenLoadCallback(this, listener, tag, AdsName.AD_MOB.value, time, time, adUnit))
    }

    /**
     * Shows the best fresh ad (the highest priority, then the oldest); the listener hears
     * NOT_VALID_ADS_TO_SHOW when none is held. onAdShow runs just before the show.
     */
    fun showAd(activity: Activity, trackingScreen: String, callback: AdRequestListener?, onAdShow: (() -> Unit?)?) {
        removeExpiredAds()
        val best = pending.map { it as OpenAdsLoadedItem }
            .filter { it.loadedAd is AppOpenAd }
            .sortedWith(compareByDescending<OpenAdsLoadedItem> { it.priority }.thenBy { it.loadedTime })
            .firstOrNull()
        if (best == null) {
            AppLogger.log("AppOpenAdmob ads not Available")
            callback?.onAdsShowFail(SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code)
            return
        }
        val ad = best.loadedAd as AppOpenAd
        val script = if (best.priority > 0) AdsScriptName.OPEN_ADMOB_INAPP_BID1 else AdsScriptName.OPEN_ADMOB_INAPP_NORMAL
        onAdShow?.invoke()
        adListener = callback
        ad.fullScreenContentCallback =
            AppOpenAdCallback(Ref.BooleanRef(), trackingScreen, AdsName.AD_MOB.value, best, script, callback, this)
        ad.show(activity)
        pending.remove(best)
        AppLogger.log("AppOpenAdmob Will show priority=${best.priority}, size=${pending.size}")
    }
}

/**
 * The AdMob app-open ads as the open-ads controller and the bid load callbacks name them.
 */
class AdMobAdsHandler(mContext: WeakReference<Context>) : AppOpenAdsCache(mContext) {
    companion object {
        /**
         * One bid unit of a parallel load answered: the load is done once no higher-priority unit
         * is pending and a unit up to this one's place has loaded; then the result is reported
         * once.
         */
        @JvmStatic
        fun loadNextParallel(
            states: ArrayList<OpenAdsCheckLoadedItem>,
            handler: AdMobAdsHandler,
            done: Ref.BooleanRef,
            onResult: (String) -> Unit,
            listener: AdInstance?,
            item: OpenAdsItemDetails,
        ) {
            if (states.any { !it.isLoaded && it.priority > item.priority }) {
                return
            }
            states.sortByDescending { it.priority }
            val index = states.indexOfFirst {
                it.openAdId == item.adUnitId(AdsName.AD_MOB.value) && it.priority == item.priority
            }
            val loaded = (0..index).any { states.getOrNull(it)?.let { s -> s.isLoaded && s.isLoadedSuccess } == true }
            if (loaded) {
                handler.loadRequested = false
                if (!done.element) {
                    done.element = true
                    onResult("loaded")
                    listener?.onLoaded()
                }
            }
        }
    }
}
