package app.di

import com.helper.language.database.dic.DicDB
import com.helper.language.database.dic.fav.FavDao
import com.helper.language.database.dic.history.RecentsDao
import definitions.DefinitionLambdas

public object DicModule : Function1<oa.a_2, Unit> {
    public override fun invoke(module: oa.a_2) {
        val dicDbSingle = ma.c_2(
            la.a_2(ra.a_2.e, DicDB::class, DefinitionLambdas.suggestedWordsDaoSingleton, 1)
        )
        module.a(dicDbSingle)
        if (module.a) {
            module.c.add(dicDbSingle)
        }
        val recentsDaoSingle = ma.c_2(
            la.a_2(ra.a_2.e, RecentsDao::class, DefinitionLambdas.dictionaryDaoSingleton, 1)
        )
        module.a(recentsDaoSingle)
        if (module.a) {
            module.c.add(recentsDaoSingle)
        }
        val favDaoSingle = ma.c_2(
            la.a_2(ra.a_2.e, FavDao::class, SingleDefinitions.bookmarkDaoProvider, 1)
        )
        module.a(favDaoSingle)
        if (module.a) {
            module.c.add(favDaoSingle)
        }
    }
}
