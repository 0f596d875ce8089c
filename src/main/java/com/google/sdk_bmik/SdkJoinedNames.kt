package com.google.sdk_bmik

/*
 * Names (M–Z) under which some files of the SDK refer to a type that the package holds under
 * another name. Each alias points at the fuller definition, so both names reach the same code.
 */

/** Shows a GAM banner that finished loading as one floor of a parallel request. */
typealias ParallelAdLoadedHandler = AdManagerBannerLoadCallback

/** Stores a GAM banner that finished loading as one floor of a sequential request. */
typealias SequentAdLoadedHandler = FloorLoadedCallback

/** Moves a sequential GAM floor request on after a failure. */
typealias SequentAdFailedHandler = AdFailedCallback

/** Stores the priority GAM banner that finished loading. */
typealias PriorityBannerLoadedHandler = AdManagerBannerLoadedAction

/** Reports that the priority GAM banner failed to load. */
typealias PriorityBannerFailedHandler = FailedLoadAction

/** Loads GAM banners from the mediation config. */
internal typealias MediationDtoCallback = BannerGamMediationLambda

/** Show result of a pooled GAM banner that also keeps reloading it. */
typealias ShowBannerLoadListener = ReloadingAdsListener

/** Reports a failed banner show. */
internal typealias ShowFailedCallback = AdFailedCallback2

/** Reports a banner shown. */
typealias ShowLoadedCallback = AdLoadedCallback

/** Full-screen callback of a shown GAM open ad. */
typealias ShowAdContentCallback = AppOpenAdCallback3

/** Load callback of one GAM open-ad unit. */
typealias SingleAdLoadCallback = AppOpenLoadCallback5

/** Orders open-ad units by priority, highest first. */
typealias PriorityOrder = OpenAdsPriorityDescComparator

/** Orders open-ad units by priority, highest first. */
typealias PriorityOrder2 = OpenAdsPriorityDescComparator

/** Result of the sequential open-ad chain at start-up; paired with the default load's result. */
typealias SequentStartCallback = AppOpenLoadCallback3

/** Ignores the result of an in-app open-ad reload. */
typealias NextInAppDefaultCallback = NoOpAdsCallback

/** Ignores the result of an in-app mediation open-ad reload. */
typealias NextInAppMediationCallback = NoOpAdsCallback

/** Tracker of a custom-layout native show (screen, action, network, script). */
typealias NativeAdsContainer = AdsActionEventWrapper

/** Event listener of a custom-layout native show: forwards to the tracker, reports clicks. */
typealias NativeAdsCallback = ClickTrackingAdListener

/** Load result of a custom-layout native show: reports, hides the given view. */
typealias NativeAdsViewHolder = ViewHidingAdListener

/** Tracker of a custom native banner show. */
typealias NativeBannerTracker = AdsActionEventWrapper

/** Tracker of a widget-layout native show. */
typealias NativeLayoutListener = CustomLayoutShowListener

/** Tracker of a widget-layout native show. */
typealias WidgetLayoutListener = CustomLayoutShowListener

/** Event listener of a widget-layout native show. */
typealias NativeLayoutForwarder = ForwardingAdsListener

/** Event listener of a widget-layout native show. */
typealias WidgetLayoutForwarder = ForwardingAdsListener

/** Load result of a widget-layout native show: reports, hides the shimmer (and the slot on failure). */
typealias NativeLayoutLoadCallback = ViewHidingAdListener2

/** Load result of a widget-layout native show. */
typealias WidgetLayoutLoadCallback = ViewHidingAdListener2

/** Shows the AdMob backup native in a widget layout once it has loaded. */
typealias NativeLayoutAdMobBackupLoader = NativeAdMobLoader

/** Shows the AdMob backup native in a widget layout once it has loaded. */
typealias WidgetLayoutAdMobBackupLoader = NativeAdMobLoader

/** Shows the Ad Manager backup native in a widget layout once it has loaded. */
typealias NativeLayoutAdManagerBackupLoader = NativeAdManagerCallback

/** Shows the Ad Manager backup native in a widget layout once it has loaded. */
typealias WidgetLayoutAdManagerBackupLoader = NativeAdManagerCallback

/** Widget-layout AdMob load result: shows the ad, or falls back to the backup network. */
typealias NativeLayoutFallbackCallback = InlineBannerLoadCallback

/** The native-ads controller, under the name its logs and most callers use. */
typealias NativeAdsController = NativeAdsManager

