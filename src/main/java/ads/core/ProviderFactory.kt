/*
 * Builds one of several ad-SDK services when invoked. Which service it builds depends on kind, and
 * its dependencies come from the three untyped slots first, second and third. Each branch casts
 * those slots to the components it expects, so a kind paired with arguments of other types makes
 * invoke throw ClassCastException. Several branches draw shared services such as the network
 * service and the tracking manager from a ConsentConfig and a LazySessionProvider, while kind 4
 * wraps its dependencies in lazy holders.
 */
package ads.core

import android.content.SharedPreferences

class ProviderFactory(
    @JvmField val first: Any?,
    @JvmField val kind: Int,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : Function0<Any?> {
    /**
     * Fixes kind to 6 and stores androidComponent in first, consentSettings in second and
     * trackerComponent in third; branch 6 casts the slots in that order.
     */
    constructor(
        androidComponent: AndroidComponent,
        trackerComponent: TrackerComponent,
        consentSettings: ConsentSettings
    ) : this(androidComponent, 6, consentSettings, trackerComponent)

    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                val environment = (first as ApplicationComponent).environment()
                val config = second as ConsentConfig
                // Kind 0 combines the application environment with the config's reachability, body
                // builder, time source, network and video repository, plus the session tracking
                // manager.
                RequestDispatcher(
                    environment,
                    config.reachability(),
                    config.requestBodyBuilder(),
                    config.timeSource(),
                    config.networkService(),
                    config.videoRepository(),
                    (third as LazySessionProvider).trackingManager()
                )
            }
            1 -> {
                val android = first as AndroidComponentImpl
                val config = second as ConsentConfig
                // Kind 1 takes the context and application from the Android component and gets its
                // OM SDK manager from the builders in third.
                ClickHandler(
                    android.context,
                    android.application(),
                    config.fileCache(),
                    config.networkService(),
                    (third as OmSdkBuilders).omSdkManager()
                )
            }
            2 -> {
                // Kind 2 builds a fresh CallbackAdapter around the Android context for each call,
                // so adapters are never shared between recorders.
                val adapter = CallbackAdapter((first as AndroidComponentImpl).context)
                val config = second as ConsentConfig
                ImpressionRecorder(adapter, config.networkService(), (third as LazySessionProvider).trackingManager())
            }
            3 -> {
                val android = first as AndroidComponentImpl
                val config = second as ConsentConfig
                // Kind 3 reads adUnitStore and videoCachePolicy through value while the loader is
                // being built, and passes null as the final constructor argument.
                AdLoader(
                    android.context,
                    config.fileCache(),
                    config.timeSource(),
                    config.networkService(),
                    android.sharedPreferences(),
                    config.videoRepository(),
                    config.adUnitStore.value,
                    config.videoCachePolicy.value,
                    (third as ConsentSettings).privacyApi(),
                    null
                )
            }
            4 -> {
                val provider = second as LazySessionProvider
                // Nothing is resolved here: each lazy runs its supplier only on first access, so
                // trackers and sources are created only if AdSessionFactory reads them.
                val sessionLazy = lazy(TrackerSupplier(provider, 0))
                val source = third as Lazy<Nothing>
                // The same source backs both of these lazies, and supplier kinds 2 and 3 tell them
                // apart.
                val primarySourceLazy = lazy(LazyValueSupplier(source, 2))
                val secondarySourceLazy = lazy(LazyValueSupplier(source, 3))
                val adConfigLazy = lazy(TrackerSupplier(provider, 1))
                val mediationLazy = lazy(TrackerSupplier(provider, 2))
                val measurementLazy = lazy(TrackerSupplier(provider, 3))
                AdSessionFactory(
                    secondarySourceLazy,
                    sessionLazy,
                    primarySourceLazy,
                    first as Lazy<Nothing>,
                    adConfigLazy,
                    mediationLazy,
                    measurementLazy
                )
            }
            5 -> {
                // Kind 5 treats first as a three-argument factory, calls it with the holder's
                // player, the holder itself and the callback, and casts the result to
                // VideoProgressController.
                val factory = first as (Any?, Any?, Any?) -> Any?
                val holder = second as VideoPlayerHolder
                factory(holder.player, holder, third as PlayerCallback) as VideoProgressController
            }
            6 -> {
                val preferences: SharedPreferences = (first as AndroidComponentImpl).sharedPreferences()
                val trackingManager = (third as LazySessionProvider).trackingManager()
                val store = m.m_2(preferences, trackingManager)
                // The single store built from the preferences and the tracking manager is shared
                // by the preference store and both readers, so all of them see the same data.
                val preferenceStore = PreferenceStore(store, trackingManager)
                val reader = PreferenceReader(store)
                val callback = t9.d_2(21)
                val secondReader = PreferenceReader(store)
                val spotController = SpotController(
                    preferenceStore,
                    reader,
                    callback,
                    secondReader,
                    (second as ConsentSettings).spotState.value
                )
                // The adapter is set after construction, and the controller itself is the value of
                // this branch.
                spotController.callbackAdapter = CallbackAdapter(4)
                spotController
            }
            else -> {
                // Every kind outside 0 to 6 falls into this branch, so an unknown kind surfaces as
                // a cast failure on first rather than being rejected at the when.
                val endpoint = (first as EndpointComponent).endpoint.value
                val config = second as ConsentConfig
                CompleteRequest(
                    endpoint,
                    config.requestBodyBuilder(),
                    config.adUnitParser(),
                    (third as LazySessionProvider).trackingManager()
                )
            }
        }
}
