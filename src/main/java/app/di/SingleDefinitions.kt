package app.di

import androidx.room.Room
import app.dicc.DiccRepoViewModel
import app.dictionary.ui.DictionaryViewModel
import com.helper.language.database.dic.DicDB
import com.helper.language.database.sugggestns.SuggestionsDatabase
import com.helper.language.repository.DiccRepoo
import welnovel.WelnoVelViewModel
import billing.z_2

/**
 * Several definitions sharing one class; [i] selects which one runs.
 */
internal class SingleDefinitions(private val i: Int) : Function2<Any, Any, Any> {


    /**
     * Every index outside 0..5 returns Unit, which noOpProvider relies on.
     */
    override fun invoke(p1: Any, p2: Any): Any {
        when (i) {
            0 -> {
                val scope = p1 as sa.b_2
                return Room.databaseBuilder(
                    context = z_2.d(scope),
                    klass = SuggestionsDatabase::class.java,
                    name = "recommended_database"
                )
                    .createFromAsset("recommended_database.db")
                    .fallbackToDestructiveMigration()
                    .build()

            }

            1 -> {
                val scope = p1 as sa.b_2
                // Resolves SuggestionsDatabase from the scope, so that database must also be
                // registered, as SuggestionsModule does.
                return scope.a<SuggestionsDatabase>(null, SuggestionsDatabase::class, null).getSuggestedWordDao()
            }

            2 -> {
                val scope = p1 as sa.b_2
                // Needs DicDB to be resolvable from the same scope.
                return scope.a<DicDB>(null, DicDB::class, null).getBookmarkDao()
            }

            3 -> {
                val scope = p1 as sa.b_2
                // Indexes 3 to 5 share one DiccRepoo lookup and differ only in the class they
                // build.
                return WelnoVelViewModel(scope.a<DiccRepoo>(null, DiccRepoo::class, null))
            }

            4 -> {
                val scope = p1 as sa.b_2
                return DictionaryViewModel(scope.a<DiccRepoo>(null, DiccRepoo::class, null))
            }

            5 -> {
                val scope = p1 as sa.b_2
                return DiccRepoViewModel(scope.a<DiccRepoo>(null, DiccRepoo::class, null))
            }

            else -> {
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
        public val noOpProvider: SingleDefinitions = SingleDefinitions(6)
    }
}
