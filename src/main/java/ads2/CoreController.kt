/*
 * CoreController is the app's entry point to the ad SDK: interstitial and first-open ads, banner
 * and native layouts, rewarded ads and update checks. Most public methods first check their
 * preconditions: a live activity, no other ad on screen, ads available for this user, and enough
 * time since the last show. When a check fails they tell the caller's callback, record an
 * "ikshowad_track" event and call resetShowing so the next request can run. When the checks pass,
 * the actual load or show is handed to a coroutine block launched in the SDK's scope. One instance
 * lives in the companion, and every accessor there returns it. Closing goes through listener: it
 * is built from adDismissCallback, and dismissAds and closeWithCallback read it.
 */
package ads2

import android.app.Activity
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import com.meltato.android.sdk.dialogs.SDKDialogLoading
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.FirstAdsType
import com.meltato.android.sdk.model.dto.FullAdsDetails
import com.meltato.android.sdk.model.dto.SDKErrorCode
import com.meltato.android.sdk.model.dto.SDKNetworkType
import com.meltato.android.sdk.model.dto.ScreenAds
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.sdk_bmik.AdsSdkConfig
import com.google.sdk_bmik.AdsSdkState
import com.google.sdk_bmik.AdsTracker
import com.google.sdk_bmik.AdsConfigRepository
import com.google.sdk_bmik.AdsManager
import com.google.sdk_bmik.AppLogger
import com.google.sdk_bmik.CheckFirstAdsCoroutine
import com.google.sdk_bmik.FirstAdsFallbackCoroutine
import com.google.sdk_bmik.FirstAdsLoadCoroutine
import com.google.sdk_bmik.FirstOpenAdTimer
import com.google.sdk_bmik.FirstOpenAdListener
import com.google.sdk_bmik.LayoutAdsLoadCallback
import com.google.sdk_bmik.LoadingDialogDismisser
import com.google.sdk_bmik.VisibilityAdsLoadCallback
import com.google.sdk_bmik.NativeAdsController
import com.google.sdk_bmik.NativeAdsPreloadCallback
import com.google.sdk_bmik.PrefsEditor
import com.google.sdk_bmik.PrefsProvider
import com.google.sdk_bmik.NativeAdLoader
import com.google.sdk_bmik.FirstOpenAdCallback
import com.google.sdk_bmik.ShowFirstInterAdsCoroutine
import com.google.sdk_bmik.ShowFirstOpenAdsCoroutine
import com.google.sdk_bmik.PreloadAdCoroutine
import com.google.sdk_bmik.ShowFullAdsCoroutine2
import com.google.sdk_bmik.HideViewAndFailAction
import com.google.sdk_bmik.FirstOpenAdFallback
import com.google.sdk_bmik.RewardAdsLoadCoroutine
import com.google.sdk_bmik.AppStateHolder
import com.google.sdk_bmik.AppActivities
import com.google.sdk_bmik.RewardAdsController
import com.google.sdk_bmik.RewardedAdListener
import com.google.sdk_bmik.UpdateAppChecker
import com.google.sdk_bmik.UpdateDialogCoroutine
import com.meltato.android.sdk.model.dto.AdsName
import callbacks.ActivityCallback
import com.google.sdk_bmik.ShowCallbackWrapper
import com.google.sdk_bmik.showFullAdsCoroutine
import listener.LoadingView

import java.lang.ref.WeakReference

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import callback.CloseCallback
import listener.AdsCallback
import listener.AdsShowListener
import listener.AdsLoadFailListener

import app.network.AdsController

import ads.IAdmodCallbackWrapper

import app.ui2.LoggingAdListener

import app.ads.events.AbstractEventEncoder

import app.callbacks3.BaseLocaleActivity


class CoreController : AdsManager() {
    /**
     * The close callback that dismissAds and closeWithCallback run. It is normally set through
     * adDismissCallback, and null means no close action is wired.
     */
    @JvmField
    var listener: CloseCallback? = null

    /** Set by the application once its dependency container has started. */
    @JvmField
    var initialized = false

    /** The app's action when a full-screen ad is dismissed; it becomes the close [listener]. */
    var adDismissCallback: (() -> Unit)? = null
        set(value) {
            field = value
            // Every assignment builds a new CloseCallback whose onClose runs the action. Assigning
            // null clears listener as well, so the two never disagree.
            listener = value?.let { action -> CloseCallback { action() } }
        }

    /** The scope the app's own ad work runs in: the SDK's scope. */
    val applicationScope: CoroutineScope
        get() = scope

    /** The screen key and network of the banner shown last. */
    var mCurrentBannerScreen: String? = null
    var mCurrentBannerAdsName: AdsName? = null

    /** The app's action on a purchase result (true: bought), set by the premium screen. */
    var purchaseListener: ((Boolean) -> Unit)? = null

    /** The close listener, as the SDK's show callbacks read it. */
    val closeListener: CloseCallback?
        get() = listener

    /** Closes the SDK's loading screen around a full-screen ad and tells the close listener. */
    fun close() = dismissAds()

    /**
     * Another name for close(), with the same effect: the loading dialog is dismissed and the
     * close listener is told.
     */
    fun closeCurrentAds() = dismissAds()

    /** Preloads the ads of the app start on the first launch (see [preloadAds]). */
    fun loadPreload(activity: Activity) = preloadAds(activity, false)

