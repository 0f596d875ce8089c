/*
 * Shows banner ads for a screen through AdMob, Ad Manager or MAX, chosen by the adsNetwork string
 * of the given AdsDetail. Each network has its own controller, created on first use. When that
 * controller already holds a loaded banner, it is shown; otherwise a load starts and a callback
 * specific to that network gets the result. Collapsible AdMob and Ad Manager banners can instead
 * be built here as new views with collapsible request extras. loadOtherBannerAds loads the backup
 * banner through AdMob or Ad Manager, and the load callbacks receive this controller.
 */
package com.google.sdk_bmik

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.FrameLayout
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BackUpAdsDto
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import kotlin.jvm.internal.Ref
import java.util.UUID

/**
 * Holds no state of its own beyond the three lazy controllers; every show call builds fresh
 * listeners.
 */
class BannerAdsController {

    companion object {
        @JvmStatic
        var instance: BannerAdsController? = null

        /** A screen's banner failed to load: its backup banner is loaded in its place. */
        @JvmStatic
        fun loadBackupBanner(
            controller: BannerAdsController, context: Context, screen: String, listener: ListenerDelegate,
            adLoadCallback: AdLoadCallbackDelegate, viewContain: ViewGroup, trackingScreen: String
        ) = controller.loadOtherBannerAds(context, screen, listener, adLoadCallback, viewContain, trackingScreen)
    }

    /**
     * Created on first access, then reused for every later call; bannerLoader below resolves to
     * this same instance.
     */
    private val admobController: BannerLoader by lazy {
        BannerLoader()
    }

    /**
     * Renames the generated JVM getter so its name cannot clash with the public getMaxController()
     * below.
     */
    @get:JvmName("maxControllerLazy")
    private val maxController: BannerAdsMax by lazy {
        BannerAdsMax()
    }

    /**
     * The first call creates the Ad Manager group.
     */
    fun getGamController(): AdsGroup {
        return gamController
    }

    /**
     * Same renaming, to keep clear of getGamController() above.
     */
    @get:JvmName("gamControllerLazy")
    private val gamController: AdsGroup by lazy {
        AdsGroup()
    }

    /**
     * Checks AdMob, then Ad Manager, then MAX, and stops at the first with a loaded banner. For
     * example, a loaded AdMob banner returns true without touching the other two controllers.
     */
    fun isBannerReady(): Boolean {
        return (getAdMobController().isAnyLoaded() || getGamController().hasLoadedAds() || maxController.isAnyLoaded())
    }

    fun getAdMobController(): BannerLoader {
        return admobController
    }

    fun getMaxController(): BannerAdsMax = maxController

    /** The AdMob controller, for the Java load listeners that show its banners. */
    @JvmField
    val bannerLoader: Lazy<BannerAdLoader> = lazy { admobController }

