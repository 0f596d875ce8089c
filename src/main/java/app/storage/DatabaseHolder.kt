package app.storage

import android.content.Context
import assembly.AssemblyFactory
import cache.CachingProviders
import cache.InstanceProvider
import checks.Checks
import common.CommonDefaults
import common.CommonFactories
import creation.CreationFactory
import indexing.IndexedFactory
import java.io.Closeable
import java.io.IOException
import lookup.ContextLookupFactory
import provision.ValueProvider
import shared.SharedFactories
import store.Store
import support.CompositeFactory
import wrapping.WrappedFactory

class DatabaseHolder(
    context: Context?,
) : Closeable {

    @JvmField var sharedProvider: ValueProvider = CachingProviders.of(kotlin.jvm.internal.m_2.d)
    @JvmField var contextProvider: InstanceProvider
    @JvmField var registryProvider: ValueProvider
    @JvmField var creationFactory: CreationFactory
    @JvmField var storeProvider: ValueProvider
    @JvmField var mainProvider: ValueProvider

    /**
     * A null context throws before any provider is built, so a holder never exists half set up.
     */
    init {
        if (context == null) {
            throw NullPointerException("instance cannot be null")
        }
        // Built first because the later factories take contextProvider.
        contextProvider = InstanceProvider(context)
        val defaultFactory = Checks.defaultFactory
        val baseFactory = SharedFactories.baseFactory
        val registryCreation = CreationFactory(contextProvider, defaultFactory, baseFactory, 0)
        registryProvider = CachingProviders.of(IndexedFactory(19, contextProvider, registryCreation))
        creationFactory = CreationFactory(contextProvider, com.bumptech.glide.d_2.a, CommonFactories.pairedFactory, 1)
        val lookupProvider = CachingProviders.of(ContextLookupFactory(contextProvider, 16))
        // storeProvider must exist before the assembly and combined factories below, which take it
        // as an argument.
        storeProvider = CachingProviders.of(
            CombinedFactory(defaultFactory, baseFactory, CommonDefaults.storeFactory, creationFactory, lookupProvider, 2)
        )
        val wrappedFactory = WrappedFactory(defaultFactory, 9)
        val assemblyFactory = AssemblyFactory(contextProvider, storeProvider, wrappedFactory, baseFactory, 0)
        val combinedFactory = CombinedFactory(sharedProvider, registryProvider, assemblyFactory, storeProvider, storeProvider, 1)
        val compositeFactory = CompositeFactory(
            contextProvider, registryProvider, storeProvider, assemblyFactory, sharedProvider, storeProvider, storeProvider
        )
        val secondAssemblyFactory = AssemblyFactory(sharedProvider, storeProvider, assemblyFactory, storeProvider, 1)
        // mainProvider is built last because it depends on every provider and factory above.
        mainProvider = CachingProviders.of(
            CombinedFactory(defaultFactory, baseFactory, combinedFactory, compositeFactory, secondAssemblyFactory, 0)
        )
    }

    /**
     * Closes the Store from storeProvider. A failure surfaces as IOException.
     */
    @Throws(IOException::class)
    fun closeDatabase(){
        (storeProvider.get() as Store).close()
    }

    @Throws(IOException::class)
    override fun close() {
        // Lets the holder be used with use {}, which calls close and so closes the database.
        closeDatabase()
    }

}
