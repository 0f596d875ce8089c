/*
 * Routes requests to show, preload or back-fill native ads to one of three lazily built
 * controllers, chosen by comparing the network string in an AdsDetail against AdsName values. Most
 * show paths first ask the matching controller whether it is ready and, if so, render at once.
 * Otherwise they wrap the show step in a holder object, pass that holder inside a load callback to
 * the controller's load call, and let the callback run the show when the load finishes. Backup
 * paths read a second network from CoreController.dataSource().otherNativeAds and load through the
 * same controllers. An unmatched network, or the max network before SdkInitState reports
 * initialization, ends in callback.onAdsLoadFail().
 */
package com.google.sdk_bmik

import ads2.AppContextProvider
import ads2.CoreController
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import listener.AdsLoadCallback
import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.widgets.IkmNativeAdView
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout
import com.meltato.android.sdk.widgets.IkmWidgetAdView
import kotlin.jvm.internal.Ref
import listener.AdsLoadCallback as WidgetAdLoadCallback
import listener.AdsLoadCallback as WidgetLoadCallback
import listener.AdsLoadCallback as WidgetShowCallback

/**
 * One object of each controller type lives per manager and serves every call on it, so readiness
 * checks in one call see whatever earlier loads through the same manager left in that controller.
 */
class NativeAdsManager {
    /**
     * Built on first access through Kotlin's default synchronized lazy, so the first thread to
     * touch it creates it and later reads get the same object.
     */
    val maxController by lazy {
        AdViewState()
    }

    /**
     * Ad-mob controller; it is the fallback for preloadNativeAds and showNativeAdsWithLayout
     * whenever the network is not the ad-manager value.
     */
    val adMobController by lazy {
        NativeAdRenderer2()
    }

    /**
     * Ad-manager controller; it is selected only when adsDetail.adsNetwork equals
     * AdsName.AD_MANAGER.value.
     */
    val adManagerController by lazy {
        AdsWidgetBuilder()
    }

    /**
     * Raised by one in showNativeAdmob, showNativeMax and showNativeGam on every call; the custom,
     * banner and layout show methods leave it unchanged, and nothing in this class resets it.
     */
    var loadCount = 0

    companion object {
        @JvmField
        var instance: NativeAdsManager? = null

        /*
         * Static entries through which the load callbacks reach this manager's controllers and
         * backup loads. The callbacks hold the listeners under their own types, so the listener
         * arguments are taken untyped and handed on as the flows created them.
         */
        @JvmStatic
        fun adMobFrom(manager: NativeAdsManager): NativeAdRenderer2 = manager.adMobController

        /**
         * Returns the same object as adMobFrom, creating the controller on first access if nothing
         * has touched it yet.
         */
        @JvmStatic
        fun getAdMobController(manager: NativeAdsManager): NativeAdRenderer2 = manager.adMobController

        /**
         * Static accessor for the ad-manager controller of the given manager, creating it lazily
         * on first use.
         */
        @JvmStatic
        fun adManagerFrom(manager: NativeAdsManager): AdsWidgetBuilder = manager.adManagerController

        /**
         * Static accessor for the max controller of the given manager, created lazily like the
         * other two.
         */
        @JvmStatic
        fun maxFrom(manager: NativeAdsManager): AdViewState = manager.maxController

        /**
         * Hard-casts the three untyped listener arguments with as, so a null or a value of another
         * type throws before any load starts; callers must pass exactly a NativeLayoutForwarder, a
         * NativeLayoutListener and a NativeLayoutLoadCallback, in that order.
         */
        @JvmStatic
        fun loadBackupNativeAds(
            context: Context, container: ViewGroup, forwarder: Any?, layoutListener: Any?, loadCallback: Any?,
            callback: AdsLoadCallback, adsDetail: AdsDetail, manager: NativeAdsManager, adLayout: IkmWidgetAdLayout,
            adView: IkmWidgetAdView, screen: String, trackingScreen: String
        ) {
            manager.loadNativeLayoutBackup(
                context, container, forwarder as NativeLayoutForwarder, layoutListener as NativeLayoutListener,
                loadCallback as NativeLayoutLoadCallback, callback, adsDetail, adLayout, adView, screen, trackingScreen
            )
        }

        /**
         * Delegates unchanged to loadBackupNativeAds, so it has the same casting preconditions and
         * the same backup-network choice.
         */
        @JvmStatic
        fun loadBackupNativeAdsAlt(
            context: Context, container: ViewGroup, forwarder: Any?, layoutListener: Any?, loadCallback: Any?,
            callback: AdsLoadCallback, adsDetail: AdsDetail, manager: NativeAdsManager, adLayout: IkmWidgetAdLayout,
            adView: IkmWidgetAdView, screen: String, trackingScreen: String
        ) = loadBackupNativeAds(context, container, forwarder, layoutListener, loadCallback, callback, adsDetail, manager, adLayout, adView, screen, trackingScreen)

        /**
         * A further alias of loadBackupNativeAds with an identical argument order and identical
         * behaviour.
         */
        @JvmStatic
        fun loadBackupNative(
            context: Context, container: ViewGroup, forwarder: Any?, layoutListener: Any?, loadCallback: Any?,
            callback: AdsLoadCallback, adsDetail: AdsDetail, manager: NativeAdsManager, adLayout: IkmWidgetAdLayout,
            adView: IkmWidgetAdView, screen: String, trackingScreen: String
        ) = loadBackupNativeAds(context, container, forwarder, layoutListener, loadCallback, callback, adsDetail, manager, adLayout, adView, screen, trackingScreen)

        /**
         * Fills gaps before delegating to loadBackupAds. A null callback becomes an empty
         * anonymous AdsLoadCallback, a null layoutType becomes NORMAL_LAYOUT, and an onShowAd that
         * is not a function becomes a no-op. The three listener arguments are hard-cast, so they
         * must be an AdsEventWrapper, a NativeShowListener and a ForwardingLoadCallback, or the
         * call throws.
         */
        @JvmStatic
        fun showBackupAdsStatic(
            manager: NativeAdsManager, context: Context, listener2: Any?, screen: String, callback: AdsLoadCallback?,
            listener: Any?, viewContain: ViewGroup, trackingScreen: String, layoutType: AdsLayoutType?, listener3: Any?,
            onShowAd: Any?
        ) {
            // The as? check can only test for a one-argument function at runtime, because generic
            // parameter types are erased. Because as? binds tighter than ?:, both null and a
            // non-function value fall through to the empty lambda.
            @Suppress("UNCHECKED_CAST")
            val onShow = onShowAd as? (BaseLoadedAdsDto<*>?) -> Unit ?: {}
            // The anonymous AdsLoadCallback overrides nothing, so when the caller passed null,
            // load failures reported through it have no visible effect.
            manager.loadBackupAds(
                context, listener2 as AdsEventWrapper, screen, callback ?: object : AdsLoadCallback() {},
                listener as NativeShowListener, viewContain, trackingScreen, layoutType ?: AdsLayoutType.NORMAL_LAYOUT,
                listener3 as ForwardingLoadCallback, onShow
            )
        }

        /**
         * Static bridge onto the instance method showNativeAdmobCustom; it passes onShowAd through
         * unchanged, null included.
         */
        @JvmStatic
        fun showNativeAdmobCustomStatic(
            manager: NativeAdsManager, context: Context, viewContain: ViewGroup, screen: String, trackingScreen: String,
            adLayout: IkmWidgetAdLayout, listener2: AdsEventListener, listener: AdLoadListener, adsDetail: AdsDetail,
            onShowAd: ((BaseLoadedAdsDto<*>?) -> Unit)?
        ) = manager.showNativeAdmobCustom(context, viewContain, screen, trackingScreen, adLayout, listener2, listener, adsDetail, onShowAd)
    }

    /**
     * The || chain short-circuits in the order ad-mob, ad-manager, max. A controller that has
     * never been touched is created only when every controller before it reports not ready. For
     * example, if ad-mob is ready, the ad-manager and max controllers are not created by this
     * call.
     */
    fun isAnyAdReady(): Boolean {
        return adMobController.isReady() || adManagerController.isReady() || maxController.isReady()
    }

