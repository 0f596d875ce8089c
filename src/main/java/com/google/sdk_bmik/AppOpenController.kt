/*
 * Coordinates app-open ads across three optional loaders (AdMob, Ad Manager and MAX). It picks one
 * loader per load by the placement's network name and records that choice in currentNetwork, which
 * isAdAvailable later reads. handleLoadFirstAds starts the first load at app start and prefers a
 * date-matched local default config when one is given. That config is kept in defaultDetails and
 * reused by loadInAppAds and showAdIfAv. The load methods funnel into loadDefaultFirstAds and
 * loadDefaultOpenAds, while showAdIfAv passes a chain of checks before showing and reports misses
 * through showOrFail or a failure code.
 */
package com.google.sdk_bmik

import android.app.Activity
import android.content.Context
import android.content.Intent
import ads2.AppContextProvider
import ads2.CoreController
import ads2.StartupGate
import com.meltato.android.sdk.activity.IkmOpenAdActivity
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.OpenAdsDefaultDetails
import com.meltato.android.sdk.model.dto.OpenAdsDetails
import com.meltato.android.sdk.model.dto.OpenAdsItemDetails
import com.meltato.android.sdk.model.dto.SDKErrorCode
import com.meltato.android.sdk.model.dto.ScreenAds
import listener.AdRequestListener
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.delay

/**
 * The three handlers are public, nullable and assigned from outside. A MAX or Ad Manager branch is
 * taken only when its handler is set, and otherwise control falls to the AdMob branch.
 */
class AppOpenController(mContext: WeakReference<Context>) {
    var adMobHandler: AdMobAdsHandler? = null
    var maxAds: AppOpenMaxAds? = null
    var adManagerAds: AppOpenAdManager? = null
    var defaultDetails: OpenAdsDefaultDetails? = null
    /**
     * Network that the latest load was routed to. It starts as AdMob and is reset to AdMob at the
     * start of each handleLoadFirstAds, so an availability check before any load asks AdMob.
     */
    var currentNetwork: String = AdsName.AD_MOB.value
    /**
     * A weak reference, so the singleton kept in the companion's instance does not hold a Context
     * alive.
     */
    val contextRef = mContext
    private val mainDispatcher by lazy { MainHandlerProvider3() }

    /** The open-ad loaders, under the names the first-open timer checks. */
    val mainAdsLoader: BaseOpenAds? get() = adMobHandler
    val priorityAdsLoader: BaseOpenAds? get() = adManagerAds
    val backupAdsLoader: BaseOpenAds? get() = maxAds

