package app.callbacks3

import app.dictionary.ui.DictionaryViewModel as HistoryDictionaryViewModel
import dic.input.DictionaryViewModel as InputDictionaryViewModel
import welnovel.WelnoVelViewModel
import app.di.SingleDefinitions
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

/**
 * Type 0 only casts its argument to Boolean and throws on any other value; type 1 registers three
 * view models.
 */
class ModuleInitLambda(private val callbackType: Int) : Function1<Any?, Unit> {

    override fun invoke(data: Any?) {
        when (callbackType) {
            0 -> {
                data as Boolean
            }
            else -> {
                // The three registrations differ only in view model class and definition.
                data as Module
                data.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            WelnoVelViewModel::class,
                            null,
                            SingleDefinitions.welnoVelDefinition,
                            Kind.Factory
                        )
                    )
                )
                data.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            HistoryDictionaryViewModel::class,
                            null,
                            SingleDefinitions.historyDictionaryDefinition,
                            Kind.Factory
                        )
                    )
                )
                data.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            InputDictionaryViewModel::class,
                            null,
                            SingleDefinitions.inputDictionaryDefinition,
                            Kind.Factory
                        )
                    )
                )
            }
        }
    }

    companion object {
        /**
         * Shared instances, one per callback type.
         */
        val booleanConsumer = ModuleInitLambda(0)
        val moduleInit = ModuleInitLambda(1)
    }
}