    /**
     * Builds a default ad-mob AdsDetail for native ads, then asks the data source for the native
     * configuration under the fixed key ik_native_ct_op, handing the result to
     * NativeConfigCallback together with the default and this manager.
     */
    fun fetchNativeAdsConfig(activity: Context) {
        // The callback receives the holder itself rather than a copied value, so it reads element
        // at the moment it runs.
        val nativeConfig = Ref.ObjectRef<AdsDetail>()
        val key = "CrBuDn6+FHUEQUatG90yrR11N6iWS2G3ewuWNV+D+NdX/T9rAQ1YgCRGs6s4K1pA"
        // A blank key, a null lookup result or any Throwable from SDKDataHolder all fall back to
        // an empty unit id, so the default AdsDetail below is built in every case.
        val adUnitId = if (!key.isBlank()) {
            try {
                SDKDataHolder.getDefaultString(key) ?: ""
            } catch (e: Throwable) {
                ""
            }
        } else {
            ""
        }
        // The default always names the ad-mob network and the native ad type whatever the later
        // configuration returns; the unit id is the one resolved just above.
        nativeConfig.element = AdsDetail(AdsName.AD_MOB.value, adUnitId, AdsType.NATIVE_AD.value, true)
        // The activity goes to the callback as well, so it must stay usable until the data source
        // answers.
        CoreController.dataSource().getNativeAdsDetailDto("ik_native_ct_op", NativeConfigCallback(nativeConfig, this, activity))
    }

    fun showNativeAdsLegacyLayout(
        activity: Context,
        viewContain: ViewGroup,
        adGroup: ViewGroup?,
        screen: String,
        adsDetail: AdsDetail,
        trackingScreen: String,
        callback: WidgetShowCallback,
        layoutType: AdsLayoutType?,
        adLayout: IkmWidgetAdLayout?,
        adView: IkmWidgetAdView?
    ) {
        throw NullPointerException()
    }

    fun showNativeAdsLegacy(
        activity: Context,
        viewContain: ViewGroup,
        adGroup: ViewGroup?,
        adsDetail: AdsDetail,
        screen: String,
        trackingScreen: String,
        callback: WidgetLoadCallback,
        adLayout: IkmWidgetAdLayout?,
        adView: IkmNativeAdView?,
        onShowAd: ((BaseLoadedAdsDto<*>?) -> Unit)?
    ) {
        throw NullPointerException()
    }

    /**
     * Shows the loading view, picks which of four layout containers is visible, builds a
     * three-part listener chain and then dispatches on adsDetail.adsNetwork. A ready controller is
     * shown at once, and otherwise a load is started whose callback carries the pending show. The
     * max branch needs SDK initialization, and an unmatched network reports failure through
     * callback.
     */
    fun showNativeAds(
        activity: Context,
        viewContain: ViewGroup,
        screen: String,
        adsDetail: AdsDetail,
        trackingScreen: String,
        callback: AdsLoadCallback,
        layoutType: AdsLayoutType,
        isReload: Boolean,
        onShowAd: (BaseLoadedAdsDto<*>?) -> Unit
    ) {
        // The loading view may be absent from the container. Every use here goes through ?., so a
        // missing view is tolerated, and it reaches NativeShowListener as null.
        val loading = viewContain.findViewById<View>(R.id.ctxLoadingLayout)
        loading?.visibility = View.VISIBLE
        // Exactly one of the four containers ends up VISIBLE. NORMAL_LAYOUT and any other unlisted
        // type fall to the else branch; for example, CUSTOM_BOTTOM leaves only ctxNativeAdBgLayout
        // visible, and a missing container id is skipped silently.
        when (layoutType) {
            AdsLayoutType.CUSTOM_MINI_LAYOUT -> {
                viewContain.findViewById<View>(R.id.ctxNativeAdLayout)?.visibility = View.GONE
                viewContain.findViewById<View>(R.id.ctxNativeAdLayoutMini)?.visibility = View.VISIBLE
                viewContain.findViewById<View>(R.id.ctxNativeAdBgLayout)?.visibility = View.GONE
                viewContain.findViewById<View>(R.id.ctxNativeAdMedium)?.visibility = View.GONE
            }

            AdsLayoutType.CUSTOM_BOTTOM -> {
                viewContain.findViewById<View>(R.id.ctxNativeAdLayout)?.visibility = View.GONE
                viewContain.findViewById<View>(R.id.ctxNativeAdLayoutMini)?.visibility = View.GONE
                viewContain.findViewById<View>(R.id.ctxNativeAdBgLayout)?.visibility = View.VISIBLE
                viewContain.findViewById<View>(R.id.ctxNativeAdMedium)?.visibility = View.GONE
            }

            AdsLayoutType.CUSTOM_MEDIUM -> {
                viewContain.findViewById<View>(R.id.ctxNativeAdLayout)?.visibility = View.GONE
                viewContain.findViewById<View>(R.id.ctxNativeAdLayoutMini)?.visibility = View.GONE
                viewContain.findViewById<View>(R.id.ctxNativeAdBgLayout)?.visibility = View.GONE
                viewContain.findViewById<View>(R.id.ctxNativeAdMedium)?.visibility = View.VISIBLE
            }

            else -> {
                viewContain.findViewById<View>(R.id.ctxNativeAdLayout)?.visibility = View.VISIBLE
                viewContain.findViewById<View>(R.id.ctxNativeAdLayoutMini)?.visibility = View.GONE
                viewContain.findViewById<View>(R.id.ctxNativeAdBgLayout)?.visibility = View.GONE
                viewContain.findViewById<View>(R.id.ctxNativeAdMedium)?.visibility = View.GONE
            }
        }
        // The listener starts with ad-mob names. Each network branch overwrites adsName and
        // scriptName before loading or showing, so the tracking values match the network actually
        // used; the unmatched branch leaves the ad-mob defaults.
        val listener = NativeShowListener(
            trackingScreen,
            callback,
            loading,
            ActionAdsName.NATIVE,
            AdsName.AD_MOB.value,
            AdsScriptName.NATIVE_ADMOB_NORMAL
        )
        // listener2 pairs the listener with the caller's callback, and listener3 forwards to the
        // same listener. The show calls and load callbacks below receive both, so one
        // NativeShowListener sees events from every stage.
        val listener2 = AdsEventWrapper(listener, callback)
        val listener3 = ForwardingLoadCallback(listener)
        AppLogger.log("NativeAdsController_ showNativeAds s:$screen, start show")
        // Dispatch is an exact string comparison against AdsName values, so a network string
        // differing in case or spacing falls to the failure branch.
        when (adsDetail.adsNetwork) {
            AdsName.AD_MOB.value -> {
                listener.adsName = AdsName.AD_MOB.value
                listener.scriptName = AdsScriptName.NATIVE_ADMOB_NORMAL
                // A ready ad-mob controller renders immediately and no load is started;
                // showNativeAdmob raises loadCount and passes the resulting dto to onShowAd.
                if (adMobController.isReady()){
                    AppLogger.log("NativeAdsController_ showNativeAds s:$screen,AD_MOB show ready ad")
                    showNativeAdmob(
                        activity, viewContain, screen, trackingScreen, isReload,
                        layoutType,
                        listener2, listener3, adsDetail, onShowAd
                    )
                }else{
                    // Holder for the show action handed to the load callback
                    val pendingShow = Ref.ObjectRef<AdMobLoadAndShow>()
                    // The holder is created only on the load path, so it exists only when a load
                    // is pending.
                    pendingShow.element = AdMobLoadAndShow(
                        this,
                        activity, viewContain, screen, trackingScreen, isReload,
                        layoutType,
                        listener2, listener3, adsDetail, onShowAd
                    )

                    AppLogger.log("NativeAdsController_ showNativeAds s:$screen,AD_MOB load and show ad")
                    // Loads with the application context from AppContextProvider when one is
                    // available and the caller's context otherwise. The activity still goes to
                    // NativeShowCallback, which also receives the full argument set for the show.
                    adMobController.loadAd(AppContextProvider.getContext() ?: activity,
                        listener2,
                        NativeShowCallback(
                            this, activity, listener2,
                            screen, callback, listener,
                            viewContain, trackingScreen, layoutType, listener3, onShowAd, pendingShow
                        ), adsDetail, screen, trackingScreen
                    )
                }
            }

            // Mirrors the ad-mob branch with the ad-manager controller, showNativeGam on the ready
            // path and NativeAdsLoadCallbackManager as the load callback.
            AdsName.AD_MANAGER.value -> {
                listener.adsName = AdsName.AD_MANAGER.value
                listener.scriptName = AdsScriptName.NATIVE_ADMANAGER_NORMAL
                if (adManagerController.isReady()){
                    AppLogger.log("NativeAdsController_ showNativeAds s:$screen,AD_MANAGER show ready ad")
                    showNativeGam(activity, viewContain, screen, trackingScreen, isReload, layoutType, listener2, listener3, adsDetail, onShowAd)
                }else{
                    // Holder for the ad-manager show step, handed to NativeAdsLoadCallbackManager
                    // together with the listeners.
                    val pendingShow = Ref.ObjectRef<AdManagerLoadAndShow>()
                    pendingShow.element = AdManagerLoadAndShow(
                        this, activity, viewContain, screen, trackingScreen, isReload,
                        layoutType,
                        listener2, listener3, adsDetail, onShowAd
                    )

                    AppLogger.log("NativeAdsController_ showNativeAds s:$screen,AD_MANAGER load and show ad")
                    adManagerController.loadAd(AppContextProvider.getContext() ?: activity,
                        listener2,
                        NativeAdsLoadCallbackManager(
                            this,
                            activity, listener2,
                            screen, callback, listener,
                            viewContain, trackingScreen, layoutType, listener3, onShowAd, pendingShow
                        ), adsDetail, screen, trackingScreen
                    )
                }
            }

            // The max network is served only once SdkInitState reports initialization; before
            // that, the method fails without touching maxController.
            AdsName.AD_MAX.value -> {
                if (SdkInitState.isInitialized()) {
                    listener.adsName = AdsName.AD_MAX.value
                    listener.scriptName = AdsScriptName.NATIVE_MAX_NORMAL
                    // reset(screen) runs before the readiness check, so isReady below reflects the
                    // controller's state after that reset for this screen.
                    maxController.reset(screen)
                    val pendingShow = Ref.ObjectRef<MaxLoadAndShow>()
                    // Unlike the other two branches, this holder is built before the readiness
                    // check, so it is created even when the ready path is taken; only the load
                    // path hands it on.
                    pendingShow.element = MaxLoadAndShow(
                        this,
                        activity, viewContain, screen, trackingScreen, isReload,
                        layoutType,
                        listener2, listener3, adsDetail, onShowAd
                    )
                    // A ready max controller renders through showNativeMax, which raises loadCount
                    // like the other normal show paths.
                    if (maxController.isReady()){
                        AppLogger.log("NativeAdsController_ showNativeAds s:$screen,AD_MAX show ready ad")
                        showNativeMax(activity, viewContain, screen, trackingScreen, isReload, layoutType, listener2, listener3, adsDetail, onShowAd)
                    }else{
                        AppLogger.log("NativeAdsController_ showNativeAds s:$screen,AD_MAX load and show ad")
                        // MaxLoadCallback gets the same argument set as the ad-mob and ad-manager
                        // callbacks, plus the max-specific holder.
                        maxController.loadAd(AppContextProvider.getContext() ?: activity,
                            listener2,
                            MaxLoadCallback(
                                this, activity, listener2,
                                screen, callback, listener,
                                viewContain, trackingScreen, layoutType, listener3, onShowAd, pendingShow
                            ), adsDetail, screen, trackingScreen
                        )
                    }
                } else {
                    // Failure is reported to the caller's callback directly, and no listener in
                    // the chain is notified.
                    AppLogger.log("NativeAdsController_ showNativeAds s:$screen,AD_MAX not init sdk")
                    callback.onAdsLoadFail()
                }
            }

            else -> {
                // The loading view set VISIBLE above is not hidden by this method on this path.
                AppLogger.log("NativeAdsController_ showNativeAds s:$screen, no ad to show")
                callback.onAdsLoadFail()
            }
        }
    }

