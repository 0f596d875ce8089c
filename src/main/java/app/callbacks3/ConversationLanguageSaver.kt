/*
 * Swaps the conversation languages, records the new target and source under two recent-language
 * keys, then runs the conversation animation on the main thread and waits 600 ms before returning
 * to the caller.
 */
package app.callbacks3

import app.language.utils.createRecentStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import translate.all.language.translator.cameratranslator.ui.activities.ConversationActivity

internal suspend fun conversationLanguageSaver(activity: ConversationActivity) {
        val createRecentStore = activity.createRecentStore()
        createRecentStore.swapTranslateLanguages()
        createRecentStore.updateSavedLanguages(activity.targetLanguage, "recentSelectedLanguages")
        createRecentStore.updateSavedLanguages(activity.sourceLanguage, "recentResultLanguage")
        withContext(Dispatchers.Main) {
            ConversationAnimationCoroutine(activity, null).invokeSuspend(Unit)
        }
        delay(600L)
    }
