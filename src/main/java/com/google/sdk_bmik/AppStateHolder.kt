/*
 * Holds process-wide SDK state and drives startup and the first open ad. initSdk runs
 * synchronously on the Application: it loads the native library and sets up Mobile Ads,
 * preferences, Adjust, lifecycle callbacks and a Firebase user property. initInBackground runs the
 * SdkStartup steps in sequence on Dispatchers.Default. Tracked activities live in one
 * insertion-ordered map keyed by class name; trackActivity writes it, and getDisplayCompat,
 * checkUpdateApp and the activityMap and activities views all read that same map. handleFirstAd
 * reads the ads-enabled flag and raises isLoadingAds, which stays raised until clearLoadingFlag is
 * called, so overlapping calls do not start a second show.
 */
package com.google.sdk_bmik

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.ConnectivityManager
import android.os.Build
import android.view.Display
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ProcessLifecycleOwner
import listener.AdsListener
import callbacks.SdkListener
import callbacks.SdkStateListener
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.listener.SDKLifecycleObserver
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.SDKErrorCode
import com.meltato.android.sdk.model.dto.SDKNetworkType
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.android.gms.ads.MobileAds
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import ads2.CoreController
import logging.DebugLog
import handlers.SdkHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ads.events.AbstractEventEncoder
import java.util.LinkedHashMap

object AppStateHolder {
    private var isDebuggable: Boolean = true
    private var isAdsInitialized = false
    /**
     * Read twice by handleFirstAd, once before and once after its background activity lookup.
     */
    private var adsEnabled = true
    /**
     * Guards handleFirstAd against starting a second show; it is set there and cleared only by
     * clearLoadingFlag.
     */
    private var isLoadingAds = false

    var sdkListener: SdkListener? = null
    var networkType: SDKNetworkType = SDKNetworkType.TypeOther
    var connectivityManager: ConnectivityManager? = null
    var networkCallback: NetworkStateCallback? = null
    var sdkStateListener: SdkStateListener? = null
    var sdkHandler: SdkHandler? = null

    fun isDebuggable() = this.isDebuggable

    fun isAdsInitialized() = this.isAdsInitialized

    fun isAdsEnabled() = this.adsEnabled

    fun clearLoadingFlag() {
        isLoadingAds = false
    }

    /**
     * Keyed by the Activity class name, so at most one instance per class is kept. Insertion order
     * decides which entry firstOrNull picks in getDisplayCompat and checkUpdateApp.
     */
    private val listActivity: LinkedHashMap<String, Activity?> = linkedMapOf()
    fun getListActivity() = listActivity

    /** The tracked activities by class name, as the banner controller reads them. */
    val activityMap: LinkedHashMap<String, Activity?> get() = listActivity

    /** The tracked activities by class name, as the ads controller reads them. */
    val activities: LinkedHashMap<String, Activity?> get() = listActivity

    /** Whether the server's handle mode is on (see [NotificationIconHelper.handleActive]). */
    val handleActive: Boolean get() = NotificationIconHelper.handleActive

    /** Whether the last network check found a connection. */
    var isInternetConnected: Boolean = true

    private val pendingActivities: MutableCollection<Any?> = mutableListOf()
    private val pendingTokens: MutableCollection<Any?> = mutableListOf()
    private val pendingNativeAds: MutableCollection<Any?> = mutableListOf()
    /**
     * Computed from SdkInfo.version() on the first read of sdkVersion, then reused for every later
     * read.
     */
    private val sdkVersionLazy: String by lazy { SdkInfo.version() }
    val sdkVersion get() = sdkVersionLazy

    /**
     * An activity whose class is already present with a live instance is not stored. An older
     * instance that is finishing or destroyed is replaced by the new one. Any exception is swallowed.
     */
    fun trackActivity(it: Activity) {
        runCatching {
            val existing = listActivity[it.javaClass.name]
            // Example: a second MainActivity arriving while the first is alive is dropped; if the
            // first is finishing, the new one takes its key.
            if (existing == null || existing.isDestroyed || existing.isFinishing) {
                listActivity[it.javaClass.name] = it
            }
            // Chỉ giữ lại các activity còn sống
            listActivity.filter { e ->
                e.value?.let { activity -> !activity.isDestroyed && !activity.isFinishing } == true
            }.apply {
                // Rebuilding the map from the filter result also drops entries whose value is
                // null, while survivors keep their original insertion order.
                listActivity.clear()
                listActivity.putAll(this)
            }
        }
    }