    // Loads the backup banner configured in the SDK settings
    fun loadOtherBannerAds(
        context: Context,
        screen: String,
        listener: ListenerDelegate,
        adLoadCallback: AdLoadCallbackDelegate,
        viewContain: ViewGroup,
        trackingScreen: String
    ) {
        AppLogger.log("BannerAdsController extracted start")
        // The backup entry comes from the SDK config, and its adsNetwork picks the branch below.
        val otherBannerAds: BackUpAdsDto = SdkSettings.getSdkConfig().otherBannerAds
        // Built with the AdMob unit id; the AdMob branch loads with it, and both branches pass it
        // to their callback.
        val adsDetail = AdsDetail(
            AdsName.AD_MOB.value,
            otherBannerAds.adUnitId(AdsName.AD_MOB.value),
            AdsType.BANNER_AD.value,
            true
        )
        // The backup network string picks the controller; only AdMob and Ad Manager are handled as
        // backups.
        when (otherBannerAds.adsNetwork) {
            AdsName.AD_MOB.value -> {
                AppLogger.log("BannerAdsController extracted AD_MOB")
                // The load is tagged with the fixed label custom_banner_screen, while the caller's
                // trackingScreen goes only to BackupAdMobCallback.
                getAdMobController().loadBackupBannerAds(
                    context,
                    listener,
                    BackupAdMobCallback(
                        adLoadCallback,
                        this,
                        context,
                        viewContain,
                        screen,
                        trackingScreen,
                        adsDetail,
                        listener
                    ), adsDetail, screen, "custom_banner_screen"
                )
            }

            AdsName.AD_MANAGER.value -> {
                AppLogger.log("BannerAdsController extracted GAM")
                val gamController = getGamController()
                // The Ad Manager request needs its own detail, keyed to the Ad Manager unit id.
                val gamAdsDetail = AdsDetail(
                    AdsName.AD_MANAGER.value,
                    otherBannerAds.adUnitId(AdsName.AD_MANAGER.value),
                    AdsType.BANNER_AD.value,
                    true
                )
                // The request uses gamAdsDetail, while BackupGamCallback gets the AdMob-keyed
                // adsDetail built above.
                gamController.loadBackupBannerAds(
                    context,
                    listener,
                    BackupGamCallback(
                        adLoadCallback,
                        this,
                        context,
                        viewContain,
                        screen,
                        trackingScreen,
                        adsDetail,
                        listener
                    ), gamAdsDetail, screen, "custom_banner_screen"
                )
            }

            else -> {
                // Any other backup network reports a failed load at once, without any request.
                adLoadCallback.onAdFailedToLoad(false)
            }
        }
    }