    /** The rewarded-ad controller; one is made for the activity when the SDK has none yet. */
    fun getRewardAdsController(activity: Activity?): RewardAdsController? {
        // A controller is created only when none exists and an activity is given. With a null
        // activity and no controller, null is returned. Later calls reuse the first controller,
        // whatever activity they pass.
        if (rewardAdsController == null && activity != null) {
            rewardAdsController = RewardAdsController(RewardedAdListener(Ref.IntRef(), this, activity))
        }
        return rewardAdsController
    }

    /**
     * Makes sure a rewarded ad is held for placement: onLoaded runs at once when one is, otherwise
     * a load of the configured rewarded units starts.
     */
    fun loadRewardAds(activity: Activity?, onLoaded: (() -> Unit)?, placement: String = "download_language_reward") {
        // A ready ad runs onLoaded synchronously and starts no load. A null controller yields null
        // here, not true, so that case falls through to a load.
        if (getRewardAdsController(activity)?.isReady() == true) {
            onLoaded?.invoke()
            return
        }
        // Without an activity, the last non-null entry of activityMap is used (the map keeps
        // insertion order). If there is none, nothing loads. onLoaded is not passed to the load,
        // so this method never calls it on the load path.
        val context = activity ?: activityMap.values.lastOrNull { it != null } ?: return
        loadRewardedAds(context, placement)
    }

    /** [showOpenAds] for a caller that only wants to hear that the ad was shown. */
    fun showOpenAds(context: Activity?, onAdsShowed: () -> Unit): CountDownTimer? =
        showOpenAds(context, object : AdsCallback() {
            // Only the show is forwarded to the caller; dismissal and failure are handled below.
            override fun onAdsShowed(adNetwork: Int, format: String) {
                onAdsShowed()
            }

            // The first-open ad is over, dismissed or failed: the screen's close listener
            // (the splash's routing) runs.
            override fun onAdsDismiss() = closeWithCallback(null, null)

            // A failed show closes the same way as a dismissal. With both arguments null,
            // closeWithCallback runs listener.dismiss when a listener is set, and does nothing
            // otherwise.
            override fun onAdsShowFail(errorCode: Int) = closeWithCallback(null, null)
        })

    /** [loadInterstitialAds] for a screen that is open (activityValid). */
    fun loadInterstitialAds(screenAds: String, screenType: ScreenAds, trackingScreen: String, isStartScreen: Boolean) =
        loadInterstitialAds(screenAds, screenType, trackingScreen, isStartScreen, true)

    /**
     * Checks whether the remote config asks for a newer app version and, on the screen in front,
     * shows the update dialog; the result (dialog due or not) goes to whichever action is given.
     */
    fun checkNewVersionAppUpdate(onResult: ((Boolean) -> Unit)? = null, callback: ((Boolean) -> Unit)? = null) {
        // The check needs a screen; with no tracked activity, neither action is ever called.
        val activity = activityMap.values.lastOrNull { it != null } ?: return
        scope.launch(Dispatchers.Main) {
            // onResult wins when both actions are given; callback is used only when onResult is
            // null.
            UpdateAppChecker(this@CoreController, activity, onResult ?: callback).run()
        }
    }

    /** The app asks for an update check from one of its screens: a dialog offers the update when one is due. */
    fun checkUpdateApp(callback: ActivityCallback?) {
        // The dialog coroutine runs on the main dispatcher because it shows UI.
        scope.launch(Dispatchers.Main, block = UpdateDialogCoroutine(callback, this))
    }

    /** The scope the show coroutines launch in. */
    val controllerScope: CoroutineScope
        get() = scope

    /** An interstitial request ended without a show: the next one may run. */
    fun onFullAdsShowFinished() = resetShowing()

    /**
     * Puts the SDK's loading screen up on the activity in front before an interstitial, unless the
     * caller has its own loading view, and then tells onShown.
     */
    fun displayLoading(loadingView: LoadingView?, onShown: () -> Unit) {
        if (loadingView == null) {
            // Finishing activities are skipped. When no usable activity remains, the method
            // returns without calling onShown, so the caller's show step never starts.
            val activity = activityMap.values.lastOrNull { it != null && !it.isFinishing } ?: return
            loadingDialog = SDKDialogLoading(activity).also { it.show() }
        }
        onShown()
    }

    /** Closes the loading screen after its wait and shows the interstitial ([showFullAdsCoroutine]). */
    suspend fun showFullAdsWithLoading(
        adReady: Ref.BooleanRef,
        loadingShown: Ref.BooleanRef,
        loadingView: LoadingView?,
        activity: Activity,
        screenId: String,
        screenName: String,
        adsDetail: FullAdsDetails,
        showCallback: ShowCallbackWrapper
    ) = showFullAdsCoroutine(
        adReady, loadingShown, loadingView, this, activity, screenId, screenName, adsDetail, showCallback
    )

