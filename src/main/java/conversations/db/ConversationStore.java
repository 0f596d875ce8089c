package conversations.db;

/**
 * The type under which AppDatabase hands out the Conversation table's DAO.
 */
public interface ConversationStore {
}