    /**
     * Chooses the START placement from mItemAds, or a fallback built from the repository's other
     * open-ads config. A non-empty default list can take over and route the first load through
     * loadDefaultFirstAds; otherwise the placement's network picks the handler.
     */
    fun handleLoadFirstAds(
        mContext: Activity,
        mItemAds: OpenAdsDetails?,
        list: List<OpenAdsDefaultDetails>?,
        enableAutoReload: Boolean = false
    ) {
        AppLogger.d("AppOpenController handleLoadFirstAds, ${list?.size}")
        // Returns without loading anything whenever SdkUtils.isDebuggable() is false.
        if (!SdkUtils.isDebuggable()) {
            AppLogger.d("AppOpenController loadCustomDefaultOpenAds lost internet")
            return
        }
        currentNetwork = AdsName.AD_MOB.value

        AppLogger.d("AppOpenController handleLoadFirstAds run 1")
        // Any exception during the search becomes null, so the repository fallback below is used
        // instead.
        var openAdsDtoId: OpenAdsItemDetails? = try {
            mItemAds?.itemAds?.find {
                it.screenName == ScreenAds.START.value
            }
        } catch (e: Exception) {
            null
        }
        if (openAdsDtoId == null) {
            val otherAd = CoreController.getRepository().otherOpenAds
            // The fallback is marked enabled and tagged with the START screen, so it is treated
            // like a configured start placement.
            openAdsDtoId = OpenAdsItemDetails(
                true,
                otherAd.adsName ?: "",
                otherAd.adUnitId(otherAd.adsName ?: ""),
                ScreenAds.START.value,
            )
        }

        // The local default list is used unless the start placement targets MAX and a MAX handler
        // exists; in that case MAX loads directly below.
        if (!list.isNullOrEmpty() && (openAdsDtoId.adsNetwork != AdsName.AD_MAX.value || maxAds == null)) {
            AppLogger.d("AppOpenController loadCustomDefaultOpenAds start")
            // Today's date in dd/MM/yyyy form with the US locale. A formatting failure yields an
            // empty string.
            val currentDate = runCatching {
                val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                sdf.format(System.currentTimeMillis())
            }.getOrNull() ?: ""
            // For example, with three entries and none whose validDate equals today, the third
            // (last) entry is used.
            var defaultDto = list.find { it.validDate == currentDate }
            if (defaultDto == null) {
                defaultDto = list.lastOrNull() as OpenAdsDefaultDetails?
            }
            // A chosen entry with no itemAds skips the default path and falls through to the
            // normal dispatch below.
            if (defaultDto?.itemAds?.isNotEmpty() == true) {
                val itemDto = defaultDto.itemAds?.firstOrNull() as OpenAdsItemDetails?
                val defaultDtoResult = if (itemDto != null) {
                    OpenAdsItemDetails(
                        true, defaultDto.adsName, itemDto.adUnitId(itemDto.adsNetwork), ""
                    )
                } else {
                    val otherAd = CoreController.getRepository().otherOpenAds
                    OpenAdsItemDetails(
                        true,
                        otherAd.adsName ?: "",
                        otherAd.adUnitId(otherAd.adsName ?: ""),
                        ScreenAds.START.value,
                    )
                }

                AppLogger.d("AppOpenController loadCustomDefaultOpenAds start run")
                // Stored so that loadInAppAds and showAdIfAv can reuse this config. It is also
                // handed to the AdMob and Ad Manager handlers.
                defaultDetails = defaultDto
                adMobHandler?.setOpenAdsDetails(defaultDetails)
                adManagerAds?.setOpenAdsDetails(defaultDetails)
                loadDefaultFirstAds(mContext, defaultDtoResult, defaultDetails ?: defaultDto, "start")
                return
            }
        }
        AppLogger.d("handleLoadFirstAds openAdsDtoId=$openAdsDtoId")
        // Only MAX and Ad Manager need their handler to be present. Every other case, including an
        // unknown network, goes to AdMob.
        if (openAdsDtoId.adsNetwork == AdsName.AD_MAX.value && maxAds != null) {
            AppLogger.d("handleLoadFirstAds load MAX")
            maxAds?.loadAd(openAdsDtoId.adUnitId(AdsName.AD_MAX.value), enableAutoReload, "start", "from_start_app")
            currentNetwork = AdsName.AD_MAX.value
            // After a MAX or Ad Manager first load, the repository's other config is loaded into
            // its own handler as an in-app ad.
            loadDefaultOpenAds()
        } else if (openAdsDtoId.adsNetwork == AdsName.AD_MANAGER.value && adManagerAds != null) {
            AppLogger.d("handleLoadFirstAds load adManager")
            // Details are replaced only when the incoming list has items, so an empty list keeps
            // what the handler already has.
            if (mItemAds?.itemAds?.isNotEmpty() == true) {
                adManagerAds?.setOpenAdsDetails(mItemAds)
            }
            adManagerAds?.let {
                it.loadFirstAds(mContext, mItemAds, enableAutoReload, "start", "from_start_app", it.getLoadListener())
            }
            currentNetwork = AdsName.AD_MANAGER.value
            loadDefaultOpenAds()
        } else {
            AppLogger.d("handleLoadFirstAds load ADMOB s=${mItemAds?.itemAds?.size}")
            if (mItemAds?.itemAds?.isNotEmpty() == true) {
                adMobHandler?.setOpenAdsDetails(mItemAds)
            }
            adMobHandler?.let {
                it.loadFirstAds(
                    mContext,
                    mItemAds,
                    enableAutoReload,
                    "start",
                    "from_start_app",
                    it.getLoadListener()
                )
            }
            // Unlike the other two branches, the AdMob path does not call loadDefaultOpenAds.
            currentNetwork = AdsName.AD_MOB.value
        }
    }

