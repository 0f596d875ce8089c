/*
 * Calls the view model's status update for the range from start with the given limit, then
 * switches to the main dispatcher and resumes a follow-up coroutine with the same start index and
 * fragment.
 */
package app.callbacks

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import translate.all.language.translator.cameratranslator.ui.fragments.TranslationFragment
import translate.viewmodel.TranslateViewModel

suspend fun loadTranslations(fragment: TranslationFragment, start: Int, limit: Int) {
    (fragment.lazyHolder.value as TranslateViewModel).updateStatusById(start, limit)
    // Continue on the main thread once the update is done
    withContext(Dispatchers.Main) { TranslationFavCoroutine(start, fragment, null).invokeSuspend(Unit) }
}
