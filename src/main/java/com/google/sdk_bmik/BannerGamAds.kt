/*
 * Loads Ad Manager banners into the inherited ad pool, shows them from that pool, and reports each
 * paid impression. A load takes one of three paths. It can use a single unit from an AdsDetail. It
 * can start all floors in parallel. Or it can load floors one at a time from a sorted iterator,
 * where each floor's callback object carries that iterator. Every load builds an AdManagerAdView,
 * starts the request and attaches a paid-event listener. It then sets an ad listener whose success
 * and failure handlers arrive through Ref holders that share a load-state slot. showBannerOrReload
 * puts an unattached pooled banner into a container, takes it out of the pool and starts another
 * load to refill it.
 */
package com.google.sdk_bmik

import androidx.core.view.children
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsPlatformFormatName
import com.meltato.android.sdk.model.dto.AdsPlatformName
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.SdkMediationDetail
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import kotlin.jvm.internal.Ref
import provider.AdsProviderInitialize
import app.ads.events.AbstractEventEncoder.Companion.logPaidAdImpression
import java.util.ArrayList

class BannerGamAds : LoadedAdsRepository() {

    companion object {
        /** A mediation banner failed to load: the controller may request mediation again. */
        @JvmStatic
        fun handleLoadFailed(loader: BannerGamAds) {
            loader.mediationLoading = false
        }

        /**
         * Shared instance, created lazily by getInstance, which locks on the companion object
         * itself rather than on adsHelper.
         */
        @JvmField
        var instance: BannerGamAds? = null

        /** Lock under which the shared instance is created. */
        @JvmStatic
        val adsHelper = Any()

        /**
         * Static entry points that forward to the instance's floor loaders. fetchAdsParallel goes
         * to fetAdsParallel and fetchAdsSequent goes to fetchAdsSequent.
         */
        @JvmStatic
        fun fetchAdsParallel(
            manager: BannerGamAds, context: Context, tag: String, listener: AdsEventListener,
            floors: ArrayList<AdsFloorDetail>, callback: AdLoadListener?
        ) = manager.fetAdsParallel(context, tag, listener, floors, callback)

        @JvmStatic
        fun fetchAdsSequent(
            manager: BannerGamAds, context: Context, tag: String, listener: AdsEventListener,
            floors: ArrayList<AdsFloorDetail>, trackingScreen: String, callback: AdLoadListener?
        ) = manager.fetchAdsSequent(context, tag, listener, floors, trackingScreen, callback)

        fun getInstance(): BannerGamAds {
            // Double-checked creation: the unlocked read returns an existing instance without
            // locking, and the second read inside synchronized stops two threads from each
            // creating one.
            return instance ?: synchronized(this) {
                instance ?: BannerGamAds().also { instance = it }
            }
        }

        /**
         * The listener reports every paid event of this view under the given unit id, so revenue
         * is attributed to that unit rather than to a floor entry.
         */
        private fun trackUnitPaidEvent(primeAdView: AdManagerAdView, unitId: String) {
            primeAdView.setOnPaidEventListener(
                OnPaidEventListener {
                    trackUnitRevenue(
                        unitId,
                        primeAdView,
                        it
                    )
                }
            )
        }

        private fun trackUnitRevenue(
            unitId: String,
            thisTrackingAdRev: AdManagerAdView,
            it: AdValue
        ) {
            // Revenue arrives in micros and is divided by one million, so a valueMicros of
            // 1_500_000 becomes 1.5 in the event's currency.
            val adRevenue = AdjustAdRevenue("admob_sdk")
            adRevenue.setRevenue(it.valueMicros / 1000000.0, it.currencyCode)
            // The same amount goes to the app's paid impression log and to Adjust. The mediation
            // adapter name falls back to "unknown" when the view has no response info yet.
            logPaidAdImpression(
                AdsPlatformName.AD_MANAGER,
                "Ad_Manager",
                it.valueMicros / 1000000.0,
                it.currencyCode,
                unitId,
                thisTrackingAdRev.responseInfo?.mediationAdapterClassName ?: "unknown",
                AdsPlatformFormatName.BANNER,
                "Banner"
            )
            Adjust.trackAdRevenue(adRevenue)
        }

        /** Reports one paid event of a unit's banner (the paid-event listener of a unit load). */
        @JvmStatic
        fun trackUnitPaidEvent(unitId: String, adView: AdManagerAdView, adValue: AdValue) =
            trackUnitRevenue(unitId, adView, adValue)

        /**
         * Same report as trackUnitRevenue, but the unit id is read from the floor's Ad Manager
         * entry; the parallel floor loader uses it.
         */
        @JvmStatic
        fun trackFloorPaidEvent(
            itemAds: AdsFloorDetail,
            primeAdView: AdManagerAdView,
            it: AdValue
        ) {
            val adRevenue = AdjustAdRevenue("admob_sdk")
            adRevenue.setRevenue(it.valueMicros / 1000000.0, it.currencyCode)
            logPaidAdImpression(
                AdsPlatformName.AD_MANAGER,
                "Ad_Manager",
                it.valueMicros / 1000000.0,
                it.currencyCode,
                itemAds.adUnitId(AdsName.AD_MANAGER.value),
                primeAdView.responseInfo?.mediationAdapterClassName ?: "unknown",
                AdsPlatformFormatName.BANNER,
                "Banner"
            )
            Adjust.trackAdRevenue(adRevenue)
        }
    }

