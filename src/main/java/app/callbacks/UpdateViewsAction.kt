/*
 * Ends the sheet's loading display by showing the OCR scroll view and language selector and hiding
 * the loading view and shimmer. INVISIBLE keeps the hidden views' layout space.
 */
package app.callbacks

import android.view.View
import translate.all.language.translator.cameratranslator.ui.fragments.LanguageSelectionSheetForOCR

class UpdateViewsAction(
    private val sheet: LanguageSelectionSheetForOCR,
    val mode: Int
) : () -> Unit {

    override fun invoke() {
        val f = sheet
        f.binding.scrollViewOCR.visibility = View.VISIBLE
        f.binding.viewLoading.visibility = View.INVISIBLE
        f.binding.linearSelector.visibility = View.VISIBLE
        f.binding.shimmerLayout.visibility = View.INVISIBLE
    }
}