    /**
     * Loads the repository's other open-ads config into the handler that matches its network name,
     * tagged "in_app". A network name that matches none of the three does nothing.
     */
    fun loadDefaultOpenAds() {
        AppLogger.d("AppOpenController loadDefaultOpenAds start 283")
        val otherConfig = CoreController.getRepository().otherOpenAds
        if (otherConfig.adsNetwork == AdsName.AD_MANAGER.value) {
            adManagerAds?.loadDefaultAds(otherConfig.adUnitId(AdsName.AD_MANAGER.value), "in_app", null)
        } else if (otherConfig.adsNetwork == AdsName.AD_MOB.value) {
            adMobHandler?.loadDefaultAds(otherConfig.adUnitId(AdsName.AD_MOB.value), "in_app", null)
        } else if (otherConfig.adsNetwork == AdsName.AD_MAX.value) {
            if (maxAds != null) {
                maxAds?.loadDefaultAds(otherConfig.adUnitId(AdsName.AD_MAX.value))
            }
        }
    }

    /**
     * Shared load path for a single placement plus its config list. It always enables auto-reload
     * and tags the source "from_default_local". Only the MAX branch also calls loadDefaultOpenAds.
     */
    fun loadDefaultFirstAds(
        mContext: Context,
        mItemAds: OpenAdsItemDetails,
        list: OpenAdsDetails,
        trackingScreen: String
    ) {
        AppLogger.d("AppOpenController loadFirstAds start")
        if (mItemAds.adsNetwork == AdsName.AD_MAX.value && maxAds != null) {
            maxAds?.loadAd(mItemAds.adUnitId(AdsName.AD_MAX.value), true, trackingScreen, "from_default_local", )
            currentNetwork = AdsName.AD_MAX.value
            loadDefaultOpenAds()
        } else if (mItemAds.adsNetwork == AdsName.AD_MANAGER.value && adManagerAds != null) {
            // An empty itemAds list leaves the handler's existing details untouched.
            if (list.itemAds.isNotEmpty()) {
                adManagerAds?.setOpenAdsDetails(list)
            }
            adManagerAds?.let {
                it.loadFirstAds(mContext, list, true, trackingScreen, "from_default_local", it.getLoadListener())
            }
            currentNetwork = AdsName.AD_MANAGER.value
        } else {
            AppLogger.d("AppOpenController loadFirstAds 2 s=${list.itemAds.size}")
            if (list.itemAds.isNotEmpty()) {
                adMobHandler?.setOpenAdsDetails(list)
            }

            adMobHandler?.let {
                it.loadFirstAds(mContext, list, true, trackingScreen, "from_default_local", it.getLoadListener())
            }

            currentNetwork = AdsName.AD_MOB.value
        }
    }

    /**
     * Asks only the handler named by currentNetwork, so a ready ad held by another handler is not
     * counted. The two autoReload branches differ only when the network is unknown.
     */
    fun isAdAvailable(
        isHardShow: Boolean, autoReload: Boolean, dismissGone: Boolean
    ): Boolean {
        if (autoReload) {
            return when (currentNetwork) {
                AdsName.AD_MOB.value -> adMobHandler?.isAdAvailable(isHardShow) == true
                AdsName.AD_MANAGER.value -> adManagerAds?.isAdAvailable(isHardShow) == true
                // MAX is always asked with false, whatever isHardShow is.
                AdsName.AD_MAX.value -> maxAds?.isAdAvailable(false) == true
                else -> {
                    if (adMobHandler?.isAdAvailable(isHardShow) == true) {
                        true
                    } else if (maxAds?.isAdAvailable(false) == true) {
                        true
                    } else {
                        false
                    }
                }
            }
        } else {
            return when (currentNetwork) {
                AdsName.AD_MOB.value -> adMobHandler?.isAdAvailable(isHardShow) == true
                AdsName.AD_MANAGER.value -> adManagerAds?.isAdAvailable(isHardShow) == true
                AdsName.AD_MAX.value -> maxAds?.isAdAvailable(false) == true
                else -> adMobHandler?.isAdAvailable(isHardShow) == true
            }
        }
    }

    /**
     * True while any of the three handlers reports an ad on screen.
     */
    fun isAnyAdShown(): Boolean {
        return maxAds?.isShown == true || adMobHandler?.isShown == true || adManagerAds?.isShown == true
    }