    /**
     * Picks the controller from adsDetail.adsNetwork and, within it, the collapsible or normal
     * path. Each path shows a cached banner when the controller has one; otherwise it starts a
     * load whose callback receives viewContain.
     */
    fun showBanner(
        activity: Context,
        viewContain: ViewGroup,
        screen: String,
        adsDetail: AdsDetail,
        isCollapsible: Boolean,
        trackingScreen: String,
        isAdaptiveBanner : Boolean,
        bannerListener: AdLoadListener
    ) {
        // Starts out tagged as a normal AdMob banner; every branch except the failing ones
        // overwrites the name and script before loading.
        val adStateListener = DelegatingAdStateListener(
            trackingScreen,
            bannerListener,
            ActionAdsName.BANNER,
            AdsName.AD_MOB.value,
            AdsScriptName.BANNER_ADMOB_NORMAL
        )
        // Both wrappers share this one adStateListener, so the name and script set below apply to
        // whatever either reports.
        val listener = ListenerDelegate(adStateListener)
        val adLoadCallback = AdLoadCallbackDelegate(adStateListener)



        AppLogger.log("BannerAdsController showBanner")
        when (adsDetail.adsNetwork) {
            AdsName.AD_MOB.value -> {
                // Collapsible AdMob has two paths, chosen by the enable_custom_collapse flag in
                // the SDK config's other settings.
                if (isCollapsible) {
                    adStateListener.setAdsName(AdsName.AD_MOB.value)
                    adStateListener.setScriptName(AdsScriptName.BANNER_ADMOB_COLLAPSIBLE)
                    // A missing key, a non-Boolean value such as the string "true", or any
                    // exception while reading the config all yield false.
                    val enableCustomCollapse = runCatching {
                        SdkSettings.getSdkConfig().mOtherConfig.get(
                            "enable_custom_collapse"
                        ) as? Boolean ?: false
                    }.getOrElse {
                        false
                    }
                    if (enableCustomCollapse) {
                        // A cached AdMob banner is shown as a collapse ad at once; otherwise a
                        // load starts and AdMobCollapseCallback gets the result.
                        if (getAdMobController().isAnyLoaded()) {
                            AppLogger.log("BannerAdsController AD_MOB cl1 start")
                            getAdMobController().showCollapseAds(
                                activity,
                                viewContain,
                                listener,
                                adLoadCallback,
                                adsDetail,
                                screen,
                                trackingScreen
                            )
                        } else {
                            // Bid ads are requested alongside the banner load below, and their
                            // outcome goes only to a TrackingCallback.
                            getAdMobController().loadBidAds(
                                activity,
                                adsDetail, listener,
                                TrackingCallback()
                            )
                            getAdMobController().loadBannerAds(
                                activity,
                                listener,
                                AdMobCollapseCallback(
                                    activity,
                                    viewContain,
                                    adLoadCallback,
                                    listener,
                                    adStateListener,
                                    this,
                                    adsDetail,
                                    screen,
                                    trackingScreen
                                ),adsDetail, screen, trackingScreen
                            )
                        }
                    } else {
                        // With custom collapse off, a new AdView is built and loaded here without
                        // checking the AdMob controller for a cached banner.
                        AppLogger.log("BannerAdsController AD_MOB cl2 start")
                        val adMobLoadOnlyAds = getAdMobController()
                        val finalListener = AdsCallbackWrapper(
                            controller = this,
                            context = activity,
                            screenShow = screen,
                            listener = listener,
                            adLoadCallback = adLoadCallback,
                            viewContain = viewContain,
                            placementName = trackingScreen,
                            bannerListener = adStateListener
                        )
                        // Taken just before the request and given to both the loaded action and
                        // the ad listener.
                        val requestStartInfo = System.currentTimeMillis()
                        // First activity still held by the app, else the given context
                        val currentActivity = AppStateHolder.activityMap
                            .filter { it.value != null }
                            .values
                            .firstOrNull() as Activity?
                        val viewContext = currentActivity ?: activity
                        val adView = AdView(viewContext)
                        // The size is looked up for the same context the view was created with.
                        adView.setAdSize(LoadedAdsRepository.getAdSize(viewContext))
                        // Converts the ad height from dp to pixels with the passed context's
                        // display metrics: a 50 dp height at density 2.75 gives 137.5, truncated
                        // to 137. Width fills the parent. A conversion failure leaves height 0,
                        // and any other failure leaves the layout params unset.
                        runCatching {
                            val adSize = adView.adSize
                            if (adSize != null) {
                                var height = 0
                                try {
                                    height = TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_DIP,
                                        adSize.height.toFloat(),
                                        activity.resources.displayMetrics
                                    ).toInt()
                                } catch (e: Exception) {
                                    // height stays 0
                                }
                                adView.layoutParams =
                                    FrameLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        height
                                    )
                            }
                        }
                        // The unit id is read with the AdMob network key.
                        adView.adUnitId = adsDetail.adUnitId(AdsName.AD_MOB.value)
                        val adRequest: AdRequest.Builder = AdRequest.Builder()
                        // Only an adsPosition of exactly "top" gives a top collapse; any other
                        // value, null included, gives bottom. Each request gets a new random
                        // request id. If building the extras throws, the request goes out without
                        // them.
                        runCatching {
                            val extras = Bundle()
                            extras.putString(
                                "collapsible",
                                if (adsDetail.adsPosition == "top") "top" else "bottom"
                            )
                            extras.putString("collapsible_request_id", UUID.randomUUID().toString())
                            adRequest.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                        }

                        adView.loadAd(adRequest.build())
                        // Paid-event tracking is attached to this view under the same AdMob unit
                        // id.
                        adMobLoadOnlyAds.setPaidEventTracking(
                            adView,
                            adsDetail.adUnitId(AdsName.AD_MOB.value)
                        )
                        // The attach task and the loaded action travel in mutable holders, so the
                        // listener gets references it can run or replace.
                        val showBannerTask = Ref.ObjectRef<Function0<Unit>?>()
                        showBannerTask.element = BannerAttachTask(viewContain, adView)
                        val loadedActionTask = Ref.ObjectRef<Function0<Unit>?>()
                        loadedActionTask.element = BannerLoadedAction2(
                            finalListener,
                            requestStartInfo,
                            adsDetail
                        )
                        // Receives both task holders plus the start time, so attaching and
                        // reporting the banner happen from the view's own load events.
                        adView.adListener =
                            BannerCollapsibleAdListener(
                                listener,
                                adMobLoadOnlyAds,
                                activity,
                                viewContain,
                                screen,
                                trackingScreen,
                                adsDetail,
                                finalListener,
                                requestStartInfo,
                                showBannerTask,
                                loadedActionTask
                            )
                    }
                } else {
                    adStateListener.setAdsName(AdsName.AD_MOB.value)
                    adStateListener.setScriptName(AdsScriptName.BANNER_ADMOB_NORMAL)
                    // A cached banner is shown through showBannerInGroup, with reloadTime as its
                    // group key and null counted as 0; otherwise AdMobNormalCallback receives the
                    // load result.
                    if (getAdMobController().isAnyLoaded()) {
                        AppLogger.log("BannerAdsController AD_MOB showBanner 1")
                        getAdMobController().showBannerInGroup(
                            activity,
                            viewContain,
                            screen,
                            trackingScreen,
                            adsDetail.reloadTime ?: 0,
                            adsDetail,
                            listener,
                            adLoadCallback
                        )
                    } else {
                        AppLogger.log("BannerAdsController AD_MOB showBanner 2")
                        getAdMobController().loadBannerAds(
                            activity,
                            listener,
                            AdMobNormalCallback(
                                controller = this,
                                context = activity,
                                screenShow = screen,
                                listener = listener,
                                adLoadCallback = adLoadCallback,
                                viewContain = viewContain,
                                placementName = trackingScreen,
                                adsDetail = adsDetail
                            ),adsDetail, screen, trackingScreen
                        )
                    }
                }
            }

