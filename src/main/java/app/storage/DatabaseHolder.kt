/*
 * Builds the event-store dependency graph by hand from datatransport factories instead of through
 * a generated component. Each factory is fed the providers built before it, so the order of the
 * init block matters. Providers wrapped in DoubleCheck.provider create their value once on the
 * first get and then return that same instance. storeProvider therefore yields one
 * SQLiteEventStore, shared by every later factory and by closeDatabase. Closing the holder closes
 * that store.
 */
package app.storage

import android.content.Context
import assembly.AssemblyFactory
import com.google.android.datatransport.runtime.ExecutionModule_ExecutorFactory
import com.google.android.datatransport.runtime.dagger.internal.DoubleCheck
import com.google.android.datatransport.runtime.dagger.internal.Factory
import com.google.android.datatransport.runtime.dagger.internal.InstanceFactory
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_DbNameFactory
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_SchemaVersionFactory
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_StoreConfigFactory
import creation.CreationFactory
import indexing.IndexedFactory
import java.io.Closeable
import java.io.IOException
import lookup.ContextLookupFactory
import javax.inject.Provider
import com.google.android.datatransport.runtime.time.TimeModule_EventClockFactory
import com.google.android.datatransport.runtime.time.TimeModule_UptimeClockFactory
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import support.CompositeFactory
import wrapping.WrappedFactory

class DatabaseHolder(
    context: Context?,
) : Closeable {

    /**
     * Initialised before init runs, so the executor provider already exists when the factories
     * below take it.
     */
    @JvmField var sharedProvider: Provider<*> = DoubleCheck.provider(ExecutionModule_ExecutorFactory.create())
    @JvmField var contextProvider: Factory<Context>
    @JvmField var registryProvider: Provider<*>
    @JvmField var creationFactory: CreationFactory
    @JvmField var storeProvider: Provider<*>
    @JvmField var mainProvider: Provider<*>

    init {
        // A null context fails immediately with NullPointerException, before any provider is
        // built.
        if (context == null) {
            throw NullPointerException("instance cannot be null")
        }
        contextProvider = InstanceFactory.create(context)
        val defaultFactory = TimeModule_EventClockFactory.create()
        val baseFactory = TimeModule_UptimeClockFactory.create()
        val registryCreation = CreationFactory(contextProvider, defaultFactory, baseFactory, 0)
        registryProvider = DoubleCheck.provider(IndexedFactory(19, contextProvider, registryCreation))
        // Receives the database name and schema version factories, and is kept as a field rather
        // than a local value.
        creationFactory = CreationFactory(contextProvider, EventStoreModule_DbNameFactory.create(), EventStoreModule_SchemaVersionFactory.create(), 1)
        val lookupProvider = DoubleCheck.provider(ContextLookupFactory(contextProvider, 16))
        // Memoising the store here means assemblyFactory, both combined factories and
        // compositeFactory all receive the same SQLiteEventStore.
        storeProvider = DoubleCheck.provider(
            CombinedFactory(defaultFactory, baseFactory, EventStoreModule_StoreConfigFactory.create(), creationFactory, lookupProvider, 2)
        )
        val wrappedFactory = WrappedFactory(defaultFactory, 9)
        val assemblyFactory = AssemblyFactory(contextProvider, storeProvider, wrappedFactory, baseFactory, 0)
        val combinedFactory = CombinedFactory(sharedProvider, registryProvider, assemblyFactory, storeProvider, storeProvider, 1)
        val compositeFactory = CompositeFactory(
            contextProvider, registryProvider, storeProvider, assemblyFactory, sharedProvider, storeProvider, storeProvider
        )
        val secondAssemblyFactory = AssemblyFactory(sharedProvider, storeProvider, assemblyFactory, storeProvider, 1)
        // Top of the graph, combining the clocks with every intermediate factory; it is memoised
        // like the store.
        mainProvider = DoubleCheck.provider(
            CombinedFactory(defaultFactory, baseFactory, combinedFactory, compositeFactory, secondAssemblyFactory, 0)
        )
    }

    /**
     * Calling get() on a store that was never requested first builds it through the memoised
     * provider, then closes it.
     */
    @Throws(IOException::class)
    fun closeDatabase(){
        (storeProvider.get() as SQLiteEventStore).close()
    }

    @Throws(IOException::class)
    override fun close() {
        closeDatabase()
    }

}
