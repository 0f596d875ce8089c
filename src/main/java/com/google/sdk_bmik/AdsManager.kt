package com.google.sdk_bmik

import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.meltato.android.sdk.dialogs.SDKDialogLoading
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BackUpAdsDto
import com.meltato.android.sdk.model.dto.BannerAdsDto
import com.meltato.android.sdk.model.dto.BannerFloorAdsDto
import com.meltato.android.sdk.model.dto.SdkMediationDto
import com.meltato.android.sdk.model.dto.CommonAdsAction
import com.meltato.android.sdk.model.dto.FirstAdsType
import com.meltato.android.sdk.model.dto.OpenAdsDetails
import com.meltato.android.sdk.model.dto.OtherAdsDto
import com.meltato.android.sdk.model.dto.ScreenAds
import com.meltato.android.sdk.model.dto.SdkRemoteConfigDto
import com.meltato.android.sdk.model.dto.UserBillingDetail
import com.meltato.android.sdk.utils.IkmSdkUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import ads2.AppContextProvider
import listener.AdRequestListener
import listener.AdsCallback
import listener.AdsListener
import listener.AdsShowListener

/**
 * The SDK's controller state, shared by CoreController (its only subclass): the remote config and
 * the values read from it, the ad-config repository, the per-format controllers, the first-ad
 * flow state and the show bookkeeping (what is showing, when a full-screen ad was last shown).
 * Several members are the same value under the names the SDK's files use.
 */
abstract class AdsManager : ConfigHolder() {

    // ---- remote config ----------------------------------------------------------------------

    val firebaseRemoteConfig: FirebaseRemoteConfig? get() = remoteConfig

    /** Every remote-config value read at the last fetch, by key. */
    @JvmField
    var remoteConfigData: HashMap<String, SdkRemoteConfigDto> = HashMap()

    val remoteConfigs: HashMap<String, SdkRemoteConfigDto> get() = remoteConfigData

    fun getRemoteConfigData(): HashMap<String, SdkRemoteConfigDto> = remoteConfigData

    @JvmField
    var isFetchingConfig = false

    @JvmField
    var configLoaded = false

    @JvmField
    var openDefaultInserted = false

    /** When the remote config was last read into the tables (ms); fetches within 30 s are skipped. */
    @JvmField
    var lastFetchTime = 0L

    @JvmField
    var updateAppConfig = ""

    val configString: String get() = updateAppConfig

    @JvmField
    var bmSdkDm = false

    @JvmField
    var bmSdkLocal = false

    @JvmField
    var bmSdkAnalytics = false

    val mDisableSdkAnalytics: Boolean get() = bmSdkAnalytics

    @JvmField
    var firstAdsType: String = FirstAdsType.OPEN_AD.value

    /** Whether the first-ad type came from the remote config rather than the default. */
    @JvmField
    var firstAdFromRemote = false

    fun getFirstAdsType(): String = firstAdsType

    fun setFirstAdsType(type: String) {
        firstAdsType = type
        firstAdFromRemote = true
    }

    /** Minimum time between two full-screen ads, in seconds. */
    @JvmField
    var blockTimeShowFullAds = 100L

    fun setBlockTimeShowFullAds(seconds: Long) {
        blockTimeShowFullAds = seconds
    }

    fun blockTime(): Long = blockTimeShowFullAds

    val minShowInterval: Long get() = blockTimeShowFullAds * 1000L

    /** Run with true when remote data arrived, or false when the wait for it timed out. */
    @JvmField
    var onDataGetSuccessListener: ((Boolean) -> Unit)? = null

    fun getOnDataGetSuccessListener(): ((Boolean) -> Unit)? = onDataGetSuccessListener

    fun setOnDataGetSuccessListener(listener: ((Boolean) -> Unit)?) {
        onDataGetSuccessListener = listener
    }

    /** Run once the stored and remote ad config have been read. */
    @JvmField
    var onDataInitSuccessListener: CommonAdsAction? = null