            AdsName.AD_MANAGER.value -> {
                // Follows the same steps as the AdMob path with custom collapse off, using
                // AdManagerAdView and AdManagerAdRequest. There is no enable_custom_collapse check
                // and no cache check here.
                if (isCollapsible) {
                    adStateListener.setAdsName(AdsName.AD_MANAGER.value)
                    adStateListener.setScriptName(AdsScriptName.BANNER_ADMANAGER_COLLAPSIBLE)
                    AppLogger.log("BannerAdsController AD_MANAGER cl2 start")
                    val finalListener = GamCollapseCallbackWrapper(
                        controller = this,
                        context = activity,
                        screenShow = screen,
                        listener = listener,
                        adLoadCallback = adLoadCallback,
                        viewContain = viewContain,
                        placementName = trackingScreen,
                        bannerListener = adStateListener
                    )
                    val requestStartInfo = System.currentTimeMillis()
                    // First activity still held by the app, else the given context
                    val currentActivity = AppStateHolder.activityMap
                        .filter { it.value != null }
                        .values
                        .firstOrNull() as Activity?
                    val viewContext = currentActivity ?: activity
                    // The view context comes from a held activity when one exists, as in the AdMob
                    // path.
                    val adView = AdManagerAdView(viewContext)
                    adView.setAdSize(LoadedAdsRepository.getAdSize(viewContext))
                    // Same dp-to-pixel sizing as the AdMob path, including height 0 when the
                    // conversion fails.
                    runCatching {
                        val adSize = adView.adSize
                        if (adSize != null) {
                            var height = 0
                            try {
                                height = TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    adSize.height.toFloat(),
                                    activity.resources.displayMetrics
                                ).toInt()
                            } catch (e: Exception) {
                                // height stays 0
                            }
                            adView.layoutParams =
                                FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    height
                                )
                        }
                    }
                    // The unit id is read with the Ad Manager network key.
                    adView.adUnitId = adsDetail.adUnitId(AdsName.AD_MANAGER.value)
                    val adRequest: AdManagerAdRequest.Builder = AdManagerAdRequest.Builder()
                    // The extras go under AdMobAdapter, the same key the AdMob path uses, with the
                    // same top-or-bottom rule and a fresh request id.
                    runCatching {
                        val extras = Bundle()
                        extras.putString(
                            "collapsible",
                            if (adsDetail.adsPosition == "top") "top" else "bottom"
                        )
                        extras.putString("collapsible_request_id", UUID.randomUUID().toString())
                        adRequest.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                    }

