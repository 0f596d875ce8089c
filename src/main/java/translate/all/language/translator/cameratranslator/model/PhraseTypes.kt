/*
 * Phrase type with name, priority and optional icon; without @Entity, @PrimaryKey makes no table.
 */
package translate.all.language.translator.cameratranslator.model

import androidx.room.PrimaryKey

data class PhraseTypes(
    @PrimaryKey()
    val id: Int,
    val name: String,
    val priority: Int,
    val icon: String?
)
