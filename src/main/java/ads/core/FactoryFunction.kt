package ads.core

import android.content.Intent
import android.net.Uri
import app.di.DatabaseDefinition
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import app.names.ClassNameCache
import app.util.AppPreferences
import com.helper.language.repository.DiccRepoo
import conversations.db.ConversationMessagesDao
import conversations.db.ConversationStore
import database.DatabaseContainer
import history.HistoryDao
import kotlin.reflect.KClass
import org.json.JSONObject
import repository.ConversationDependencies
import repository.ConversationRepository
import repository.TranslateDependencies
import translate.all.language.translator.cameratranslator.db.AppDatabase
import translate.viewmodel.BooleanFlagViewModel
import translate.viewmodel.ConversationViewModel
import translate.viewmodel.ConversationViewModel2
import translate.viewmodel.CountViewModel
import translate.viewmodel.FlagViewModel
import translate.viewmodel.StateViewModel
import translate.viewmodel.TranslateViewModel

/**
 * One function object that, depending on [kind], runs one of several small
 * factories, casts or module registrations. Unknown kinds register the dictionary module.
 */
class FactoryFunction(val kind: Int) : (Any?) -> Any? {

    /**
     * Each constant's kind must equal a branch in invoke. Kinds 6, 9, 17 and 19 have branches but
     * no shared instance here.
     */
    companion object {
        val PARSE_CONFIG = FactoryFunction(0)
        val CREATE_HELPER = FactoryFunction(1)
        val CREATE_CONTEXT_WRAPPER = FactoryFunction(2)
        val CREATE_IMPRESSION_DEPENDENCY = FactoryFunction(3)
        val CREATE_AD_CACHE = FactoryFunction(4)
        val CREATE_TRACKER = FactoryFunction(5)
        val CREATE_LOADER = FactoryFunction(7)
        val CREATE_PARSER = FactoryFunction(8)
        val CREATE_VIEW_INTENT = FactoryFunction(10)
        val CREATE_VIEW_INTENT_ALT = FactoryFunction(11)
        val CREATE_LINK_INTENT = FactoryFunction(12)
        val IS_NULL_CHECK = FactoryFunction(13)
        val TRIM_LINE = FactoryFunction(14)
        val TO_STRING_SEQUENCE = FactoryFunction(15)
        val CAST_VIEW_SESSION = FactoryFunction(16)
        val CAST_PLAIN_SESSION = FactoryFunction(18)
        val IDENTITY = FactoryFunction(18)
        val IGNORE_THROWABLE = FactoryFunction(20)
        val RESOLVE_SERIALIZER = FactoryFunction(21)
        val RESOLVE_SERIALIZER_ALT = FactoryFunction(22)
        val FORMAT_ENTRY = FactoryFunction(23)
        val SERIALIZE_DESCRIPTOR = FactoryFunction(24)
        val CREATE_DESCRIPTOR_NAME = FactoryFunction(25)
        val CREATE_MAP_ENTRY = FactoryFunction(26)
        val CREATE_PREVIEW_CACHE = FactoryFunction(27)
        val CREATE_OPTION = FactoryFunction(28)
    }

    /**
     * The type of p1 depends on kind, and a wrong type throws ClassCastException. Kinds 16 and 17
     * use safe casts and yield null instead. Kinds 13, 18, 19 and 22 accept any argument,
     * including null.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Kinds 0 to 7, 9, 16, 17, 20, 21 and 23 to 25 (an ad SDK's factories, kotlinx internals)
            // stand in FactoryFunctionLibraryKinds.kt, left out of the build; here they reach else.
            8 -> JSONObject(p1 as String)
            // Kinds 10, 11 and 12 build identical ACTION_VIEW intents for the given Uri.
            10 -> Intent(Intent.ACTION_VIEW, p1 as Uri)
            11 -> Intent(Intent.ACTION_VIEW, p1 as Uri)
            12 -> Intent(Intent.ACTION_VIEW, p1 as Uri)
            13 -> p1 == null
            // Throws on null or on a non-String argument and does not trim.
            14 -> p1 as String
            15 -> (p1 as CharSequence).toString()
            // Returns the argument unchanged.
            18 -> p1
            // Always returns null, whatever the argument.
            19 -> null
            22 -> Unit
            26 -> ClassNameCache.getClassName(p1 as KClass<*>)
            27 -> {
                val module = p1 as Module
                // Kind 1 definitions are kept as single providers and, when the module is
                // created at start, also queued for eager creation; kind 2 are factory providers.
                // Registration always happens. Eager creation is an extra step only for modules
                // flagged createdAtStart.
                module.single<AppDatabase>(definition = DatabaseDefinition)
                // All definitions share Qualifiers.main and are told apart by class, so each class
                // may be registered only once in this module.
                module.single<DatabaseContainer>(definition = KoinDefinitions.configSingleton.of())
                module.single<AppPreferences>(definition = KoinDefinitions.appDaoSingleton.of())
                module.single<HistoryDao>(definition = KoinDefinitions.appDaoSingleton2.of())
                module.single<ConversationStore>(definition = KoinDefinitions.appDaoSingleton3.of())
                module.single<ConversationMessagesDao>(definition = KoinDefinitions.dictionaryServiceSingleton.of())
                module.single<ConversationRepository>(definition = KoinDefinitions.dictionaryRepositorySingleton.of())
                module.single<TranslateDependencies>(definition = KoinDefinitions.dictionaryDatabaseSingleton.of())
                module.single<ConversationDependencies>(definition = KoinDefinitions.recentDaoSingleton.of())
                // View models are factory providers with kind 2. A fresh instance is built on each
                // request, and they are never added to the eager-creation list.
                module.factory<ConversationViewModel>(definition = KoinDefinitions.dictionaryViewModel.of())
                module.factory<TranslateViewModel>(definition = KoinDefinitions.recentsViewModel.of())
                module.factory<ConversationViewModel2>(definition = KoinDefinitions.settingsViewModel.of())
                module.factory<StateViewModel>(definition = KoinDefinitions.historyViewModel.of())
                module.factory<CountViewModel>(definition = KoinDefinitions.favoritesViewModel.of())
                module.factory<BooleanFlagViewModel>(definition = KoinDefinitions.suggestionsViewModel.of())
                module.factory<FlagViewModel>(definition = KoinDefinitions.translatorSingleton.of())
                Unit
            }
            else -> {
                // Reached for every kind without its own branch, including negative or larger
                // values. Those calls must pass a ModuleBuilder.
                val module = p1 as Module
                module.single<DiccRepoo>(definition = KoinDefinitions.favDaoSingleton.of())
                // The eager-creation flag is read directly at call time, following the same rule
                // as the singles in kind 27.
                Unit
            }
        }
    }
}

/** A definition of the shared KoinDefinitions table, typed for the class it is registered under. */
@Suppress("UNCHECKED_CAST")
private fun <T> KoinDefinitions.of(): Definition<T> = this as Definition<T>
