package appmodules

import ads.core.FactoryFunction
import app.callbacks3.ModuleInitLambda
import app.di.DicModule
import app.di.SuggestionsModule
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The five Koin modules the app starts with, each filled by one of the module-building lambdas:
 * the translator's database, preferences, repositories and view models; the dictionary
 * repository; the dictionary view models; the dictionary database; the suggestions database.
 */
object AppModules {
    @JvmField
    val dataModule: Module = module { FactoryFunction.CREATE_PREVIEW_CACHE(this) }

    @JvmField
    val networkModule: Module = module { FactoryFunction.CREATE_OPTION(this) }

    @JvmField
    val viewModelModule: Module = module { ModuleInitLambda.moduleInit(this) }

    @JvmField
    val repositoryModule: Module = module { DicModule(this) }

    @JvmField
    val useCaseModule: Module = module { SuggestionsModule(this) }
}
