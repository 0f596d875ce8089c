/*
 * Builds session objects and a component cache by integer kind from two untyped arguments whose
 * expected types depend on that kind. Each branch casts arg and arg2 and pulls its dependencies
 * from them, so a caller must pair the kind with matching arguments or a ClassCastException is
 * thrown.
 */
package ads.core

import common.FactoryArgs
import java.util.concurrent.atomic.AtomicReference

class FactoryProvider(
    val kind: Int,
    val arg: Any?,
    val arg2: Any?
) : () -> Any {

    /**
     * The suppression covers the kind-2 cast of arg to a function type, which cannot be checked at
     * run time because of type erasure.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any = when (kind) {
        0 -> {
            val components = arg as ComponentHolder

            SessionTags(
                components.requestQueue(),
                components.sessionSettings.value as SessionSettings,
                components.fileCache(),
                components.backgroundExecutor(),
                components.sessionArgs.value as SessionArgs,
                (arg2 as SessionPreferencesProvider).get(),
            )
        }

        1 -> {
            val components = arg as ComponentHolder
            ConfigSession(
                components.networkService(),
                components.backgroundExecutor(),
                components.requestQueue(),
                components.urlOpener(),
                components.identity(),
                (arg2 as LazySessionProvider).get()
            )
        }

        // The function's result is wrapped in a new AtomicReference, so invoke returns a non-null
        // value even when the function returns null.
        2 -> AtomicReference((arg as (ContextComponent) -> Any?).invoke(arg2 as ContextComponent))
        3 -> {
            val graph = arg as ComponentGraph

            // Kind 3 reads most arguments from the graph's container, which must be an
            // AdIdInitializer; arg2 supplies the DataSourceSpec.
            ComponentCache(
                (graph.container as AdIdInitializer).contextComponent(),
                (graph.container as AdIdInitializer).get(),
                arg2 as DataSourceSpec,
                (graph.container as AdIdInitializer).applicationComponent.idHolder.value as IdHolder,
                (graph.container as AdIdInitializer).applicationComponent.holderAlt.value as ComponentHolderAlt,
                graph.factoryArgs as FactoryArgs,
                (graph.container as AdIdInitializer).applicationComponent.holderSecond.value as ComponentHolderSecond,
                (graph.container as AdIdInitializer).applicationComponent.trackingComponent(),
            )
        }

        else -> {
            val owner = arg as HolderOwner

            SessionCoordinator(
                owner.context,
                owner.preferencesHolder.value as PreferencesHolder,
                owner.resourceReader.value as RawResourceReader,
                (arg2 as ComponentHolder).identity(),
            )
        }
    }
}
