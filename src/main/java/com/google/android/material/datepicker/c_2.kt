package com.google.android.material.datepicker

import android.app.Dialog
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meltato.android.sdk.utils.IkmSdkUtils
import translate.all.language.translator.cameratranslator.ui.fragments.LanguageSelectionSheetForOCR

/**
 * Focus listeners of the app's search fields, by kind. Kinds 1, phrasebook, and 2, phrase
 * sentences: focusing the search closes an open collapsible banner, as opening the search does.
 * Kind 5, OCR language sheet: focusing the search expands the sheet, so the list stays in view
 * above the keyboard.
 */
class c_2(private val owner: Any, private val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (kind) {
            1, 2 -> if (hasFocus) {
                IkmSdkUtils.closeOldCollapse()
            }
            5 -> if (hasFocus) {
                val dialog: Dialog? = (owner as LanguageSelectionSheetForOCR).dialog
                (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