    fun hasLoadedAds(): Boolean {
        return if (loadedAds.isEmpty()) {
            false
        } else {
            // True only if some pooled entry is marked loaded and still holds an ad; entries that
            // are marked loaded but have a null ad do not count.
            loadedAds.firstOrNull { it.isLoaded && it.loadedAd != null } != null
        }
    }
    fun loadPriorityBanner(
        activity: Context,
        adsListener: AdsEventListener?,
        adLoader: AdLoadListener?,
        adsDetail: AdsDetail,
        screen: String,
        trackingScreen: String,
    ){
        // Caps priority-0 banners: with three or more loaded ones already pooled (size > 2), the
        // caller gets onAdLoaded(false) and no request is made.
        val priorityItems = loadedAds.filter { it.isLoaded && it.loadedAd != null && it.priority == 0 }
        if(priorityItems.size > 2) {
            adLoader?.onAdLoaded(false)
            return
        }
        val currentAdsSize = getAdSize(activity)
        val requestTime = System.currentTimeMillis()
        // The loading flag is raised before the view is built, so it is already set when the
        // request starts.
        setLoading(true)
        val mGamAdView = AdManagerAdView(activity)
        mGamAdView.setAdSize(currentAdsSize)
        mGamAdView.adUnitId = adsDetail.adUnitId(AdsName.AD_MANAGER.value)
        val request = AdManagerAdRequest.Builder().build()
        mGamAdView.loadAd(request)
        trackUnitPaidEvent(
            mGamAdView,
            adsDetail.adUnitId(AdsName.AD_MANAGER.value)
        )
        // state shared between the load callbacks and the ad listener
        val loadStateRef = Ref.ObjectRef<BaseLoadedAdsDto<*>?>()
        // The success handler and the listener receive the same loadStateRef, so a value one of
        // them writes there is visible to the other.
        val onAdLoadSuccess = Ref.ObjectRef<(() -> Unit)?>()
        onAdLoadSuccess.element = PriorityBannerLoadedHandler(
            this,
            adsDetail,
            mGamAdView,
            adLoader,
            requestTime,
            loadStateRef
        )
        val onAdLoadFailed = Ref.ObjectRef<(() -> Unit)?>()
        onAdLoadFailed.element = PriorityBannerFailedHandler(adLoader)
        mGamAdView.setAdListener(
            BannerAdManagerListener(
                adsListener,
                this,
                onAdLoadFailed,
                requestTime,
                adsDetail,
                onAdLoadSuccess,
                loadStateRef
            )
        )
    }
    /**
     * Works in two steps. First it may ask the provider for the mediation config. Then it either
     * loads the single unit in adsDetail (when loadSingleUnit is set) or asks the provider for bid
     * ads.
     */
    fun loadBannerAds(
        activity: Context,
        adsListener: AdsEventListener,
        adLoader: AdLoadListener?,
        adsDetail: AdsDetail,
        screen: String,
        trackingScreen: String,
    ){
        // Mediation config is requested only when no load is running and the pool holds no loaded
        // entry named "mediation"; otherwise the branch only logs.
        if (!isLoading) {
            val mediationItmLoading =
                loadedAds.find { it.isLoaded && it.loadedAd != null && it.adsName == "mediation" }
            if (mediationItmLoading == null) {
                val reloadUnitRequestTime = System.currentTimeMillis()
                val mediationRef = Ref.ObjectRef<SdkMediationDetail?>()
                AdsProviderInitialize.getInitInstance()
                    .getMediationDto(
                        MediationDtoCallback(
                            this,
                            mediationRef,
                            activity,
                            reloadUnitRequestTime,
                            adsListener
                        )
                    )
            } else {
                AppLogger.log("BaseBannerAds BannerGam : loadMediationAds is ready")
            }
        }else{
            AppLogger.log("BaseBannerAds BannerGam : loadMediationAds is loading")
        }

        // Single-unit mode repeats loadPriorityBanner's cap and request. Here adLoader must be
        // null or a BannerAdLoadListener, because any other type makes the cast throw
        // ClassCastException.
        if (loadSingleUnit) {
            val priorityItems = loadedAds.filter { it.isLoaded && it.loadedAd != null && it.priority == 0 }
            if(priorityItems.size > 2) {
                (adLoader as BannerAdLoadListener?)?.onAdLoaded(false)
                return
            }
            val currentAdsSize = getAdSize(activity)
            val requestTime = System.currentTimeMillis()
            val mGamAdView = AdManagerAdView(activity)
            mGamAdView.setAdSize(currentAdsSize)
            mGamAdView.adUnitId = adsDetail.adUnitId(AdsName.AD_MANAGER.value)
            val request = AdManagerAdRequest.Builder().build()
            mGamAdView.loadAd(request)
            trackUnitPaidEvent(
                mGamAdView,
                adsDetail.adUnitId(AdsName.AD_MANAGER.value)
            )
            // The same cast result is given to both the success and the failure handler.
            val bannerLoader = adLoader as BannerAdLoadListener?
            val loadStateRef = Ref.ObjectRef<BaseLoadedAdsDto<*>?>()
            val onAdLoadSuccess = Ref.ObjectRef<(() -> Unit)?>()
            onAdLoadSuccess.element = BannerLoadedHandler(
                this,
                adsDetail,
                mGamAdView,
                bannerLoader,
                requestTime,
                loadStateRef
            )
            val onAdLoadFailed = Ref.ObjectRef<(() -> Unit)?>()
            onAdLoadFailed.element = BannerFailedHandler(bannerLoader)
            mGamAdView.setAdListener(
                BannerUnitAdListener(
                    adsListener,
                    onAdLoadFailed,
                    requestTime,
                    adsDetail,
                    onAdLoadSuccess,
                    loadStateRef
                )
            )
            return
        }
        // Bid path: the provider answers through BannerBidAdsCallback, which receives everything
        // needed to build and report the load.
        AdsProviderInitialize.getInitInstance()
            .getBannerBidAds(
                BannerBidAdsCallback(
                    this,
                    activity,
                    screen,
                    adsListener,
                    trackingScreen,
                    adsDetail,
                    adLoader as BannerAdLoadListener?
                )
            )
    }

