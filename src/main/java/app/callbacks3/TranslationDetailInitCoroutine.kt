/*
 * Checks internet reachability in the calling coroutine's context, then switches to the main
 * thread to run AdController with the result.
 */
package app.callbacks3

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import translate.all.language.translator.cameratranslator.ui.activities.TranslationDetailActivity
import app.language.utils.isInternetReachable

class TranslationDetailInitCoroutine(private val activity: TranslationDetailActivity) {

    suspend fun run() {
        val isOnline = isInternetReachable()
        withContext(Dispatchers.Main) {
            AdController(activity, isOnline).run()
        }
    }
}
