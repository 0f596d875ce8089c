/*
 * Packs several Koin definition bodies into one two-argument function class and picks the body by
 * the index given to the constructor. The companion holds one shared instance per index, and
 * modules cast these to Definition before registering them. Each body reads the Koin Scope from
 * the first argument and ignores the second. The DAO bodies look up their database in that same
 * scope, so the database single must also be registered.
 */
package app.di

import androidx.room.Room
import app.dictionary.ui.DictionaryViewModel
import com.helper.language.database.dic.DicDB
import com.helper.language.database.sugggestns.SuggestionsDatabase
import com.helper.language.repository.DiccRepoo
import welnovel.WelnoVelViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

/**
 * Several definitions sharing one class; [i] selects which one runs.
 */
internal class SingleDefinitions(private val i: Int) : Function2<Any, Any, Any> {


    override fun invoke(p1: Any, p2: Any): Any {
        when (i) {
            0 -> {
                // Casting p1 to Scope throws ClassCastException if a caller passes anything else.
                val scope = p1 as Scope
                // Copies recommended_database.db from the assets on first creation, and recreates
                // the database when no migration path exists.
                return Room.databaseBuilder(
                    context = scope.androidContext(),
                    klass = SuggestionsDatabase::class.java,
                    name = "recommended_database"
                )
                    .createFromAsset("recommended_database.db")
                    .fallbackToDestructiveMigration()
                    .build()

            }

            1 -> {
                val scope = p1 as Scope
                return scope.get<SuggestionsDatabase>(SuggestionsDatabase::class, null, null).getSuggestedWordDao()
            }

            2 -> {
                val scope = p1 as Scope
                return scope.get<DicDB>(DicDB::class, null, null).getBookmarkDao()
            }

            3 -> {
                val scope = p1 as Scope
                // Indices 3, 4 and 5 each wrap the DiccRepoo from the scope in a different view
                // model class.
                return WelnoVelViewModel(scope.get<DiccRepoo>(DiccRepoo::class, null, null))
            }

            4 -> {
                val scope = p1 as Scope
                return DictionaryViewModel(scope.get<DiccRepoo>(DiccRepoo::class, null, null))
            }

            5 -> {
                val scope = p1 as Scope
                return dic.input.DictionaryViewModel(scope.get<DiccRepoo>(DiccRepoo::class, null, null))
            }

            else -> {
                // Index 6, used by noOpProvider, and any other index return Unit.
                return Unit
            }
        }
    }

    companion object {

        public val bookmarkDaoProvider: SingleDefinitions = SingleDefinitions(2)
        public val suggestionsDatabaseProvider: SingleDefinitions =
            SingleDefinitions(0)
        public val suggestedWordsDaoProvider: SingleDefinitions = SingleDefinitions(1)
        public val dictionaryViewModelProvider: SingleDefinitions = SingleDefinitions(3)
        public val suggestionsViewModelProvider: SingleDefinitions = SingleDefinitions(4)
        public val historyViewModelProvider: SingleDefinitions = SingleDefinitions(5)
        @JvmField public val noOpProvider: SingleDefinitions = SingleDefinitions(6)
    }
}