    /**
     * A suspending interstitial show with no tracking events: each early return calls resetShowing
     * so the show lock is released. Then the screen's full-ad details are looked up and handed to
     * the interstitial controller.
     */
    suspend fun showFullAdsSuspend(
        context: Activity,
        screenId: String,
        screenName: String,
        callback: AdsShowListener?
    ) {
        // The reference is read straight away, so act is null only when context is null.
        val actWrapper = WeakReference(context)
        val act = actWrapper.get()
        if (act == null) {
            AppLogger.log("CoreController_ showFullAds context null")
            resetShowing()
            return
        }
        if (isAnOtherAdsShowing()) {
            resetShowing()
            AppLogger.log("CoreController_ showFullAds block is ads showing")
            return
        }
        AppLogger.log("CoreController_ showFullAds tracking show FullAds")
        try {
            // An exception from the availability check is treated like unavailable ads: it is
            // logged and the lock is reset.
            if (!IkmSdkUtils.isAdsAvailable()) {
                AppLogger.log("CoreController_ showFullAds internet")
                resetShowing()
                return
            }
        } catch (e: Exception) {
            AppLogger.log(e.message.toString())
            resetShowing()
            return
        }

        // A failed lookup leaves objSize null, and the null check below then ends the request the
        // same way as missing details.
        var objSize: FullAdsDetails? = null
        try {
            val repository: AdsConfigRepository? = getAdsConfigRepository()
            objSize = repository?.loadFullAdsDetails(screenId)
        } catch (e: Exception) {
            // a failed lookup is handled like missing details below
        }

        try {
            if (objSize == null) {
                AppLogger.log("CoreController_ showFullAds objsize null ")
                resetShowing()
                return
            }
            // A screen whose remote details turn ads off ends here without showing.
            if (!objSize.getEnableAds()) {
                AppLogger.log("CoreController_ showFullAds ads disable")
                resetShowing()
                return
            } else {
                val controller = getInterAdsController()
                controller?.showWithDetails(
                    act, screenId, screenName, objSize, callback
                )
            }
        } catch (e: Exception) {
            AppLogger.log(e.message.toString())
            resetShowing()
        }
    }

    /**
     * Runs the interstitial show for a screen, with tracking. Five checks can reject the request,
     * and each one reports a distinct SDKErrorCode to callback, calls resetShowing and records an
     * "ikshowad_track" event with adNetwork "preShow". Otherwise ShowFullAdsCoroutine2 does the
     * show.
     */
    fun showFullAdsWithTracking(
        context: Activity?,
        screenId: String?,
        screenName: String?,
        preloadOnly: Boolean,
        callback: AdsCallback?
    ) {
        // The interval is read once, at the start of the request.
        val minDuration = minShowInterval
        val actWrapper = WeakReference(context)
        val act = actWrapper.get()
        // onAdsPreShow fires before any check, so a caller hears it even when the request then
        // fails.
        callback?.onAdsPreShow()
        if (act == null) {
            AppLogger.log("CoreController_ showFullAds context null")
            val err = SDKErrorCode.CONTEXT_NOT_VALID
            callback?.onAdsShowFail(err.getCode())
            AbstractEventEncoder.trackEvent(
                null,
                "ikshowad_track",
                "adNetwork" to "preShow",
                "adFormat" to "Interstitial",
                "code" to err.getCode().toString(),
                "screen" to screenName
            )
            resetShowing()
            return
        }

        if (isAnOtherAdsShowing()) {
            val err = SDKErrorCode.OTHER_ADS_SHOWING
            callback?.onAdsShowFail(err.getCode())
            resetShowing()
            AbstractEventEncoder.trackEvent(
                null,
                "ikshowad_track",
                "adNetwork" to "preShow",
                "adFormat" to "Interstitial",
                "code" to err.getCode().toString(),
                "screen" to screenName
            )
            AppLogger.log("CoreController_ showFullAds block is ads showing")
            return
        }
        AppLogger.log("CoreController_ showFullAds tracking show FullAds")
        val startTime = System.currentTimeMillis()
        // The start screens are exempt from the interval. Example: with minShowInterval 30000, a
        // last show at 100000 and a request at 120000, the gap is 20000 < 30000, so the request
        // fails with SHOW_ADS_FAST.
        if (screenId != ScreenAds.START.getValue() &&
            screenId != ScreenAds.START_CUSTOM.getValue() &&
            (startTime - lastShowTime) < minDuration
        ) {
            val err = SDKErrorCode.SHOW_ADS_FAST
            callback?.onAdsShowFail(err.getCode())
            resetShowing()
            AbstractEventEncoder.trackEvent(
                null,
                "ikshowad_track",
                "adNetwork" to "preShow",
                "adFormat" to "Interstitial",
                "code" to err.getCode().toString(),
                "screen" to screenName
            )
            AppLogger.log("CoreController_ showFullAds block time: ${startTime - lastShowTime}")
            return
        }
        try {
            if (!IkmSdkUtils.isAdsAvailable()) {
                // Unavailable ads are reported to the caller with the USER_PREMIUM code.
                val err = SDKErrorCode.USER_PREMIUM
                callback?.onAdsShowFail(err.getCode())
                AppLogger.log("CoreController_ showFullAds error, cannot show")
                resetShowing()
                AbstractEventEncoder.trackEvent(
                    null,
                    "ikshowad_track",
                    Pair("adNetwork", "preShow"),
                    Pair("adFormat", "Interstitial"),
                    Pair("code", err.getCode().toString()),
                    Pair("screen", screenName)
                )
                return
            }

            // preloaded records whether an interstitial was already ready at request time. The
            // coroutine receives it as a BooleanRef, so it reads this shared value.
            val preloaded = Ref.BooleanRef()
            if (getInterAdsController()?.isReady() == true) {
                preloaded.element = true
            }
            val coroutineScope = getCoroutineScope()
            // Null screen ids and names reach the coroutine as empty strings.
            val coroutine = ShowFullAdsCoroutine2(
                this, screenId.orEmpty(), callback, screenName.orEmpty(), preloadOnly, preloaded, null, act
            )
            coroutineScope.launch(block = coroutine)
        } catch (e: Exception) {
            // An exception while preparing the show is reported as RUNNING_EXCEPTION, with the
            // same reset and tracking as the other failures.
            val err = SDKErrorCode.RUNNING_EXCEPTION
            callback?.onAdsShowFail(err.getCode())
            AppLogger.log(e.message.toString())
            resetShowing()
            AbstractEventEncoder.trackEvent(
                null,
                "ikshowad_track",
                Pair("adNetwork", "preShow"),
                Pair("adFormat", "Interstitial"),
                Pair("code", err.getCode().toString()),
                Pair("screen", screenName)
            )
        }
    }

