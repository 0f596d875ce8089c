/*
 * Hosts ads inside a FrameLayout and drives their loading. The public entry points showBannerAds,
 * loadFullscreenAd and reloadBannerAd store screen, tracking and mode state on the view, reset
 * adLoading, wrap the caller's listener in an AdsLoadListener, and run gate checks on context and
 * canShowAds or a ready native ad, with a visibility check in the banner paths. If the checks
 * pass, they ask the shared repository for an ad config with a loader callback. The companion load
 * functions take a view as sender, hand a layout and callbacks to the banner or native controller,
 * and route any thrown exception to an AdsFailCallback. destroyAllAds releases both the stored
 * loaded ad and currentAdViewItem.
 */
package com.meltato.android.sdk.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import app.ads.events.AbstractEventEncoder

import com.meltato.android.sdk.R
import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.sdk_bmik.AppLogger

import ads2.AppContextHolder
import ads2.CoreController

import app.ui.TypedHolder

import ads.widget.AdsFailCallback
import ads.widget.AdsLoadListener
import ads.widget.BannerAdsLoader
import ads.widget.CcAdViewUpdater
import adwidget.NativeAdsCallback
import ads.widget.NativeAdsLoader
import ads.widget.ReloadAdCallback

import shimmer.ShimmerCallback

import listener.AdsLoadFailListener


import java.lang.ref.WeakReference

import kotlin.jvm.internal.Ref

open class IkmWidgetAdView : FrameLayout {