    /**
     * Chooses the backup network from the data source's otherNativeAds, not from adsDetail, and
     * starts a backup load on the matching controller. The loader it builds carries the caller's
     * adsDetail, layout and view unchanged. A backup network other than ad-mob or ad-manager
     * reports failure through callback.
     */
    fun loadNativeLayoutBackup(
        context: Context,
        viewContain: ViewGroup,
        forwarder: NativeLayoutForwarder,
        layoutListener: NativeLayoutListener,
        loadCallback: NativeLayoutLoadCallback,
        callback: AdsLoadCallback,
        adsDetail: AdsDetail,
        adLayout: IkmWidgetAdLayout,
        adView: IkmWidgetAdView,
        screen: String,
        trackingScreen: String
    ) {
        // The backup configuration is read afresh on every call, so it reflects the data source's
        // current value.
        val backUpAdsDto = CoreController.dataSource().otherNativeAds
        if (backUpAdsDto.adsNetwork == AdsName.AD_MOB.value){
            adMobController.loadBackupAd(context, forwarder, NativeLayoutAdMobBackupLoader(
                context, viewContain, forwarder, layoutListener, loadCallback, callback, adsDetail,
                this, adLayout, adView, screen, trackingScreen
            ))
        }else if (backUpAdsDto.adsNetwork == AdsName.AD_MANAGER.value){
            // The forwarder is passed both as the controller's event target and into the loader,
            // so backup events reach the same listener chain as the primary attempt.
            adManagerController.loadBackupAd(context, forwarder, NativeLayoutAdManagerBackupLoader(
                context, viewContain, forwarder, layoutListener, loadCallback, callback, adsDetail,
                this, adLayout, adView, screen, trackingScreen
            ))
        }else{
            AppLogger.log("NativeAdsController_ loadBackup1, no ad to show")
            callback.onAdsLoadFail()
        }
    }

    /**
     * Same backup selection as loadNativeLayoutBackup, but for the widget listener types and their
     * own ad-mob and ad-manager loaders; max is never chosen as a backup.
     */
    fun loadWidgetLayoutBackup(
        context: Context,
        viewContain: ViewGroup,
        forwarder: WidgetLayoutForwarder,
        layoutListener: WidgetLayoutListener,
        loadCallback: WidgetLayoutLoadCallback,
        callback: AdsLoadCallback,
        adsDetail: AdsDetail,
        adLayout: IkmWidgetAdLayout,
        adView: IkmWidgetAdView,
        screen: String,
        trackingScreen: String
    ) {
        // The backup network comes from otherNativeAds as in the other backup methods; the
        // caller's adsDetail is only passed through to the loader.
        val backUpAdsDto = CoreController.dataSource().otherNativeAds
        if (backUpAdsDto.adsNetwork == AdsName.AD_MOB.value){
            adMobController.loadBackupAd(context, forwarder, WidgetLayoutAdMobBackupLoader(
                context, viewContain, forwarder, layoutListener, loadCallback, callback, adsDetail,
                this, adLayout, adView, screen, trackingScreen
            ))
        }else if (backUpAdsDto.adsNetwork == AdsName.AD_MANAGER.value){
            adManagerController.loadBackupAd(context, forwarder, WidgetLayoutAdManagerBackupLoader(
                context, viewContain, forwarder, layoutListener, loadCallback, callback, adsDetail,
                this, adLayout, adView, screen, trackingScreen
            ))
        }else{
            AppLogger.log("NativeAdsController_ loadBackup1, no ad to show")
            callback.onAdsLoadFail()
        }
    }