    /**
     * Wraps mAdsListener in ShowBannerLoadListener together with timeOutCall, the layout and the
     * screen, then delegates to showBannerOrReload.
     */
    fun showBanner(
        activity: Context,
        layout: ViewGroup?,
        screen: String,
        trackingScreen: String,
        timeOutCall: Long,
        adsDetail: AdsDetail,
        adsListener: AdsEventListener,
        mAdsListener: AdLoadListener,
    ) {
        showBannerOrReload(
            activity,
            layout,
            screen,
            adsDetail,
            adsListener,
            ShowBannerLoadListener(
                mAdsListener,
                timeOutCall,
                layout,
                activity,
                screen,
                this,
                adsDetail,
                adsListener
            )
        )
    }

    /**
     * Every path with a non-null layout ends in loadBannerAds with a null loader, so the pool is
     * refilled whether or not a banner was shown.
     */
    fun showBannerOrReload(
        activity: Context,
        layout: ViewGroup?,
        screen: String,
        adsDetail: AdsDetail,
        adsListener: AdsEventListener,
        mAdsListener: AdLoadListener
    ) {
        val onFailed = ShowFailedCallback(mAdsListener)
        val onLoaded = ShowLoadedCallback(mAdsListener)

        // Without a container nothing is shown and no reload starts.
        if (layout == null) {
            onFailed()
            return
        }

        // Empty pool: failure is reported at once and a load is started for a later show.
        if (adsList.isEmpty()) {
            onFailed()
            loadBannerAds(
                activity,
                adsListener,
                null,
                adsDetail,
                screen,
                "custom_banner_screen"
            )
            return
        }

        AppLogger.log("BaseBannerAds BannerGam getAdSize :" + adsList.size)
        //remove invalid ads
        adsList.removeAll(adsList.filter { !it.isLoaded }.toSet())

        // A comparator exception is swallowed, so showing goes on with whatever order the list
        // has.
        runCatching {
            if (adsList.size > 1) {
                adsList.sortWith(LoadedAdsPriorityComparator())
            }
        }

        // First choice is a loaded banner with no parent and adsTarget "high". For example, in a
        // sorted pool [A low, B high], B is picked even though A comes first. Every loadedAd must
        // be an AdManagerAdView or the cast throws.
        var bestPriorityAd = adsList.find {
            it.isLoaded && it.loadedAd != null && (it.loadedAd as AdManagerAdView).parent == null
                    && it.adsTarget == "high"
        }

        // Fallback: any loaded banner without a parent. The parent check matters because Android
        // throws when a view that already has a parent is added to another layout.
        if (bestPriorityAd == null) {
            bestPriorityAd = adsList.find {
                it.isLoaded && it.loadedAd != null && (it.loadedAd as AdManagerAdView).parent == null
            }
        }

        // All pooled banners are attached elsewhere or unloaded, so this is treated the same as an
        // empty pool.
        if (bestPriorityAd == null) {
            onFailed()
            loadBannerAds(
                activity,
                adsListener,
                null,
                adsDetail,
                screen,
                "custom_banner_screen"
            )
            return
        }
        val bestAds = bestPriorityAd.loadedAd as View

        AppLogger.log("BaseBannerAds BannerGam showAdsWithReload,p=${bestPriorityAd.priority}")
        // Old Ad Manager views in the container are destroyed before being removed, so they stop
        // working in the background; other children are only removed.
        layout.children.filterIsInstance<AdManagerAdView>().forEach { it.destroy() }
        layout.removeAllViews()
        layout.addView(bestAds)
        // Marks the entry shown only after its view is in the layout, then tells the listener.
        trackFloorLoaded(
            bestPriorityAd
        )
        onLoaded()

        loadBannerAds(
            activity,
            adsListener,
            null,
            adsDetail,
            screen,
            "custom_banner_screen"
        )
    }