    fun checkShowFirstAds(activity: Activity, callback: AdsCallback?, flags: Int) {
        // The interstitial path is taken only when the first-ad type is not OPEN_AD and an
        // interstitial is ready. Every other case falls back to the open-ad path, which logs its
        // start first.
        if (getFirstAdsType() != FirstAdsType.OPEN_AD.getValue() && isInterstitialAdReady(null, null)) {
            AppLogger.log("CoreController_ checkShowFullAds1")
            // Launched in the SDK scope with no dispatcher given, unlike the open-ad path, which
            // runs on Main.
            scope.launch(block = ShowFirstInterAdsCoroutine(this, activity, callback))
        } else {
            AdsTracker.logEvent(
                activity,
                TrackingEventName.FLOW_CUSTOM_FIRST_ADS_INTER,
                "action_name" to "start_show_first_ads",
                "action_type" to "show_open"
            )
            scope.launch(Dispatchers.Main, block = ShowFirstOpenAdsCoroutine(this, activity, callback))
        }
    }

    fun preloadNativeAds(activity: BaseLocaleActivity, screen: String?, trackingScreen: String?) {
        // Preloading needs a network connection, an app context and a native controller; when any
        // is missing, nothing happens and no one is told.
        if (IkmSdkUtils.isNetworkConnected()) {
            val context = AppContextHolder.getInstance().getContext()
            if (context != null) {
                val nativeAdsController: NativeAdsController? = getNativeAdsController()
                if (nativeAdsController != null) {
                    // The banner config for the screen is fetched from the shared repository, and
                    // NativeAdsPreloadCallback receives it along with the native controller and
                    // the app context.
                    repository.getConfigRepository().getBannerAdsDto(
                        screen,
                        NativeAdsPreloadCallback(nativeAdsController, context, screen, trackingScreen)
                    )
                }
            }
        }
    }

    override fun loadInterstitialAds(
        screenAds: String,
        screenType: ScreenAds,
        trackingScreen: String,
        isStartScreen: Boolean,
        activityValid: Boolean
    ) {
        // The SDK's tracked activities are collected without the null entries, in map order, and
        // the last one is treated as the screen in front.
        val actMap = AdsSdkState.activities
        val acts = ArrayList<Activity>()
        for (entry in actMap) {
            val v = entry.value
            if (v != null) {
                acts.add(v)
            }
        }
        val act = acts.lastOrNull() as Activity?
        if (act == null) {
            AppLogger.logWarning(
                "CoreController_ loadBackupInterstitialAds, act null"
            )
            return
        }
        // The reference is read straight away, so act2 is the same activity as act.
        val topActWrapper2 = WeakReference(act)
        val act2 = topActWrapper2.get()
        if (act2 != null) {
            // A backup interstitial is requested for every call that reaches here.
            getInterAdsController()
                ?.loadBackupInterstitial(act2, screenAds, trackingScreen)
            // A second load, BackupInterstitialCoroutine on Main, starts only when the screen type
            // is not one of the start screens and the caller marks it a start screen.
            if (screenType != ScreenAds.START && screenType != ScreenAds.START_CUSTOM) {
                if (isStartScreen) {
                    AppLogger.logWarning(
                        "CoreController_ loadBackupInterstitialAds, start"
                    )
                    val coroutine = BackupInterstitialCoroutine(
                        this
                    )
                    scope.launch(Dispatchers.Main, block = coroutine)
                    return
                }
            }
            return
        }
    }

    override fun loadRewardedAds(activity: Activity?, screen: String) {
        // A null activity is ignored, with no callback.
        if (activity == null) {
            return
        }
        val coroutine: suspend CoroutineScope.() -> Unit = { RewardAdsLoadCoroutine(this@CoreController, activity, screen) }
        // The rewarded load is launched on the main dispatcher in the SDK scope.
        scope.launch(Dispatchers.Main, block = coroutine)
    }

