/*
 * Callable that runs one Conversation write on a ConversationDao's database inside a transaction.
 * Kind 0 inserts through the dao's insertAdapter and returns the new row id. Any other kind
 * updates through the dao's updateAdapter and returns Unit. The steps match ConversationDao.insert
 * and update, packaged so that a caller can run them through an executor or a coroutine helper.
 */
package conversations.db;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import translate.all.language.translator.cameratranslator.db.entities.conversations.Conversation;

import kotlin.Unit;

public final class ConversationInsertCallable implements Callable {
    public final Conversation conversation;
    public final int kind;
    public final ConversationDao owner;

    public ConversationInsertCallable(final ConversationDao owner, final Conversation conversation, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.conversation = conversation;
    }

    @Override
    public final Object call() {
        final int kind = this.kind;
        final Conversation conversation = this.conversation;
        final ConversationDao dao = this.owner;
        switch (kind) {
            case 0:
                final RoomDatabase database = dao.database;
                database.beginTransaction();
                try {
                    final long insertedId = dao.insertAdapter.insertAndReturnId(conversation);
                    // Marked successful only after the adapter call returns, so an exception skips
                    // this and endTransaction in finally rolls the write back.
                    database.setTransactionSuccessful();
                    // The long id is boxed to a Long because call returns Object.
                    return insertedId;
                } finally {
                    database.endTransaction();
                }
            default:
                final RoomDatabase database2 = dao.database;
                database2.beginTransaction();
                try {
                    dao.updateAdapter.handle(conversation);
                    database2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database2.endTransaction();
                }
        }
    }
}