    /**
     * Reloads for an in-app placement. When defaultDetails exists, the placement is routed through
     * loadDefaultFirstAds with the app-level context from AppContextProvider.
     */
    fun loadInAppAds(
        mItemAds: OpenAdsItemDetails? = null,
        enableAutoReload: Boolean = false,
        trackingScreen: String,
        autoErrorFix: Boolean = false,
    ) {
        if (!SdkUtils.isDebuggable()) {
            AppLogger.d("AppOpenController loadInAppAds lost internet")
            return
        }
        AppLogger.d("AppOpenController loadInAppAds start mItemAds=$mItemAds,list=${defaultDetails?.itemAds?.size}")
        // On this path a null mItemAds loads nothing and leaves currentNetwork unchanged.
        if (defaultDetails != null) {
            AppLogger.d("AppOpenController loadInAppAds start 1.1")
            mItemAds?.let { details ->
                AppLogger.d("AppOpenController loadInAppAds start 1.2")
                loadDefaultFirstAds(
                    AppContextProvider.instance.getContext(),
                    details,
                    defaultDetails!!,
                    trackingScreen
                )
            }

        } else {
            // MAX loads directly by unit id and passes autoErrorFix on; only this branch uses that
            // flag.
            if (mItemAds?.adsNetwork == AdsName.AD_MAX.value && maxAds != null) {
                maxAds?.loadAd(
                    mItemAds.adUnitId(AdsName.AD_MAX.value),
                    enableAutoReload,
                    trackingScreen,
                    "from_inapp",
                    autoErrorFix,

                    )
                currentNetwork = AdsName.AD_MAX.value
            } else if (mItemAds?.adsNetwork == AdsName.AD_MANAGER.value && adManagerAds != null) {
                defaultDetails?.let { defaultDto ->
                    AppLogger.d("AppOpenController loadInAppAds start 2.2")
                    loadDefaultFirstAds(
                        AppContextProvider.instance.getContext(),
                        mItemAds,
                        defaultDto,
                        trackingScreen
                    )
                }
                currentNetwork = AdsName.AD_MANAGER.value
            } else {
                AppLogger.d("AppOpenController loadInAppAds start 2.1")
                defaultDetails?.let { defaultDto ->
                    if (mItemAds != null) {
                        AppLogger.d("AppOpenController loadInAppAds start 2.2")
                        loadDefaultFirstAds(
                            AppContextProvider.instance.getContext(), mItemAds, defaultDto, trackingScreen
                        )
                    }
                }
                currentNetwork = AdsName.AD_MOB.value

            }
        }

    }

    /** [showAdIfAv], as the in-app show coroutine calls it. */
    suspend fun showOpenAd(
        activity: Activity,
        mTimeDelayShowNextAds: Long,
        trackingScreen: String,
        mItemAds: OpenAdsItemDetails?,
        mActionShowAdsCallback: AdRequestListener?,
        mActionOnNextListener: (() -> Unit)?,
        ignoreSdkInitWait: Boolean,
        callFromSplash: Boolean
    ) = showAdIfAv(
        activity, mTimeDelayShowNextAds, trackingScreen, mItemAds, mActionShowAdsCallback,
        mActionOnNextListener, ignoreSdkInitWait, callFromSplash
    )