    fun getOnDataInitSuccessListener(): CommonAdsAction? = onDataInitSuccessListener

    // ---- stored ad config -------------------------------------------------------------------

    @JvmField
    var otherAdsDto: OtherAdsDto? = null

    var otherAdsConfig: OtherAdsDto?
        get() = otherAdsDto
        set(value) {
            otherAdsDto = value
        }

    @JvmField
    var otherBanner: BackUpAdsDto? = null

    @JvmField
    var otherNative: BackUpAdsDto? = null

    @JvmField
    var otherNativeBanner: BackUpAdsDto? = null

    @JvmField
    var otherFull: BackUpAdsDto? = null

    @JvmField
    var otherOpen: BackUpAdsDto? = null

    @JvmField
    var otherReward: BackUpAdsDto? = null

    var backUpAds: BackUpAdsDto?
        get() = backUpAdsDto
        set(value) {
            backUpAdsDto = value
        }

    /** The app version the stored config belongs to. */
    @JvmField
    var adsVersion = ""

    /** Screen names of the config mapped to the names the app uses. */
    @JvmField
    var screenNameMap: HashMap<String, String> = HashMap()

    @JvmField
    var configMap: HashMap<String, Any> = HashMap()

    /** Other settings of the config (feature switches such as enable_custom_collapse). */
    val mOtherConfig: HashMap<String, Any> get() = configMap

    /** The backup banner unit; an empty one when none is configured. */
    val otherBannerAds: BackUpAdsDto get() = otherBanner ?: otherAdsDto?.otherBanner ?: BackUpAdsDto()

    /** The backup native unit; an empty one when none is configured. */
    val otherNativeAds: BackUpAdsDto get() = otherNative ?: otherAdsDto?.otherNative ?: BackUpAdsDto()

    /** The backup open-ad unit; an empty one when none is configured. */
    val otherOpenAds: BackUpAdsDto get() = otherOpen ?: otherAdsDto?.otherOpen ?: BackUpAdsDto()

    /** When the last open ad was shown (ms), to space open ads apart. */
    @JvmField
    var mLastTimeShowOpenAds = 0L

    /** The tracking screen of the next resume open ad; null or blank means "in_app". */
    @JvmField
    var openAdResumeTrackingScreen: String? = null

    /** Whether the SDK may show ads at all (not turned off at start-up). */
    fun isEnableAdsSdk(): Boolean = AppStateHolder.isAdsEnabled()

    private val configsUpdateListeners = ArrayList<() -> Unit>()

    /** listener runs once the remote config has been read again; owner is not used. */
    fun addOnConfigsUpdateListener(owner: Any?, listener: () -> Unit) {
        synchronized(configsUpdateListeners) { configsUpdateListeners.add(listener) }
    }

    fun removeAllListeners() {
        synchronized(configsUpdateListeners) { configsUpdateListeners.clear() }
    }

    private fun notifyConfigsUpdated() {
        val listeners = synchronized(configsUpdateListeners) { configsUpdateListeners.toList() }
        listeners.forEach { runCatching { it() } }
    }

    /** Whether the stored config is still fresh, so that no reload is needed. */
    @JvmField
    var loadFlag = false

    fun setLoadFlag(fresh: Boolean) {
        loadFlag = fresh
    }

    fun setConfigPair(pair: Pair<String, String>) {
        adsVersion = pair.second
    }

    fun setConfigMap(map: HashMap<String, Any>) {
        configMap = map
    }

    fun applyScreenNameMap(map: HashMap<String, String>?) {
        if (map != null) {
            screenNameMap = map
        }
    }

    fun getRepository(): AdsRepository? = AdsRepository.instance

    fun repository(): AdsRepository? = getRepository()

    fun getAdsRepository(): AdsRepository? = getRepository()

    fun adsDao(): AdsRepository? = getRepository()