    fun getDisplayCompat(context: Context): Display? {
        // On API 30 and above the context is asked directly. Older levels need an Activity's
        // window manager, so a non-Activity context falls back to the first tracked activity, and
        // the result is null when none is tracked.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context.display
        } else {
            val activity = context as? Activity ?: listActivity.values.firstOrNull()
            activity?.windowManager?.defaultDisplay
        }
    }

    suspend fun initInBackground(
        appContext: SdkApplication,
    ) {
        // The three steps run one after another, so loadConfig starts only after prepare returns,
        // and registerObservers starts only after loadConfig returns.
        withContext(Dispatchers.Default) {
            SdkStartup.prepare()
        }
        withContext(Dispatchers.Default) {
            SdkStartup.loadConfig(appContext)
        }
        withContext(Dispatchers.Default) {
            SdkStartup.registerObservers(appContext)
        }
        // If applicationInfo is null, the comparison null != 0 is true, so the app counts as
        // debuggable. The messaging token is logged only when that holds and the bm_sdk_dm
        // preference is true. Any failure in this block is swallowed.
        runCatching {
            // Không đọc được applicationInfo thì coi như bản debug
            val debuggable =
                appContext.applicationInfo?.flags?.and(ApplicationInfo.FLAG_DEBUGGABLE) != 0
            PrefsEditor.getInstance()
            val enable = PrefsEditor.getBoolean("bm_sdk_dm", false)
            if (debuggable && enable) {
                // task.result throws when the token task did not succeed; the inner runCatching
                // swallows that, so a failed token fetch only skips the log line.
                FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                    runCatching {
                        Logger2.log("ftoken:${task.result}")
                    }
                }
            }
        }
    }

    /**
     * Returns early when showing is off, ads are turned off for the SDK, no activity is found, or
     * FirstAdShowBlock blocks that activity.
     */
    suspend fun handleFirstAd() {
        // Each early return logs its reason and leaves isLoadingAds unchanged, so a later call can
        // still try.
        if (!DebugLog.enableShowAds) {
            Logger2.log("sdkLifecycle,enableShowAds=${DebugLog.enableShowAds}")
            return
        }
        if (!isAdsEnabled()) {
            Logger2.log("sdkLifecycle,onHandleFirstAd running 1")
            return
        }
        val activity = withContext(Dispatchers.Default) {
            ActiveActivityFinder.find()
        }
        // Checked again because the lookup above suspends, and ads may have been turned off in the
        // meantime.
        if (!isAdsEnabled()) {
            Logger2.log("sdkLifecycle,onHandleFirstAd running 2")
            return
        }
        if (activity == null) {
            Logger2.log("sdkLifecycle,no activity found")
            return
        }
        val isBlocked = withContext(Dispatchers.Default) {
            FirstAdShowBlock.isBlocked(activity)
        }
        if (isBlocked) {
            Logger2.log("sdkLifecycle, activity show resume ads not valid:$activity")
            return
        }
        // When a show is already in progress this call only logs. Otherwise the flag is raised
        // before any outcome, including the failure branches below, so later calls stop here until
        // clearLoadingFlag runs.
        if (AppStateHolder.isLoadingAds) {
            Logger2.log("sdkLifecycle, LoadingAds")
        } else {
            AppStateHolder.isLoadingAds = true
            Logger2.log("sdkLifecycle,start showing")
            val adsManager = CoreController.getInstance()
            // A null or blank tracking screen becomes "in_app". For example, "" gives "in_app" and
            // "home" stays "home".
            val tagScreen = CoreController.getInstance().openAdResumeTrackingScreen.let {
                if (it.isNullOrBlank()) "in_app" else it
            }
            // Each method of this listener has an empty body. Each failure branch below therefore
            // also records an ikshowad_track event with its error code and screen.
            val showAdsListener = object : AdsListener {
                override fun onAdsDismiss() {
                }

                override fun onAdsShowFail(code: Int) {
                }

                override fun onAdsShowTimeout() {
                }

                override fun onAdsShowed(networkIndex: Int) {
                }
            }
            if (activity != null) {
                Logger2.log(
                    "CoreController_ loadAndShowOpenAds: ${adsManager.isAnOtherAdsShowing()}"
                )
                // The failure checks run in this order: another ad is showing, then canShowAds is
                // false (recorded as USER_PREMIUM), then no open-ads controller exists. The show
                // is attempted only when all three pass.
                if (adsManager.isAnOtherAdsShowing()) {
                    SDKErrorCode.OTHER_ADS_SHOWING.apply {
                        showAdsListener.onAdsShowFail(code)
                        AbstractEventEncoder.trackEvent(
                            null,
                            "ikshowad_track",
                            "adNetwork" to "preShow",
                            "adFormat" to "Open_Ad",
                            "code" to code.toString(),
                            "screen" to tagScreen
                        )
                    }
                } else if (!IkmSdkUtils.canShowAds()) {
                    SDKErrorCode.USER_PREMIUM.apply {
                        showAdsListener.onAdsShowFail(code)
                        AbstractEventEncoder.trackEvent(
                            null,
                            "ikshowad_track",
                            "adNetwork" to "preShow",
                            "adFormat" to "Open_Ad",
                            "code" to code.toString(),
                            "screen" to tagScreen
                        )
                    }
                } else {
                    if (adsManager.openAdsController != null) {
                        // Có controller rồi thì dùng controller để show ads open
                        AbstractEventEncoder.logAdsAction(
                            ActionAdsName.OPEN,
                            StatusAdsResult.PRE_SHOW,
                            "in_app",
                            ActionWithAds.SHOW_ADS,
                            null,
                        )
                        // The show is launched on the main thread inside the controller's scope,
                        // so handleFirstAd returns without waiting for it to finish.
                        adsManager.scope().launch(Dispatchers.Main) {
                            adsManager.showOpenAds(
                                activity,
                                0L,
                                tagScreen,
                                showAdsListener
                            )
                        }
                    } else {
                        // Chưa có controller
                        SDKErrorCode.NOT_READY_CONTROLLER.apply {
                            showAdsListener.onAdsShowFail(code)
                            AbstractEventEncoder.trackEvent(
                                null,
                                "ikshowad_track",
                                "adNetwork" to "preShow",
                                "adFormat" to "Open_Ad",
                                "code" to code.toString(),
                                "screen" to tagScreen
                            )
                        }
                    }
                }
            }
        }
    }

    fun checkUpdateApp(activity: Activity, forceUpdate: Boolean, messageUpdate: String) {
        // A null, destroyed or finishing AppCompat activity is replaced by the first non-null
        // tracked activity, but only when that one is alive. The cast gives null if that activity
        // is not an AppCompatActivity. A dead or missing tracked activity leaves the original
        // value.
        val appCompat = activity as? AppCompatActivity
        val activityAppCompat = if (appCompat == null || appCompat.isDestroyed || appCompat.isFinishing) {
            val topActivity = runCatching {
                listActivity.filter { e ->
                    e.value != null
                }.values.firstOrNull()
            }.getOrNull()
            var fallback = appCompat
            if (topActivity != null) {
                try {
                    if (!topActivity.isDestroyed && !topActivity.isFinishing) {
                        fallback = topActivity as? AppCompatActivity
                    }
                } catch (e: Exception) {
                }
            }
            fallback
        } else {
            appCompat
        }
        // The dialog needs a live AppCompatActivity for its supportFragmentManager; otherwise only
        // a debug log line is written.
        if (activityAppCompat != null && !activityAppCompat.isDestroyed && !activityAppCompat.isFinishing) {
            Logger2.logDebug("CoreController_ RemoteConfig checkUpdateApp showDialog")
            UpdateDialogFactory
                .newInstance(messageUpdate, forceUpdate)
                .showDialog(activityAppCompat.supportFragmentManager)
        } else {
            runCatching {
                Logger2.logDebug("CoreController_ RemoteConfig checkUpdateApp show error:${activityAppCompat?.localClassName}")
            }
        }
    }

    /**
     * Meant to be called from the Application. Each call adds another process lifecycle observer
     * and registers another set of activity callbacks.
     */
    fun initSdk(context: Application, autoUpdate: Boolean, isTest: Boolean) {
        with(SDKDataHolder) {
            // Loading the native library, calling FFun.pxx and initializing Mobile Ads each run in
            // their own runCatching, so a failure in one does not stop the others or the steps
            // after them.
            runCatching {
                System.loadLibrary("nativelib")
            }
        }
        runCatching {
            SDKDataHolder.FFun.pxx()
        }
        runCatching {
            MobileAds.initialize(context) { }
        }
        PrefsEditor.getInstance(context)
        PrefsEditor.init(context)
        // Each time the process comes to the foreground, the observer calls
        // SdkStartup.onAppForeground with the Application context.
        ProcessLifecycleOwner.get().lifecycle.addObserver(
            SDKLifecycleObserver { SdkStartup.onAppForeground(context) }
        )

        /**
         * Khởi tạo Adjust SDK, đăng ký callback cho Activity lifecycle và cập nhật thuộc tính người dùng Firebase.
         */
        initializeAdjustSDK(context)
        registerActivityLifecycleCallbacks(context, autoUpdate, isTest)
        updateFirebaseUserProperty(context)
    }

    // Khởi tạo Adjust SDK
    private fun initializeAdjustSDK(
        context: Application
    ) {
        // Uses the production environment. The attribution listener is empty, so attribution
        // changes have no effect here.
        val configAdjust = AdjustConfig(
            context,
            "YOUR_ADJUST_APP_TOKEN".trim(),
            AdjustConfig.ENVIRONMENT_PRODUCTION,
        )

        configAdjust.setOnAttributionChangedListener { }
        Adjust.onCreate(configAdjust)
    }

    // Đăng ký Activity lifecycle callbacks
    private fun registerActivityLifecycleCallbacks(
        context: Application,
        autoUpdate: Boolean,
        isTest: Boolean,
    ) {
        // A new SdkActivityLifecycleCallbacks receives the autoUpdate and isTest flags.
        context.registerActivityLifecycleCallbacks(SdkActivityLifecycleCallbacks(autoUpdate, isTest))
    }

    // Cập nhật thuộc tính người dùng Firebase
    private fun updateFirebaseUserProperty(context: Application) {
        // Records a version string fixed in this method under the SDK_VERSION property name; it is
        // separate from the value read through sdkVersion.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.setUserProperty(
            TrackingEventName.SDK_VERSION.value,
            "2.6.631-beta"
        )
    }

}
