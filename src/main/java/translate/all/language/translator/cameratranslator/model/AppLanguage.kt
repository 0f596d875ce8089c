/*
 * Holds a language's name, code and flag Int, plus a mutable default marker.
 */
package translate.all.language.translator.cameratranslator.model

data class AppLanguage(
    val flag: Int,
    val language: String,
    val languageCode: String,
    var defaultLanguage: Boolean = false
)