    /**
     * Builds a fresh AdsDetail from the backup network and its unit id instead of reusing the
     * caller's detail, then loads through the matching controller. The loader receives this new
     * detail, the listener chain, the layout type and onShowAd.
     */
    fun loadBackupAds(context: Context, listener2: AdsEventWrapper, screen: String, callback: AdsLoadCallback, listener: NativeShowListener, viewContain: ViewGroup,
                      trackingScreen: String, layoutType: AdsLayoutType, listener3: ForwardingLoadCallback, onShowAd: (BaseLoadedAdsDto<*>?) -> Unit) {
        val backUpAdsDto = CoreController.dataSource().otherNativeAds
        // adUnitId is looked up with the backup network itself, so the unit id always belongs to
        // the same network as the detail.
        val dts = AdsDetail(backUpAdsDto.adsNetwork, backUpAdsDto.adUnitId(backUpAdsDto.adsNetwork),
            AdsType.NATIVE_AD.value, true)
        if (backUpAdsDto.adsNetwork == AdsName.AD_MOB.value){
            adMobController.loadBackupAd(context, listener2, AdMobBackupLoader(
                context, viewContain, listener2, listener, listener3, callback, dts, layoutType,
                this, screen, trackingScreen, onShowAd
            ))
        }else if (backUpAdsDto.adsNetwork == AdsName.AD_MANAGER.value){
            // The ad-manager backup loader takes the same arguments in the same order as
            // AdMobBackupLoader above.
            adManagerController.loadBackupAd(context, listener2,
                AdManagerBackupLoader(
                    context, viewContain, listener2, listener, listener3, callback, dts, layoutType,
                    this, screen, trackingScreen, onShowAd)
            )
        } else {
            // The log line reads as if it came from showNativeAds, although it is emitted from
            // this backup method.
            AppLogger.log("NativeAdsController_ showNativeAds s:$screen, no ad to show")
            callback.onAdsLoadFail()
        }
    }

    /**
     * Banner variant of showNativeAds. It has its own loading view, and for ad-mob and ad-manager
     * it loads through a bid flow rather than plain loadAd. The ready path shows at once;
     * otherwise a holder with the pending show goes into the load callback. Max uses plain loadAd
     * after the SDK check, and an unmatched network fails through callback without logging.
     */
    fun showNativeCustomBanner(
        activity: Context,
        viewContain: ViewGroup,
        screen: String,
        adsDetail: AdsDetail,
        trackingScreen: String,
        callback: AdsLoadCallback,
        layoutType: AdsLayoutType,
        isReload: Boolean,
        onShowAd: (BaseLoadedAdsDto<*>?) -> Unit
    ) {
        // A different loading view id from showNativeAds; it is null-safe in the same way.
        val loading = viewContain.findViewById<View>(R.id.ctxNativeBannerLoadingIC)
        loading?.visibility = View.VISIBLE
        // The tracker starts with ad-mob names, and each network branch below overwrites them.
        // listener3 adds click tracking and listener hides views; both wrap the same tracker and
        // the caller's callback.
        val listener2 = NativeBannerTracker(
            trackingScreen,
            ActionAdsName.NATIVE_BANNER,
            AdsName.AD_MOB.value,
            AdsScriptName.NATIVE_CUSTOM_ADMOB_NORMAL
        )
        val listener3 = ClickTrackingAdListener(listener2, callback)
        val listener = ViewHidingAdListener(
            listener2,
            callback,
            loading
        )
        when (adsDetail.adsNetwork) {
            AdsName.AD_MOB.value -> {
                listener2.adsName = AdsName.AD_MOB.value
                listener2.scriptName = AdsScriptName.NATIVE_CUSTOM_ADMOB_NORMAL
                if (adMobController.isReady()){
                    showCustomNativeAdMob(
                        activity,
                        viewContain, screen, trackingScreen,
                        isReload, layoutType,
                        listener3, listener, adsDetail, onShowAd)
                }else{
                    val pendingShow = Ref.ObjectRef<NativeAdsLoadHolderAdMob>()
                    pendingShow.element = NativeAdsLoadHolderAdMob(
                        this, activity, viewContain, screen, trackingScreen,
                        isReload, layoutType,
                        listener3, listener, adsDetail, onShowAd
                    )

                    // The load context is resolved once here and shared by both bid paths below.
                    val loadContext = AppContextProvider.getContext() ?: activity
                    val loadCallback = LoadAdCallback(
                        this, activity, listener3,
                        screen, callback, listener2,
                        viewContain, trackingScreen, layoutType, listener, onShowAd, pendingShow
                    )
                    // The controller's ready field, distinct from isReady(), gates a one-time
                    // floor fetch. On the first call ready is false, so it is set true and the bid
                    // configuration is fetched through NativeAdMobFloorCallback. Later calls see
                    // true and go straight to loadBid. The flag is set before the fetch answers,
                    // so a second call made meanwhile also goes straight to loadBid.
                    adMobController.let {
                        if (it.ready){
                            it.loadBid(loadContext, screen, adsDetail, listener3, loadCallback)
                        }else{
                            it.ready = true
                            CoreController.dataSource().getBannerBidAds(NativeAdMobFloorCallback(
                                it, loadContext, screen, adsDetail, listener3, loadCallback, trackingScreen
                            ))
                        }
                    }
                }
            }

            // Mirrors the ad-mob branch with the ad-manager controller, showCustomNativeGam on the
            // ready path and RetryListener as the load callback.
            AdsName.AD_MANAGER.value -> {
                listener2.adsName = AdsName.AD_MANAGER.value
                listener2.scriptName = AdsScriptName.NATIVE_CUSTOM_ADMANAGER_NORMAL
                if (adManagerController.isReady()){
                    showCustomNativeGam(
                        activity,
                        viewContain, screen, trackingScreen,
                        isReload, layoutType,
                        listener3, listener, adsDetail, onShowAd)
                }else{
                    val pendingShow = Ref.ObjectRef<NativeAdsLoadHolderAdManager>()
                    pendingShow.element = NativeAdsLoadHolderAdManager(
                        this, activity, viewContain, screen, trackingScreen,
                        isReload, layoutType,
                        listener3, listener, adsDetail, onShowAd
                    )

                    val loadContext = AppContextProvider.getContext() ?: activity
                    val loadCallback = RetryListener(
                        this, activity, listener3,
                        screen, callback, listener2,
                        viewContain, trackingScreen, layoutType, listener, onShowAd, pendingShow
                    )
                    // Same one-time gate as the ad-mob branch, using the ad-manager controller's
                    // own ready flag and NativeAdManagerFloorCallback.
                    adManagerController.let {
                        if (it.ready){
                            it.loadBid(loadContext, screen, adsDetail, listener3, loadCallback)
                        }else{
                            it.ready = true
                            CoreController.dataSource().getBannerBidAds(NativeAdManagerFloorCallback(
                                it, loadContext, screen, adsDetail, listener3, loadCallback, trackingScreen
                            ))
                        }
                    }
                }
            }

            // Max uses plain loadAd rather than the bid flow, and it runs only after SdkInitState
            // reports initialization.
            AdsName.AD_MAX.value -> {
                if (SdkInitState.isInitialized()) {
                    listener2.adsName = AdsName.AD_MAX.value
                    listener2.scriptName = AdsScriptName.NATIVE_CUSTOM_AD_MAX_NORMAL

                    if (maxController.isReady()){
                        showCustomNativeMax(activity, viewContain, screen, trackingScreen, isReload, layoutType, listener3, listener, adsDetail, onShowAd)
                    }else{
                        val pendingShow = Ref.ObjectRef<MaxCustomBannerLoadAction>()
                        pendingShow.element = MaxCustomBannerLoadAction(
                            this, activity, viewContain, screen, trackingScreen,
                            isReload, layoutType,
                            listener3, listener, adsDetail, onShowAd
                        )
                        // The load context falls back to the activity when AppContextProvider has
                        // none, as in the other branches.
                        maxController.loadAd(AppContextProvider.getContext() ?: activity, listener3, LoadNativeAdMaxCallback(
                            this, activity, listener3,
                            screen, callback, listener2,
                            viewContain, trackingScreen, layoutType, listener, onShowAd, pendingShow
                        ), adsDetail, screen, trackingScreen)
                    }
                } else {
                    // Failure reaches the caller's callback directly; no listener in the chain is
                    // notified.
                    callback.onAdsLoadFail()
                }
            }

            else -> {
                // An unmatched network fails at once, with the loading view still visible.
                callback.onAdsLoadFail()
            }
        }
    }

