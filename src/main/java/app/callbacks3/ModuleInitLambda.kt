package app.callbacks3

import dictionary.DictionaryViewModel as HistoryDictionaryViewModel
import input.DictionaryViewModel as InputDictionaryViewModel
import welnovel.WelnoVelViewModel
import app.di.SingleDefinitions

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
                data as oa.a_2
                data.a(
                    ma.a_2(
                        la.a_2(
                            ra.a_2.e,
                            WelnoVelViewModel::class,
                            SingleDefinitions.welnoVelDefinition,
                            2
                        )
                    )
                )
                data.a(
                    ma.a_2(
                        la.a_2(
                            ra.a_2.e,
                            HistoryDictionaryViewModel::class,
                            SingleDefinitions.historyDictionaryDefinition,
                            2
                        )
                    )
                )
                data.a(
                    ma.a_2(
                        la.a_2(
                            ra.a_2.e,
                            InputDictionaryViewModel::class,
                            SingleDefinitions.inputDictionaryDefinition,
                            2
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