/** The AdMob native controller, as the floor listeners name it. */
typealias TrackingHelper = NativeAdRenderer2

/** Tracker + load result of a standard native show that owns a loading view. */
typealias NativeViewAdMobListener = NativeShowListener

/** Tracker + load result of a standard native show that owns a loading view. */
typealias NativeViewAdManagerListener = NativeShowListener

/** Ad Manager load result of a standard native show: shows once loaded, else tries the backup. */
typealias NativeAdsLoadCallbackManager = NativeShowCallback

/** MAX load result of a standard native show: shows once loaded, else tries the backup. */
typealias MaxLoadCallback = NativeShowCallback

/** Deferred Ad Manager show of a custom native banner. */
internal typealias NativeAdsLoadHolderAdManager = NativeAdShowAction

/** Deferred MAX show of a custom native banner. */
typealias MaxCustomBannerLoadAction = ShowNativeAdTask

/** Ad Manager / AdMob / MAX load result of a custom native banner: shows, else loads the backup banner. */
internal typealias RetryListener = RetryLoadAdCallback

/** Deferred AdMob show in a custom layout. */
typealias NativeAdsLayoutLoadAction = ShowNativeAdsLambda

/** Deferred Ad Manager show in a custom layout. */
internal typealias NativeAdsLayoutManagerAction = LoadAdsInvoker

/** MAX load result of a custom-layout show. */
typealias NativeAdsLayoutMaxCallback = NativeAdsLayoutLoadCallback

/** AdMob native floors of the bid config. */
internal typealias NativeAdMobFloorCallback = BannerFloorNativeLoader

/** Ad Manager native floors of the bid config. */
typealias NativeAdManagerFloorCallback = NativeGamLoadCallback

/** Trackers (screen, action, network, script) of native preloads. */
typealias NativeAdMobListener = AdsActionEvent

/** Trackers (screen, action, network, script) of native preloads. */
typealias NativeAdManagerListener = AdsActionEvent

/** Tracker of a native banner preload. */
typealias PreloadAdListener = AdsActionEvent

/** Result of a native banner preload. */
typealias PreloadAdLoadCallback = NativePreloadListener

/** Reports a widget-layout show of a ready ad. */
typealias NativeLayoutShowCallbackAdMob = NativeCustomLayoutCallback

/** Reports a widget-layout show of a ready ad. */
typealias NativeLayoutShowCallbackAdManager = NativeCustomLayoutCallback

/** Hands the shown ad to the widget view. */
internal typealias WidgetAdViewShowCallback = WidgetAdLoadCallback

/** Hands the shown ad to the widget view. */
internal typealias WidgetAdViewCallback = WidgetAdLoadCallback

/** Event listener of a widget-layout show. */
typealias NativeLayoutCallback = ForwardingAdsListener

/** Load result of a widget-layout show. */
typealias NativeAdsCustomListener = ViewHidingAdListener2

/** Reports a failed native reload. */
typealias NativeReloadListener = AdLoadListener

/** Starts the reload countdown when a MAX native slot is attached. */
internal typealias NativeMaxAttachListener = ReloadOnAttachListener3

/** Tracker of a MAX native preload. */
typealias NativeTrackingInfo = CustomLayoutShowListener

/** Event listener of a MAX native preload. */
typealias TrackingAdsEventListener = ForwardingAdsListener

/** Load result of a MAX native preload, handed to the caller's callback. */
typealias NativeLoadListenerAdapter = NativeAdLoadListener

/** Load results of AdMob / MAX banner floors. */
typealias MaxBannerLoadListener = AdLoadListener

/** Load results of AdMob / MAX banner floors. */
typealias MobBannerLoadListener = AdLoadListener

/** Event listener of a backup native show. */
typealias NativeAdsHelper = AdsEventWrapper

/** Event listener of a backup native show. */
typealias NativeAdConfig = AdsEventWrapper

/** The Ad Manager native controller, holding its loaded items. */
typealias NativeAdsControllerFactory = AdsWidgetBuilder

/** Event listener of a backup native show. */
typealias NativeAdsRequest = AdsEventWrapper

/** Load result of the widget layout's AdMob show. */
typealias WidgetLayoutHolder = ViewHidingAdListener2

/** Load result of a MAX native-banner preload, handed on to the banner's load callback. */
typealias MaxPreloadCallback = NativeAdLoadListener

/** Loads the MAX native floors once the bid config has been read. */
internal typealias MaxBidAdsCallback = NativeFloorLoadCallback