    /**
     * Banner counterpart of loadBackupAds. It builds a fresh AdsDetail from otherNativeAds and
     * loads the backup through the ad-mob or ad-manager banner loader with the caller's listener
     * chain. Any other backup network reports failure through callback.
     */
    fun loadBackupBanner(context: Context, listener3: ClickTrackingAdListener, screen: String, callback: AdsLoadCallback, listener2: NativeBannerTracker,
                         viewContain: ViewGroup, trackingScreen: String, layoutType: AdsLayoutType, listener: ViewHidingAdListener, onShowAd: (BaseLoadedAdsDto<*>?) -> Unit) {
        val backUpAdsDto = CoreController.dataSource().otherNativeAds
        val dts = AdsDetail(backUpAdsDto.adsNetwork, backUpAdsDto.adUnitId(backUpAdsDto.adsNetwork),
            AdsType.NATIVE_AD.value, true)
        // Logs the backup network before branching, so the log also shows which value led to a
        // failure.
        AppLogger.log("NativeAdsController_ loadBackup1, backup start=${backUpAdsDto.adsNetwork}")
        if (backUpAdsDto.adsNetwork == AdsName.AD_MOB.value){
            adMobController.loadBackupAd(context, listener3, AdMobBannerBackupLoader(
                context, viewContain, listener3, listener2, listener, callback, dts, layoutType,
                this, screen, trackingScreen, onShowAd
            ))
        }else if (backUpAdsDto.adsNetwork == AdsName.AD_MANAGER.value){
            adManagerController.loadBackupAd(context, listener3,
                AdManagerBannerBackupLoader(
                    context, viewContain, listener3, listener2, listener, callback, dts, layoutType,
                    this, screen, trackingScreen, onShowAd)
            )
        }else{
            callback.onAdsLoadFail()
        }
    }

    /**
     * Preloads an ad-mob native banner with no container or layout involved. It uses the same
     * one-time floor-fetch gate on the controller's ready flag as showNativeCustomBanner. A null
     * callback is passed as is into PreloadAdLoadCallback.
     */
    fun preloadNativeBanner(
        activity: Context,
        screen: String,
        trackingScreen: String,
        adsDetail: AdsDetail,
        callback: AdsLoadCallback?
    ) {
        val listener2 = PreloadAdListener(
            trackingScreen, ActionAdsName.NATIVE, AdsName.AD_MOB.value, AdsScriptName.NATIVE_CUSTOM_ADMOB_NORMAL
        )
        val listener = ForwardingListener(listener2)
        AppLogger.log("NativeAdsController_ preloadAd start")
        adMobController.let {
            val loadContext = AppContextProvider.getContext() ?: activity
            // listener here is the forwarding event listener and listener3 is the load callback;
            // both bid paths take them in that order.
            val listener3 = PreloadAdLoadCallback(this, activity, listener, callback)
            if (it.ready){
                it.loadBid(loadContext, screen, adsDetail, listener, listener3)
            }else{
                it.ready = true
                CoreController.dataSource().getBannerBidAds(NativeAdMobFloorCallback(
                    it, loadContext, screen, adsDetail, listener, listener3, trackingScreen
                ))
            }
        }
    }

    /**
     * Ad-manager counterpart of preloadNativeBanner, with its own listener types and its own
     * controller ready flag.
     */
    fun preloadNativeBannerAdManager(
        activity: Context,
        screen: String,
        trackingScreen: String,
        adsDetail: AdsDetail,
        callback: AdsLoadCallback?
    ) {
        val listener2 = AdManagerPreloadListener(
            trackingScreen, ActionAdsName.NATIVE, AdsName.AD_MANAGER.value, AdsScriptName.NATIVE_CUSTOM_ADMANAGER_NORMAL
        )
        val listener = AdManagerForwardingListener(listener2)
        AppLogger.log("NativeAdsController_ preloadAd start")
        adManagerController.let {
            val loadContext = AppContextProvider.getContext() ?: activity
            val listener3 = AdManagerPreloadLoadCallback(this, activity, listener, callback)
            if (it.ready){
                it.loadBid(loadContext, screen, adsDetail, listener, listener3)
            }else{
                it.ready = true
                CoreController.dataSource().getBannerBidAds(NativeAdManagerFloorCallback(
                    it, loadContext, screen, adsDetail, listener, listener3, trackingScreen
                ))
            }
        }
    }

    /**
     * Preloads a native ad only when the chosen controller holds no loadedAd yet, so repeated
     * calls do not stack preloads. Any network other than the ad-manager value, max or unknown
     * included, preloads through the ad-mob controller.
     */
    fun preloadNativeAds(
        activity: Activity,
        screen: String,
        trackingScreen: String,
        adsDetail: AdsDetail,
        callback: AdsLoadCallback?
    ) {
        if (adsDetail.adsNetwork == AdsName.AD_MANAGER.value) {
            // An already loaded ad-manager ad ends the call silently, and callback is not
            // notified.
            if (adManagerController.loadedAd != null) return
            val listener2 = NativeAdManagerListener(
                trackingScreen, ActionAdsName.NATIVE, AdsName.AD_MANAGER.value, AdsScriptName.NATIVE_ADMANAGER_NORMAL
            )
            val listener = AdManagerEventAdapter(listener2)

            adManagerController.preloadNativeAd(activity, screen, adsDetail, listener, AdLoadResultAdapter(callback))
        } else {
            // Same early return for the ad-mob controller; the caller's callback hears nothing in
            // that case.
            if (adMobController.loadedAd != null) return
            val listener2 = NativeAdMobListener(
                trackingScreen, ActionAdsName.NATIVE, AdsName.AD_MOB.value, AdsScriptName.NATIVE_ADMOB_NORMAL
            )
            val listener = AdMobEventAdapter(listener2)

            adMobController.preloadNativeAd(activity, screen, adsDetail, listener, AdMobLoadResultAdapter(callback))
        }
    }