    companion object {
        /**
         * Means "no shimmer layout": loadFullscreenAd sets shimmerLayoutId to this value, and
         * loadNativeAdsCustom then hides the shimmer container instead of inflating a layout into
         * it.
         */
        const val DEFAULT_VALUE = 0

        /**
         * Shows an adaptive banner in layout. It logs a BANNER PRE_SHOW event, shows or hides the
         * R.id.bmik_shimmer_banner_id view according to sender.enableShimmer, and clears
         * ban_conten. It then passes the shimmer view, onAdFail and the caller's listener to
         * showBanner inside a TypedHolder, with isShowPrice forwarded as isCollapsible. When
         * bannerAdsController is null, the ?. call shows nothing and reports no failure.
         */
        internal fun loadBannerAds(
            sender: IkmWidgetAdView,
            activity: Context,
            layout: ViewGroup,
            screen: String,
            trackingScreen: String,
            adSize: AdsDetail,
            isShowPrice: Boolean,
            ikmAdsLoadFailListener: AdsLoadFailListener?
        ) {
            // A context that does not resolve is reported straight to the listener, before any
            // AdsFailCallback is created; the other load functions below start the same way.
            val currentActivity = WeakReference(activity).get()
            if (currentActivity == null) {
                AppLogger.logDebug("IkmWidgetAdView loadBannerAds , context null")
                ikmAdsLoadFailListener?.onAdsLoadFail()
                return
            }
            // Wraps the caller's listener for every failure after this point; the number differs
            // in each load function (1 to 7) and is passed through unchanged.
            val onAdFail = AdsFailCallback(ikmAdsLoadFailListener, 1)
            try {
                AbstractEventEncoder.logAdsAction(
                    ActionAdsName.BANNER, StatusAdsResult.PRE_SHOW,
                    trackingScreen, ActionWithAds.SHOW_ADS, null
                )
                // Exceptions from this inner block are logged, the shimmer is hidden and onAdFail
                // runs. onAdFail also runs if the PRE_SHOW logging call throws.
                try {
                    val shimmerView =
                        layout.findViewById<View>(R.id.bmik_shimmer_banner_id)
                    if (sender.enableShimmer) {
                        shimmerView?.visibility = View.VISIBLE
                    } else {
                        shimmerView?.visibility = View.GONE
                    }
                    val bannerContent =
                        layout.findViewById<FrameLayout>(R.id.ban_conten)
                    // Views that an earlier call placed in ban_conten are removed before the new
                    // banner is requested.
                    bannerContent?.removeAllViews()
                    CoreController.repository.getInstance().bannerAdsController?.showBanner(
                        activity = currentActivity,
                        viewContain = layout,
                        screen = screen,
                        adsDetail = adSize,
                        isCollapsible = isShowPrice,
                        trackingScreen = trackingScreen,
                        isAdaptiveBanner = true,
                        bannerListener = TypedHolder(
                            shimmerView,
                            2,
                            onAdFail,
                            ikmAdsLoadFailListener
                        )
                    )
                } catch (e: Exception) {
                    AppLogger.logDebug("IkmWidgetAdView loadBannerAds,reinflate shimmer: " + e.stackTraceToString())
                    layout.findViewById<View>(R.id.bmik_shimmer_banner_id)?.visibility = View.GONE
                    onAdFail()
                }
            } catch (e: Exception) {
                onAdFail()
                AppLogger.logDebug("IkmWidgetAdView loadBannerAds ," + e.stackTraceToString())
            }
        }

        /**
         * Native counterpart of loadBannerAds. It logs a NATIVE PRE_SHOW event and calls
         * showNativeAds with isReload = true, a NativeAdsCallback for the show result, and a
         * ReloadAdCallback bound to sender as onShowAd. No shimmer is handled here, and any
         * exception, including one from the logging call, goes to onAdFail.
         */
        internal fun loadNativeAds(
            sender: IkmWidgetAdView,
            activity: Context,
            layout: ViewGroup,
            screen: String,
            trackingScreen: String,
            adsLayoutType: AdsLayoutType,
            adSize: AdsDetail,
            ikmAdsLoadFailListener: AdsLoadListener
        ) {
            val currentActivity = WeakReference(activity).get()
            if (currentActivity == null) {
                AppLogger.logDebug("IkmWidgetAdView loadNativeAds , context null")
                ikmAdsLoadFailListener?.onAdsLoadFail()
                return
            }

            val onAdFail = AdsFailCallback(ikmAdsLoadFailListener, 2)

            try {
                AbstractEventEncoder.logAdsAction(
                    ActionAdsName.NATIVE, StatusAdsResult.PRE_SHOW,
                    trackingScreen, ActionWithAds.SHOW_ADS, null
                )
                val callbackShowAdsResult = NativeAdsCallback(ikmAdsLoadFailListener, 0)
                AppLogger.logDebug("IkmWidgetAdView loadNativeAds ,start show")
                CoreController.repository.getInstance().nativeAdsController?.showNativeAds(
                    activity = currentActivity,
                    viewContain = layout,
                    screen = screen,
                    adsDetail = adSize,
                    trackingScreen = trackingScreen,
                    callback = callbackShowAdsResult,
                    layoutType = adsLayoutType,
                    isReload = true,
                    onShowAd = ReloadAdCallback(ikmAdsLoadFailListener, sender, 0)

                )
            } catch (e: Exception) {
                onAdFail()
                AppLogger.logDebug("IkmWidgetAdView loadNativeAds ," + e.stackTraceToString())
            }
        }

        /**
         * Shows a native ad in the caller's IkmWidgetAdLayout. It first prepares the
         * R.id.bannerShimmer group, which is also passed to the controller as adGroup, and it
         * always uses NORMAL_LAYOUT whatever layoutType the view holds.
         */
        internal fun loadNativeAdsCustom(
            sender: IkmWidgetAdView,
            activity: Context,
            layout: ViewGroup,
            screen: String,
            trackingScreen: String,
            adSize: AdsDetail,
            customViewFull: IkmWidgetAdLayout,
            ikmAdsLoadFailListener: AdsLoadListener
        ) {
            val currentActivity = WeakReference(activity).get()
            if (currentActivity == null) {
                AppLogger.logDebug("IkmWidgetAdView loadNativeAdsCustom , context null")
                ikmAdsLoadFailListener?.onAdsLoadFail()
                return
            }

            val shimmerView =
                layout.findViewById<ViewGroup>(R.id.bannerShimmer)
            // The shimmer stays visible only when it is enabled and a shimmer layout is set. For
            // example, with enableShimmer true and shimmerLayoutId equal to DEFAULT_VALUE (as
            // after loadFullscreenAd), the group ends up GONE.
            if (sender.enableShimmer) {
                shimmerView?.visibility = View.VISIBLE
                if (sender.shimmerLayoutId != DEFAULT_VALUE) {
                    // Old children are removed so that repeated loads do not stack shimmer views
                    // in the group.
                    shimmerView?.removeAllViews()
                    shimmerView?.addView(
                        LayoutInflater.from(currentActivity).inflate(sender.shimmerLayoutId, null, false)
                    )
                } else {
                    shimmerView?.visibility = View.GONE
                }
            } else {
                shimmerView?.visibility = View.GONE
            }

            val onAdFail = AdsFailCallback(ikmAdsLoadFailListener, 3)

            try {
                AbstractEventEncoder.logAdsAction(
                    ActionAdsName.NATIVE, StatusAdsResult.PRE_SHOW,
                    trackingScreen, ActionWithAds.SHOW_ADS, null
                )

                val callbackShowAdsResult = NativeAdsCallback(ikmAdsLoadFailListener, 1)
                AppLogger.logDebug("IkmWidgetAdView loadNativeAdsCustom ,start show")
                CoreController.repository.getInstance().nativeAdsController?.showNativeAdsCustomLayout(
                    activity = currentActivity,
                    viewContain = layout,
                    adGroup = shimmerView,
                    screen = screen,
                    adsDetail = adSize,
                    trackingScreen = trackingScreen,
                    callback = callbackShowAdsResult,
                    layoutType = AdsLayoutType.NORMAL_LAYOUT,
                    adLayout = customViewFull,
                    onShowAd = ReloadAdCallback(ikmAdsLoadFailListener, sender, 1)
                )

            } catch (e: Exception) {
                onAdFail()
                AppLogger.logDebug("IkmWidgetAdView loadNativeAdsCustom ," + e.stackTraceToString())
            }
        }

        /**
         * Same flow as loadNativeAds, but it logs NATIVE_BANNER, calls showNativeCustomBanner and
         * uses CcAdViewUpdater(sender, 0) as onShowAd.
         */
        internal fun loadNativeBannerAds(
            sender: IkmWidgetAdView,
            activity: Context,
            layout: ViewGroup,
            screen: String,
            trackingScreen: String,
            adsLayoutType: AdsLayoutType,
            adSize: AdsDetail,
            ikmAdsLoadFailListener: AdsLoadListener?
        ) {
            val currentActivity = WeakReference(activity).get()
            if (currentActivity == null) {
                AppLogger.logDebug("IkmWidgetAdView loadNativeBannerAds , context null")
                ikmAdsLoadFailListener?.onAdsLoadFail()
                return
            }

            val onAdFail = AdsFailCallback(ikmAdsLoadFailListener, 4)

            try {
                AbstractEventEncoder.logAdsAction(
                    ActionAdsName.NATIVE_BANNER, StatusAdsResult.PRE_SHOW,
                    trackingScreen, ActionWithAds.SHOW_ADS, null
                )
                val callbackShowAdsResult = NativeAdsCallback(ikmAdsLoadFailListener, 2)
                AppLogger.logDebug("IkmWidgetAdView loadNativeBannerAds ,start show")
                CoreController.repository.getInstance().nativeAdsController?.showNativeCustomBanner(
                    activity = currentActivity,
                    viewContain = layout,
                    screen = screen,
                    adsDetail = adSize,
                    trackingScreen = trackingScreen,
                    callback = callbackShowAdsResult,
                    layoutType = adsLayoutType,
                    isReload = true,
                    onShowAd = CcAdViewUpdater(sender, 0)
                )
            } catch (e: Exception) {
                onAdFail()
                AppLogger.logDebug("IkmWidgetAdView loadNativeBannerAds ," + e.stackTraceToString())
            }
        }

        /**
         * Lighter banner path with no PRE_SHOW logging and no shimmer handling; a ShimmerCallback
         * is the banner listener. A null layout makes the call do nothing and report neither
         * success nor failure.
         */
        internal fun loadBannerAdsSimple(
            sender: IkmWidgetAdView,
            activity: Context,
            layout: ViewGroup?,
            screen: String,
            trackingScreen: String,
            adSize: AdsDetail,
            isShowPrice: Boolean,
            ikmAdsLoadFailListener: AdsLoadFailListener?
        ) {
            val currentActivity = WeakReference(activity).get()
            if (currentActivity == null) {
                ikmAdsLoadFailListener?.onAdsLoadFail()
                return
            }
            val onAdFail = AdsFailCallback(ikmAdsLoadFailListener, 5)
            try {
                if (layout != null) {
                    CoreController.repository.getInstance().bannerAdsController?.showBanner(
                        activity = currentActivity,
                        viewContain = layout,
                        screen = screen,
                        adsDetail = adSize,
                        isCollapsible = isShowPrice,
                        trackingScreen = trackingScreen,
                        isAdaptiveBanner = true,
                        bannerListener = ShimmerCallback(
                            3,
                            onAdFail,
                            ikmAdsLoadFailListener
                        )
                    )
                }
            } catch (e: Exception) {
                // An exception from showBanner is logged and then reported through onAdFail.
                try {
                    AppLogger.logDebug("IkmWidgetAdView loadBannerAds,reinflate shimmer: " + e.stackTraceToString())
                    onAdFail()
                } catch (ee: Exception) {
                    // Reached if the logging call or the first onAdFail call throws, so in the
                    // second case onAdFail is called again here.
                    onAdFail()
                    AppLogger.logDebug("IkmWidgetAdView loadBannerAds ," + ee.stackTraceToString())
                }
            }
        }

        /**
         * Simple form of loadNativeAds: it does no logging, does nothing when layout is null, and
         * uses CcAdViewUpdater(sender, 1) as onShowAd instead of a ReloadAdCallback.
         */
        internal fun loadNativeAdsSimple(
            sender: IkmWidgetAdView,
            activity: Context,
            layout: ViewGroup?,
            screen: String,
            trackingScreen: String,
            adsLayoutType: AdsLayoutType,
            adSize: AdsDetail,
            ikmAdsLoadFailListener: AdsLoadFailListener?
        ) {
            val currentActivity = WeakReference(activity).get()
            if (currentActivity == null) {
                ikmAdsLoadFailListener?.onAdsLoadFail()
                return
            }
            val onAdFail = AdsFailCallback(ikmAdsLoadFailListener, 6)
            try {
                val callbackShowAdsResult = NativeAdsCallback(ikmAdsLoadFailListener, 3)
                if (layout != null) {
                    CoreController.repository.getInstance().nativeAdsController?.showNativeAds(
                        activity = currentActivity,
                        viewContain = layout,
                        screen = screen,
                        adsDetail = adSize,
                        trackingScreen = trackingScreen,
                        callback = callbackShowAdsResult,
                        layoutType = adsLayoutType,
                        isReload = true,
                        onShowAd = CcAdViewUpdater(sender, 1)
                    )
                }
            } catch (e: Exception) {
                onAdFail()
                AppLogger.logDebug("IkmWidgetAdView loadNativeAds ," + e.stackTraceToString())
            }
        }

        /**
         * Simple form of loadNativeAdsCustom: it does no shimmer preparation, so adGroup is null,
         * and nothing is shown when layout is null.
         */
        internal fun loadNativeAdsCustomSimple(
            sender: IkmWidgetAdView,
            activity: Context,
            layout: ViewGroup?,
            screen: String,
            trackingScreen: String,
            adSize: AdsDetail,
            customViewFull: IkmWidgetAdLayout,
            ikmAdsLoadFailListener: AdsLoadFailListener?
        ) {
            val currentActivity = WeakReference(activity).get()
            if (currentActivity == null) {
                ikmAdsLoadFailListener?.onAdsLoadFail()
                return
            }

            val onAdFail = AdsFailCallback(ikmAdsLoadFailListener, 7)

            try {
                val callbackShowAdsResult = NativeAdsCallback(ikmAdsLoadFailListener, 4)

                if (layout != null) {
                    CoreController.repository.getInstance().nativeAdsController?.showNativeAdsCustomLayout(
                        activity = currentActivity,
                        viewContain = layout,
                        adGroup = null,
                        screen = screen,
                        adsDetail = adSize,
                        trackingScreen = trackingScreen,
                        callback = callbackShowAdsResult,
                        layoutType = AdsLayoutType.NORMAL_LAYOUT,
                        adLayout = customViewFull,
                        onShowAd = CcAdViewUpdater(sender, 2)
                    )
                }

            } catch (e: Exception) {
                onAdFail()
                AppLogger.logDebug("IkmWidgetAdView loadNativeAds ," + e.stackTraceToString())
            }
        }
    }

