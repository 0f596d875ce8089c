/*
 * Room access for ConversationMessages on one RoomDatabase. insertAll writes a list through the
 * kind-0 insert adapter inside one transaction. deleteStatement removes the messages of one
 * conversation_id and clearStatement removes all of them. DeleteCallable with kind 0 acquires
 * deleteStatement from this dao.
 */
package conversations.db;

import androidx.room.RoomDatabase;

import java.util.List;

import translate.all.language.translator.cameratranslator.db.entities.conversations.ConversationMessages;

public final class ConversationMessagesDao {
    public final RoomDatabase database;
    public final ConversationDeleteStatement clearStatement;
    public final ConversationDeleteStatement deleteStatement;
    public final ConversationInsertAdapter insertAdapter;

    public ConversationMessagesDao(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new ConversationInsertAdapter(this, database, 0);
        new ConversationUpdateAdapter(this, database, 2);
        this.deleteStatement = new ConversationDeleteStatement(database, 0);
        this.clearStatement = new ConversationDeleteStatement(database, 1);
    }

    /** Inserts the messages in one transaction; a message with a stored id replaces its row. */
    public final void insertAll(final List<ConversationMessages> messages) {
        this.database.beginTransaction();
        try {
            // Inserts each message in list order. An exception partway through leaves the
            // transaction unmarked, so every row from this call is rolled back. An empty list
            // commits no rows.
            this.insertAdapter.insert(messages);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
