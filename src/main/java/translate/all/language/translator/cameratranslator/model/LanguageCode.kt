/*
 * Room row for a language's names, code and optional ocrCode; the selection, download and Tess
 * support flags are not stored.
 */
package translate.all.language.translator.cameratranslator.model

import androidx.room.Entity
import androidx.room.Ignore

@Entity
data class LanguageCode(
    val name: String,
    val full_name: String,
    var code: String,
    @Ignore
    var selected: Boolean = false,
    @Ignore
    var isDownloaded: Boolean = false,
    var ocrCode: String?,
    @Ignore
    var isTessSupported : Boolean = false
)
