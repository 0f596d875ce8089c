/*
 * When the internet is reachable, a translation is pending and the trimmed input is non-empty,
 * runs TranslationClickCoroutine on the main thread.
 */
package app.callbacks3

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import translate.all.language.translator.cameratranslator.ui.activities.TranslationDetailActivity
import app.language.utils.isInternetReachable

class TranslationDetailTextCoroutine(private val activity: TranslationDetailActivity) {

    suspend fun run() {
        if (isInternetReachable()) {
            // Input made only of whitespace counts as empty and starts nothing.
            if (activity.isTranslationPending && activity.mBinding.etInput.text.toString().trim().isNotEmpty()) {
                withContext(Dispatchers.Main) {
                    TranslationClickCoroutine(activity, null).invokeSuspend(Unit)
                }
            }
        }
    }
}