    fun getBannerAdsDao(): AdsRepository? = getRepository()

    fun getAdsConfigRepository(): AdsConfigRepository? = getRepository()

    /** Hands the stored mediation config to callback, on the main thread. */
    fun getMediationDto(callback: (SdkMediationDto?) -> Unit) {
        scope.launch {
            val dto = getRepository()?.let { withContext(Dispatchers.IO) { it.queryListMediation() } }
            callback(dto)
        }
    }

    /**
     * Shows an in-app open ad on activity (see openAdsShowCoroutine); listener hears whether it
     * was shown.
     */
    suspend fun showOpenAds(activity: Activity, timeoutMs: Long, trackingScreen: String, listener: AdsListener?) {
        val requestListener = listener as? AdRequestListener ?: object : AdRequestListener {
            override fun onAdsShowed(adNetwork: Int) {
                listener?.onAdsShowed(adNetwork)
            }

            override fun onAdsShowFail(errorCode: Int) {
                listener?.onAdsShowFail(errorCode)
            }

            override fun onAdsShowTimeout() {
                listener?.onAdsShowTimeout()
            }

            override fun onAdsDismiss() {
                listener?.onAdsDismiss()
            }
        }
        (this as? ads2.CoreController)?.openAdsShowCoroutine(activity, timeoutMs, trackingScreen, requestListener)
    }

    /** Hands the stored open-ads config to callback, on the main thread. */
    fun getOpenAds(callback: (OpenAdsDetails?) -> Unit) {
        scope.launch {
            callback(getRepository()?.getOpenAdsDetails())
        }
    }

    /** Hands the stored banner floor config to callback, on the main thread. */
    fun getBannerBidAds(callback: (BannerFloorAdsDto?) -> Unit) {
        scope.launch {
            callback(getRepository()?.getBannerFloorAds())
        }
    }

    /** The users' billing records stored by the SDK. */
    suspend fun getListUserBilling(): List<UserBillingDetail> =
        getRepository()?.getListUserBilling() ?: emptyList()

    // ---- coroutines --------------------------------------------------------------------------

    @JvmField
    val scope: CoroutineScope = AdsSdkConfig.scope

    @JvmField
    val coroutineScope: CoroutineScope = scope

    fun scope(): CoroutineScope = scope

    fun getScope(): CoroutineScope = scope

    fun getCoroutineScope(): CoroutineScope = scope

    // ---- format controllers -----------------------------------------------------------------

    fun getInterAdsController(): InterAdsController = InterAdsController.getInstance()

    fun getNativeAdsController(): NativeAdsController? = NativeAdsManager.instance
        ?: NativeAdsManager().also { NativeAdsManager.instance = it }

    // The same objects under the property names the widgets and loaders use.

    val adsRepository: AdsRepository?
        @JvmName("adsRepositoryValue") get() = getRepository()

    val adsConfigRepository: AdsRepository?
        @JvmName("adsConfigRepositoryValue") get() = getRepository()

    val interAdsController: InterAdsController
        @JvmName("interAdsControllerValue") get() = getInterAdsController()

    val nativeAdsController: NativeAdsController?
        @JvmName("nativeAdsControllerValue") get() = getNativeAdsController()

    val bannerAdsController: BannerAdsController?
        get() = BannerAdsController.instance

    /** This controller, as the stored-config reader. */
    fun getDataRepository(): AdsManager = this

    /** Hands the banner config of a screen to event, on the main thread. */
    fun getBannerAdsDto(screen: String?, event: (BannerAdsDto?) -> Unit) {
        scope.launch {
            event(getRepository()?.getFullAdsDetails(screen))
        }
    }

    /** Hands the enabled native detail of a screen's config (or null) to callback, on the main thread. */
    fun getNativeAdsDetailDto(screen: String?, callback: (AdsDetail?) -> Unit) {
        scope.launch {
            val dto = getRepository()?.getFullAdsDetails(screen)
            callback(dto?.adsDetails?.firstOrNull { it.adsType == AdsType.NATIVE_AD.value && it.enableAds })
        }
    }

