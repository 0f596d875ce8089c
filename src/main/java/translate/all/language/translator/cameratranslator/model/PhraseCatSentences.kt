/*
 * Phrase category with its sentences, a priority and a favourite flag; without @Entity, its
 * @PrimaryKey makes no table.
 */
package translate.all.language.translator.cameratranslator.model

import androidx.room.PrimaryKey

data class PhraseCatSentences (
    @PrimaryKey()
    val id: Int,
    val cateName: String ,
    var list: List<PhrasesSentences>,
    val priority: Int,
    var isFav: Boolean = false
)
