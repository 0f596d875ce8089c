/*
 * Saves edits to an existing conversation and its messages as the body of a coroutine, then clears
 * the in-memory list and closes the screen.
 */
package app.callbacks3

import kotlinx.coroutines.CoroutineScope
import translate.all.language.translator.cameratranslator.db.entities.conversations.Conversation
import translate.all.language.translator.cameratranslator.db.entities.conversations.ConversationMessages
import translate.all.language.translator.cameratranslator.ui.activities.ConversationActivity

/**
 * Updates an existing conversation, stores its messages under the current
 * conversation id and closes the screen.
 */
class UpdateMessagesCoroutine(
    val activity: ConversationActivity,
    val conversation: Conversation,
    val messages: ArrayList<ConversationMessages>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.conversationViewModel.repository.dao.update(conversation)

        for (message in messages) {
            // Messages take their id from the view model's current conversation, not from the
            // conversation parameter, and the !! requires that one to be set.
            message.conversationId = activity.conversationViewModel.conversation!!.id
        }
        activity.conversationViewModel.repository.messagesDao.insertAll(messages)

        // Clearing and finishing happen only after the update and insertAll return.
        activity.conversationViewModel.messages.clear()
        activity.finish()
    }
}
