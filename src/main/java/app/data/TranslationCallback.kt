/*
 * Routes a three-argument callback to one of several screens, chosen by caseIndex and the runtime
 * type of receiver. Case 3 reads the arguments as a language code, its string code and a flag, and
 * applies the choice to an OCR language selection sheet. Every other case reads the second and
 * third arguments as integers and passes them to onItemChanged, which refreshes either a
 * favourites activity or a translation fragment on the IO dispatcher. The receiver and argument
 * types must match the case, or a ClassCastException is thrown.
 */
package app.data

import androidx.lifecycle.lifecycleScope
import app.callbacks3.FavTranslationSpeakCoroutine
import app.language.utils.showSingleToast
import app.language.utils.updateRecentLanguagesWithRemoval
import app.callbacks.loadTranslations
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import translate.all.language.translator.cameratranslator.R
import translate.all.language.translator.cameratranslator.model.LanguageCode
import translate.all.language.translator.cameratranslator.ui.activities.FavTranslationActivity
import translate.all.language.translator.cameratranslator.ui.fragments.LanguageSelectionSheetForOCR
import translate.all.language.translator.cameratranslator.ui.fragments.TranslationFragment

class TranslationCallback(
    val receiver: Any,
    val caseIndex: Int,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(
        first: Any?,
        second: Any?,
        third: Any?,
    ) {
        when (caseIndex) {
            // The first argument is ignored here, and Number.toInt accepts boxed Int or Long
            // values alike.
            3 -> onLanguageChanged(first as LanguageCode, second as String, third as Boolean)
            else -> onItemChanged((second as Number).toInt(), (third as Number).toInt())
        }
    }

    private fun onLanguageChanged(
        languageCode: LanguageCode,
        code: String,
        isSource: Boolean,
    ) {
        val sheet = receiver as LanguageSelectionSheetForOCR
        // lastIndex must be set first, because the name lookup and the recent-language update both
        // read it.
        sheet.lastIndex = sheet.indexOfLanguage(code)
        val lang = sheet.listLanguages[sheet.lastIndex].name
        sheet.preferenceHelper.putString(sheet.key, code)

        updateRecentLanguagesWithRemoval(
                context = sheet.requireContext(),
                position = sheet.lastIndex,
                code = code,
                isAdd = false,
                recentLanguages = sheet.recentLanguages,
                listLanguages = sheet.listLanguages,
                recentSelectedKey = sheet.recentKey,
                isLastItemRemove = false,
            )

        // The sheet is dismissed only after the input has been updated with the new code and its
        // display name.
        sheet.inputUpdater.update(languageCode, sheet.key, code, lang)
        sheet.dismiss()
    }

    fun onItemChanged(
        start: Int,
        count: Int,
    ) {
        when (caseIndex) {
            2 -> {
                val activity = receiver as FavTranslationActivity
                // The removal toast is shown on the calling thread before the IO coroutine starts.
                activity.showSingleToast(activity.getString(R.string.fav_removed))

                activity.lifecycleScope.launch(Dispatchers.IO) { FavTranslationSpeakCoroutine(activity, start, count).run() }
            }

            else -> {
                val fragment = receiver as TranslationFragment
                // Work is tied to the fragment's lifecycleScope, so it stops being run once that
                // scope is cancelled.
                fragment.lifecycleScope.launch(Dispatchers.IO) { loadTranslations(fragment, start, count) }
            }
        }
    }
}