    /**
     * Starts a request for every floor at once, in AdPriorityComparator order. currentAdLoad
     * starts at zero and is shared with the floor count by each floor's success and failure
     * handlers.
     */
    fun fetAdsParallel(
        context: Context,
        adsGroup: String,
        adsListener: AdsEventListener,
        adsId: ArrayList<AdsFloorDetail>,
        adLoader: AdLoadListener?,
    ){
        try {
            val currentAdLoad = Ref.IntRef()
            setLoading(true)
            val size = adsId.size
            AppLogger.log("BaseBannerAds BannerGam " + "fetAdsParallel: start load ads $adsGroup, itemAdSize=$size")

            val adsIdSort = adsId.sortedWith(AdPriorityComparator())
            for (itemAds in adsIdSort) {
                // A floor whose priority is already cached gets no request, but adLoader hears
                // notifyLoaded for it. With two cached floors, adLoader is told twice.
                if (isInCacheList(itemAds.priority)) {
                    if (adLoader != null) {
                        AdsCallbackHelper.notifyLoaded(adLoader)
                    }
                    continue
                }
                val requestTime = System.currentTimeMillis()
                val currentAdsSize = getAdSize(context)
                val mGamAdView = AdManagerAdView(context)
                mGamAdView.setAdSize(currentAdsSize)
                mGamAdView.setAdUnitId(itemAds.adUnitId(AdsName.AD_MANAGER.value))
                val request = AdManagerAdRequest.Builder().build()
                mGamAdView.loadAd(request)
                // Parallel floors report revenue through trackFloorPaidEvent, using the floor's
                // own unit id.
                mGamAdView.setOnPaidEventListener(
                    OnPaidEventListener { trackFloorPaidEvent(itemAds, mGamAdView, it) }
                )
                val loadStateRef = Ref.ObjectRef<BaseLoadedAdsDto<*>?>()
                val onAdLoadSuccessPar = Ref.ObjectRef<(() -> Unit)?>()
                onAdLoadSuccessPar.element = ParallelAdLoadedHandler(
                    this,
                    itemAds,
                    mGamAdView,
                    currentAdLoad,
                    size,
                    adLoader,
                    requestTime,
                    loadStateRef
                )
                val reloadListener = Ref.ObjectRef<(() -> Unit)?>()
                reloadListener.element = BannerLoadCallback(
                    currentAdLoad,
                    size,
                    this,
                    adLoader,
                    itemAds
                )
                mGamAdView.setAdListener(
                    GamBannerAdListener(
                        onAdLoadSuccessPar,
                        loadStateRef,
                        itemAds,
                        reloadListener,
                        requestTime,
                        adsListener,
                    )
                )
            }
        } catch (e: Exception) {
            AppLogger.log("BaseBannerAds BannerGam " + "fetAdsParallel: Exception")
            setLoading(false)
            if (adLoader != null) {
                AdsCallbackHelper.notifyFailed(adLoader)
            }
        }
    }