    /**
     * Each public load entry point (showBannerAds, loadFullscreenAd, reloadBannerAd) resets this
     * to false before its gate checks.
     */
    @JvmField
    var adLoading: Boolean = false
    /**
     * False after showBannerAds and true after reloadBannerAd; loadFullscreenAd leaves it as it
     * was.
     */
    internal var reloadRequested: Boolean = false
    /**
     * setCcAdView stores a DTO here only when its loadedAd is non-null; destroyAllAds destroys
     * that loadedAd.
     */
    internal var loadedAdsDto: BaseLoadedAdsDto<*>? = null
    /**
     * destroyAllAds also passes this to destroyNativeAd, which acts on it only if it is a
     * NativeAd.
     */
    var currentAdViewItem: Any? = null
    internal var adLayout: IkmWidgetAdLayout? = null
    /**
     * Starts as the ccp container layout; setNativeLayout and loadFullscreenAd replace it.
     */
    internal var layoutId = R.layout.layout_ikm_widget_ad_ccp
    /**
     * Read by loadNativeAdsCustom through sender; DEFAULT_VALUE there disables the shimmer.
     */
    internal var shimmerLayoutId = R.layout.layout_bmik_shimmer_banner_2
    internal val defaultLayoutId = R.layout.layout_default_ikm_widget
    @JvmField
    var screen = ""
    @JvmField
    var trackingScreen = ""
    /**
     * Set by showBannerAds from its adsLayoutType argument.
     */
    internal var layoutType = AdsLayoutType.NORMAL_LAYOUT