    /**
     * Hides the banner and medium shimmer views and shows the avoid-ad shimmer, shows the loading
     * view, and picks one of four layout containers by layoutType. It then loads a native layout
     * into the container through the ad-manager controller if the network matches, or through
     * ad-mob for any other value. There is no readiness check, no max path and no failure branch.
     */
    fun showNativeAdsWithLayout(
        activity: Activity, viewContain: ViewGroup, screen: String,
        layoutType: AdsLayoutType, adsDetail: AdsDetail, callback: AdsLoadCallback?
    ) {
        // Each of the three shimmer lookups may be null and is updated through ?., so a layout
        // lacking one of them still works.
        val native = viewContain.findViewById<ViewGroup>(R.id.ctxShimmerBanner)
        val nextNative = viewContain.findViewById<ViewGroup>(R.id.ctxShimmerMedium)
        val noNative = viewContain.findViewById<ViewGroup>(R.id.ctxShimmerAvoidAdLayout)

        nextNative?.visibility = View.GONE
        native?.visibility = View.GONE
        noNative?.visibility = View.VISIBLE

        val loading = viewContain.findViewById<View>(R.id.ctxLoadingLayout)
        loading?.visibility = View.VISIBLE
        // Same four-way choice as in showNativeAds: only the container for the given type stays
        // visible, and NORMAL_LAYOUT and unlisted types show ctxNativeAdLayout.
        when (layoutType) {
            AdsLayoutType.CUSTOM_MINI_LAYOUT -> {
                viewContain.findViewById<View>(R.id.ctxNativeAdLayout)?.visibility = View.GONE
                viewContain.findViewById<View>(R.id.ctxNativeAdLayoutMini)?.visibility = View.VISIBLE
                viewContain.findViewById<View>(R.id.ctxNativeAdBgLayout)?.visibility = View.GONE
                viewContain.findViewById<View>(R.id.ctxNativeAdMedium)?.visibility = View.GONE
            }

            AdsLayoutType.CUSTOM_BOTTOM -> {
                viewContain.findViewById<View>(R.id.ctxNativeAdLayout)?.visibility = View.GONE
                viewContain.findViewById<View>(R.id.ctxNativeAdLayoutMini)?.visibility = View.GONE
                viewContain.findViewById<View>(R.id.ctxNativeAdBgLayout)?.visibility = View.VISIBLE
                viewContain.findViewById<View>(R.id.ctxNativeAdMedium)?.visibility = View.GONE
            }

            AdsLayoutType.CUSTOM_MEDIUM -> {
                viewContain.findViewById<View>(R.id.ctxNativeAdLayout)?.visibility = View.GONE
                viewContain.findViewById<View>(R.id.ctxNativeAdLayoutMini)?.visibility = View.GONE
                viewContain.findViewById<View>(R.id.ctxNativeAdBgLayout)?.visibility = View.GONE
                viewContain.findViewById<View>(R.id.ctxNativeAdMedium)?.visibility = View.VISIBLE
            }

            else -> {
                viewContain.findViewById<View>(R.id.ctxNativeAdLayout)?.visibility = View.VISIBLE
                viewContain.findViewById<View>(R.id.ctxNativeAdLayoutMini)?.visibility = View.GONE
                viewContain.findViewById<View>(R.id.ctxNativeAdBgLayout)?.visibility = View.GONE
                viewContain.findViewById<View>(R.id.ctxNativeAdMedium)?.visibility = View.GONE
            }
        }

        // Only the exact ad-manager value takes this branch; everything else, including max, uses
        // ad-mob.
        if (adsDetail.adsNetwork == AdsName.AD_MANAGER.value) {
            // The listener receives screen as its first argument, together with the nullable
            // callback and the loading view.
            val listener2 = NativeViewAdManagerListener(
                screen, callback, loading, ActionAdsName.NATIVE, AdsName.AD_MANAGER.value, AdsScriptName.NATIVE_ADMANAGER_NORMAL
            )
            val listener = AdManagerForwarder(listener2)
            adManagerController.loadNativeLayout(activity, viewContain, layoutType, listener)
        } else {
            val listener2 = NativeViewAdMobListener(
                screen, callback, loading, ActionAdsName.NATIVE, AdsName.AD_MOB.value, AdsScriptName.NATIVE_ADMOB_NORMAL
            )
            val listener = AdMobForwarder(listener2)
            adMobController.loadNativeLayout(activity, viewContain, layoutType, listener)
        }
    }

    /**
     * Shows a native ad inside the caller's IkmWidgetAdLayout. The listener chain is a container,
     * a callback wrapper and a view holder that also gets adGroup. The ready path shows at once,
     * and otherwise the load callback carries a holder for the show. Max resets the controller
     * first and needs SDK initialization, and an unmatched network fails through callback.
     */
    fun showNativeAdsCustomLayout(
        activity: Context,
        viewContain: ViewGroup,
        adGroup: ViewGroup?,
        screen: String,
        adsDetail: AdsDetail,
        trackingScreen: String,
        callback: AdsLoadCallback,
        layoutType: AdsLayoutType,
        adLayout: IkmWidgetAdLayout,
        onShowAd: (BaseLoadedAdsDto<*>?) -> Unit
    ) {
        AppLogger.log("NativeAdsController_ showNativeAdsCustomLayout, start show")
        val listener2 = NativeAdsContainer(
            trackingScreen,
            ActionAdsName.NATIVE,
            AdsName.AD_MOB.value,
            AdsScriptName.NATIVE_ADMOB_NORMAL
        )
        // listener3 combines the container with the caller's callback; listener also receives
        // adGroup, which may be null.
        val listener3 = NativeAdsCallback(listener2, callback)
        val listener = NativeAdsViewHolder(listener2, callback, adGroup)

        when (adsDetail.adsNetwork) {
            AdsName.AD_MOB.value -> {
                AppLogger.log("NativeAdsController_ showNativeAdsCustomLayout, admob start")
                listener2.adsName = AdsName.AD_MOB.value
                listener2.scriptName = AdsScriptName.NATIVE_ADMOB_NORMAL
                if (adMobController.isReady()){
                    AppLogger.log("NativeAdsController_ showNativeAdsCustomLayout, admob start1")
                    showNativeAdmobCustom(
                        activity, viewContain, screen, trackingScreen, adLayout, listener3, listener, adsDetail, onShowAd
                    )
                }else{
                    // Holder for the ad-mob custom-layout show, including layoutType; the load
                    // callback gets both it and the full argument set.
                    val pendingShow = Ref.ObjectRef<NativeAdsLayoutLoadAction>()
                    pendingShow.element = NativeAdsLayoutLoadAction(
                        this, activity, viewContain, screen, trackingScreen,
                        adLayout, listener3, listener, adsDetail, layoutType, onShowAd
                    )

                    // Despite its text, this log marks the start of a load because no ad was
                    // ready, not a failure.
                    AppLogger.log("NativeAdsController_ showNativeAdsCustomLayout, admob start fail")
                    adMobController.loadAd(
                        AppContextProvider.getContext() ?: activity, listener3, NativeAdsLayoutLoadCallback(
                            this, activity, listener3, screen, callback, listener2,
                            viewContain, trackingScreen, adLayout, listener, adsDetail, layoutType, onShowAd, pendingShow
                        ), adsDetail, screen, trackingScreen
                    )
                }
            }

            AdsName.AD_MANAGER.value -> {
                listener2.adsName = AdsName.AD_MANAGER.value
                listener2.scriptName = AdsScriptName.NATIVE_ADMANAGER_NORMAL
                if (adManagerController.isReady()){
                    showNativeGamCustom(activity, viewContain, screen, trackingScreen, adLayout, listener3, listener, adsDetail, onShowAd)
                }else{
                    val pendingShow = Ref.ObjectRef<NativeAdsLayoutManagerAction>()
                    pendingShow.element = NativeAdsLayoutManagerAction(
                        this, activity, viewContain, screen, trackingScreen,
                        adLayout, listener3, listener, adsDetail, layoutType, onShowAd
                    )

                    // The ad-manager load callback takes only the caller's callback and the
                    // holder, unlike the ad-mob and max callbacks, which take the full argument
                    // set.
                    adManagerController.loadAd(
                        AppContextProvider.getContext() ?: activity, listener3, NativeAdsLayoutManagerCallback(
                            callback, pendingShow
                        ), adsDetail, screen, trackingScreen
                    )
                }
            }

            AdsName.AD_MAX.value -> {
                if (SdkInitState.isInitialized()) {
                    listener2.adsName = AdsName.AD_MAX.value
                    listener2.scriptName = AdsScriptName.NATIVE_MAX_NORMAL
                    // reset(screen) precedes isReady, as in showNativeAds, so readiness is judged
                    // after the reset.
                    maxController.reset(screen)
                    if (maxController.isReady()){
                        AppLogger.log("NativeAdsController_ showNativeAds s:$screen,AD_MAX show ready ad")
                        showNativeMaxCustom(activity, viewContain, screen, trackingScreen, adLayout, listener3, listener, adsDetail, onShowAd)
                    }else{
                        AppLogger.log("NativeAdsController_ showNativeAds s:$screen,AD_MAX load and show ad")
                        val pendingShow = Ref.ObjectRef<NativeAdsLayoutMaxAction>()
                        pendingShow.element = NativeAdsLayoutMaxAction(
                            this, activity, viewContain, screen, trackingScreen,
                            adLayout, listener3, listener, adsDetail, layoutType, onShowAd
                        )
                        // NativeAdsLayoutMaxCallback gets the same arguments as the ad-mob layout
                        // callback, with the max holder last.
                        maxController.loadAd(AppContextProvider.getContext() ?: activity, listener3, NativeAdsLayoutMaxCallback(
                            this,
                            activity, listener3,
                            screen, callback, listener2,
                            viewContain, trackingScreen, adLayout, listener, adsDetail, layoutType, onShowAd, pendingShow
                        ), adsDetail, screen, trackingScreen)
                    }
                } else {
                    callback.onAdsLoadFail()
                }
            }

            else -> {
                AppLogger.log("NativeAdsController_ showNativeAdsCustomLayout, no ad to show")
                callback.onAdsLoadFail()
            }
        }
    }

