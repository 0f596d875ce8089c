package conversations.db;

import androidx.room.RoomDatabase;

/**
 * Statements for the Conversation table. deleteStatement removes one conversation by id and
 * clearStatement empties the table.
 */
public final class ConversationDao implements ConversationStore {
    public final RoomDatabase database;
    public final ConversationClearStatement deleteStatement;
    public final ConversationInsertAdapter insertAdapter;
    public final ConversationClearStatement clearStatement;
    public final ConversationUpdateAdapter updateAdapter;

    public ConversationDao(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new ConversationInsertAdapter(this, database, 1);
        new ConversationUpdateAdapter(this, database, 0);
        this.updateAdapter = new ConversationUpdateAdapter(this, database, 1);
        this.deleteStatement = new ConversationClearStatement(database, 0);
        new ConversationClearStatement(database, 1);
        this.clearStatement = new ConversationClearStatement(database, 2);
    }
}
