package billing

import translate.all.language.translator.cameratranslator.model.LanguageCode

/**
 * Lookups in the language table (languages.json) for the OCR screens, by language code: its
 * name, whether Tesseract reads it, and the Tesseract code of its trained data.
 */
object ScopeContexts {

    private fun find(code: String, languages: List<LanguageCode>): LanguageCode? =
        languages.firstOrNull { it.code == code }

    /** The language's name, or an empty string when the code is not in the table. */
    @JvmStatic
    fun getLanguageName(code: String, languages: List<LanguageCode>): String = find(code, languages)?.name ?: ""

    @JvmStatic
    fun isOcrSupported(code: String, languages: List<LanguageCode>): Boolean = find(code, languages)?.isTessSupported == true

    /** The Tesseract code, e.g. "eng", or an empty string when the language has none. */
    @JvmStatic
    fun getOcrLanguage(code: String, languages: List<LanguageCode>): String = find(code, languages)?.ocrCode ?: ""
}