    /** Created by [initAdsConfig] with the activity it is given. */
    @JvmField
    var rewardAdsController: RewardAdsController? = null

    fun getRewardAdsController(): RewardAdsController? = rewardAdsController

    @JvmField
    var openAdsController: AppOpenController? = null

    fun getOpenAdsController(): AppOpenController? = openAdsController

    @JvmField
    var loadingDialog: SDKDialogLoading? = null

    // ---- showing ----------------------------------------------------------------------------

    /** Set while an interstitial started by this controller is on screen. */
    @JvmField
    var isShowingFullAds = false

    @JvmField
    var showingOpenAds = false

    /** When the last full-screen ad was dismissed (ms). */
    @JvmField
    var lastShowTime = 0L

    fun setLastShownTime(time: Long) {
        lastShowTime = time
    }

    fun isAnOtherAdsShowing(): Boolean = isShowingFullAds || showingOpenAds ||
        openAdsController?.isAnyAdShown() == true

    fun resetShowing() {
        isShowingFullAds = false
    }

    /** Told how the app-open ad that the SDK shows on its own ends. */
    @JvmField
    var showListener: AdsShowListener? = null

    var adsShowListener: AdsShowListener?
        get() = showListener
        set(value) {
            showListener = value
        }

    fun getShowListener(): AdsShowListener? = showListener

    /** The listener of the first-open ad flow, while it runs. */
    @JvmField
    var openAdsListener: AdsShowListener? = null

    fun setOpenAdsListener(listener: AdsShowListener?) {
        openAdsListener = listener
    }

    fun setFirstAdListener(listener: AdsShowListener?) {
        openAdsListener = listener
        showListener = listener
    }

    @JvmField
    var firstOpenCallback: Any? = null

    @JvmField
    var firstAdsCallback: AdsCallback? = null

    @JvmField
    var openAdsLoadFinished = false

    /** Whether a failed first-open load has been reported since the last attempt. */
    @JvmField
    var openAdsLoadFailed = false

    open fun onOpenAdsLoadFail() {
        openAdsLoadFailed = true
        openAdsLoadFinished = true
    }

    @JvmField
    var autoCheckUpdateEnabled = false

    var autoCheckUpdate: Boolean
        get() = autoCheckUpdateEnabled
        set(value) {
            autoCheckUpdateEnabled = value
        }

    @JvmField
    var mEnableReloadRewardedAds = false

    @JvmField
    var loadInterstitialEnabled = true

    /** Clears the first-ad state before a new first-ad attempt. */
    fun resetLoadingState() {
        openAdsLoadFailed = false
        openAdsLoadFinished = false
    }

    fun prepareFirstAds() {
        resetLoadingState()
        isShowingFullAds = false
    }

    /**
     * Whether a first ad can be shown now: an open ad when the first-ad type is OPEN_AD (or the
     * caller asks for the open ad), otherwise a ready interstitial, with the open ad as a fallback
     * once the wait has finished. isCustom asks for the open ad only.
     */
    fun checkAvailableFirstAds(
        firstAds: Boolean = true,
        isStart: Boolean = false,
        oldTime: Boolean = false,
        isFinish: Boolean = false,
        isCustom: Boolean = false
    ): Boolean {
        val openReady = openAdsController?.isAdAvailable(isStart, oldTime, false) == true
        if (isCustom) {
            return openReady
        }
        if (firstAds && firstAdsType == FirstAdsType.OPEN_AD.value) {
            return openReady
        }
        val interReady = isInterstitialAdReady(null, null)
        return interReady || ((isFinish || !firstAds) && openReady)
    }

    fun isInterstitialAdReady(screen: String?, trackingScreen: String?): Boolean =
        getInterAdsController().isReady()

    // ---- loading ----------------------------------------------------------------------------