    /**
     * Starts the first-open ad flow. After three early checks it installs a FirstOpenAdListener,
     * picks a loader by which first ads are available, and starts a FirstOpenAdTimer. The returned
     * timer lets the caller cancel the wait; null means the flow never started and callback has
     * already been told.
     */
    fun showOpenAds(
        context: Activity?, callback: AdsCallback?
    ): CountDownTimer? {
        // The splash screen's class name is stored under SPLASH_NAME_SHF. Any error while storing
        // it is swallowed, so it never blocks the ad flow.
        if (context != null) {
            try {
                val name = context.javaClass.name
                PrefsEditor.getInstance(context).put("SPLASH_NAME_SHF", name)
            } catch (e: Throwable) {
            }
        }
        // The load-failure flag is cleared for this attempt; onOpenAdsLoadFail sets it again.
        openAdsLoadFailed = false
        resetLoadingState()

        if (context == null) {
            callback?.onAdsShowFail(SDKErrorCode.CONTEXT_NOT_VALID.getCode())
            AbstractEventEncoder.trackEvent(
                null,
                "ikshowad_track",
                "adNetwork" to "preShow",
                "adFormat" to "Open_Ad",
                "code" to SDKErrorCode.CONTEXT_NOT_VALID.getCode().toString(),
                "screen" to "start"
            )
            return null
        }

        // This check runs on Default before the disable and availability checks, so it also starts
        // when those checks end the flow.
        getCoroutineScope().launch(
            Dispatchers.Default,
            block = CheckFirstAdsCoroutine(
                context
            )
        )
        // A stored ADS_KEY_DISABLE_SHOW_FIRST_ADS flag stops the flow with the DISABLE_SHOW code.
        if (PrefsEditor.getInstance(null).get("ADS_KEY_DISABLE_SHOW_FIRST_ADS", false)) {
            callback?.onAdsShowFail(SDKErrorCode.DISABLE_SHOW.getCode())
            AbstractEventEncoder.trackEvent(
                null,
                "ikshowad_track",
                "adNetwork" to "preShow",
                "adFormat" to "Open_Ad",
                "code" to SDKErrorCode.DISABLE_SHOW.getCode().toString(),
                "screen" to "start"
            )
            return null
        }
        // The network state is written into AdsSdkState before the availability check reads it.
        val networkType = IkmSdkUtils.getNetworkType(context)
        AdsSdkState.networkType = networkType
        AdsSdkState.isInternetConnected = networkType != SDKNetworkType.NotConnect
        if (!IkmSdkUtils.isAdsAvailable()) {
            callback?.onAdsShowFail(SDKErrorCode.USER_PREMIUM.getCode())
            AbstractEventEncoder.trackEvent(
                null,
                "ikshowad_track",
                "adNetwork" to "preShow",
                "adFormat" to "Open_Ad",
                "code" to SDKErrorCode.USER_PREMIUM.getCode().toString(),
                "screen" to "start"
            )
            return null
        }
        prepareFirstAds()
        // The pre-show event is logged as FULL for an interstitial first ad and as OPEN for an
        // open ad.
        if (getFirstAdsType() != FirstAdsType.OPEN_AD.getValue()) {
            AbstractEventEncoder.logAdsAction(
                ActionAdsName.FULL,
                StatusAdsResult.PRE_SHOW,
                "start",
                ActionWithAds.SHOW_ADS,
                null
            )
        } else {
            AbstractEventEncoder.logAdsAction(
                ActionAdsName.OPEN,
                StatusAdsResult.PRE_SHOW,
                "start",
                ActionWithAds.SHOW_ADS,
                null
            )
        }

        AppLogger.log("CoreController_FirstOpenApp time First Ads startTime")
        val startTimeRef = System.currentTimeMillis()
        // timerRef is handed to the callbacks, the listener and the timer before the timer exists.
        // The timer is stored in it later, so all of them reach the same timer through the ref.
        val timerRef = Ref.ObjectRef<CountDownTimer?>()
        // The callbacks are kept in ObjectRefs so that the listener holds the refs rather than
        // fixed values.
        val firstOpenCallback = Ref.ObjectRef<Function2<Int, String, Unit>?>()
        firstOpenCallback.element = FirstOpenAdCallback(
            context, timerRef, startTimeRef, this, callback
        )
        val firstOpenFallback = Ref.ObjectRef<Function1<Int, Unit>?>()
        firstOpenFallback.element = FirstOpenAdFallback(
            context, timerRef, startTimeRef, this, callback
        )
        val pendingRef = Ref.ObjectRef<CountDownTimer?>()
        AdsSdkConfig.setEnabled(true)
        setFirstAdListener(
            FirstOpenAdListener(
                context,
                timerRef,
                firstOpenCallback,
                firstOpenFallback,
                this,
                pendingRef,
                callback
            )
        )
        // Timeouts default to 12000 ms, and any stored value below 6000 is replaced by 12000, not
        // raised to 6000. Example: a stored 5000 becomes 12000, and 8000 stays 8000. The extend
        // and reload timeouts default to the main timeout.
        val timeOut = Ref.LongRef()
        timeOut.element = PrefsProvider.getPrefs()
            .get("ik_sdk_timeout_first_ad", 12000L)
        if (timeOut.element < 6000L) {
            timeOut.element = 12000L
        }
        var timeExtend = PrefsProvider.getPrefs()
            .get("ik_sdk_timeout_first_ad_extend", timeOut.element)
        if (timeExtend < 6000L) {
            timeExtend = 12000L
        }
        var timeReload = PrefsProvider.getPrefs()
            .get("ik_sdk_timeout_first_ad_reload", timeOut.element)
        if (timeReload < 6000L) {
            timeReload = 12000L
        }
        AppLogger.log(
            "FirstOpenApp:timeOut:${timeOut.element},TimeExtend:$timeExtend,TimeReload:$timeReload"
        )
        val isShowAds = Ref.BooleanRef()
        val isLoadingAds = Ref.BooleanRef()
        // the first launch waits for the longer of the two timeouts
        if (PrefsProvider.getPrefs().get("first_init_ads_bmiksdk", true)) {
            // On the first launch the wait is the larger of timeOut and timeExtend, e.g. 8000 and
            // 15000 give 15000. The flag is then stored as false, so later launches skip this
            // step.
            timeOut.element = if (timeExtend >= timeOut.element) timeExtend else timeOut.element
        }
        PrefsProvider.getPrefs()
            .put("first_init_ads_bmiksdk", false)
        when {
            // There are three cases. Available first ads that are not custom, with type OPEN_AD,
            // take c1. Other available ads take c2, which loads them. No available ads takes c3,
            // the fallback coroutine.
            checkAvailableFirstAds() -> {
                when {
                    checkAvailableFirstAds(isCustom = true).not() && getFirstAdsType() == FirstAdsType.OPEN_AD.getValue() -> {
                        // After the clamp above, timeReload is at least 6000, so the 70% rule
                        // applies only when it is exactly 6000. Example: timeOut 12000 then gives
                        // 12000 - 3600 = 8400.
                        timeOut.element = if (timeReload > 6000L) {
                            timeReload
                        } else {
                            timeOut.element - (timeOut.element * 0.3).toInt()
                        }
                        // isLoadingAds tells the timer that a preload is running in this case.
                        isLoadingAds.element = true
                        getCoroutineScope().launch(
                            Dispatchers.Main,
                            block = PreloadAdCoroutine(
                                this, context
                            )
                        )
                        AppLogger.log("FirstOpenApp c1")
                    }

                    else -> {
                        AppLogger.log("FirstOpenApp c2")
                        getCoroutineScope().launch(
                            Dispatchers.Main,
                            block = FirstAdsLoadCoroutine(
                                this, context
                            )
                        )
                    }
                }
            }

            else -> {
                AppLogger.log("FirstOpenApp c3")
                getCoroutineScope().launch(
                    Dispatchers.Main,
                    block = FirstAdsFallbackCoroutine(
                        this, context
                    )
                )
            }
        }

        AppLogger.log("FirstOpenApp:last timeOut:${timeOut.element}, isShowAds=${isShowAds.element}")
        // The timer gets the timeout through its LongRef and a tenth of it as the second argument,
        // e.g. 1200 for 12000. It also gets the shared refs, which it can read and change.
        val timer: CountDownTimer = FirstOpenAdTimer(
            timeOut,
            timeOut.element / 10,
            timerRef,
            this,
            isLoadingAds,
            isShowAds,
            context
        )
        timerRef.element = timer
        timer.start()
        // Native ad config is fetched only when the open or interstitial NCL option is on and the
        // device is online.
        if ((AdsSdkConfig.isOpenNclEnabled()
                    || AdsSdkConfig.isInterNclEnabled())
            && IkmSdkUtils.isNetworkConnected()
        ) {
            val appContext = AppContextHolder.getInstance().getContext()
            if (appContext != null) {
                getNativeAdsController()?.fetchNativeAdsConfig(
                    appContext
                )
            }
        }
        return timerRef.element
    }

