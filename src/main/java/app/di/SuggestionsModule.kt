package app.di

import com.helper.language.database.sugggestns.SuggestedWordsDao
import com.helper.language.database.sugggestns.SuggestionsDatabase

public object SuggestionsModule : Function1<oa.a_2, Unit> {
    public override fun invoke(module: oa.a_2) {
        val databaseSingle = ma.c_2(
            la.a_2(ra.a_2.e, SuggestionsDatabase::class, SingleDefinitions.suggestionsDatabaseProvider, 1)
        )
        module.a(databaseSingle)
        if (module.a) {
            module.c.add(databaseSingle)
        }
        // The DAO comes from the database registered just above, so both belong in the same
        // module.
        val daoSingle = ma.c_2(
            la.a_2(ra.a_2.e, SuggestedWordsDao::class, SingleDefinitions.suggestedWordsDaoProvider, 1)
        )
        module.a(daoSingle)
        if (module.a) {
            module.c.add(daoSingle)
        }
    }
}
