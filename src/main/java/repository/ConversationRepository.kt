package repository

import androidx.room.CoroutinesRoom
import conversations.db.ConversationDao
import conversations.db.ConversationInsertCallable
import conversations.db.ConversationMessagesDao
import conversations.db.DeleteCallable
import conversations.db.insertMessages
import translate.all.language.translator.cameratranslator.db.entities.conversations.Conversation
import translate.all.language.translator.cameratranslator.db.entities.conversations.ConversationMessages

/**
 * Saved conversations: the Conversation table (one row per conversation, with its last message)
 * and the ConversationMessages table (the messages, by conversation id).
 */
class ConversationRepository(
    @JvmField val dao: ConversationDao,
    @JvmField val messagesDao: ConversationMessagesDao,
) {
    /** Deletes every conversation and every message. */
    suspend fun fetchAll() {
        CoroutinesRoom.execute(dao.database, true, ClearTable(dao.database, dao.clearStatement))
        CoroutinesRoom.execute(messagesDao.database, true, ClearTable(messagesDao.database, messagesDao.clearStatement))
    }

    /** Deletes the conversation with this id and its messages. */
    suspend fun fetch(id: Int) {
        CoroutinesRoom.execute(dao.database, true, DeleteCallable(dao, id, 1))
        CoroutinesRoom.execute(messagesDao.database, true, DeleteCallable(messagesDao, id, 0))
    }

    /** Deletes each of these conversations with its messages. */
    suspend fun processConversations(conversations: List<Conversation>) {
        for (conversation in conversations) {
            fetch(conversation.conversationId)
        }
    }

    /** Stores a new conversation and its messages under the new row id, which it returns. */
    suspend fun insert(conversation: Conversation, messages: List<ConversationMessages>): Int {
        val id = (CoroutinesRoom.execute(dao.database, true, ConversationInsertCallable(dao, conversation, 0)) as Number).toInt()
        conversation.conversationId = id
        for (message in messages) {
            message.conversationId = id
        }
        insertMessages(messagesDao, messages)
        return id
    }

    /** Rewrites a stored conversation and stores its messages; stored ones are replaced by id. */
    suspend fun update(conversation: Conversation, messages: List<ConversationMessages>) {
        CoroutinesRoom.execute(dao.database, true, ConversationInsertCallable(dao, conversation, 1))
        for (message in messages) {
            message.conversationId = conversation.conversationId
        }
        insertMessages(messagesDao, messages)
    }

    /** Runs a parameterless shared statement (a table clear) in a transaction. */
    private class ClearTable(
        val database: androidx.room.RoomDatabase,
        val statement: androidx.room.SharedSQLiteStatement,
    ) : java.util.concurrent.Callable<Unit> {
        override fun call() {
            val acquired = statement.acquire()
            database.beginTransaction()
            try {
                acquired.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
                statement.release(acquired)
            }
        }
    }
}