    override fun onOpenAdsLoadFail() {
        // Set when the open ad fails to load. showOpenAds clears it at the start of each attempt.
        openAdsLoadFailed = true
    }

    fun dismissAds() {
        val bmp: SDKDialogLoading? = loadingDialog
        if (bmp != null) {
            // The dialog is dismissed on its own lifecycle scope on Main, while the close listener
            // below runs at once, without waiting for the dismissal.
            bmp.lifecycleScope.launch(
                Dispatchers.Main,
                block = { LoadingDialogDismisser(bmp).dismiss() }
            )
        }
        val cb = listener
        cb?.onClose()
    }

    /**
     * Shows a banner or native layout in viewGroup through BannerLayoutLoader, which runs in the
     * SDK scope. Null screen strings reach the loader as empty strings.
     */
    fun showBannerAds(
        activity: Activity?,
        viewGroup: ViewGroup?,
        screenReview: String?,
        adsPosition: String?,
        layoutType: AdsLayoutType,
        adListenerWithEvent: LoggingAdListener?
    ) {
        // The parameters carry the names the app's screens pass them under.
        val adContainer = activity
        val bannerView = viewGroup
        val bannerType = screenReview
        val screenName = adsPosition
        val callback = adListenerWithEvent
        // A null activity ends the call without telling the listener, unlike a missing container.
        if (adContainer == null) return

        // A missing container, or one set to GONE, reports a load failure instead of loading into
        // a hidden view.
        if (bannerView == null || bannerView.getVisibility() == View.GONE) {
            AppLogger.log("CoreController_ handleShowBannerAdsType viewGroup not active")
            callback?.onAdsLoadFail()
            return
        }
        scope.launch(
            block = BannerLayoutLoader(
                this,
                bannerType.orEmpty(),
                bannerView,
                adContainer,
                screenName.orEmpty(),
                layoutType,
                callback
            )
        )
    }

    fun isNativeAdsReady(): Boolean {
        // True only when a native controller exists and reports at least one ad ready.
        return getNativeAdsController()?.isAnyAdReady() == true
    }

