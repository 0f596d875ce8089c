package app.di

import com.helper.language.database.dic.DicDB
import com.helper.language.database.dic.fav.FavDao
import com.helper.language.database.dic.history.RecentsDao
import definitions.DefinitionLambdas
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

public object DicModule : Function1<Module, Unit> {
    public override fun invoke(module: Module) {
        val dicDbSingle = SingleInstanceFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, DicDB::class, null, DefinitionLambdas.suggestedWordsDaoSingleton, Kind.Singleton)
        )
        module.indexPrimaryType(dicDbSingle)
        if (module._createdAtStart) {
            module.eagerInstances.add(dicDbSingle)
        }
        val recentsDaoSingle = SingleInstanceFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, RecentsDao::class, null, DefinitionLambdas.dictionaryDaoSingleton, Kind.Singleton)
        )
        module.indexPrimaryType(recentsDaoSingle)
        if (module._createdAtStart) {
            module.eagerInstances.add(recentsDaoSingle)
        }
        val favDaoSingle = SingleInstanceFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, FavDao::class, null, SingleDefinitions.bookmarkDaoProvider, Kind.Singleton)
        )
        module.indexPrimaryType(favDaoSingle)
        if (module._createdAtStart) {
            module.eagerInstances.add(favDaoSingle)
        }
    }
}