    /**
     * Loads the floor the iterator yields next. AdLoadCallbackSequent is built with the same
     * iterator and arguments, and both handlers of this floor report through it.
     */
    fun fetchNextFloorAd(
        iterator: Iterator<AdsFloorDetail>,
        context: Context,
        adsGroup: String,
        trackingScreen: String,
        adLoader: AdLoadListener?,
        adsListener: AdsEventListener,
    ) {
        if (iterator.hasNext()) {
            val itemAds = iterator.next()
            val onLoadNext = AdLoadCallbackSequent(
                this,
                iterator,
                context,
                adsGroup,
                trackingScreen,
                adLoader,
                adsListener
            )
            // Cached floor: onLoadNext.onAdLoaded(false) is called at once, with no request.
            if (isInCacheList(itemAds.priority)) {
                onLoadNext.onAdLoaded(false)
                return
            }
            val requestTime = System.currentTimeMillis()
            val currentAdsSize = getAdSize(context)
            val mGamAdView = AdManagerAdView(context)
            mGamAdView.setAdSize(currentAdsSize)
            mGamAdView.setAdUnitId(itemAds.adUnitId(AdsName.AD_MANAGER.value))
            val request = AdManagerAdRequest.Builder().build()
            mGamAdView.loadAd(request)
            // Unlike the parallel path, revenue here is reported under the unit id through
            // trackUnitPaidEvent.
            trackUnitPaidEvent(
                mGamAdView,
                itemAds.adUnitId(AdsName.AD_MANAGER.value)
            )
            val loadStateRef = Ref.ObjectRef<BaseLoadedAdsDto<*>?>()
            val onAdLoadSuccessSe = Ref.ObjectRef<(() -> Unit)?>()
            onAdLoadSuccessSe.element = SequentAdLoadedHandler(
                this,
                itemAds,
                mGamAdView,
                onLoadNext,
                requestTime,
                loadStateRef
            )
            val onAdLoadFailedSe = Ref.ObjectRef<(() -> Unit)?>()
            onAdLoadFailedSe.element = SequentAdFailedHandler(onLoadNext)
            mGamAdView.setAdListener(
                GamBannerAdListener(
                    onAdLoadSuccessSe,
                    loadStateRef,
                    itemAds,
                    onAdLoadFailedSe,
                    requestTime,
                    adsListener
                )
            )
        } else {
            // The iterator is exhausted, whether the list was empty or every floor has been tried,
            // so adLoader receives onAdFailedToLoad(false).
            adLoader?.onAdFailedToLoad(false)
        }
    }