    /**
     * Raises loadCount, renders through the ad-mob controller and passes whatever that returns,
     * which may be null, to onShowAd synchronously. The NativeAdReloadListener handed to the
     * controller receives every argument of this call, onShowAd included.
     */
    fun showNativeAdmob(
        context: Context,
        viewContain: ViewGroup,
        screen: String,
        trackingScreen: String,
        isReload: Boolean,
        layoutType: AdsLayoutType,
        listener2: AdsEventListener,
        listener: AdLoadListener,
        adsDetail: AdsDetail,
        onShowAd: (BaseLoadedAdsDto<*>?) -> Unit
    ) {
        loadCount++
        AppLogger.log("NativeAdsController_ rLod showNativeAdmob s:$screen, start load")
        onShowAd.invoke(
            adMobController.showNativeAd(
                context, viewContain, screen, trackingScreen,
                layoutType, adsDetail, listener2, NativeAdReloadListener(
                    screen, listener, adsDetail, viewContain, context, this,
                    trackingScreen, layoutType, listener2, onShowAd
                )
            )
        )
    }

    /**
     * Renders into the caller's IkmWidgetAdLayout through the ad-mob controller. onShowAd is
     * nullable here: when it is null, the returned dto is dropped, but the callback object passed
     * to the controller still gets it.
     */
    fun showNativeAdmobCustom(
        context: Context,
        viewContain: ViewGroup,
        screen: String,
        trackingScreen: String,
        adLayout: IkmWidgetAdLayout,
        listener2: AdsEventListener,
        listener: AdLoadListener,
        adsDetail: AdsDetail,
        onShowAd: ((BaseLoadedAdsDto<*>?) -> Unit)?
    ) {
        AppLogger.log("NativeAdsController_ showNativeAdmobCustom s:$screen, start load")
        val dto = adMobController.showCustomLayoutAd(context, viewContain, screen, trackingScreen, adLayout, adsDetail,
            listener2, AdMobCustomLoadCallback(screen, listener, adsDetail, viewContain, context, this, trackingScreen, adLayout, listener2, onShowAd))
        onShowAd?.invoke(dto)
    }

    /**
     * Banner-style ad-mob show used by showNativeCustomBanner. isReload is not read in this
     * method, and loadCount stays unchanged.
     */
    fun showCustomNativeAdMob(
        context: Context,
        viewContain: ViewGroup,
        screen: String,
        trackingScreen: String,
        isReload: Boolean,
        layoutType: AdsLayoutType,
        listener2: AdsEventListener,
        listener: AdLoadListener,
        adsDetail: AdsDetail,
        onShowAd: ((BaseLoadedAdsDto<*>?) -> Unit)?
    ) {
        AppLogger.log("NativeAdsController_ rLod showCustomNativeAdMob s:$screen, start load")
        val dto = adMobController.showCustomNativeAd(context, viewContain, screen, trackingScreen,
            layoutType, adsDetail, listener2, CustomNativeAdMobLoadCallback(screen, listener, adsDetail, viewContain, context, this, trackingScreen, layoutType, listener2, onShowAd))
        onShowAd?.invoke(dto)
    }

    /**
     * Max counterpart of showNativeAdmobCustom. showNativeAdsCustomLayoutView also calls it with a
     * WidgetAdViewShowCallback as onShowAd, so that type must be usable as this function.
     */
    fun showNativeMaxCustom(
        context: Context,
        viewContain: ViewGroup,
        screen: String,
        trackingScreen: String,
        adLayout: IkmWidgetAdLayout,
        listener2: AdsEventListener,
        listener: AdLoadListener,
        adsDetail: AdsDetail,
        onShowAd: ((BaseLoadedAdsDto<*>?) -> Unit)?
    ) {
        AppLogger.log("NativeAdsController_ showNativeMAXCustom s:$screen, start load")
        val dto = maxController.showCustomLayoutAd(context, viewContain, screen, trackingScreen, adLayout, adsDetail,
            listener2, MaxCustomLoadCallback(screen, listener, adsDetail, viewContain, context, this, trackingScreen, adLayout, listener2, onShowAd))
        onShowAd?.invoke(dto)
    }

    /**
     * Ad-manager custom-layout show. The listeners are typed concretely here, so only the chain
     * built in showNativeAdsCustomLayout fits.
     */
    fun showNativeGamCustom(
        context: Context,
        viewContain: ViewGroup,
        screen: String,
        trackingScreen: String,
        adLayout: IkmWidgetAdLayout,
        listener3: NativeAdsCallback,
        listener: NativeAdsViewHolder,
        adsDetail: AdsDetail,
        onShowAd: ((BaseLoadedAdsDto<*>?) -> Unit)?
    ) {
        AppLogger.log("NativeAdsController_ showNativeGAMCustom s:$screen, start load")
        val dto = adManagerController.showCustomLayoutAd(context, viewContain, screen, trackingScreen, adLayout, adsDetail,
            listener3, NativeAdReloader2(screen, listener, adsDetail, viewContain, context, this, trackingScreen, adLayout, listener3, onShowAd))
        onShowAd?.invoke(dto)
    }

    /**
     * Banner-style max show. It calls the controller's showNativeAd with the banner listener
     * chain, not a custom-layout method.
     */
    fun showCustomNativeMax(
        context: Context,
        viewContain: ViewGroup,
        screen: String,
        trackingScreen: String,
        isReload: Boolean,
        layoutType: AdsLayoutType,
        listener3: ClickTrackingAdListener,
        listener: ViewHidingAdListener,
        adsDetail: AdsDetail,
        onShowAd: ((BaseLoadedAdsDto<*>?) -> Unit)?
    ) {
        AppLogger.log("NativeAdsController_ rLod showCustomNativeMAX s:$screen, start load")
        val dto = maxController.showNativeAd(context, viewContain, screen, trackingScreen,
            layoutType, adsDetail, listener3, CustomNativeAdsReloadController(screen, listener, adsDetail, viewContain, context, this, trackingScreen, layoutType, listener3, onShowAd))
        onShowAd?.invoke(dto)
    }

    /**
     * Banner-style ad-manager show; the reloader's callback is a lambda around the nullable
     * onShowAd.
     */
    fun showCustomNativeGam(
        context: Context,
        viewContain: ViewGroup,
        screen: String,
        trackingScreen: String,
        isReload: Boolean,
        layoutType: AdsLayoutType,
        listener3: ClickTrackingAdListener,
        listener: ViewHidingAdListener,
        adsDetail: AdsDetail,
        onShowAd: ((BaseLoadedAdsDto<*>?) -> Unit)?
    ) {
        AppLogger.log("NativeAdsController_ rLod showCustomNativeGAM s:$screen, start load")
        // The lambda casts its argument to BaseLoadedAdsDto before forwarding, so a value of
        // another type from the reloader would throw there; a null onShowAd turns the call into a
        // no-op.
        val dto = adManagerController.showCustomNativeAd(context, viewContain, screen, trackingScreen,
            layoutType, adsDetail, listener3, CustomNativeAdsReloader(screen, listener, adsDetail, viewContain, context, this, trackingScreen, layoutType, listener3) { onShowAd?.invoke(it as BaseLoadedAdsDto<*>?) })
        onShowAd?.invoke(dto)
    }

