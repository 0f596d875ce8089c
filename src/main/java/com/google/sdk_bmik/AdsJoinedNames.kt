package com.google.sdk_bmik

/*
 * Names under which some files of the SDK refer to a type that the package holds under another
 * name. Each alias points at the fuller definition, so both names reach the same code.
 */

/** The SDK log, as some native-ad and reload files call it. */
typealias DebugLog = AppLogger

/** The SDK log, as the GAM custom-native reload files call it. */
typealias Logger = AppLogger

/** The SDK log, as the GAM banner floor callback calls it. */
typealias LogHelper = AppLogger

/** A load listener, as the fail/loaded notifiers name their parameter type. */
typealias AdLoadListenerImpl = AdLoadListener

/** The SDK's controller, as the remote-config and ad-loading steps name their receiver. */
typealias AdConfigState = AdsManager

/** The banner config of one screen (one row of banner_ads_dto), under the names of its loaders. */
typealias AdsNetworkDetail = com.meltato.android.sdk.model.dto.BannerAdsDto

typealias BaseAds = com.meltato.android.sdk.model.dto.BannerAdsDto

typealias BannerAdDto = com.meltato.android.sdk.model.dto.BannerAdsDto

typealias CommonFile = com.meltato.android.sdk.model.dto.BannerAdsDto

typealias AdsEntity = com.meltato.android.sdk.model.dto.BannerAdsDto

typealias SubAdsConfig = com.meltato.android.sdk.model.dto.BannerAdsDto

/** The ad-config DAO, as the full-ads saver casts it. */
typealias CommonFileDaoImpl = AdsDaoImpl

/** The Ad Manager banner controller, as its callbacks and the banner controller name it. */
typealias AdsGroup = BannerGamAds

/** Loads the next Ad Manager banner floor after one finished (sequential floors). */
typealias AdLoadCallbackSequent = AdLoadCallback2

/** Ends a sequential Ad Manager banner load: clears the loading flag, then tells the caller. */
typealias AdLoadListenerDelegate = AdLoadDelegatingListener

/** Orders floors by priority, highest first. */
typealias AdPriorityComparator = AdsFloorPriorityComparator3

typealias FloorPriorityComparator = AdsFloorPriorityComparator3

/** Ad events of one Ad Manager banner unit load. */
internal typealias BannerUnitAdListener = BannerAdManagerListener2

/** Stores the Ad Manager banner unit that finished loading. */
typealias BannerLoadedHandler = AdManagerBannerLoadedAction2

/** Reports that an Ad Manager banner unit failed to load. */
typealias BannerFailedHandler = FailedLoadAction

/** Counts one parallel Ad Manager banner floor as done. */
typealias BannerLoadCallback = FloorLoadCheckAction

/** Loads Ad Manager banners by the floor config it is handed. */
typealias BannerBidAdsCallback = BannerLoadLambda

/** Completion listeners of banner and interstitial floor loads. */
typealias BannerAdLoadListener = AdLoadListener

typealias InterstitialFloorLoadListener = AdLoadListener

typealias InterstitialListener = AdLoadListener

/** The AdMob banner controller, under the names its callbacks use. */
typealias BannerLoader = BannerAdLoader

typealias AdMobBannerManager = BannerAdLoader

typealias LoadedAdsStore = BannerAdLoader

/** Load listener of a collapsible Ad Manager banner. */
typealias AdManagerBannerCallback = AdLoadListener

/** Ends an Ad Manager collapsible banner show like its AdMob twin. */
typealias GamCollapseCallbackWrapper = AdsCallbackWrapper

/** Result of the Ad Manager backup banner load. */
typealias BackupGamCallback = BannerAdsLoadListener

/** Listener events of a banner that the Ad Manager collapsible path forwards. */
typealias BannerAdsEventListener = AdsEventListener

/** Tracker of the Ad Manager native preload (screen, action, network, script). */
typealias AdManagerPreloadListener = AdsActionEvent

/** Forwards the events of a native ad to its tracker. */
typealias AdManagerForwardingListener = DelegatingAdListener

/** Result of a native preload, handed on to the caller's load callback. */
typealias AdLoadResultAdapter = NativeAdLoadListener

typealias AdMobLoadResultAdapter = NativeAdLoadListener

/** Orders loaded app-open ads, highest priority first. */
typealias LoadedTimeOrder = OpenAdPriorityComparator

/** Orders the states of a parallel app-open load, highest priority first. */
typealias CheckLoadedPriorityOrder = OpenAdsCheckComparator

/** The default-unit load of a sequential first open ad (see [AppOpenLoadCallback3]). */
typealias DefaultStartCallback = AppOpenLoadCallback3

/** The mediation load started with the first open ad reports to nobody. */
typealias FirstAdsMediationCallback = NoOpAdsCallback

/** Show callbacks of the first open ad, as the first-ad timer names them. */
typealias FirstAdsLoadCallback = AppOpenAdCallback2

typealias FirstAdsFailCallback = OpenAdCallback

/** Hides the layout of a failed layout load and tells the caller. */
internal typealias LayoutAdsLoadCallback = HideViewAndFailAction

