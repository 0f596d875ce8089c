/*
 * Builds one ad-unit component per call from the shared graph held in a ComponentCache, choosing
 * what to build by the integer provider code. Every branch takes its dependencies from the cache's
 * SDK and context components or reads one of its held values, so the cache must be fully wired
 * before invoke runs. Several branches read values of types that other branches build, such as
 * ListenerBase, TrackerArgs, TrackerState and LoaderBase.
 */
package ads.core

/**
 * Being a () -> Any? function, an instance can be passed wherever a no-argument factory is
 * expected; provider is fixed at construction, so a given instance always builds the same kind of
 * object.
 */
class ComponentFactory2(val owner: ComponentCache, val provider: Int) : () -> Any? {
    /**
     * Each cast throws ClassCastException if the cache holds a different type than the branch
     * expects.
     */
    override fun invoke(): Any? = when (provider) {
        0 -> {
            val b = owner.sdkComponent as ComponentHolder

            EventBaseFactory(
                owner.adType,
                b.backgroundExecutor(),
                owner.eventHolder.value as EventHolder,
                b.requestQueue(),
                EmptyPlaceholder((owner.contextComponent as HolderOwner).contextProvider()),
                owner.listenerBase.value as ListenerBase,
                owner.tracking.tracker(),
                (owner.sessionProvider as LazySessionProvider).get()
            )
        }

        1 -> {
            val b = owner.sdkComponent as ComponentHolder

            TrackerComponent(
                b.backgroundExecutor(),
                b.networkService(),
                owner.trackerArgs.value as TrackerArgs,
                b.trackerConfig.value as TrackerConfig,
                owner.adType,
                b.requestQueue(),
                b.urlOpener(),
                owner.mediation,
                owner.tracking.tracker(),
                owner.trackerSettings.value as TrackerSettings,
                owner.trackerState.value as TrackerState,
                owner.adOptions.value,
                (owner.sessionProvider as LazySessionProvider).get()
            )
        }

        // Code 2 constructs nothing: it returns the value held in the tracking component's state,
        // cast to TrackerState.
        2 -> owner.tracking.state.value as TrackerState
        3 -> SessionStatus(
            (owner.sdkComponent as ComponentHolder).requestQueue(),
            (owner.sdkComponent as ComponentHolder).urlOpener(),
            (owner.sessionProvider as LazySessionProvider).get()
        )

        4 -> {
            val b = owner.sdkComponent as ComponentHolder

            LoaderGroup(
                b.networkService(),
                b.downloader(),
                b.videoRepository(),
                (owner.contextComponent as HolderOwner).handler(),
                owner.adType
            )
        }

        // Code 5 builds a LoaderBase around the session alone; the else branch later reads a
        // LoaderBase back from the cache's loaderBase holder.
        5 -> LoaderBase((owner.sessionProvider as LazySessionProvider).get())
        6 -> Renderer(
            (owner.contextComponent as HolderOwner).handlerLoader.value as HandlerAdUnitLoader,
            owner.holderArg.value as HolderArg
        )

        7 -> ListenerBase((owner.contextComponent as HolderOwner).contextProvider())
        8 -> ReaderBase(
            owner.adType,
            (owner.sdkComponent as ComponentHolder).networkService(),
            owner.listenerBase.value as ListenerBase,
            (owner.sessionProvider as LazySessionProvider).get()
        )

        9 -> ServiceBase(
            (owner.contextComponent as HolderOwner).context,
            (owner.sdkComponent as ComponentHolder).deviceInfo(),
            (owner.sdkComponent as ComponentHolder).fileCache(),
            (owner.sdkComponent as ComponentHolder).identity(),
            (owner.contextComponent as HolderOwner).preferences(),
            (owner.sdkComponent as ComponentHolder).downloader(),
            (owner.sdkComponent as ComponentHolder).wrapperArg.value as WrapperArg,
            (owner.sdkComponent as ComponentHolder).trackerLoader.value as TrackerLoader,
            (owner.sdkComponent as ComponentHolder).settingsArg.value as SettingsArg,
            owner.mediation
        )

        // Code 10 builds TrackerArgs from the cache's helper value; any code not matched above,
        // such as 11 or -1, falls through to the AdUnitBase branch below.
        10 -> TrackerArgs(owner.sdkHelper.value as com.chartboost.sdk.impl.a_2)
        else -> AdUnitBase(
            (owner.contextComponent as HolderOwner).context,
            (owner.contextComponent as HolderOwner).handlerLoader.value as HandlerAdUnitLoader,
            (owner.sdkComponent as ComponentHolder).backgroundExecutor(),
            owner.loaderBase.value as LoaderBase,
            (owner.sdkComponent as ComponentHolder).videoRepository(),
            owner.mediation,
            (owner.sdkComponent as ComponentHolder).requestQueue(),
            owner.trackerState.value as TrackerState,
            (owner.sessionProvider as LazySessionProvider).get()
        )
    }
}
