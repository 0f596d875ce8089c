/*
 * Loads Google app open ads in several ways, keeps the loaded ones in lists this class does not
 * declare (pending, loadedAds()), and shows the best fresh one. Loads start from loadFirstAds
 * (picked by the configured first-ads mode), from loadNextInAppAd (after every show attempt), or
 * from the in-app entry points. Each bid path checks context, canLoadAds, an already usable ad and
 * the loadRequested flag before calling AppOpenAd.load. loadRequested lets one bid load run at a
 * time and must be cleared when a load ends, or later bid loads stop with "other_ads_loading".
 * Default and mediation loads use their own guards, isLoading() and mediationLoading, and results
 * flow back through AdLoadCallback objects and a string status lambda.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdInstance as AdLoadCallback
import android.app.Activity
import android.content.Context
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.OpenAdsCheckLoadedItem
import com.meltato.android.sdk.model.dto.OpenAdsDetails
import com.meltato.android.sdk.model.dto.OpenAdsItemDetails
import com.meltato.android.sdk.model.dto.SdkMediationDetail
import com.meltato.android.sdk.model.dto.OpenAdsType
import com.meltato.android.sdk.model.dto.SDKErrorCode
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import ads2.AppContextHolder
import ads2.CoreController
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import listener.AdsListener
import app.ads.events.AbstractEventEncoder

/**
 * Holds the context weakly, so each load first re-reads mContext and gives up with a failed result
 * once the context is gone.
 */