    open fun loadRewardedAds(activity: Activity?, screen: String) {
    }

    open fun loadInterstitialAds(
        screenAds: String,
        screenType: ScreenAds,
        trackingScreen: String,
        isStartScreen: Boolean,
        activityValid: Boolean
    ) {
    }

    /** Loads the interstitial of a screen of the app (not a start screen). */
    fun loadInterstitialAds(screen: String) {
        if (loadInterstitialEnabled) {
            loadInterstitialAds(screen, ScreenAds.IN_APP, screen, false, true)
        }
    }

    /**
     * Starts the SDK for the app: the remote config, the stored ad config and the open-ads
     * controller. A second call does nothing.
     */
    fun initAdsConfig(activity: Activity?, isTest: Boolean) {
        if (remoteConfig != null) {
            return
        }
        val context = activity?.applicationContext ?: AppContextProvider.appContext() ?: return
        remoteConfig = FirebaseRemoteConfig.getInstance()
        if (AdsRepository.instance == null) {
            AdsRepository.instance =
                AdsRepository(CommonAdsDatabaseProvider().getDatabase(context).commonFileDao())
        }
        if (activity != null && rewardAdsController == null) {
            rewardAdsController = RewardAdsController(RewardedAdListener(Ref.IntRef(), this, activity))
        }
        if (openAdsController == null) {
            val contextRef = java.lang.ref.WeakReference(context)
            openAdsController = AppOpenController.getInstance(contextRef).also {
                it.adMobHandler = it.adMobHandler ?: AdMobAdsHandler(contextRef)
                it.adManagerAds = it.adManagerAds ?: AppOpenAdManager(contextRef)
                it.maxAds = it.maxAds ?: AppOpenMaxAds(contextRef)
            }
        }
        scope.launch(Dispatchers.IO) {
            execute(context)
        }
    }

    /** Reads the stored ad config, then the remote one. */
    suspend fun execute(context: Context) {
        FirstInitDataLoader(this, context).load()
        loadRemoteConfig()
    }

    /** Same run with the application context. */
    suspend fun execute() {
        val context = AppContextProvider.appContext() ?: return
        execute(context)
    }

    /**
     * Waits for the remote config (at most 10 s, see [RemoteConfigTimer]) and then runs onDone.
     */
    suspend fun getAllRemoteConfig(onDone: () -> Unit) {
        val config = remoteConfig ?: FirebaseRemoteConfig.getInstance().also { remoteConfig = it }
        onDataGetSuccessListener = { onDone() }
        val timer: CountDownTimer = withContext(Dispatchers.Main) { RemoteConfigTimer(this@AdsManager).start() }
        config.fetchAndActivate().addOnCompleteListener {
            for ((key, value) in config.all) {
                remoteConfigData[key] = SdkRemoteConfigDto(value)
            }
            timer.cancel()
            val listener = onDataGetSuccessListener
            onDataGetSuccessListener = null
            listener?.invoke(true)
        }
    }

    /** Reads the fetched remote config into the SDK's tables and values. */
    fun onRemoteConfigUpdated() {
        lastFetchTime = 0L
        scope.launch(Dispatchers.IO) {
            coroutineScope { runRemoteFetch(this@AdsManager, null) }
            onDataInitSuccessListener?.action?.invoke()
            notifyConfigsUpdated()
        }
    }

    /** A real-time remote-config update: activates it and reads it again. */
    suspend fun handleConfigUpdate(context: Context, update: ConfigUpdate) {
        AppLogger.log("CoreController_ RemoteConfig onUpdate: ", update.updatedKeys)
        remoteConfig?.fetchAndActivate()
        onRemoteConfigUpdated()
    }