    fun fetchAdsSequent(
        context: Context,
        adsGroup: String,
        adsListener: AdsEventListener,
        adsId: ArrayList<AdsFloorDetail>,
        trackingScreen: String,
        adLoader: AdLoadListener?,
    ) {
        try {
            setLoading(true)
            AppLogger.log("BaseBannerAds BannerGam fetAdsSequent: start load ads $adsGroup")
            // Floors are sorted with FloorPriorityComparator, and adLoader is wrapped with this
            // repository in AdLoadListenerDelegate before the first floor starts.
            val adsIdSort = adsId.sortedWith(FloorPriorityComparator())
            fetchNextFloorAd(
                adsIdSort.iterator(),
                context,
                adsGroup,
                trackingScreen,
                AdLoadListenerDelegate(adLoader, this),
                adsListener
            )
        } catch (e: Exception) {
            // A throw while starting clears the loading flag and reports failure to the unwrapped
            // adLoader, not to the delegate.
            setLoading(false)
            if (adLoader != null) {
                AdsCallbackHelper.notifyFailed(adLoader)
            }
            e.printStackTrace()
        }
    }

    /** Reports the paid events of a banner view under its unit id. */
    fun trackUnitPaidEvent(adView: AdManagerAdView, unitId: String) = Companion.trackUnitPaidEvent(adView, unitId)

    /** Loads one banner of the backup unit in adsDetail. */
    fun loadBackupBannerAds(
        context: Context,
        listener: AdsEventListener?,
        callback: AdLoadListener?,
        adsDetail: AdsDetail,
        screen: String,
        trackingScreen: String,
    ) = loadPriorityBanner(context, listener, callback, adsDetail, screen, trackingScreen)

    /** Loads one banner of the unit in the detail, when no floor config applies. */
    fun loadAdsParallelFallback(
        context: Context,
        listener: AdsEventListener?,
        callback: AdLoadListener?,
        detail: AdsDetail,
        tag: String,
        placement: String,
    ) = loadPriorityBanner(context, listener, callback, detail, tag, placement)

    /** The banner controller's show, under its argument names. */
    fun showBanner(
        context: Context,
        viewContain: ViewGroup,
        screenShow: String,
        placementName: String,
        groupKey: Long,
        adsDetail: AdsDetail,
        adsCallback: ListenerDelegate,
        adLoadCallback: AdLoadCallbackDelegate,
    ) = showBanner(context, viewContain, screenShow, placementName, groupKey, adsDetail,
        adsCallback as AdsEventListener, adLoadCallback as AdLoadListener)

    /** A floor banner was put on screen: it leaves the pool so it is not shown twice. */
    fun trackFloorLoaded(ad: BaseLoadedAdsDto<*>) = markShown(ad)

    /**
     * A collapsible banner failed to load: shows a normal banner of the screen in its place, with
     * reloadTime as the show's time-out.
     */
    fun scheduleReload(
        context: Context,
        container: ViewGroup?,
        screen: String,
        trackingScreen: String,
        reloadTime: Long,
        adsDetail: AdsDetail,
        adsListener: AdsEventListener?,
        callback: AdLoadListener?,
    ) = showBanner(
        context, container, screen, trackingScreen, reloadTime, adsDetail,
        adsListener ?: object : AdsEventListener() {},
        callback ?: object : AdLoadListener {
            // Both fallback callbacks are empty, so a show started without a callback reports its
            // outcome to nobody.
            override fun onAdLoaded(isFromBackup: Boolean) {}
            override fun onAdFailedToLoad(isFromBackup: Boolean) {}
        },
    )
}