class AppOpenAdManager(@JvmField val mContext: WeakReference<Context>) :
    BaseOpenAds(mContext) {

    /**
     * Set from outside through setOpenAdsDetails; loadNextInAppAd reads adsBid from it to choose
     * between the bid path and the mediation path.
     */
    private var openAdsDetails: OpenAdsDetails? = null
    /**
     * Guard read by loadMediationAds so a second mediation load is not started; this class only
     * reads it, and it is set through setMediationLoading or directly.
     */
    var mediationLoading = false

    /**
     * Rebuilds pending in place from the entries that pass isFresh with 4, so any code holding the
     * same list sees the pruned contents.
     */
    fun removeExpiredAds() {
        val nonExpired = pending.filter { isFresh(4, it.loadedTime) }
        pending.clear()
        pending.addAll(nonExpired)
    }

    /** Check if ad exists and can be shown. */
    override fun loadAd(isBid: Boolean): Boolean {
        // An entry counts only with a non-null ad that passes isFresh. On a bid check while
        // loading, normal entries with priority 0 or less are ignored: isBid true, loading true
        // and an entry of priority 0 gives false, while an entry of priority 2 gives true.
        return pending.any {
            it.loadedAd != null && isFresh(4, it.loadedTime)
                    && !(isBid && loading && it.priority <= 0)
        }
    }

    /**
     * Entry point of the sequential bid load; it runs the guards once and then hands the sorted
     * list to loadAdsSequentially, which walks it one request at a time.
     */
    fun loadAdsSequent(
        idAds: String,
        isInter: Boolean,
        listPriority: List<OpenAdsItemDetails>,
        loadAdsCallback: AdLoadCallback?,
        scriptname: AdsScriptName,
        adsFrom: String,
        callbackAds: ((data: String) -> Unit)
    ) {
        val adsName = AdsName.AD_MANAGER.value
        val timeRequest = System.currentTimeMillis()
        // Users for whom canLoadAds is false get "vip_user" and a failed result before any other
        // check.
        if (!IkmSdkUtils.canLoadAds()) {
            Logger2.log("AppOpenADMANAGER loadAdsSequent IsPurchase")
            callbackAds.invoke("vip_user")
            loadAdsCallback?.onResult(false)
            return
        }
        // Only a ready ad at least as high as the best priority asked for counts. For priorities
        // [1, 3, 2], priorityMax is 3: a fresh priority-3 ad stops the load, a priority-2 ad does
        // not. An empty list gives 0, so any fresh ad with priority 0 or more counts.
        val priorityMax = listPriority.maxOfOrNull { it.priority } ?: 0
        val isAdAvailableSequent = pending.firstOrNull {
            it.loadedAd != null && isFresh(4, it.loadedTime) && it.priority >= priorityMax
        }
        if (isAdAvailableSequent != null) {
            // On the interstitial path the caller is not told of success, only the status string
            // "exist_ads".
            if (!isInter) {
                loadAdsCallback?.onResult(true)
            }
            callbackAds.invoke("exist_ads")
            Logger2.log("AppOpenADMANAGER loadAdsSequent isAdAvailable")
            return
        }
        if (loadRequested) {
            callbackAds.invoke("other_ads_loading")
            Logger2.log("AppOpenADMANAGER loadAdsSequent IsLoadingAds")
            return
        }
        // Set before the START_LOAD event and the first request; loadAdsSequentially clears it
        // again when the list runs out or the context is lost.
        loadRequested = true
        Logger2.log("AppOpenADMANAGER loadAdsSequent Will load ad")
        AbstractEventEncoder.logAdsActionWithId(
            ActionAdsName.OPEN,
            StatusAdsResult.START_LOAD,
            idAds,
            ActionWithAds.LOAD_ADS,
            adsName,
            timeRequest,
            scriptname.value
        )
        val request = AdRequest.Builder().build()

        // The iterator over this sorted copy is shared by every step of the chain, so each step
        // consumes exactly one item.
        val listOrder = listPriority.sortedWith(PriorityOrder())
        loadAdsSequentially(
            listOrder.iterator(),
            request,
            loadAdsCallback,
            idAds,
            adsName,
            timeRequest,
            scriptname,
            callbackAds,
            priorityMax,
            adsFrom
        )
    }

    fun getOpenAdsDetails(): OpenAdsDetails? {
        return openAdsDetails
    }

    fun setOpenAdsDetails(details: OpenAdsDetails?) {
        openAdsDetails = details
    }

    /**
     * Shows the first fresh loaded ad, reports failures through callbackAds, and always ends by
     * starting the next in-app load, so a new ad is requested whether or not one was shown.
     */
    fun showAdIfAvailable(
        activity: Activity,
        trackingScreen: String,
        callbackAds: AdsListener?,
        onAdShow: (() -> Unit?)?
    ) {
        Logger2.log("AppOpenADMANAGER showAdIfAvailable=${loadedAds().size}")

        val isAdsShown = Ref.BooleanRef()
        val adsName = AdsName.AD_MANAGER.value
        // Prunes stale ads in place before isReady, so a list holding only expired ads is reported
        // as not ready.
        val nonExpired = loadedAds().filter { isFresh(4, it.loadedTime) }
        loadedAds().clear()
        loadedAds().addAll(nonExpired)
        if (!isReady(this)) {
            Logger2.log("AppOpenADMANAGER ads not Available")
            callbackAds?.onAdsShowFail(SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code)
            loadNextInAppAd(trackingScreen)
            return
        }

        var showAppOpen: AppOpenAd?
        val ads = loadedAds()
        // Sorting by LoadedTimeOrder decides which ad firstOrNull picks below; a single ad needs
        // no sort.
        if (ads.size > 1) {
            ads.sortWith(LoadedTimeOrder())
        }
        val priorityItem = loadedAds().firstOrNull()
        // A non-null entry whose ad is of another type makes this cast throw.
        showAppOpen = priorityItem?.loadedAd as AppOpenAd?
        if (priorityItem == null || showAppOpen == null) {
            Logger2.log("AppOpenADMANAGER ads not Available")
            loadNextInAppAd(trackingScreen)
            callbackAds?.onAdsShowFail(SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code)
            return
        }
        // The analytics script name tells bid ads (priority above 0) from normal ads (priority 0
        // or less).
        val action = if (priorityItem.priority > 0) {
            AdsScriptName.SHOW_OPEN_ADMANAGER_BID
        } else {
            AdsScriptName.SHOW_OPEN_ADMANAGER_NORMAL
        }
        // Runs before show(), so the caller reacts before the full-screen content appears.
        onAdShow?.invoke()
        val fullScreenContentCallback = ShowAdContentCallback(
            isAdsShown,
            trackingScreen,
            adsName,
            priorityItem,
            action,
            callbackAds,
            this
        )
        // The callback must be attached before show() so that show and dismiss events of this ad
        // reach ShowAdContentCallback.
        showAppOpen.fullScreenContentCallback = fullScreenContentCallback
        showAppOpen.show(activity)
        try {
            // Removing the entry after show() keeps the same ad from being picked again; any
            // exception from the removal is swallowed and showing goes on.
            loadedAds().remove(priorityItem)
        } catch (e: Throwable) {
        }
        Logger2.log("AppOpenADMANAGER Will show priority=${priorityItem.priority}, size=${loadedAds().size}")
        loadNextInAppAd(trackingScreen)
    }

    /**
     * Refills ads after a show: a default load on the otherOpenAds unit always starts first, then
     * either the bid units through loadFirstAds or, without bid config, the mediation load plus a
     * fresh fetch of open-ads config.
     */
    fun loadNextInAppAd(scr: String) {
        Logger2.log("AppOpenADMANAGER loadNextInAppAd 275")
        val repository = CoreController.dataSource()
        val openAds = repository.otherOpenAds
            .adUnitId(AdsName.AD_MANAGER.value)
        loadDefaultAds(openAds, scr, NextInAppDefaultCallback())
        if (openAdsDetails?.adsBid != null) {
            Logger2.log("AppOpenADMANAGER loadNextInAppAd 290")
            // contextRef and mContext are read separately; a cleared reference falls back to the
            // application context so the bid load can still run.
            val context = contextRef.get()
            // isAsequent true and adsFrom "inapp" mark this as the in-app refill rather than the
            // app start.
            loadFirstAds(
                context ?: AppContextHolder.instance.applicationContext(),
                openAdsDetails,
                true,
                scr,
                "inapp",
                openAdsCallback
            )
        } else {
            Logger2.log("AppOpenADMANAGER loadNextInAppAd 299")
            removeExpiredAds()
            loadMediationAds(scr, NextInAppMediationCallback())
            // The handler gets this manager, so the fetched config can trigger further loads on
            // it.
            repository.getOpenAds(OpenAdsInAppHandler(this, true, scr, false))
        }
    }

    /**
     * Loads one ad unit with a single request; the checks run in a fixed order (context, purchase,
     * existing ad, blank id, running load), and the first one that fails ends the call.
     */
    fun loadSingleAd(
        adsId: String,
        trackingScreen: String,
        loadAdsCallback: AdLoadCallback?,
        scriptName: AdsScriptName,
        adsFrom: String,
        callbackAds: ((data: String) -> Unit)
    ) {
        val context = mContext.get() ?: run {
            loadAdsCallback?.onResult(false)
            callbackAds.invoke("context null")
            Logger2.log("AppOpenADMANAGER context null")
            return
        }
        val adsName = AdsName.AD_MANAGER.value
        val timeRequest = System.currentTimeMillis()
        if (!IkmSdkUtils.canLoadAds()) {
            Logger2.log("AppOpenADMANAGER IsPurchase")
            loadAdsCallback?.onResult(false)
            callbackAds.invoke("vip_user")
            return
        }
        // An existing usable ad ends the call with only "exist_ads"; loadAdsCallback gets no
        // result in that case.
        if (loadAd(false)) {
            callbackAds.invoke("exist_ads")
            Logger2.log("AppOpenADMANAGER isAdAvailable 536")
            return
        }
        // A blank id, such as the empty string loadFirstAds passes when adsID is null, fails with
        // "id_ads_empty" before loadRequested is touched, so it cannot stay set.
        if (adsId.isBlank()) {
            loadAdsCallback?.onResult(false)
            callbackAds.invoke("id_ads_empty")
            return
        }
        if (loadRequested) {
            callbackAds.invoke("other_ads_loading")
            Logger2.log("AppOpenADMANAGER IsLoadingAds")
            return
        }
        loadRequested = true
        Logger2.log("AppOpenADMANAGER Will load ad")
        AbstractEventEncoder.logAdsActionWithId(
            ActionAdsName.OPEN,
            StatusAdsResult.START_LOAD,
            trackingScreen,
            ActionWithAds.LOAD_ADS,
            adsName,
            timeRequest,
            scriptName.value
        )

        // Two timestamps are kept: timeRequest for the whole load and timeItemRequest for this one
        // unit, and both go to SingleAdLoadCallback.
        val timeItemRequest = System.currentTimeMillis()
        val loadCallback = SingleAdLoadCallback(
            this,
            loadAdsCallback,
            callbackAds,
            trackingScreen,
            adsName,
            timeRequest,
            scriptName,
            timeItemRequest,
            adsId,
            adsFrom
        )
        val request = AdRequest.Builder().build()
        AppOpenAd.load(
            context, adsId.trim(),
            request, loadCallback
        )
    }

    /**
     * Picks how the first ads load by firstAdsMode: normal or unknown loads the single adsID unit,
     * parallel requests all bid units at once, and sequential runs the default unit next to a
     * one-by-one bid chain. A mediation load starts in every case.
     */
    fun loadFirstAds(
        context: Context,
        openAdsDetails: OpenAdsDetails?,
        isAsequent: Boolean,
        trackingScreen: String,
        adsFrom: String,
        onLoadAdsCallback: AdLoadCallback?
    ) {
        val isNetworkGood = IkmSdkUtils.isNetworkGood(context)
        // With a poor network the low-network list is used, and an empty one falls back to adsBid.
        // A null adsBidLowNetwork gives null rather than falling back, so the code takes the
        // single-ad path below.
        val adsBid =
            if (isNetworkGood) {
                openAdsDetails?.adsBid
            } else {
                openAdsDetails?.adsBidLowNetwork?.ifEmpty { openAdsDetails.adsBid }
            }

        removeExpiredAds()
        loadMediationAds(trackingScreen, FirstAdsMediationCallback())
        Logger2.log("AppOpenADMANAGER loadFirstAds mode=${openAdsDetails?.firstAdsMode},size=${adsBid?.size}")
        val priortity = adsBid?.maxOfOrNull { it.priority }
        // Without config or bid units the single-ad path runs. adsID null turns into "", which
        // loadSingleAd rejects with "id_ads_empty".
        if (openAdsDetails == null || adsBid == null || adsBid.isEmpty()) {
            setLoadingFlag(false)
            val adsStart = openAdsDetails?.adsID?.adUnitId(AdsName.AD_MANAGER.value).orEmpty()
            loadSingleAd(adsStart, trackingScreen, onLoadAdsCallback, AdsScriptName.OPEN_ADMANAGER_START_NORMAL, adsFrom) {
            }
            return
        }
        if (openAdsDetails.firstAdsMode == OpenAdsType.NORMAL.value) {
            setLoadingFlag(false)
            val adsStart =
                openAdsDetails.adsID?.adUnitId(AdsName.AD_MANAGER.value).orEmpty()
            loadSingleAd(adsStart, trackingScreen, onLoadAdsCallback, AdsScriptName.OPEN_ADMANAGER_START_NORMAL, adsFrom) {
            }
        } else if (openAdsDetails.firstAdsMode == OpenAdsType.PARALLEL.value) {
            setLoadingFlag(true)
            loadAdsParallel(
                trackingScreen,
                isAsequent,
                adsBid,
                onLoadAdsCallback,
                AdsScriptName.OPEN_ADMANAGER_START_BID1,
                adsFrom
            ) {
            }
        } else if (openAdsDetails.firstAdsMode == OpenAdsType.SEQUENTIALLY.value) {
            setLoadingFlag(true)

            // These refs are shared by DefaultStartCallback and SequentStartCallback, so the
            // default load and the bid chain can each see what the other has reported;
            // ForwardingCallback wraps the caller's callback.
            val adsLoadDefault = Ref.BooleanRef()
            val isReturn = Ref.BooleanRef()
            val loadAdsCallback = Ref.ObjectRef<AdLoadCallback?>()
            loadAdsCallback.element = ForwardingCallback(onLoadAdsCallback)

            val openAds = CoreController.dataSource().otherOpenAds
                .adUnitId(AdsName.AD_MANAGER.value)
            // "start" is passed as the tracking screen here rather than trackingScreen.
            loadDefaultAds(openAds, "start", DefaultStartCallback(adsLoadDefault, loadAdsCallback, isReturn))

            // Priority 0 is the slot loadDefaultAds fills and guards, so only units with a
            // positive priority go to the bid chain.
            val priorityItem = adsBid.filter {
                it.priority > 0
            }

            loadAdsSequent(
                trackingScreen,
                isAsequent,
                priorityItem,
                SequentStartCallback(isReturn, loadAdsCallback, adsLoadDefault),
                AdsScriptName.OPEN_ADMANAGER_START_BID2,
                adsFrom
            ) {
            }
        } else {
            setLoadingFlag(false)
            val adsStart =
                openAdsDetails.adsID?.adUnitId(AdsName.AD_MANAGER.value).orEmpty()
            loadSingleAd(
                adsStart,
                trackingScreen,
                onLoadAdsCallback,
                AdsScriptName.OPEN_ADMANAGER_START_NORMAL,
                adsFrom
            ) {}
        }
    }

    /**
     * Sends one load request per unit at the same time; all callbacks share finishedCount,
     * listState and isRequestSuccess, and checkParallelLoaded decides from them when the whole
     * load counts as done.
     */
    fun loadAdsParallel(
        trackingScreen: String,
        isInter: Boolean,
        listPriority: List<OpenAdsItemDetails>,
        loadAdsCallback: AdLoadCallback?,
        scriptname: AdsScriptName,
        adsFrom: String,
        callbackAds: ((data: String) -> Unit)
    ) {
        val context = mContext.get() ?: run {
            loadAdsCallback?.onResult(false)
            callbackAds.invoke("context null")
            Logger2.log("AppOpenADMANAGER context null")
            return
        }
        val adsName = AdsName.AD_MANAGER.value
        val timeRequest = System.currentTimeMillis()
        if (!IkmSdkUtils.canLoadAds()) {
            Logger2.log("AppOpenADMANAGER loadAdsParallel IsPurchase")
            loadAdsCallback?.onResult(false)
            callbackAds.invoke("vip_user")
            return
        }
        // Called with isBid true, so while loading, existing ads with priority 0 or less do not
        // block the parallel bid load.
        if (loadAd(true)) {
            if (!isInter) {
                loadAdsCallback?.onResult(true)
            }
            callbackAds.invoke("exist_ads")
            Logger2.log("AppOpenADMANAGER loadAdsParallel isAdAvailable")
            return
        }
        // An empty list starts no request, so no callback would clear loadRequested.
        if (listPriority.isEmpty()) {
            loadAdsCallback?.onResult(false)
            callbackAds.invoke("id_ads_empty")
            return
        }
        if (loadRequested) {
            callbackAds.invoke("other_ads_loading")
            Logger2.log("AppOpenADMANAGER loadAdsParallel IsLoadingAds")
            return
        }
        loadRequested = true
        Logger2.log("AppOpenADMANAGER loadAdsParallel Will load ad")
        AbstractEventEncoder.logAdsActionWithId(
            ActionAdsName.OPEN,
            StatusAdsResult.START_LOAD,
            trackingScreen,
            ActionWithAds.LOAD_ADS,
            adsName,
            timeRequest,
            scriptname.value
        )

        // Shared counter and state list: each request's callback updates them, and totalRequest
        // tells the callbacks how many answers to expect.
        val finishedCount = Ref.IntRef()
        val listState = ArrayList<OpenAdsCheckLoadedItem>()
        val totalRequest = listPriority.size

        val request = AdRequest.Builder().build()
        val isRequestSuccess = Ref.BooleanRef()
        val maxPriority = listPriority.maxOfOrNull { it.priority } ?: 0
        val listOrder = listPriority.sortedWith(PriorityOrder2())
        for (item in listOrder) {
            // Each unit's state starts as not loaded and not successful, and is matched later by
            // ad unit id and priority.
            listState.add(
                OpenAdsCheckLoadedItem(
                    item.adUnitId(AdsName.AD_MANAGER.value),
                    false,
                    false,
                    item.priority
                )
            )
            val timeItemRequest = System.currentTimeMillis()
            AppOpenAd.load(
                context, item.adUnitId(AdsName.AD_MANAGER.value), request,
                AppOpenParallelLoadCallback(
                    finishedCount,
                    listState,
                    totalRequest,
                    this,
                    isRequestSuccess,
                    callbackAds,
                    loadAdsCallback,
                    item,
                    trackingScreen,
                    adsName,
                    timeRequest,
                    scriptname,
                    timeItemRequest,
                    maxPriority,
                    adsFrom
                )
            )
        }
    }

    /**
     * Recursive step of the sequential load: it takes the next unit and either skips it or starts
     * one request for it. When the iterator is empty it clears loadRequested and reports
     * "load_fail" with a failed result.
     */
    fun loadAdsSequentially(
        iterator: Iterator<OpenAdsItemDetails>,
        request: AdRequest,
        loadAdsCallback: AdLoadCallback?,
        trackingScreen: String, adsName: String, timeRequest: Long,
        scriptname: AdsScriptName,
        callbackAds: ((data: String) -> Unit),
        maxPriority: Int,
        adsFrom: String,
    ) {
        if (iterator.hasNext()) {
            // Losing the context mid-chain also clears loadRequested, since no further request
            // will be made to clear it.
            val context = mContext.get() ?: run {
                loadRequested = false
                loadAdsCallback?.onResult(false)
                callbackAds.invoke("context null")
                Logger2.log("AppOpenADMANAGER context null")
                return
            }
            val item = iterator.next()
            // A unit whose priority already has a pending entry is skipped. Every later step is
            // then given maxPriority 0 instead of the original maximum.
            val isLoaded = pending.any { it.priority == item.priority }
            if (isLoaded) {
                loadAdsSequentially(
                    iterator, request, loadAdsCallback, trackingScreen,
                    adsName = adsName,
                    timeRequest = timeRequest,
                    scriptname = scriptname,
                    callbackAds = callbackAds,
                    maxPriority = 0,
                    adsFrom = adsFrom
                )
                return
            }
            // The callback gets the same iterator, request and callbacks, so it holds everything
            // needed to go on with the chain at the next item.
            val adsRequest = AdsRequestConfig(
                loadAdsCallback = loadAdsCallback,
                callbackAds = callbackAds,
                appOpenAdManager = this,
                iterator = iterator,
                request = request,
                trackingScreen = trackingScreen,
                adsName = adsName,
                timeRequest = timeRequest,
                scriptname = scriptname,
                adsFrom = adsFrom
            )
            val timeItemRequest = System.currentTimeMillis()
            val onLoadAdsCallback = AppOpenLoadCallback(
                this,
                adsRequest,
                item,
                trackingScreen,
                adsName,
                timeRequest,
                scriptname,
                timeItemRequest,
                maxPriority,
                adsFrom
            )
            AppOpenAd.load(context, item.adUnitId(AdsName.AD_MANAGER.value), request, onLoadAdsCallback)
            return
        }
        loadRequested = false
        callbackAds.invoke("load_fail")
        loadAdsCallback?.onResult(false)
    }

    /**
     * Loads the default (priority 0) unit. It returns silently, with no callback, when isLoading()
     * is true or a priority-0 ad is already loaded; the other failures report a failed result.
     */
    fun loadDefaultAds(
        adsId: String,
        trackingScreen: String,
        onLoadAdsCallback: AdLoadCallback?
    ) {
        Logger2.log("AppOpenADMANAGER loadDefaultAds start load ad")

        val context = mContext.get() ?: run {
            onLoadAdsCallback?.onResult(false)
            Logger2.log("AppOpenADMANAGER context null")
            return
        }
        Logger2.log("AppOpenADMANAGER loadDefaultAds step1")
        val adsName = AdsName.AD_MANAGER.value
        val timeRequest = System.currentTimeMillis()

        if (!IkmSdkUtils.canLoadAds()) {
            Logger2.log("AppOpenADMANAGER IsPurchase")
            onLoadAdsCallback?.onResult(false)
            return
        }
        Logger2.log("AppOpenADMANAGER loadDefaultAds step2")

        if (adsId.isBlank()) {
            onLoadAdsCallback?.onResult(false)
            return
        }
        if (isLoading()) {
            Logger2.log("AppOpenADMANAGER loadDefaultAds isLoading")
            return
        }
        // Pruning before the lookup lets an expired priority-0 ad be replaced instead of blocking
        // the load.
        removeExpiredAds()
        val isLoadCurrent = loadedAds().firstOrNull {
            it.priority == 0
        }
        if (isLoadCurrent != null) {
            Logger2.log("AppOpenADMANAGER loadDefaultAds ad exist")
            return
        }
        setShowing(true)
        var idAds = ""
        try {
            // Used only for the log line; split always yields at least one element, so "a/b/123"
            // gives "123" and an id without a slash gives itself.
            idAds = adsId.split("/").last()
        } catch (e: Throwable) {
        }
        Logger2.log("AppOpenADMANAGER loadDefaultAds Will load ad,adsId=$idAds")
        AbstractEventEncoder.logAdsActionWithId(
            ActionAdsName.OPEN,
            StatusAdsResult.START_LOAD,
            trackingScreen,
            ActionWithAds.LOAD_ADS,
            adsName,
            timeRequest,
            AdsScriptName.OPEN_ADMANAGER_DEFAULT_NORMAL.value
        )
        val timeItemRequest = System.currentTimeMillis()
        val onloadDefault = AppOpenLoadCallback2(
            this,
            onLoadAdsCallback,
            trackingScreen,
            adsName,
            timeRequest,
            timeItemRequest,
            adsId,
        )
        val request = AdRequest.Builder().build()
        // The id is trimmed only for the request; the untrimmed adsId goes to the callback.
        AppOpenAd.load(context, adsId.trim(), request, onloadDefault)
    }

    /**
     * Starts the mediation load in two stages: it fetches the mediation config through
     * getMediationDto, and AppOpenLoadCallback4 receives the context, request and load callback
     * for the request itself. Nothing is loaded before that config answers.
     */
    fun loadMediationAds(trackingScreen: String, onLoadAdsCallback: AdLoadCallback) {
        Logger2.log("AppOpenADMANAGER loadMe start load ad")

        val context = mContext.get() ?: run {
            onLoadAdsCallback.onResult(false)
            Logger2.log("AppOpenADMANAGER loadMe context null")
            return
        }
        Logger2.log("AppOpenADMANAGER loadMe step1")
        val adsName = AdsName.AD_MANAGER.value
        val timeRequest = System.currentTimeMillis()

        if (!IkmSdkUtils.canLoadAds()) {
            Logger2.log("AppOpenADMANAGER IsPurchase")
            onLoadAdsCallback.onResult(false)
            return
        }
        // A loaded entry named "mediation" blocks another mediation load, whether or not it is
        // still fresh.
        val isLoadCurrent = pending.firstOrNull {
            it.loadedAd != null && it.adsName == "mediation"
        }
        if (isLoadCurrent != null) {
            Logger2.log("AppOpenADMANAGER loadMe is ready")
            return
        }

        if (mediationLoading) {
            Logger2.log("AppOpenADMANAGER loadMe isLoading")
            return
        }
        Logger2.log("AppOpenADMANAGER loadMe step2")
        AbstractEventEncoder.logAdsActionWithId(
            ActionAdsName.OPEN,
            StatusAdsResult.START_LOAD,
            trackingScreen,
            ActionWithAds.LOAD_ADS,
            adsName,
            timeRequest,
            AdsScriptName.OPEN_ADMANAGER_MEDIATION.value
        )
        // Empty holder shared between the config callback and the load callback, so the mediation
        // detail fetched later is visible when the ad result arrives.
        val managerRequest = Ref.ObjectRef<SdkMediationDetail?>()
        val timeItemRequest = System.currentTimeMillis()
        val managerAppOpenAdLoadCallback = AdManagerAppOpenLoadCallback(
            this, onLoadAdsCallback,
            trackingScreen, adsName, timeRequest, timeItemRequest, managerRequest
        )
        val request = AdRequest.Builder().build()

        val onDataLoaded = AppOpenLoadCallback4(managerRequest, this, context, request, managerAppOpenAdLoadCallback)
        CoreController.dataSource().getMediationDto(onDataLoaded)
    }

    /** The listener of in-app open-ad loads. */
    fun networkListenerHolder(): AdLoadCallback? = getOpenAdsCallback()

    /**
     * Loads the in-app bid units: all at once for the first bid script (BID1), one after another
     * otherwise.
     */
    fun loadBidAdsFromInapp(
        placementId: String,
        enableAdsBidding: Boolean,
        listBid: List<OpenAdsItemDetails>,
        networkListenerHolder: AdLoadCallback?,
        scriptName: AdsScriptName,
        onComplete: (String) -> Unit,
    ) {
        if (scriptName == AdsScriptName.OPEN_ADMANAGER_INAPP_BID1) {
            loadAdsParallel(placementId, enableAdsBidding, listBid, networkListenerHolder, scriptName, "from_inapp", onComplete)
        } else {
            loadAdsSequent(placementId, enableAdsBidding, listBid, networkListenerHolder, scriptName, "from_inapp", onComplete)
        }
    }

    /** Clears the shown flag (see [Companion.clearLoadingState]). */
    fun clearLoadingState() = clearLoadingState(this)

    companion object {
        /** A failed load: the manager is no longer loading and may be asked to load again. */
        @JvmStatic
        fun resetLoadingState(appOpenAdManager: AppOpenAdManager) {
            appOpenAdManager.setLoading(false)
            appOpenAdManager.loadRequested = false
        }

        @JvmStatic
        fun clearAdsAvailability(appOpenAdManager: AppOpenAdManager) {
            appOpenAdManager.setShowing(false)
        }

        @JvmStatic
        fun noOpCallback(appOpenAdManager: AppOpenAdManager) {
        }

        @JvmStatic
        fun clearLoadingState(appOpenAdManager: AppOpenAdManager) {
            appOpenAdManager.setShown(false)
        }

        /** [checkParallelLoaded], as the parallel load callbacks call it. */
        @JvmStatic
        fun onParallelAdLoaded(
            listState: ArrayList<OpenAdsCheckLoadedItem>,
            appOpenAdManager: AppOpenAdManager,
            isRequestSuccess: Ref.BooleanRef,
            callbackAds: ((data: String) -> Unit),
            loadAdsCallback: AdLoadCallback?,
            item: OpenAdsItemDetails
        ) = checkParallelLoaded(listState, appOpenAdManager, isRequestSuccess, callbackAds, loadAdsCallback, item)

        @JvmStatic
        fun resetLoadingFlag(appOpenAdManager: AppOpenAdManager) {
            // Clears only the bid-load guard and leaves the loading flag as it is, unlike
            // resetLoadingState.
            appOpenAdManager.loadRequested = false
        }

        // The first parameter is a manager, not an Android Context; adsFrom is always
        // "from_inapp".
        @JvmStatic
        fun loadAdsParallelFromInapp(
            context: AppOpenAdManager,
            trackingScreen: String,
            isInter: Boolean,
            listPriority: List<OpenAdsItemDetails>,
            loadAdsCallback: AdLoadCallback?,
            scriptname: AdsScriptName,
            callbackAds: ((data: String) -> Unit)
        ) {
            context.loadAdsParallel(
                trackingScreen,
                isInter,
                listPriority,
                loadAdsCallback,
                scriptname,
                "from_inapp",
                callbackAds
            )
        }

        // Same as loadAdsParallelFromInapp but for the one-by-one chain, again with adsFrom fixed
        // to "from_inapp".
        @JvmStatic
        fun loadAdsSequentFromInapp(
            context: AppOpenAdManager,
            trackingScreen: String,
            isAsequent: Boolean,
            listPriority: List<OpenAdsItemDetails>,
            loadAdsCallback: AdLoadCallback?,
            scriptname: AdsScriptName,
            callbackAds: ((data: String) -> Unit)
        ) {
            context.loadAdsSequent(
                trackingScreen,
                isAsequent,
                listPriority,
                loadAdsCallback,
                scriptname,
                "from_inapp",
                callbackAds
            )
        }

        @JvmStatic
        fun setMediationLoading(appOpenAdManager: AppOpenAdManager, isLoading: Boolean) {
            appOpenAdManager.mediationLoading = isLoading
        }

        /**
         * Reports the parallel load as done once no higher-priority request is still pending
         * and a request up to this item's position has loaded successfully.
         */
        @JvmStatic
        fun checkParallelLoaded(
            listState: ArrayList<OpenAdsCheckLoadedItem>,
            appOpenAdManager: AppOpenAdManager,
            isRequestSuccess: Ref.BooleanRef,
            callbackAds: ((data: String) -> Unit),
            loadAdsCallback: AdLoadCallback?,
            item: OpenAdsItemDetails
        ) {
            // Any unfinished state with a higher priority than this item blocks completion. For
            // example, item priority 2 with a priority-3 request still running is not done yet.
            val higherPending = listState.firstOrNull {
                !it.isLoaded && it.priority > item.priority
            }
            var isDone = false
            if (higherPending == null) {
                if (listState.size > 1) {
                    // The sort by CheckLoadedPriorityOrder fixes which states come before this
                    // item in the scan below; because it sorts the shared list, every later check
                    // sees the new order.
                    listState.sortWith(CheckLoadedPriorityOrder())
                }
                // An item not found gives index -1, so the range 0 until 0 is empty and the load
                // is not done.
                val index = listState.indexOfFirst {
                    it.openAdId == item.adUnitId(AdsName.AD_MANAGER.value) && it.priority == item.priority
                }
                // Done once any state up to and including this item has loaded successfully. For
                // states [priority 3 loaded but failed, priority 2 loaded and successful] and item
                // priority 2, nothing higher is pending, index is 1, and state 1 succeeds, so the
                // load is done.
                for (i in 0 until index + 1) {
                    val state = listState.getOrNull(i)
                    if (state != null && state.isLoaded && state.isLoadedSuccess) {
                        isDone = true
                        break
                    }
                }
            }
            if (isDone) {
                // loadRequested is cleared on every done check, but isRequestSuccess makes
                // "loaded" and onLoaded fire only for the first one.
                appOpenAdManager.loadRequested = false
                if (!isRequestSuccess.element) {
                    isRequestSuccess.element = true
                    callbackAds.invoke("loaded")
                    loadAdsCallback?.onLoaded()
                }
            }
        }
    }

}