    // Reloading goes through the banner flow only while this is 1
    @JvmField
    var displayType = 1
    internal var adContainer: ViewGroup? = null
    /**
     * Open so subclasses can override it; loadBannerAds and loadNativeAdsCustom read it through
     * sender.
     */
    open var enableShimmer: Boolean = true

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        inflateStyledLayout(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        inflateStyledLayout(context, attrs)
    }


    /**
     * Reads the layoutLoaderId attribute. When it is present, the method inflates that resource,
     * or a fixed fallback layout when the id resolves to -1, with attachToRoot false. Without
     * attrs, nothing is read.
     */
    private fun inflateStyledLayout(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            val arr = context.obtainStyledAttributes(attrs, R.styleable.IkmWidgetAdView)
            if (arr.hasValue(R.styleable.IkmWidgetAdView_layoutLoaderId)) {
                val layoutId =
                    arr.getResourceId(R.styleable.IkmWidgetAdView_layoutLoaderId, -1)
                if (layoutId != -1) {
                    LayoutInflater.from(context).inflate(layoutId, this, false)
                } else {
                    LayoutInflater.from(context)
                        .inflate(2131558547, this, false)
                }
            }

            // Recycled on every path once obtainStyledAttributes has returned, whether or not the
            // attribute was present.
            arr.recycle()
        }
    }

    /**
     * Acts only when item is a NativeAd. It destroys the ad, then destroys a NativeAdView found as
     * the first child of this view's first child, and another found one level deeper (first child,
     * its first child, then that child's first child). Any Throwable is caught, so destroy errors
     * never reach the caller.
     */
    private fun destroyNativeAd(item: Any?) {
        try {
            if (item is NativeAd) {
                val nativeAd: NativeAd? = if (item is NativeAd) {
                    item
                } else {
                    null
                }
                nativeAd?.destroy()
                val adContainer: ViewGroup? = getChildAt(0) as? ViewGroup
                val adLayout: NativeAdView? =
                    adContainer?.getChildAt(0) as? NativeAdView

                adLayout?.destroy()
                val adContainerB: ViewGroup? = getChildAt(0) as? ViewGroup
                val frameLayout: ViewGroup? =
                    adContainerB?.getChildAt(0) as? ViewGroup

                val adLayoutB: NativeAdView? = frameLayout?.getChildAt(0) as? NativeAdView

                adLayoutB?.destroy()
            }

        } catch (e: Throwable) {
            Result.failure<Unit>(e)
        }
    }

    /**
     * A null DTO, or one with no loadedAd, is ignored, so an ad stored earlier is kept rather than
     * cleared.
     */
    fun setCcAdView(ads: BaseLoadedAdsDto<*>?) {
        if (ads == null || ads.loadedAd == null) {
            return
        }
        loadedAdsDto = ads
    }

    /**
     * Switches to the ccp_ccp container layout and stores the custom ad layout and the shimmer id;
     * passing DEFAULT_VALUE as shimmerLoadingId turns the shimmer off in loadNativeAdsCustom.
     */
    fun setNativeLayout(
        shimmerLoadingId: Int,
        ikmAdLayout: IkmWidgetAdLayout?
    ) {
        layoutId = R.layout.layout_ikm_widget_ad_ccp_ccp
        adLayout = ikmAdLayout
        shimmerLayoutId = shimmerLoadingId
    }

    /**
     * Destroys both tracked ads; loadedAdsDto and currentAdViewItem keep their references
     * afterwards.
     */
    fun destroyAllAds() {
        val item = loadedAdsDto
        destroyNativeAd(item?.loadedAd)
        destroyNativeAd(currentAdViewItem)
    }

    /**
     * Starts a banner-mode load. It stores screen, tracking and layout type, sets displayType to 1
     * so that reloadBannerAd may reuse this flow, and clears both load flags. The context comes
     * from AppContextHolder rather than from the view. When every check passes, the request goes
     * to getBannerAdsDto with a BannerAdsLoader that carries this view, the context and the
     * tracking data.
     */
    fun showBannerAds(
        screen: String,
        tracking: String,
        adsLayoutType: AdsLayoutType,
        ikmAdsLoadFailListener: AdsLoadFailListener?
    ) {
        val activity = AppContextHolder.instance.currentContext()
        this.screen = screen
        this.trackingScreen = tracking
        this.displayType = 1
        this.layoutType = adsLayoutType
        this.adLoading = false
        this.reloadRequested = false
        val listener = AdsLoadListener(ikmAdsLoadFailListener, this, 0)
        if (activity == null) {
            AppLogger.logWarning("IkmWidgetAdView handleShowBannerAdsType viewGroup not active")
            listener.onAdsLoadFail()
            return
        }

        // Only GONE is rejected; an INVISIBLE view still passes this check.
        if (visibility == GONE) {
            AppLogger.logWarning("IkmWidgetAdView handleShowBannerAdsType viewGroup not active")
            listener.onAdsLoadFail()
            return
        }

        // Example: canShowAds() false with isNativeAdsReady() true still reaches getBannerAdsDto,
        // while both false fails at once through the listener.
        if (!IkmSdkUtils.canShowAds()) {
            AppLogger.logWarning("IkmWidgetAdView can not show")
            val canLoad =
                CoreController.repository.getInstance()
                    .isNativeAdsReady()
            if (!canLoad) {
                listener.onAdsLoadFail()
                return
            }
        }

        CoreController.repository.getInstance().getBannerAdsDto(
            screen = screen,
            event = BannerAdsLoader(
                listener = listener,
                adView = this,
                context = activity,
                screen = screen,
                trackingScreen = tracking,
                layoutType = adsLayoutType
            )
        )
    }

    /**
     * Prepares a fullscreen native load. It sets a fixed container layout, stores the given layout
     * as adLayout, turns the shimmer off with DEFAULT_VALUE, and runs the same gates as
     * showBannerAds except the GONE check, using the activity passed in. Unlike showBannerAds, it
     * leaves displayType, layoutType and reloadRequested unchanged.
     */
    fun loadFullscreenAd(
        activity: Context?,
        layout: IkmWALF,
        screen: String,
        trackingScreen: String,
        ikmAdFullScreenListener: AdsLoadFailListener?
    ) {
        layoutId = 2131558556
        adLayout = layout
        shimmerLayoutId = DEFAULT_VALUE
        this.screen = screen
        this.trackingScreen = trackingScreen
        adLoading = false
        val listener = AdsLoadListener(ikmAdFullScreenListener, this, 1)
        if (activity == null) {
            AppLogger.logWarning("IkmWidgetAdView loadAdFS viewGroup not active")
            listener.onAdsLoadFail()
            return
        }
        if (!IkmSdkUtils.canShowAds()) {
            AppLogger.logWarning("IkmWidgetAdView loadAdFS can not show")
            val canLoad =
                CoreController.repository.getInstance()
                    .isNativeAdsReady()
            if (!canLoad) {
                listener.onAdsLoadFail()
                return
            }
        }
        // The native AdsDetail built below reaches NativeAdsLoader inside this Ref.ObjectRef, so
        // the loader gets a holder object and not the AdsDetail itself.
        val adsDetail = Ref.ObjectRef<AdsDetail>()
        var nativeAdsId = ""
        if (!"CrBuDn6+FHUEQUatG90yrR11N6iWS2G3ewuWNV+D+NdX/T9rAQ1YgCRGs6s4K1pA".isBlank()) {
            // The ad unit id is read from SDKDataHolder; a null result or any Throwable leaves it
            // as the empty string.
            nativeAdsId = try {
                SDKDataHolder.getDefaultString("CrBuDn6+FHUEQUatG90yrR11N6iWS2G3ewuWNV+D+NdX/T9rAQ1YgCRGs6s4K1pA")
                    ?: ""
            } catch (e: Throwable) {
                try {
                    Result.failure<Unit>(e)
                } catch (ignored: Exception) {
                }
                ""
            }
        }
        // The detail combines the AD_MOB name, the id read above and the NATIVE_AD type, with true
        // as the last argument.
        adsDetail.element = AdsDetail(
            AdsName.AD_MOB.value,
            nativeAdsId,
            AdsType.NATIVE_AD.value,
            true
        )
        // this.screen was just set from screen, so the request key and the loader's screen
        // argument are the same value.
        CoreController.repository.getInstance()
            .getNativeAdsDetailDto(
                this.screen,
                NativeAdsLoader(
                    this,
                    adsDetail,
                    listener,
                    activity,
                    trackingScreen,
                    screen,
                    layout
                )
            )
    }

    /**
     * Marks a reload and clears adLoading. It then checks the view's own context, its visibility
     * and the canShowAds or ready-native-ad gate, as showBannerAds does. It reuses the screen
     * stored by the last load and requests a banner only while displayType is 1. When displayType
     * is not 1, it returns after the checks without calling the listener.
     */
    fun reloadBannerAd(ikmAdsLoadFailListener: AdsLoadFailListener?) {
        this.reloadRequested = true
        this.adLoading = false
        val listener = AdsLoadListener(ikmAdsLoadFailListener, this, 3)
        if (context == null) {
            AppLogger.logWarning("IkmWidgetAdView reCallLoadAd viewGroup not active")
            listener.onAdsLoadFail()
            return
        }

        if (visibility == GONE) {
            AppLogger.logWarning("IkmWidgetAdView reCallLoadAd viewGroup not active")
            listener.onAdsLoadFail()
            return
        }

        if (!IkmSdkUtils.canShowAds()) {
            AppLogger.logWarning("IkmWidgetAdView reCallLoadAd can not show")
            val canLoad =
                CoreController.repository.getInstance()
                    .isNativeAdsReady()
            if (!canLoad) {
                listener.onAdsLoadFail()
                return
            }
        }
        if (displayType == 1) {
            CoreController.repository.getInstance().getBannerAdsDto(
                screen = screen,
                event = ReloadAdCallback(
                    listener,
                    this,
                    2
                )
            )
        }
    }
}
