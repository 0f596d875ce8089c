/*
 * Pairs a language code with its display name as plain immutable data.
 */
package translate.all.language.translator.cameratranslator.model

data class AppLangsItem(
    val language_code: String,
    val name: String
)
