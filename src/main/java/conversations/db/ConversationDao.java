/*
 * Room data access for Conversation rows on one RoomDatabase. The constructor builds an INSERT OR
 * REPLACE adapter (kind 1), an UPDATE OR ABORT adapter (kind 1) and a single-row delete statement
 * (kind 0). insert and update each run their adapter call between beginTransaction,
 * setTransactionSuccessful and endTransaction. DeleteCallable with kind 1 uses deleteStatement.
 * ConversationInsertCallable drives insertAdapter and updateAdapter through the same transaction
 * steps.
 */
package conversations.db;

import androidx.room.RoomDatabase;

import translate.all.language.translator.cameratranslator.db.entities.conversations.Conversation;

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

    /** Inserts the conversation in a transaction and returns its new row id. */
    public final long insert(final Conversation conversation) {
        // setTransactionSuccessful is only reached when the adapter call returns normally, so an
        // exception leaves the transaction unmarked and endTransaction rolls it back.
        this.database.beginTransaction();
        try {
            // The id goes through nullif(?, 0), so a conversation whose conversationId is still 0
            // is stored without that id and gets the row id SQLite assigns. A nonzero id is
            // written as given.
            final long id = this.insertAdapter.insertAndReturnId(conversation);
            this.database.setTransactionSuccessful();
            return id;
        } finally {
            this.database.endTransaction();
        }
    }

    /** Rewrites the stored conversation with the same id, in a transaction. */
    public final void update(final Conversation conversation) {
        this.database.beginTransaction();
        try {
            // Kind 1 binds every column and repeats the id in the WHERE clause, so the row
            // matching conversationId is overwritten. If no row has that id, nothing changes.
            this.updateAdapter.handle(conversation);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
