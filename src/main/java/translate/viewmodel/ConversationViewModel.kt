package translate.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.room.RoomSQLiteQuery
import app.language.utils.DeferredTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.ConversationRepository
import translate.all.language.translator.cameratranslator.model.Conversation
import translate.all.language.translator.cameratranslator.model.ConversationMessages
import translate.all.language.translator.cameratranslator.model.mappers.ConversationMapper
import translate.all.language.translator.cameratranslator.db.entities.conversations.Conversation as ConversationEntity
import translate.all.language.translator.cameratranslator.db.entities.conversations.ConversationMessages as MessageEntity

/**
 * State of the conversation screen (the conversation opened from history, its messages as shown
 * and as stored, the two language names) and the deletions asked for on the history screen.
 */
class ConversationViewModel(@JvmField val repository: ConversationRepository) : ViewModel() {

    var conversation: Conversation? = null
    /** Set once the opened conversation's stored messages have arrived. */
    var isLoaded = false
    var loading = false
    /** The messages as the list shows them. */
    var messages: MutableList<ConversationMessages> = ArrayList()
    /** The same messages as they are stored. */
    val allMessages = ArrayList<MessageEntity>()
    var sourceLang = ""
    var targetLang = ""

    /**
     * The stored messages of this conversation; each emission replaces both message lists and
     * takes the language names from the conversation.
     */
    fun getMessagesByConversationId(entity: ConversationEntity): LiveData<List<MessageEntity>> {
        val dao = repository.messagesDao
        val query = RoomSQLiteQuery.acquire("SELECT * FROM ConversationMessages WHERE conversation_id = ? ORDER BY timeStamp", 1)
        query.bindLong(1, entity.conversationId.toLong())
        val stored: LiveData<List<MessageEntity>> = dao.database.invalidationTracker.createLiveData(arrayOf("ConversationMessages"), false, DeferredTask(2, dao, query)) as LiveData<List<MessageEntity>>
        return stored.map { list ->
            sourceLang = entity.sourceLangName
            targetLang = entity.transLangName
            allMessages.clear()
            allMessages.addAll(list)
            messages = list.mapTo(ArrayList()) { ConversationMapper.toConversationMessagesDto(it) }
            isLoaded = true
            list
        }
    }

    /** Stores a new conversation with its messages, then runs onCompleted on the main thread. */
    suspend fun saveMessagesInConversationInDatabase(conversation: ConversationEntity, messages: List<MessageEntity>, onCompleted: () -> Unit) {
        repository.insert(conversation, messages)
        withContext(Dispatchers.Main) { onCompleted() }
    }

    /** Rewrites the opened conversation with its messages, then runs onCompleted on the main thread. */
    suspend fun updateMessagesInConversationInDatabase(conversation: ConversationEntity, messages: List<MessageEntity>, onCompleted: () -> Unit) {
        repository.update(conversation, messages)
        withContext(Dispatchers.Main) { onCompleted() }
    }

    fun deleteConversations(list: List<ConversationEntity>) {
        viewModelScope.launch(Dispatchers.IO) { repository.processConversations(list) }
    }

    fun deleteConversation(id: Int) {
        viewModelScope.launch(Dispatchers.IO) { repository.fetch(id) }
    }

    fun deleteAllConversations() {
        viewModelScope.launch(Dispatchers.IO) { repository.fetchAll() }
    }
}