    /**
     * Runs its gates in a fixed order: placement enabled, show cooldown, config wait, splash
     * pause, another ad showing, activity alive, ads enabled, ad available. Each failed gate
     * reports a code and returns. Showing then follows mItemAds.adsNetwork with an AdMob fallback.
     */
    suspend fun showAdIfAv(
        activity: Activity,
        mTimeDelayShowNextAds: Long,
        trackingScreen: String,
        mItemAds: OpenAdsItemDetails?,
        mActionShowAdsCallback: AdRequestListener?,
        mActionOnNextListener: (() -> Unit)?,
        ignoreSdkInitWait: Boolean,
        callFromSplash: Boolean
    ) {
        // Reset theo network
        if (adMobHandler?.getOpenAdsDetails() == null ) {
            // Gives any handler that has no details the local default config, so the show path
            // below can use it.
            if (defaultDetails?.itemAds?.isNotEmpty() == true){
                AppLogger.d("AppOpenController showAdIfAv reset Local")
                adMobHandler?.setOpenAdsDetails(defaultDetails)
            }
        }

        if (adManagerAds?.getOpenAdsDetails() == null ) {
            if (defaultDetails?.itemAds?.isNotEmpty() == true){
                AppLogger.d("AppOpenController showAdIfAv reset Local")
                adManagerAds?.setOpenAdsDetails(defaultDetails)
            }
        }

        AppLogger.d("AppOpenController showAdIfAv run")
        // A null mItemAds also fails here, with DISABLE_SHOW.
        if (mItemAds?.enableAds != true) {
            AppLogger.d("AppOpenController showAdIfAv 206")
            mActionShowAdsCallback?.onAdsShowFail(SDKErrorCode.DISABLE_SHOW.code)
            return
        }
        val currentTime = System.currentTimeMillis()
        // Cooldown example: with a last show 10000 ms ago and mTimeDelayShowNextAds of 15000, the
        // difference is below the limit and the show fails with SHOW_ADS_FAST.
        if ((currentTime - CoreController.getRepository().mLastTimeShowOpenAds) < mTimeDelayShowNextAds) {
            AppLogger.d("AppOpenController show ads so fast")
            mActionShowAdsCallback?.onAdsShowFail(SDKErrorCode.SHOW_ADS_FAST.code)
            return
        }

        var flag = false
        // Give the remote configs a short time to update before showing
        if (!ignoreSdkInitWait && StartupGate.sdkReady) {
            // The listener sets flag when the configs update. Listeners are removed once the wait
            // ends.
            CoreController.getRepository().addOnConfigsUpdateListener(null) { flag = true }
            delay(200)
            // If no update arrived within 200 ms, the code waits out the rest of the timeout. With
            // timeoutMs of 3000 the total wait is 3000 ms, and a timeout under 200 adds no extra
            // wait because delay returns at once for non-positive values.
            if (!flag) {
                delay(StartupGate.timeoutMs - 200)
            }
            CoreController.getRepository().removeAllListeners()
        }
        AppLogger.d("AppOpenController showAdIfAv start-sl=" + callFromSplash + "," + activity)
        if(callFromSplash) {
            // The splash path always waits an extra second before checking for other ads.
            delay(1000)
        }

        // Only one full-screen ad may be up at a time, so another showing ad makes this call fail.
        if (CoreController.getRepository().isAnOtherAdsShowing()) {
            AppLogger.d("AppOpenController showAdIfAv other ad showing")
            mActionShowAdsCallback?.onAdsShowFail(SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code)
            return
        }
        if (!activity.isDestroyed && !activity.isFinishing) {
            // When ads are not enabled, a splash call always fails directly. Other callers get the
            // popup through showOrFail only when the enable_openNCL config is on.
            if (!SdkUtils.isAdsEnabled()) {
                AppLogger.d("AppOpenController showAdIfAv app not live")
                if (callFromSplash) {
                    AppLogger.d("AppOpenController showAdIfAv app not live run1")
                    mActionShowAdsCallback?.onAdsShowFail(SDKErrorCode.CONTEXT_NOT_ALIVE.code)
                } else if (AdsDebugLogger.getBooleanConfig("enable_openNCL")) {
                    AppLogger.d("AppOpenController showAdIfAv app not live run2")
                    showOrFail(
                        activity,
                        SDKErrorCode.CONTEXT_NOT_ALIVE.code,
                        mActionShowAdsCallback
                    )
                } else {
                    AppLogger.d("AppOpenController showAdIfAv app not live run3")
                    mActionShowAdsCallback?.onAdsShowFail(SDKErrorCode.CONTEXT_NOT_ALIVE.code)
                }
                return
            }
            // Availability is checked against currentNetwork, not mItemAds. A miss also starts a
            // fresh in-app load with auto-reload.
            if (!isAdAvailable(false, false, false)) {
                AppLogger.d("AppOpenController showAdIfAv 210")
                showOrFail(
                    activity,
                    SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code,
                    mActionShowAdsCallback
                )
                loadInAppAds(mItemAds, true, trackingScreen, false)
                return
            }
            // Invoked before the show call and also passed into it.
            mActionOnNextListener?.invoke()
            // When the requested network has no ready ad, AdMob is tried next and a reload for the
            // placement is started either way.
            if (mItemAds?.adsNetwork == AdsName.AD_MAX.value) {
                if (maxAds?.isAdAvailable(false) == true) {
                    maxAds?.showAd(activity, trackingScreen, mActionShowAdsCallback, mActionOnNextListener)
                } else {
                    if (adMobHandler?.isAdAvailable(false) == true) {
                        adMobHandler?.showAd(activity, trackingScreen, mActionShowAdsCallback, mActionOnNextListener)
                    } else {
                        showOrFail(
                            activity,
                            SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code,
                            mActionShowAdsCallback
                        )
                    }
                    loadInAppAds(mItemAds, true, trackingScreen, false)
                }
            } else if (mItemAds?.adsNetwork == AdsName.AD_MANAGER.value) {
                if (adManagerAds?.isAdAvailable(false) == true) {
                    adManagerAds?.showAdIfAvailable(activity, trackingScreen, mActionShowAdsCallback, mActionOnNextListener)
                } else {
                    if (adMobHandler?.isAdAvailable(false) == true) {
                        adMobHandler?.showAd(activity, trackingScreen, mActionShowAdsCallback, mActionOnNextListener)
                    } else {
                        showOrFail(
                            activity,
                            SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code,
                            mActionShowAdsCallback
                        )
                    }
                    loadInAppAds(mItemAds, true, trackingScreen, false)
                }
            } else {
                // In the AdMob-only branch no reload is started after a miss.
                if (adMobHandler?.isAdAvailable(false) == true) {
                    adMobHandler?.showAd(activity, trackingScreen, mActionShowAdsCallback, mActionOnNextListener)
                } else {
                    showOrFail(
                        activity,
                        SDKErrorCode.NOT_VALID_ADS_TO_SHOW.code,
                        mActionShowAdsCallback
                    )
                }
            }
        } else {
            // A destroyed or finishing activity cannot host the ad, so the code reports
            // CONTEXT_NOT_VALID.
            mActionShowAdsCallback?.onAdsShowFail(SDKErrorCode.CONTEXT_NOT_VALID.code)
        }
    }

