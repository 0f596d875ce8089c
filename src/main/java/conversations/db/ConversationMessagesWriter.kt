@file:JvmName("ConversationMessagesWriter")

package conversations.db

import androidx.room.CoroutinesRoom
import app.language.utils.DeferredTask
import translate.all.language.translator.cameratranslator.db.entities.conversations.ConversationMessages

/**
 * Inserts the messages one by one (DeferredTask kind 1 inserts one message); a message that already
 * has an id replaces its stored row.
 */
suspend fun insertMessages(dao: ConversationMessagesDao, messages: List<ConversationMessages>) {
    for (message in messages) {
        CoroutinesRoom.execute(dao.database, true, DeferredTask(1, dao, message))
    }
}
