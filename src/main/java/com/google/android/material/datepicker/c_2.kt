package com.google.android.material.datepicker

import android.app.Dialog
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import translate.all.language.translator.cameratranslator.ui.fragments.LanguageSelectionSheetForOCR

/**
 * Focus listeners of the app's search fields, by kind. Kind 5, OCR language sheet: focusing the
 * search expands the sheet, so the list stays in view above the keyboard.
 */
class c_2(private val owner: Any, private val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (kind) {
            5 -> if (hasFocus) {
                val dialog: Dialog? = (owner as LanguageSelectionSheetForOCR).dialog
                (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
