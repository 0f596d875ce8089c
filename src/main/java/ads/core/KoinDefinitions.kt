// CombinedContext is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package ads.core

import android.view.ViewGroup

import androidx.room.Room

import com.helper.language.database.dic.DicDB
import com.helper.language.database.dic.fav.FavDao
import com.helper.language.database.dic.history.RecentsDao
import com.helper.language.database.sugggestns.SuggestedWordsDao
import com.helper.language.networkk.dicc.DiccClientt
import com.helper.language.repository.DiccRepoo

import conversations.db.ConversationDao
import conversations.db.ConversationMessagesDao
import database.AppDaoHolder
import history.HistoryDao
import app.api.TranslateApi
import app.util.AppPreferences
import repository.ConversationRepository
import conversations.db.ConversationStore
import repository.RepositoryImpl
import translate.viewmodel.BooleanFlagViewModel
import translate.viewmodel.ConversationViewModel
import translate.viewmodel.CountViewModel
import translate.viewmodel.ConversationViewModel2
import repository.ConversationDependencies
import translate.viewmodel.FlagViewModel
import translate.viewmodel.StateViewModel
import translate.viewmodel.TranslateViewModel

import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.ThreadContextElement

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import translate.all.language.translator.cameratranslator.db.AppDatabase

/**
 * One Function2 whose behavior is picked by index in invoke; both arguments arrive as Any? and
 * each branch casts them to the types it needs, so calling an instance with the wrong argument
 * types throws ClassCastException. Indexes 1 to 8 are fold and helper operations over coroutine
 * contexts and plain values, while 12 and above build app objects from a Koin Scope.
 */