    /**
     * Fetches the remote config again and rebuilds the ad tables from it when they were last read
     * [minIntervalMs] or longer ago (the app going to the background, the network coming back).
     */
    fun checkUpdateRemoteConfig(context: Context, minIntervalMs: Long) {
        val config = remoteConfig ?: return
        if (System.currentTimeMillis() - lastFetchTime < minIntervalMs) {
            return
        }
        AppLogger.log("CoreController_ checkUpdateRemoteConfig ", context.packageName)
        config.fetchAndActivate()
        onRemoteConfigUpdated()
    }

    /** Whether the remote config is newer than the stored ad config. */
    fun validNewDataUpdate(): Boolean {
        val remoteVersion = remoteConfig?.getString("remote_version") ?: return false
        return remoteVersion.isNotBlank() && remoteVersion != AdsDebugLogger.getVersion()
    }

    fun loadNewData() {
        onRemoteConfigUpdated()
    }

    fun checkAndUpdate() {
        onRemoteConfigUpdated()
    }

    /** Builds the ad tables from the remote config's current (default) values. */
    suspend fun getDefaultXml(context: Context?) {
        lastFetchTime = 0L
        coroutineScope { runRemoteFetch(this@AdsManager, null) }
    }

    /**
     * Reads the stored ad config into this controller; readyFlag tells whether it is still fresh,
     * and a failure is handed back in result.
     */
    suspend fun loadValidCacheAds(
        context: Context,
        readyFlag: Ref.BooleanRef,
        result: Ref.ObjectRef<Throwable?>
    ) {
        val pages = Ref.ObjectRef<List<*>?>()
        ValidCacheAdsLoader(context, this, readyFlag, pages)().exceptionOrNull()?.let {
            result.element = it
        }
    }

    /** The same as [loadValidCacheAds] for an activity of the app, ignoring its outcome. */
    suspend fun awaitValidCacheAds(activity: Activity?) {
        val context = activity ?: AppContextProvider.appContext() ?: return
        loadValidCacheAds(context, Ref.BooleanRef(), Ref.ObjectRef())
    }

    /** Starts [awaitValidCacheAds] in the controller's scope and returns at once. */
    fun validCacheAds(activity: Activity?) {
        scope.launch { awaitValidCacheAds(activity) }
    }

    /** Starts the ads the app needs first: the open ad and the interstitial of the app screens. */
    fun loadAds(context: Context, force: Boolean = false) {
        if (!IkmSdkUtils.isNetworkConnected()) {
            return
        }
        if (force || !loadFlag) {
            val controller = openAdsController
            if (controller != null) {
                controller.loadDefaultOpenAds()
            }
        }
        loadInterstitialAds("in_app")
    }

    /**
     * Starts loading the first ad of the app start from the stored open-ads config (and its
     * default units), and the interstitial when the first-ad type is not the open ad.
     */
    suspend fun loadFirstAds(activity: Activity) {
        val repository = getRepository() ?: return
        val details = withContext(Dispatchers.IO) { repository.queryAdsOpenDetail() }
        val defaults = repository.getConfigPages()
        withContext(Dispatchers.Main) {
            openAdsController?.handleLoadFirstAds(activity, details, defaults)
        }
        if (firstAdsType != FirstAdsType.OPEN_AD.value) {
            getInterAdsController().loadAd(false)
        }
    }

    /** Starts [loadFirstAds] for [activity] on the SDK scope (the body of [InitFirstAdsContinuation]). */
    fun initActionFirstAds(activity: Activity) {
        scope.launch(Dispatchers.Main) { loadFirstAds(activity) }
    }

    fun prepareAds(activity: Activity?, force: Boolean) {
        val context = activity ?: AppContextProvider.appContext() ?: return
        loadAds(context, force)
    }

    fun preloadAds(activity: Activity?, force: Boolean) = prepareAds(activity, force)

    companion object {
        /** Entry point of the decompiled continuation of [getDefaultXml]. */
        @JvmStatic
        @JvmName("_access\$getDefaultXml")
        suspend fun accessGetDefaultXml(owner: AdsManager, context: Context?) = owner.getDefaultXml(context)
    }
}