    fun loadBannerAds(
        screenContext: Activity?,
        displayGroup: ViewGroup?,
        screen: String,
        trackingScreen: String,
        callback: AdsLoadFailListener?
    ) {
        // The reference is read straight away; a null activity reports a load failure at once.
        val contextWrapper = WeakReference(screenContext)
        val activityContext = contextWrapper.get()
        if (activityContext == null) {
            callback?.onAdsLoadFail()
            return
        }
        // HideViewAndFailAction combines the container with the caller's listener. It is run here
        // when banners may not load, and it is passed on to the loader as well.
        val loadCallback = HideViewAndFailAction(displayGroup, callback)
        if (!IkmSdkUtils.canLoadBannerAds()) {
            loadCallback.invoke()
            return
        }
        AbstractEventEncoder.logAdsActionWithValue(
            ActionAdsName.BANNER,
            StatusAdsResult.START_LOAD,
            trackingScreen,
            ActionWithAds.LOAD_ADS,
            "before_load_ads_name",
            AdsScriptName.BANNER_NORMAL.getValue()
        )
        // The container holds three slots. A normal banner uses banner_container_id and hides the
        // other two, while native ads use the collapsible slot and native banners the splash slot.
        // This keeps only one slot visible at a time.
        val g1 = displayGroup?.findViewById<ViewGroup>(R.id.banner_splash_container)
        val g2 = displayGroup?.findViewById<ViewGroup>(R.id.banner_container_id)
        val g3 = displayGroup?.findViewById<ViewGroup>(R.id.banner_collapsible_id)
        g2?.setVisibility(View.VISIBLE)
        g1?.setVisibility(View.GONE)
        g3?.setVisibility(View.GONE)
        scope.launch(
            Dispatchers.Main,
            block = BannerAdsLoader(
                this,
                screen,
                trackingScreen,
                displayGroup,
                loadCallback,
                activityContext, true, callback
            )
        )
    }

    /**
     * Loads a native ad into the collapsible slot of container through NativeAdLoader on Main. The
     * caller's listener is reached through VisibilityAdsLoadCallback, and a null activity fails at
     * once.
     */
    fun loadNativeAds(
        activity: Activity?,
        container: ViewGroup?,
        screen: String,
        trackingScreen: String,
        layoutType: AdsLayoutType,
        callback: AdsLoadFailListener?
    ) {
        AppLogger.log("CoreController_ loadNativeAds, start show")
        val actWrapper = WeakReference(activity)
        val act = actWrapper.get()
        if (act == null) {
            callback?.onAdsLoadFail()
            return
        }
        val onFail = VisibilityAdsLoadCallback(
            container, callback
        )
        val g1 = container?.findViewById<ViewGroup>(R.id.banner_splash_container)
        val g2 = container?.findViewById<ViewGroup>(R.id.banner_container_id)
        val g3 = container?.findViewById<ViewGroup>(R.id.banner_collapsible_id)
        g3?.setVisibility(View.VISIBLE)
        g1?.setVisibility(View.GONE)
        g2?.setVisibility(View.GONE)
        scope.launch(
            Dispatchers.Main,
            block = NativeAdLoader(
                this,
                screen,
                trackingScreen,
                container,
                act,
                onFail,
                layoutType,
                true
            )
        )
    }

    /**
     * Loads a native banner into the splash slot of container through LayoutAdsLoader on Main. The
     * caller's listener is reached through LayoutAdsLoadCallback, and a null activity fails at
     * once.
     */
    fun loadNativeBannerAds(
        activity: Activity?,
        container: ViewGroup?,
        screen: String,
        trackingScreen: String,
        layoutType: AdsLayoutType,
        callback: AdsLoadFailListener?
    ) {
        val wrapper = WeakReference(activity)
        val act = wrapper.get()
        if (act == null) {
            callback?.onAdsLoadFail()
            return
        }
        val onFail = LayoutAdsLoadCallback(
            container, callback
        )
        val g1 = container?.findViewById<ViewGroup>(R.id.banner_splash_container)
        val g2 = container?.findViewById<ViewGroup>(R.id.banner_container_id)
        val g3 = container?.findViewById<ViewGroup>(R.id.banner_collapsible_id)
        g1?.setVisibility(View.VISIBLE)
        g2?.setVisibility(View.GONE)
        g3?.setVisibility(View.GONE)
        scope.launch(
            Dispatchers.Main,
            block = LayoutAdsLoader(
                layoutType,
                act,
                container,
                this,
                screen,
                trackingScreen,
                onFail, true, callback
            )
        )
    }

    fun closeWithCallback(
        callback: CloseCallback?,
        fallback: Function0<Unit>?
    ) {
        // A given callback always wins, whether listener is set or not, and any Throwable from it
        // is swallowed. With no callback, listener.dismiss runs if a listener is set, and fallback
        // runs only when there is neither a callback nor a listener.
        val listenerObj = listener
        if (listenerObj == null) {
            if (callback == null) {
                fallback?.invoke()
            } else {
                try {
                    callback.dismiss()
                } catch (e: Throwable) {
                }
            }
        } else {
            if (callback == null) {
                listenerObj.dismiss()
            } else {
                try {
                    callback.dismiss()
                } catch (e: Throwable) {
                }
            }
        }
    }

