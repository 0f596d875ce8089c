/*
 * Callable that deletes rows by an integer id, choosing the store by kind. Kind 0 uses a
 * ConversationMessagesDao's deleteStatement and removes all messages with that conversation_id.
 * Kind 1 uses a ConversationDao's deleteStatement and removes the Conversation with that id. Any
 * other kind uses a HistoryDao's deleteFavPhraseStatement. Every branch acquires the shared
 * statement, binds the id at index 1, executes it in a transaction, then ends the transaction and
 * releases the statement in finally. call delegates to executeDelete for every kind and returns
 * Unit.
 */
package conversations.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import history.HistoryDao;
import kotlin.Unit;

public final class DeleteCallable implements Callable {
    public final int id;
    public final int kind;
    /**
     * The owner's type must match kind, because executeDelete casts it without checking; a
     * mismatch throws ClassCastException.
     */
    public final Object owner;

    public Unit executeDelete() {
        final Unit unit = Unit.INSTANCE;
        final int kind = this.kind;
        final int id = this.id;
        final Object target = this.owner;
        switch (kind) {
            case 0: {
                final ConversationMessagesDao conversationMessagesDao = (ConversationMessagesDao) target;
                final SharedSQLiteStatement deleteStatement = conversationMessagesDao.deleteStatement;
                final SharedSQLiteStatement deleteStatement2 = conversationMessagesDao.deleteStatement;
                // acquire hands out the dao's cached statement. The release in finally must pair
                // with it, because while the statement is held, later acquires cannot reuse it and
                // have to compile a new one.
                final SupportSQLiteStatement acquire = deleteStatement.acquire();
                // The int id is widened to long for binding. For kind 0 it matches
                // conversation_id, not the message id.
                acquire.bindLong(1, id);
                final RoomDatabase database = conversationMessagesDao.database;
                database.beginTransaction();
                try {
                    // The affected-row count is ignored, so an id that matches nothing still
                    // commits an empty transaction and returns Unit.
                    acquire.executeUpdateDelete();
                    ((ConversationMessagesDao) target).database.setTransactionSuccessful();
                    return unit;
                } finally {
                    database.endTransaction();
                    // The transaction ends before the statement is released, and both steps run
                    // whether or not the delete threw.
                    deleteStatement2.release(acquire);
                }
            }
            case 1: {
                final ConversationDao conversationDao = (ConversationDao) target;
                final SharedSQLiteStatement deleteStatement3 = conversationDao.deleteStatement;
                final SharedSQLiteStatement deleteStatement4 = conversationDao.deleteStatement;
                final SupportSQLiteStatement acquire2 = deleteStatement3.acquire();
                acquire2.bindLong(1, id);
                final RoomDatabase database2 = conversationDao.database;
                database2.beginTransaction();
                try {
                    acquire2.executeUpdateDelete();
                    ((ConversationDao) target).database.setTransactionSuccessful();
                    return unit;
                } finally {
                    database2.endTransaction();
                    deleteStatement4.release(acquire2);
                }
            }
            default: {
                // Any kind other than 0 and 1 treats the owner as a HistoryDao.
                final HistoryDao historyDao = (HistoryDao) target;
                final SharedSQLiteStatement deleteFavPhraseStatement = historyDao.deleteFavPhraseStatement;
                final SharedSQLiteStatement deleteFavPhraseStatement2 = historyDao.deleteFavPhraseStatement;
                final SupportSQLiteStatement acquire3 = deleteFavPhraseStatement.acquire();
                acquire3.bindLong(1, id);
                final RoomDatabase database3 = historyDao.database;
                database3.beginTransaction();
                try {
                    acquire3.executeUpdateDelete();
                    ((HistoryDao) target).database.setTransactionSuccessful();
                    return unit;
                } finally {
                    database3.endTransaction();
                    deleteFavPhraseStatement2.release(acquire3);
                }
            }
        }
    }

    public DeleteCallable(final Object owner, final int id, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.id = id;
    }

    @Override
    public final Object call() {
        // All three branches do the same thing, because executeDelete reads kind itself.
        final int kind = this.kind;
        final Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                this.executeDelete();
                return unit;
            }
            case 1: {
                this.executeDelete();
                return unit;
            }
            default:
                this.executeDelete();
                return unit;
        }
    }
}