/** The AdMob native controller, under the names its load callbacks use. */
typealias AdsHelper2 = NativeAdRenderer2

typealias LoadedAdsCache = NativeAdRenderer2

/** The Ad Manager native controller, under the names its load callbacks use. */
typealias AdsHelper = AdsWidgetBuilder

typealias LoadedAdsHolder = AdsWidgetBuilder

/** The MAX native controller, as its load callbacks name it. */
typealias LoadedAdsBuffer = AdViewState

/** The trimmed unit id of a detail or floor for a network, under the names its callers use. */
typealias AdUnitIds = AdUnitIdResolver

typealias AdUnitResolver = AdUnitIdResolver

typealias AdUnitIdUtil = AdUnitIdResolver

typealias AdsDetailKeys = AdUnitIdResolver

typealias AdsIdHelper = AdUnitIdResolver

typealias DetailAdUnitIdResolver = AdUnitIdResolver

typealias AdManagerUnitIdResolver = AdUnitIdResolver

typealias FloorAdUnitIds = AdUnitIdResolver

// ---- native shows of NativeAdsManager ----

/** Standard AdMob native show, held until the AdMob ad has loaded. */
typealias AdMobLoadAndShow = ShowNativeAdAction2

/** Event listener of a standard native show (tracker plus caller callback). */
typealias AdListenerWrapper = AdsEventWrapper

/** Event listener handed on with a backup native show. */
typealias AdsLoaderParams = AdsEventWrapper

/** Tracker of a standard native show, handed on with a backup native show. */
typealias BackupAdsParams = NativeShowListener

/** Tracker of a standard native show, handed on with a backup native show. */
typealias AdsRequest = NativeShowListener

/** Event listener of a custom-layout native show. */
typealias AdsEventTracker = AdsEventListener

/** Event listener of a widget-layout native show. */
typealias AdsNativeCallback = AdsEventListener

/** Load result listener of a custom-layout native show. */
typealias AdsCallbackHolder = AdLoadListener

/** Event listener of a widget-layout native show (forwards to its tracker). */
typealias AdsLayoutConfig = ForwardingAdsListener

/** Tracker of a widget-layout native show. */
typealias AdsViewOptions = CustomLayoutShowListener

/** Load result of a widget-layout native show. */
typealias AdsHolder = ViewHidingAdListener2

/** GAM widget-layout show that falls back to the backup native load. */
typealias AdManagerLayoutFallbackCallback = AdLoadCallback

/** Reload of a custom AdMob native show. */
internal typealias CustomNativeAdMobLoadCallback = ReloadableNativeAd

/** Reload of a custom MAX native show. */
typealias CustomNativeAdsReloadController = NativeAdReloadController

/** Event listeners that forward a native show's events to its tracker. */
typealias AdMobForwarder = ForwardingListener
typealias AdManagerForwarder = ForwardingListener
typealias AdMobEventAdapter = ForwardingListener
typealias AdManagerEventAdapter = ForwardingListener

/** Custom native banner load results: a failure goes to the backup banner load. */
internal typealias LoadAdCallback = RetryLoadAdCallback
internal typealias LoadNativeAdMaxCallback = RetryLoadAdCallback

/** Load result of the GAM backup ad of a custom native banner. */
typealias AdManagerBannerBackupLoader = NativeAdsLoadCallback2

/** Completes the load trackers of floor loads. */
typealias AdLoadTrackers = AdsCallbackHelper

/** Show result of a native show. */
typealias AdObject = com.meltato.android.sdk.model.dto.BaseLoadedAdsDto<*>

/** Show result of a native show. */
typealias BaseAdsShow<T> = com.meltato.android.sdk.model.dto.BaseLoadedAdsDto<T>

/** Tracker of a MAX native banner preload. */
typealias AdTrackingInfo = AdsActionEventWrapper

/** Event listener of a MAX native banner preload (forwards to its tracker). */
typealias AdTrackingCallback = ForwardingListener

/** The app, whose start-up work runs in the background. */
typealias AdsInitConfig = ads2.AppContextHolder

/** Event listener of a GAM mediation banner load. */
typealias BannerAdsListener = AdsEventListener

/** Event listener of an AdMob mediation banner load. */
typealias BannerMediationListener = AdsEventListener

/** Drops the pending reload of a custom AdMob native ad when its container detaches. */
internal typealias DetachReloadListener = NativeViewDetachListener2

/** Ignores the result of an in-app open-ad load. */
typealias InAppFallbackConsumer = EmptyStringConsumer

/** Orders loaded open ads by priority, highest first. */
typealias CompleteRequest = OpenAdPriorityComparator

/** One stored open-ad default of the remote config ("data_sdk_local"). */
typealias BaseUnitInsDto = com.meltato.android.sdk.model.dto.OpenAdsDefaultDetails

/** The SDK's app state (tracked activities, network state), as the ads controller calls it. */
typealias AdsSdkState = AppStateHolder

/** The banner controller, as the widget reload callback calls it. */
typealias BannerController = BannerAdsController
