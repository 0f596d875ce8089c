/*
 * Room row in table ask_test naming a phrase language, keyed by lang_code, so each code is stored
 * once.
 */
package translate.all.language.translator.cameratranslator.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ask_test")
data class PhraseLangItem(
    @PrimaryKey()
    val lang_code: String,
    val name: String,


)
