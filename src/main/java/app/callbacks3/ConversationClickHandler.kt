/*
 * Serves one ConversationActivity through a single callback type whose kind picks the job. Kinds 0
 * to 2 are view clicks: 0 swaps and saves the languages in the background, 1 and 2 open the
 * language sheet for the source or target side. Kind 3 takes an error message string, and every
 * other kind takes a list of stored messages and rebuilds the conversation list.
 */
package app.callbacks3

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.language.utils.isInternetConnected
import app.state.AppState
import app.language.utils.localizeMessage
import app.language.utils.showSingleToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import translate.all.language.translator.cameratranslator.R
import translate.all.language.translator.cameratranslator.db.entities.conversations.ConversationMessages
import translate.all.language.translator.cameratranslator.model.mappers.ConversationMapper
import translate.all.language.translator.cameratranslator.ui.activities.ConversationActivity

internal class ConversationClickHandler(
        val activity: ConversationActivity,
        val kind: Int,
    ) : Function1<Any?, Unit> {

        /**
         * Reached only for kinds 0, 1 and 2, so the else branch here serves kind 2 alone.
         */
        fun invoke(view: View) {
            when (kind) {
                0 -> {
                    val conversationActivity = activity
                    // The flag is set on the main thread before the IO job starts, so it is
                    // already true while the languages are being saved.
                    AppState.languageChanged = true
                    conversationActivity.lifecycleScope.launch(Dispatchers.IO) {
                        conversationLanguageSaver(conversationActivity)
                    }
                    return
                }

                1 -> {
                    ConversationActivity.showLanguageSheet(activity, "Translate from")
                    return
                }

                else -> {
                    ConversationActivity.showLanguageSheet(activity, "Translate to")
                    return
                }
            }
        }

        override fun invoke(p1: Any?) {
            when (kind) {
                0, 1, 2 -> invoke(p1 as View)
                3 -> {
                    val str = p1 as String?
                    activity.binding.viewLoading.visibility = View.INVISIBLE
                    // The empty-conversation group is shown only when there are no messages; it is
                    // not hidden here otherwise.
                    if (activity.getMessages().isEmpty()) {
                        activity.binding.grpEmptyConversation.visibility = View.VISIBLE
                    }
                    // Only null or an empty string returns early; a string of spaces still goes on
                    // to a toast.
                    if (str == null || (str.isBlank() && str.length <= 0)) {
                        return
                    }
                    // Online, the message is localized and shown; offline, the no-internet text is
                    // shown in its place.
                    if (activity.isInternetConnected()) {
                        activity.showSingleToast(activity.localizeMessage(str))
                    } else {
                        val string = activity.getString(R.string.no_internet)
                        activity.showSingleToast(string)
                    }
                }

                else -> {
                    // The list is cast without a check on its element type, then mapped to DTOs
                    // that replace the view model's messages before the list view is rebuilt.
                    val it = p1 as List<ConversationMessages>
                    activity.conversationViewModel.messages = it.mapTo(ArrayList()) { item ->
                        ConversationMapper.toConversationMessagesDto(item)
                    }
                    activity.setupConversationList()
                    return
                }
            }
        }
    }
