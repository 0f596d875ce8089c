/*
 * Wraps two callbacks in one Function1 type, chosen by callbackType through the two shared
 * companion instances. booleanConsumer only casts its argument, and moduleInit registers three
 * ViewModel factory definitions on a Koin module.
 */
package app.callbacks3

import app.dictionary.ui.DictionaryViewModel as HistoryDictionaryViewModel
import dic.input.DictionaryViewModel as InputDictionaryViewModel
import welnovel.WelnoVelViewModel
import app.di.SingleDefinitions
import org.koin.core.definition.Definition
import org.koin.core.module.Module

class ModuleInitLambda(private val callbackType: Int) : Function1<Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(data: Any?) {
        when (callbackType) {
            0 -> {
                // Only the cast runs; a non-Boolean argument throws ClassCastException.
                data as Boolean
            }
            else -> {
                data as Module
                // Each definition is a SingleDefinitions provider cast to the registered type
                // without a generic check, so a type mismatch does not show up at registration.
                data.factory<WelnoVelViewModel>(definition = SingleDefinitions.dictionaryViewModelProvider as Definition<WelnoVelViewModel>)
                data.factory<HistoryDictionaryViewModel>(definition = SingleDefinitions.suggestionsViewModelProvider as Definition<HistoryDictionaryViewModel>)
                data.factory<InputDictionaryViewModel>(definition = SingleDefinitions.historyViewModelProvider as Definition<InputDictionaryViewModel>)
            }
        }
    }

    companion object {
        @JvmField val booleanConsumer = ModuleInitLambda(0)
        val moduleInit = ModuleInitLambda(1)
    }
}
