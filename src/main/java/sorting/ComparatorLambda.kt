package sorting

import translate.all.language.translator.cameratranslator.model.AppLanguage

/**
 * List orders of the app's screens, by kind. Kind 7, the app language list: the language marked
 * as the default comes first; the others keep their order.
 */
class ComparatorLambda(private val kind: Int) : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int = when (kind) {
        else -> {
            val a = first as AppLanguage
            val b = second as AppLanguage
            compareValues(!a.defaultLanguage, !b.defaultLanguage)
        }
    }
}
