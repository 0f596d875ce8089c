/*
 * Applies a language picked in a LanguageSelectionSheetDialogue. Both kinds find the code's
 * position, save the code under the dialogue's title key, update the recent-languages list, pass
 * the key, code and display name to the input listener and dismiss the sheet. Kind 0 skips the
 * recent-list update when the pick came from favourites and passes true to it; other kinds always
 * update it, passing false.
 */
package app.callbacks

import app.language.utils.updateRecentLanguages
import translate.all.language.translator.cameratranslator.model.LanguageCode
import translate.all.language.translator.cameratranslator.ui.fragments.LanguageSelectionSheetDialogue

class LanguageSelectionCallback(
    private val dialogue: LanguageSelectionSheetDialogue,
    private val kind: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // invoke expects a String language code and a Boolean favourite flag; any other argument
        // types throw ClassCastException.
        handleLanguageSelected(p1 as String, p2 as Boolean)
        return Unit
    }

    fun handleLanguageSelected(auto: String, isFavourite: Boolean) {
        when (kind) {
            0 -> {
                // The index is used to read the name below, so it must lie within listLanguages;
                // selectedPosition is set first because the recent-list update reads it back.
                val selectedIndex = LanguageSelectionSheetDialogue.indexOfLanguage(dialogue, auto)
                dialogue.selectedPosition = selectedIndex

                val languages = dialogue.listLanguages
                val safeLanguages1 = languages

                val languageName =
                    (safeLanguages1[selectedIndex] as LanguageCode).name
                val preferences = dialogue.preferenceHelper

                val prefKey = dialogue.title

                // title must be non-null here; it is both the preference key the code is saved
                // under and the key handed to the listener.
                preferences.putString(prefKey!!, auto)
                if (!isFavourite) {
                    val context = dialogue.requireContext()
                    val index = dialogue.selectedPosition
                    val value = dialogue.recentLanguages
                    val value2 = dialogue.listLanguages
                    val value3 = value
                    val value4 = value2
                    // The third argument is true in this branch and false in the other one; the
                    // rest are the same values.
                    updateRecentLanguages(
                        context,
                        index,
                        true,
                        auto,
                        value3,
                        value4,
                        dialogue.recentKey
                    )
                }
                val inputUpdater = dialogue.inputListener
                val safeInputUpdater = inputUpdater

                val key = dialogue.title

                // inputListener may be null, in which case the pick is only saved and the sheet
                // still closes.
                safeInputUpdater?.onLanguageSelected(key, auto, languageName)

                dialogue.dismiss()
            }

            else -> {
                val selectedIndex = LanguageSelectionSheetDialogue.indexOfLanguage(dialogue, auto)
                dialogue.selectedPosition = selectedIndex

                val languages = dialogue.listLanguages
                val safeLanguages2 = languages

                val languageName =
                    (safeLanguages2[selectedIndex] as LanguageCode).name
                val preferences = dialogue.preferenceHelper

                val prefKey = dialogue.title

                preferences.putString(prefKey!!, auto)
                // Unlike kind 0, the recent list is updated whether or not the pick came from
                // favourites.
                val context = dialogue.requireContext()

                val index = dialogue.selectedPosition
                val value = dialogue.recentLanguages
                val value2 = dialogue.listLanguages
                val value3 = value
                val value4 = value2
                updateRecentLanguages(
                    context,
                    index,
                    false,
                    auto,
                    value3,
                    value4,
                    dialogue.recentKey
                )
                val inputUpdater = dialogue.inputListener
                val safeInputUpdater = inputUpdater

                val key = dialogue.title

                safeInputUpdater?.onLanguageSelected(key, auto, languageName)

                dialogue.dismiss()
            }
        }
    }
}
