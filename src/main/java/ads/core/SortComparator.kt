package ads.core

import translate.all.language.translator.cameratranslator.model.PhraseTypes

/**
 * List orders of the app, by kind. Kind 4, phrasebook categories: by their priority, lowest first.
 */
class SortComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int = when (kind) {
        4 -> (first as PhraseTypes).priority.compareTo((second as PhraseTypes).priority)
        else -> 0
    }
}