    /**
     * [showInterstitialAds] for a screen that listens through an [IAdmodCallbackWrapper]: a show
     * tells onAdShowing, a dismissal onAdClose and a failure onAdError.
     */
    fun showInterstitialAd(context: Activity?, screenId: String?, screenName: String?, callback: IAdmodCallbackWrapper?) {
        // onAdShowing, onAdClose and onAdError are called only when the wrapper is non-null.
        showInterstitialAds(context, screenId, screenName, object : AdsCallback() {
            override fun onAdsShowed(adNetwork: Int, format: String) {
                callback?.onAdShowing()
            }

            override fun onAdsDismiss() {
                callback?.onAdClose()
            }

            override fun onAdsShowFail(errorCode: Int) {
                callback?.onAdError()
            }
        })
    }

    /** [showInterstitialAds] under the name the phrase screens call it by. */
    fun showAd(context: Activity?, screenId: String?, screenName: String?, callback: AdsCallback?) =
        showInterstitialAds(context, screenId, screenName, callback)

    /** [showBannerAds] under the name the OCR language sheet calls it by. */
    fun showNativeAd(
        activity: Activity?,
        viewGroup: ViewGroup?,
        screenReview: String?,
        adsPosition: String?,
        layoutType: AdsLayoutType,
        adListenerWithEvent: LoggingAdListener?
    ) = showBannerAds(activity, viewGroup, screenReview, adsPosition, layoutType, adListenerWithEvent)

    /** Whether the SDK may show ads at all. */
    fun isAdsEnabled(): Boolean = isEnableAdsSdk()

    /** [showInterstitialAds] with an action run once the ad has closed or could not show. */
    fun showInterstitialAd(context: Activity?, screenId: String?, screenName: String?, onDone: () -> Unit) {
        // onDone runs after a dismissal or a failed show, so the caller goes on in either case.
        showInterstitialAds(context, screenId, screenName, object : AdsCallback() {
            override fun onAdsDismiss() {
                onDone()
            }

            override fun onAdsShowFail(errorCode: Int) {
                onDone()
            }
        })
    }

    /** The screen's action when a full-screen ad closes (the same as [adDismissCallback]). */
    var dismissListener: (() -> Unit)?
        get() = adDismissCallback
        set(value) {
            // Assigning here goes through the adDismissCallback setter, so listener is rebuilt
            // too.
            adDismissCallback = value
        }

    /** [loadNativeAds] with an action run once the ad has loaded or failed. */
    fun loadNativeAd(
        activity: Activity?,
        container: ViewGroup?,
        screen: String,
        trackingScreen: String,
        layoutType: AdsLayoutType,
        onDone: () -> Unit
    ) {
        // The caller goes on in either case: onDone runs after a load and after a failure.
        loadNativeAds(activity, container, screen, trackingScreen, layoutType, object : AdsLoadFailListener() {
            override fun onAdsLoaded() {
                onDone()
            }

            override fun onAdsLoadFail() {
                onDone()
            }
        })
    }

    fun showInterstitialAds(
        context: Activity?,
        screenId: String?,
        screenName: String?,
        callback: AdsCallback?
    ) {
        // This entry point always passes preloadOnly as true.
        showFullAdsWithTracking(
            context, screenId, screenName, true, callback
        )
    }

    companion object {
        /**
         * A shared AdsController; preloadNativeAds reads the banner config through its config
         * repository.
         */
        @JvmField
        val repository: AdsController = AdsController()

        /**
         * The SDK's controller. It is created on first use by [getInstance], which is where it
         * is assigned.
         */
        @JvmField
        var instance: CoreController? = null

        /** The activities the SDK follows, by class name (the same map as AppStateHolder's). */
        @JvmField
        val activityMap: LinkedHashMap<String, Activity?> = AppStateHolder.getListActivity()

        /** The app's activities after which ads are reloaded (registered by the application). */
        @JvmField
        val autoReloadActivities: ArrayList<Class<*>> = AppActivities.classes

        /** Whether the app is in front, kept by the process lifecycle observer. */
        @JvmField
        var isForeground = false

        @JvmField
        var isVisible = false

        /**
         * The first call creates the controller and stores it in instance; later calls return that
         * object.
         */
        @JvmStatic
        fun getInstance(): CoreController = instance ?: CoreController().also { instance = it }

        /**
         * getRepository, getInitInstance and dataSource are further names for getInstance and
         * return the same controller.
         */
        fun getRepository(): CoreController = getInstance()

        fun getInitInstance(): CoreController = getInstance()

        fun dataSource(): CoreController = getInstance()

        /**
         * This returns the map object itself, so changes made by callers are seen by the
         * controller.
         */
        @JvmStatic
        fun getListActivity(): LinkedHashMap<String, Activity?> = activityMap

        /** [checkShowFirstAds] on [controller]. */
        @JvmStatic
        fun showFirstAds(controller: CoreController, activity: Activity, callback: AdsCallback?, flags: Int) =
            controller.checkShowFirstAds(activity, callback, flags)

        /** [showFullAdsWithTracking] on [controller]. */
        @JvmStatic
        fun showInterstitialWithTracking(
            controller: CoreController,
            context: Activity?,
            screenId: String?,
            screenName: String?,
            preloadOnly: Boolean,
            callback: AdsCallback?
        ) = controller.showFullAdsWithTracking(context, screenId, screenName, preloadOnly, callback)

        /** [preloadNativeAds] on [controller]. */
        @JvmStatic
        fun preloadBannerAds(
            controller: CoreController,
            activity: BaseLocaleActivity,
            screen: String?,
            trackingScreen: String?
        ) = controller.preloadNativeAds(activity, screen, trackingScreen)
    }
}
