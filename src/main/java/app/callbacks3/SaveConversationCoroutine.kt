/*
 * Persists a new conversation and its messages as the body of a coroutine, then clears the
 * in-memory message list and closes the screen.
 */
package app.callbacks3

import kotlinx.coroutines.CoroutineScope
import translate.all.language.translator.cameratranslator.db.entities.conversations.Conversation
import translate.all.language.translator.cameratranslator.db.entities.conversations.ConversationMessages
import translate.all.language.translator.cameratranslator.ui.activities.ConversationActivity

/**
 * Inserts a new conversation, stores its messages under the new id and
 * closes the screen.
 */
class SaveConversationCoroutine(
    val activity: ConversationActivity,
    val conversation: Conversation,
    val messages: ArrayList<ConversationMessages>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // insert returns the new row id as a Long, narrowed here to Int. The id must be on every
        // message before insertAll, so the messages point at the new row.
        val id = activity.conversationViewModel.repository.dao.insert(conversation).toInt()
        conversation.conversationId = id

        for (message in messages) {
            message.conversationId = id
        }
        activity.conversationViewModel.repository.messagesDao.insertAll(messages)

        // The list is cleared and the activity finished only after both writes return.
        activity.conversationViewModel.messages.clear()
        activity.finish()
    }
}