class KoinDefinitions(val index: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (index) {
            // Indexes 0 and 9 to 11 (an ad SDK's view binder, kotlinx internals) stand in
            // KoinDefinitionsLibraryKinds.kt, left out of the build; here they reach the last branch.

            1 -> {
                // Fold step for printing a context: the first element is written bare and later
                // ones get a ", " separator, e.g. "" plus A gives "A", then "A" plus B gives "A,
                // B".
                val str1 = p1 as String
                val f1 = p2 as CoroutineContext.Element
                if (str1.length == 0) f1.toString() else "$str1, $f1"
            }

            2 -> {
                val acc = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                // Dropping any element with the same key first means the new element replaces it
                // instead of appearing twice; if nothing else is left, the element alone is the
                // result.
                val removed = acc.minusKey(element.key)
                if (removed == EmptyCoroutineContext) {
                    element
                } else {
                    // the continuation interceptor is kept as the last element
                    val interceptor = removed[ContinuationInterceptor]
                    // Example: acc holds Job and a dispatcher, element is a name; removed still
                    // holds both, the interceptor is the dispatcher, left is Job, giving
                    // CombinedContext(CombinedContext(Job, name), dispatcher).
                    if (interceptor == null) {
                        CombinedContext(removed, element)
                    } else {
                        val left = removed.minusKey(ContinuationInterceptor)
                        if (left == EmptyCoroutineContext) {
                            CombinedContext(element, interceptor)
                        } else {
                            CombinedContext(CombinedContext(left, element), interceptor)
                        }
                    }
                }
            }

            3 -> {
                val acc = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                // Unlike index 2, this delegates the merge to the public plus operator.
                acc.plus(element)
            }

            4 -> {
                // Returns the Boolean unchanged; a null or non-Boolean p1 makes the cast throw.
                val b38 = p1 as Boolean
                b38
            }

            5 -> {
                val str1 = p1
                val str2 = p2
                // Uses equals, so two nulls compare equal and values of different types compare
                // unequal.
                str1 == str2
            }

            6 -> {
                val num1 = p1 as Number
                // toInt truncates fractions, e.g. 2.7 becomes 2 and the result is 3; Int.MAX_VALUE
                // wraps to Int.MIN_VALUE after the increment.
                val i1 = num1.toInt()
                i1 + 1
            }

            7 -> {
                val a1 = p1
                val f1 = p2 as CoroutineContext.Element
                // Counts ThreadContextElements in a fold: other elements leave the accumulator as
                // it is, and a non-Int accumulator is treated as 1.
                if (f1 is ThreadContextElement<*>) {
                    val aField = a1 as? Int
                    val aField2 = aField ?: 1
                    // An accumulator of 0 is replaced by the element itself, e.g. starting from 0
                    // the first thread element yields that element, and a second one then yields 2
                    // because the element is not an Int.
                    if (aField2 == 0) {
                        f1
                    } else {
                        Integer.valueOf(aField2 + 1)
                    }
                } else {
                    a1
                }
            }

            8 -> {
                val tr = p1 as ThreadContextElement<*>?
                val e2 = p2 as CoroutineContext.Element
                // Keeps the first ThreadContextElement found: a non-null accumulator wins,
                // otherwise the element if it is one, otherwise null.
                tr ?: (e2 as? ThreadContextElement<*>)
            }

            // Koin definition branches: p1 must be a Scope and p2 a ParametersHolder even when the
            // holder goes unused, and each scope get fails when no definition of the requested
            // type is registered.
            12 -> {
                val s1 = p1 as Scope
                val p1 = p2 as ParametersHolder
                val a1 = s1.get<ConversationRepository>()
                ConversationViewModel(a1)
            }

            13 -> {
                val s1 = p1 as Scope
                val p1 = p2 as ParametersHolder
                val a1 = s1.get<RepositoryImpl>()
                TranslateViewModel(a1)
            }

            14 -> {
                val s1 = p1 as Scope
                val p1 = p2 as ParametersHolder
                val a1 = s1.get<ConversationDependencies>()
                ConversationViewModel2(a1)
            }

            15 -> {
                val s1 = p1 as Scope
                val p1 = p2 as ParametersHolder
                StateViewModel()
            }

            16 -> {
                val s1 = p1 as Scope
                val p1 = p2 as ParametersHolder
                CountViewModel()
            }

            17 -> {
                val s1 = p1 as Scope
                val p1 = p2 as ParametersHolder
                BooleanFlagViewModel()
            }

            18 -> {
                val s1 = p1 as Scope
                val p1 = p2 as ParametersHolder
                FlagViewModel()
            }

            19 -> {
                val s1 = p1 as Scope
                val p1 = p2 as ParametersHolder
                // androidContext only works when Koin was started with an Android context.
                val a1 = s1.androidContext()
                AppDaoHolder(a1)
            }

            20 -> {
                val s1 = p1 as Scope
                val p1 = p2 as ParametersHolder
                val a1 = s1.androidContext()
                AppPreferences(a1)
            }

            21 -> {
                val s1 = p1 as Scope
                val p1 = p2 as ParametersHolder
                // These DAO branches depend on an AppDatabase being defined in the same scope, so
                // the database definition must exist before any of them is resolved.
                val a1 = s1.get<AppDatabase>()
                a1.getFavPhrasesDao()
            }

            22 -> {
                val s1 = p1 as Scope
                val p1 = p2 as ParametersHolder
                val a1 = s1.get<AppDatabase>()
                a1.getTranslationHistoryDao()
            }

            23 -> {
                val s1 = p1 as Scope
                val p1 = p2 as ParametersHolder
                val a1 = s1.get<AppDatabase>()
                a1.getConversationDao()
            }

            24 -> {
                val s1 = p1 as Scope
                val p1 = p2 as ParametersHolder
                // The scope is asked for a ConversationStore, and the result must also be a
                // ConversationDao or the cast throws.
                val a1 = s1.get<ConversationStore>() as ConversationDao
                val a2 = s1.get<ConversationMessagesDao>()
                ConversationRepository(a1, a2)
            }

            25 -> {
                val s1 = p1 as Scope
                val p1 = p2 as ParametersHolder
                // The API comes from the static TranslateApi.translateService rather than from the
                // scope, so only the HistoryDao has to be registered.
                val api = TranslateApi.translateService
                val a1 = s1.get<HistoryDao>()
                RepositoryImpl(api, a1)
            }

            26 -> {
                val s1 = p1 as Scope
                val p1 = p2 as ParametersHolder
                val a1 = s1.get<AppPreferences>()
                val a2 = s1.get<AppDaoHolder>()
                val a3 = s1.get<HistoryDao>()
                ConversationDependencies(a1, a2, a3)
            }

            27 -> {
                val s1 = p1 as Scope
                val p1 = p2 as ParametersHolder

                // The dictionary service comes from DiccClientt directly; the three DAOs must be
                // defined in the scope.
                DiccRepoo(
                    DiccClientt.getDictionaryService(),
                    s1.get<RecentsDao>(),
                    s1.get<FavDao>(),
                    s1.get<SuggestedWordsDao>()
                )
            }

            // fallbackToDestructiveMigration drops and recreates the tables when no migration
            // covers a schema version change, losing stored words, and allowMainThreadQueries
            // removes Room's main-thread check. This branch does not cast p2.
            28 -> Room.databaseBuilder(
                (p1 as Scope).androidContext(),
                DicDB::class.java,
                "allword_dictionary"
            ).fallbackToDestructiveMigration().allowMainThreadQueries().build() as DicDB

            else -> {
                // Every index without its own branch, including negative ones, ends here, casts p1
                // to Scope and returns the recents DAO of DicDB.
                val s1 = p1 as Scope
                val p1 = p2 as ParametersHolder
                val a1 = s1.get<DicDB>()
                a1.getRecentDao()
            }
        }
    }

    /**
     * Prebuilt instances for indexes 0 to 29; read each one by its index in invoke, e.g.
     * dictionaryViewModel holds 12, which builds a ConversationViewModel.
     */
    companion object {
        val adViewBinder = KoinDefinitions(0)
        val stringConcat = KoinDefinitions(1)
        val contextCombiner = KoinDefinitions(2)
        val contextCombiner2 = KoinDefinitions(3)
        val booleanPass = KoinDefinitions(4)
        val equalityCheck = KoinDefinitions(5)
        val intIncrement = KoinDefinitions(6)
        val threadContextElement = KoinDefinitions(7)
        val elementSelector = KoinDefinitions(8)
        val contextUpdater = KoinDefinitions(9)
        val dictionaryTypeBuilder = KoinDefinitions(10)
        val dictionaryTypeBuilder2 = KoinDefinitions(11)
        val dictionaryViewModel = KoinDefinitions(12)
        val recentsViewModel = KoinDefinitions(13)
        val settingsViewModel = KoinDefinitions(14)
        val historyViewModel = KoinDefinitions(15)
        val favoritesViewModel = KoinDefinitions(16)
        val suggestionsViewModel = KoinDefinitions(17)
        val translatorSingleton = KoinDefinitions(18)
        val configSingleton = KoinDefinitions(19)
        val appDaoSingleton = KoinDefinitions(20)
        val appDaoSingleton2 = KoinDefinitions(21)
        val appDaoSingleton3 = KoinDefinitions(22)
        val dictionaryServiceSingleton = KoinDefinitions(23)
        val dictionaryRepositorySingleton = KoinDefinitions(24)
        val dictionaryDatabaseSingleton = KoinDefinitions(25)
        val recentDaoSingleton = KoinDefinitions(26)
        val favDaoSingleton = KoinDefinitions(27)
        val suggestedWordsDaoSingleton = KoinDefinitions(28)
        val dictionaryDaoSingleton = KoinDefinitions(29)
    }
}
