package listeners

import translate.all.language.translator.cameratranslator.model.LanguageCode

/**
 * A screen that shows the OCR languages. The language sheet calls it with the picked language,
 * the sheet's title ("Translate from OCR" or "Translate to OCR"), its code and its name.
 */
interface InputUpdater {
    fun update(languageCode: LanguageCode, title: String?, code: String, name: String)
}