    /**
     * Max counterpart of showNativeAdmob. It raises loadCount and hands the controller's result to
     * the non-null onShowAd at once.
     */
    fun showNativeMax(
        context: Context,
        viewContain: ViewGroup,
        screen: String,
        trackingScreen: String,
        isReload: Boolean,
        layoutType: AdsLayoutType,
        listener2: AdsEventWrapper,
        listener: ForwardingLoadCallback,
        adsDetail: AdsDetail,
        onShowAd: (BaseLoadedAdsDto<*>?) -> Unit
    ) {
        loadCount++
        AppLogger.log("NativeAdsController_ rLod showNativeMAX s:$screen, start load")
        onShowAd.invoke(maxController.showNativeAd(context, viewContain, screen, trackingScreen,
                layoutType, adsDetail, listener2, NativeAdsReloader(screen, listener, adsDetail, viewContain, context, this, trackingScreen, layoutType, listener2, onShowAd)))
    }

    /**
     * Ad-manager counterpart of showNativeAdmob. It raises loadCount and passes the returned dto
     * to onShowAd.
     */
    fun showNativeGam(
        context: Context,
        viewContain: ViewGroup,
        screen: String,
        trackingScreen: String,
        isReload: Boolean,
        layoutType: AdsLayoutType,
        listener2: AdsEventWrapper,
        listener: ForwardingLoadCallback,
        adsDetail: AdsDetail,
        onShowAd: (BaseLoadedAdsDto<*>?) -> Unit
    ) {
        loadCount++
        AppLogger.log("NativeAdsController_ rLod showNativeGAM s:$screen, start load")
        // GamNativeAdListener gets a lambda that casts its argument to BaseLoadedAdsDto before
        // calling onShowAd, so that listener's callback parameter must carry such a dto or null.
        onShowAd.invoke(adManagerController.showNativeAd(context, viewContain, screen, trackingScreen,
                layoutType, adsDetail, listener2, GamNativeAdListener(screen, listener, adsDetail, viewContain, context, this, trackingScreen, layoutType, listener2) { onShowAd(it as BaseLoadedAdsDto<*>?) }))
    }

    /**
     * Widget variant of showNativeAdsCustomLayout. It renders into the caller's IkmWidgetAdLayout
     * and IkmWidgetAdView and takes no onShowAd; ad-mob and ad-manager use the controller's
     * loadCustomLayout on the ready path. Max resets first, then either shows at once with a
     * WidgetAdViewShowCallback or loads with a holder, and an unmatched network fails through
     * callback.
     */
    fun showNativeAdsCustomLayoutView(
        activity: Context,
        viewContain: ViewGroup,
        adGroup: ViewGroup?,
        screen: String,
        adsDetail: AdsDetail,
        trackingScreen: String,
        callback: WidgetAdLoadCallback,
        layoutType: AdsLayoutType,
        adLayout: IkmWidgetAdLayout,
        adView: IkmWidgetAdView
    ) {
        AppLogger.log("NativeAdsController_ showNativeAdsCustomLayout, start show")
        // Here listener3 is the tracker, listener forwards to it, and listener2 is the load
        // callback that also holds adGroup and the container; the roles of the three names differ
        // from showNativeAds.
        val listener3 = NativeLayoutListener(
            trackingScreen,
            ActionAdsName.NATIVE,
            AdsName.AD_MOB.value,
            AdsScriptName.NATIVE_ADMOB_NORMAL
        )
        val listener = NativeLayoutForwarder(listener3)
        val listener2 = NativeLayoutLoadCallback(
            listener3, callback, adGroup, viewContain
        )

        when (adsDetail.adsNetwork) {
            AdsName.AD_MOB.value -> {
                AppLogger.log("NativeAdsController_ showNativeAdsCustomLayout, admob start")
                listener3.adsName = AdsName.AD_MOB.value
                listener3.scriptName = AdsScriptName.NATIVE_ADMOB_NORMAL
                if (adMobController.isReady()){
                    AppLogger.log("NativeAdsController_ showNativeAdsCustomLayout, admob start1")
                    // The ready path reports through NativeLayoutShowCallbackAdMob, which wraps
                    // the load callback together with screen.
                    adMobController.loadCustomLayout(activity, viewContain, screen, trackingScreen, adLayout, adView, adsDetail,
                        listener, NativeLayoutShowCallbackAdMob(screen, listener2))
                }else{
                    AppLogger.log("NativeAdsController_ showNativeAdsCustomLayout, admob start fail")
                    // The fallback callback receives both adLayout and adView, so it can finish
                    // the same custom-layout render once the load ends.
                    adMobController.loadAd(
                        AppContextProvider.getContext() ?: activity, listener, NativeLayoutFallbackCallback(
                            this@NativeAdsManager, activity, listener,
                            screen, callback, listener3, viewContain, trackingScreen, adLayout, adView, listener2, adsDetail
                        ), adsDetail, screen, trackingScreen
                    )
                }
            }

            AdsName.AD_MANAGER.value -> {
                listener3.adsName = AdsName.AD_MANAGER.value
                listener3.scriptName = AdsScriptName.NATIVE_ADMANAGER_NORMAL
                if (adManagerController.isReady()){
                    // Same ready-path render as ad-mob, with the ad-manager controller and its own
                    // show callback.
                    adManagerController.loadCustomLayout(activity, viewContain, screen, trackingScreen, adLayout, adView,
                        adsDetail, listener, NativeLayoutShowCallbackAdManager(screen, listener2))
                }else{
                    adManagerController.loadAd(
                        AppContextProvider.getContext() ?: activity, listener, AdManagerLayoutFallbackCallback(
                            this@NativeAdsManager, activity, listener,
                            screen, callback, listener3, viewContain, trackingScreen, adLayout, adView, listener2, adsDetail
                        ), adsDetail, screen, trackingScreen
                    )
                }
            }

            AdsName.AD_MAX.value -> {
                if (SdkInitState.isInitialized()) {
                    listener3.adsName = AdsName.AD_MAX.value
                    listener3.scriptName = AdsScriptName.NATIVE_MAX_NORMAL
                    // reset(screen) precedes the readiness check, as in the other max branches.
                    maxController.reset(screen)
                    if (maxController.isReady()){
                        AppLogger.log("NativeAdsController_ showNativeAds s:$screen,AD_MAX show ready ad")
                        // The forwarder is passed where an AdsEventListener is expected and the
                        // load callback where an AdLoadListener is expected, so those two classes
                        // must fit those types.
                        showNativeMaxCustom(
                            activity,
                            viewContain,
                            screen,
                            trackingScreen,
                            adLayout,
                            listener,
                            listener2,
                            adsDetail,
                            WidgetAdViewShowCallback(adView)
                        )
                    }else{
                        AppLogger.log("NativeAdsController_ showNativeAds s:$screen,AD_MAX load and show ad")
                        // The max holder is built only on the load path and goes to
                        // MaxLayoutLoadCallback with the full argument set.
                        val maxAd = Ref.ObjectRef<ShowNativeAdTask2>()
                        maxAd.element = ShowNativeAdTask2(
                            this, activity, viewContain, screen, trackingScreen,
                            adLayout, listener, listener2, adsDetail, layoutType, adView
                        )
                        maxController.loadAd(AppContextProvider.getContext() ?: activity, listener, MaxLayoutLoadCallback(
                            this,
                            activity,
                            listener,
                            screen,
                            callback,
                            listener3, viewContain, trackingScreen, adLayout, adView, listener2, adsDetail, maxAd
                        ), adsDetail, screen, trackingScreen)
                    }
                } else {
                    // Before SDK initialization, max fails straight through callback with no log
                    // line.
                    callback.onAdsLoadFail()
                }
            }

            else -> {
                AppLogger.log("NativeAdsController_ showNativeAdsCustomLayout, no ad to show")
                callback.onAdsLoadFail()
            }
        }
    }
}