                    adView.loadAd(adRequest.build())
                    // Paid events for this view are tracked through the Ad Manager group, not the
                    // AdMob controller.
                    getGamController().trackUnitPaidEvent(
                        adView,
                        adsDetail.adUnitId(AdsName.AD_MANAGER.value)
                    )
                    val showBannerTask = Ref.ObjectRef<Function0<Unit>?>()
                    // GamBannerAttachTask and BannerLoadedTrackAction fill the holders where the
                    // AdMob path uses BannerAttachTask and BannerLoadedAction2.
                    showBannerTask.element = GamBannerAttachTask(viewContain = viewContain, adView = adView)
                    val loadedActionTask = Ref.ObjectRef<Function0<Unit>?>()
                    loadedActionTask.element = BannerLoadedTrackAction(
                        finalListener,
                        requestStartInfo,
                        adsDetail
                    )
                    // BannerGamAdListener2 receives the group, both holders and the start time,
                    // mirroring BannerCollapsibleAdListener above.
                    adView.adListener = BannerGamAdListener2(
                        listener,
                        getGamController(),
                        activity,
                        viewContain,
                        screen,
                        trackingScreen,
                        adsDetail,
                        finalListener,
                        requestStartInfo,
                        showBannerTask,
                        loadedActionTask
                    )

                } else {
                    adStateListener.setAdsName(AdsName.AD_MANAGER.value)
                    adStateListener.setScriptName(AdsScriptName.BANNER_ADMANAGER_NORMAL)
                    // A group that has any loaded ad shows it, with reloadTime as group key and
                    // null as 0; otherwise BannerGamAdsLoadListener receives the load result.
                    if (getGamController().hasLoadedAds()) {
                        getGamController().showBanner(
                            context = activity,
                            viewContain = viewContain,
                            screenShow = screen,
                            placementName = trackingScreen,
                            groupKey = adsDetail.reloadTime ?: 0,
                            adsDetail = adsDetail,
                            adsCallback = listener,
                            adLoadCallback = adLoadCallback
                        )
                    } else {
                        getGamController().loadBannerAds(
                            activity,
                            listener,
                            BannerGamAdsLoadListener(
                                context = activity,
                                viewContain = viewContain,
                                adLoadCallback = adLoadCallback,
                                listener = listener,
                                bannerListener = adStateListener,
                                bannerAdsController = this,
                                adsDetail = adsDetail,
                                screenShow = screen,
                                placementName = trackingScreen
                            ),adsDetail, screen, trackingScreen
                        )
                    }
                }
            }

            AdsName.AD_MAX.value -> {
                // MAX needs AdsNetworkChecker to report it available; otherwise failure is
                // reported and the method returns before the listener is retagged.
                if (!AdsNetworkChecker.isAvailable()) {
                    adLoadCallback.onAdFailedToLoad(false)
                    return
                }
                adStateListener.setAdsName(AdsName.AD_MAX.value)
                adStateListener.setScriptName(AdsScriptName.BANNER_MAX_NORMAL)


                // Unlike the other networks, MAX is reached through the field directly. A cached
                // banner is shown with reloadTime as group key; otherwise BannerMaxLoadListener
                // receives the load result.
                if (maxController.isAnyLoaded()) {
                    maxController.showAds(
                        activity = activity,
                        viewContain = viewContain,
                        screenShow = screen,
                        placementName = trackingScreen,
                        groupKey = adsDetail.reloadTime ?: 0,
                        adsDetail = adsDetail,
                        adsCallback = listener,
                        adLoadCallback = adLoadCallback
                    )
                } else {
                    maxController.loadAd(
                        context = activity,
                        adsCallback = listener,
                        listener = BannerMaxLoadListener(
                            bannerAdsController = this,
                            context = activity,
                            screenShow = screen,
                            listener = listener,
                            adLoadCallback = adLoadCallback,
                            viewContain = viewContain,
                            placementName = trackingScreen,
                            adsDetail = adsDetail
                        ),
                        adsDetail = adsDetail,
                        screenShow = screen,
                        placementName = trackingScreen
                    )
                }
            }

            else -> {
                // An unknown network reports failure at once, leaving the listener with its AdMob
                // defaults.
                adLoadCallback.onAdFailedToLoad(false)
            }
        }

    }

}
