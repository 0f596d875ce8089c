package app.callbacks3

import translate.all.language.translator.cameratranslator.ui.activities.FavTranslationActivity
import translate.viewmodel.TranslateViewModel

class FavTranslationSpeakCoroutine(
    private val activity: FavTranslationActivity,
    private val position: Int,
    private val speakState: Int
) {

    suspend fun run() {
        // position is passed as the id of the row to update.
        (activity.dbLazy.value as TranslateViewModel).updateStatusById(position, speakState)
    }
}