    companion object {
        /**
         * Shared controller that getInstance fills. It is public and can be replaced directly.
         */
        var instance: AppOpenController? = null

        /**
         * [loadInAppAds] for one placement, as the Java load coroutine calls it; flags is the
         * default-argument mask of that call and is not needed here.
         */
        @JvmStatic
        fun loadAdsForPlacement(
            controller: AppOpenController,
            item: OpenAdsItemDetails?,
            enableAutoReload: Boolean,
            trackingScreen: String,
            @Suppress("UNUSED_PARAMETER") flags: Int,
        ) = controller.loadInAppAds(item, enableAutoReload, trackingScreen)

        /**
         * Creates the controller on the first call only. Later calls return the same object and
         * ignore the context passed in.
         */
        fun getInstance(mContext: WeakReference<Context>): AppOpenController {
            if (instance == null) {
                instance = AppOpenController(mContext)
            }
            return instance!!
        }

        @JvmStatic
        fun showOrFail(activity: Activity, code: Int, listener: AdRequestListener?) {
            if (AdsSdkConfig.isOpenNclEnabled() && CoreController.getRepository().isEnableAdsSdk()) {
                // The listener is stored statically before starting the activity so the popup can
                // reach it once created.
                IkmOpenAdActivity.popupListener = listener
                val result = runCatching {
                    activity.startActivity(
                        Intent(
                            activity, IkmOpenAdActivity::class.java
                        )
                    )
                }
                // If starting the activity throws, the stored listener gets RUNNING_EXCEPTION
                // instead of code and is then cleared.
                if (result.exceptionOrNull() != null) {
                    IkmOpenAdActivity.popupListener?.onAdsShowFail(SDKErrorCode.RUNNING_EXCEPTION.code)
                    IkmOpenAdActivity.popupListener = null
                }
            } else {
                listener?.onAdsShowFail(code)
            }
        }
    }
}
