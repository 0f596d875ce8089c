package app.di

import com.helper.language.database.sugggestns.SuggestedWordsDao
import com.helper.language.database.sugggestns.SuggestionsDatabase
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

public object SuggestionsModule : Function1<Module, Unit> {
    public override fun invoke(module: Module) {
        val databaseSingle = SingleInstanceFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, SuggestionsDatabase::class, null, SingleDefinitions.suggestionsDatabaseProvider, Kind.Singleton)
        )
        module.indexPrimaryType(databaseSingle)
        if (module._createdAtStart) {
            module.eagerInstances.add(databaseSingle)
        }
        // The DAO comes from the database registered just above, so both belong in the same
        // module.
        val daoSingle = SingleInstanceFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, SuggestedWordsDao::class, null, SingleDefinitions.suggestedWordsDaoProvider, Kind.Singleton)
        )
        module.indexPrimaryType(daoSingle)
        if (module._createdAtStart) {
            module.eagerInstances.add(daoSingle)
        }
    }
}
