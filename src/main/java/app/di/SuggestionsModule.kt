/*
 * Registers the suggestions database and its word DAO as Koin singles; the DAO body, index 1,
 * looks up the database single, so both must be in the same Koin graph.
 */
package app.di

import com.helper.language.database.sugggestns.SuggestedWordsDao
import com.helper.language.database.sugggestns.SuggestionsDatabase
import org.koin.core.definition.Definition
import org.koin.core.module.Module

public object SuggestionsModule : Function1<Module, Unit> {
    @Suppress("UNCHECKED_CAST")
    public override fun invoke(module: Module) {
        module.single<SuggestionsDatabase>(definition = SingleDefinitions.suggestionsDatabaseProvider as Definition<SuggestionsDatabase>)
        module.single<SuggestedWordsDao>(definition = SingleDefinitions.suggestedWordsDaoProvider as Definition<SuggestedWordsDao>)
    }
}
