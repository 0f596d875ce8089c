/*
 * Registers three Koin singles on a module, a DicDB, a RecentsDao and a FavDao, each from a shared
 * definition object cast to the needed type.
 */
package app.di

import ads.core.KoinDefinitions
import com.helper.language.database.dic.DicDB
import com.helper.language.database.dic.fav.FavDao
import com.helper.language.database.dic.history.RecentsDao
import org.koin.core.definition.Definition
import org.koin.core.module.Module

public object DicModule : Function1<Module, Unit> {
    @Suppress("UNCHECKED_CAST")
    public override fun invoke(module: Module) {
        // Singles: created once, and eagerly when the module is created at start.
        module.single<DicDB>(definition = KoinDefinitions.suggestedWordsDaoSingleton as Definition<DicDB>)
        module.single<RecentsDao>(definition = KoinDefinitions.dictionaryDaoSingleton as Definition<RecentsDao>)
        // Index 2 of SingleDefinitions looks up DicDB in the scope, so this single relies on the
        // DicDB single above.
        module.single<FavDao>(definition = SingleDefinitions.bookmarkDaoProvider as Definition<FavDao>)
    }
}
