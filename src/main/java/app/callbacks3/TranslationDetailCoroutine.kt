/*
 * Provides a coroutine body that ignores its scope argument and only calls loadDetails on the
 * given activity.
 */
package app.callbacks3

import kotlinx.coroutines.CoroutineScope

import translate.all.language.translator.cameratranslator.ui.activities.TranslationDetailActivity

class TranslationDetailCoroutine(private val activity: TranslationDetailActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.loadDetails()
    }
}
