/*
 * Confirms a language chosen in the OCR language selection sheet. It receives the language model,
 * its code string and a silent flag. If the language is Tesseract-supported and verification is
 * on, it accepts the choice only when the boolean stored under the language's OCR code is true;
 * otherwise it shows a toast and leaves the sheet open. Any other language is accepted directly.
 * Accepting stores the code under the sheet's key, updates the recent-language list unless silent,
 * passes the choice to the input updater and dismisses the sheet.
 */
package app.callbacks

import android.widget.Toast
import app.language.utils.updateRecentLanguagesWithRemoval
import translate.all.language.translator.cameratranslator.R
import translate.all.language.translator.cameratranslator.model.LanguageCode
import translate.all.language.translator.cameratranslator.ui.fragments.LanguageSelectionSheetForOCR

class LanguageConfirmCallback(
    private val sheet: LanguageSelectionSheetForOCR,
    private val verifyData: Boolean
) : Function3<LanguageCode, String, Boolean, Unit> {

    override fun invoke(
        languageCode: LanguageCode,
        code: String,
        silent: Boolean
    ) {
        // lastIndex is set before any check, so it changes even when the choice is then rejected;
        // both name lookups below index listLanguages with it, so the code is expected to be in
        // that list.
        sheet.lastIndex = sheet.indexOfLanguage(code)
        if (languageCode.isTessSupported && verifyData) {
            // The non-null assertion on ocrCode is only reached for Tesseract-supported languages.
            sheet.preferenceHelper.getBoolean2(languageCode.ocrCode!!).let { check ->
                if (check) {
                    val langName = sheet.listLanguages[sheet.lastIndex].name
                    sheet.preferenceHelper.putString2(sheet.key, code)
                    if (!silent) {
                        updateRecentLanguagesWithRemoval(sheet.requireContext(),
                            sheet.lastIndex, true, code,
                            sheet.recentLanguages, sheet.listLanguages,
                            sheet.recentKey, false
                        )
                    }
                    sheet.inputUpdater.update(languageCode, sheet.key, code, langName)
                    sheet.dismiss()
                } else {
                    Toast.makeText(
                        sheet.activity,
                        sheet.getString(R.string.no_ocr_trained_data),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        } else {
            // This branch is the same acceptance as above, without the stored-flag check.
            val langName = sheet.listLanguages[sheet.lastIndex].name
            sheet.preferenceHelper.putString2(sheet.key, code)
            if (!silent) {
                updateRecentLanguagesWithRemoval(sheet.requireContext(),
                    sheet.lastIndex, true, code,
                    sheet.recentLanguages, sheet.listLanguages,
                    sheet.recentKey, false
                )
            }
            sheet.inputUpdater.update(languageCode, sheet.key, code, langName)
            sheet.dismiss()
        }
    }
}
