/*
 * Runs one Room database job when called: either an insert inside a transaction or a query whose
 * cursor rows are mapped to entity objects. The owner supplies the database and, for inserts, the
 * insert adapter, while argument carries the entity to insert or the prepared RoomSQLiteQuery.
 * Query results are built into a list before returning, and the query kinds release their
 * RoomSQLiteQuery from finalize once the task is collected.
 */
package app.language.utils;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;


import kotlin.Unit;

import conversations.db.ConversationDao;
import conversations.db.ConversationMessagesDao;

import history.HistoryDao;


import java.util.ArrayList;
import java.util.concurrent.Callable;


import translate.all.language.translator.cameratranslator.db.entities.FavPhrases;
import translate.all.language.translator.cameratranslator.db.entities.conversations.Conversation;
import translate.all.language.translator.cameratranslator.db.entities.conversations.ConversationMessages;

/**
 * The kind value picks the job. 1 inserts a message, 2 and 3 run queries, and any other kind
 * inserts a phrase. The types of owner and argument depend on kind. (Kind 0, ML Kit's own detector
 * task, stands in DeferredTaskLibraryKinds.)
 */
public final class DeferredTask implements Callable {
    public final Object argument;
    public final Object owner;
    /**
     * Selects the job in call and queryRows and the cleanup in finalize; owner and argument are
     * cast by kind without checks, so a mismatched pair fails with ClassCastException.
     */
    public final int kind;

    public DeferredTask(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Kinds 2 and 3 both go to queryRows, which then tells kind 2 apart from every other kind.
     */
    @Override
    public final Object call() {
        int kind = this.kind;
        Object owner = this.owner;
        Object argument = this.argument;
        switch (kind) {
            case 1:
                RoomDatabase messagesDatabase = ((ConversationMessagesDao) owner).database;
                // The transaction begins before the try so the endTransaction in finally always
                // pairs with one that was started.
                messagesDatabase.beginTransaction();

                // If insert throws, setTransactionSuccessful is skipped, so endTransaction in
                // finally rolls the insert back instead of committing it.
                try {
                    ((ConversationMessagesDao) owner).insertAdapter.insert((ConversationMessages) argument);
                    ((ConversationMessagesDao) owner).database.setTransactionSuccessful();
                    // Unit.INSTANCE is the Kotlin no-result value, returned instead of null.
                    Unit unit = Unit.INSTANCE;

                    return unit;
                } finally {
                    messagesDatabase.endTransaction();
                }
            case 2:
                return queryRows();
            case 3:
                return queryRows();

            // Same transaction pattern as kind 1: begun before try, committed only when the insert
            // returns, and ended in finally either way.
            default:
                final RoomDatabase historyDatabase = ((HistoryDao) owner).database;
                historyDatabase.beginTransaction();

                try {
                    // The adapter returns the row id of the inserted phrase, which becomes the
                    // task's result boxed as a Long.
                    long insertedId = ((HistoryDao) owner).favInsertAdapter.insertAndReturnId((FavPhrases) argument);
                    ((HistoryDao) owner).database.setTransactionSuccessful();
                    return insertedId;
                } finally {
                    historyDatabase.endTransaction();
                }


        }
    }

    @Override
    public final void finalize() throws Throwable {
        // Only the query kinds hold a RoomSQLiteQuery, and release hands it back to Room's shared
        // query pool; other kinds fall through to Object.finalize.
        switch (this.kind) {
            case 0:
            case 1:
            default:
                super.finalize();
                break;
            case 2:
                ((RoomSQLiteQuery) this.argument).release();
                break;
            case 3:
                ((RoomSQLiteQuery) this.argument).release();
        }

    }

    /**
     * Runs argument's query on owner's database and builds one entity per row; kind 2 reads
     * conversation messages and any other kind reads conversations.
     */
    public final ArrayList queryRows() {
        int kind = this.kind;
        Object argument = this.argument;
        Object owner = this.owner;
        switch (kind) {
            case 2:
                // The false flag skips copying the result into an in-memory cursor, and null
                // passes no cancellation signal.
                Cursor messageCursor = DBUtil.query(((ConversationMessagesDao) owner).database, (RoomSQLiteQuery) argument, false, null);

                ArrayList messages;
                try {
                    // Column indexes are found once by name before the loop; getColumnIndexOrThrow
                    // throws IllegalArgumentException if the query did not select that column.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(messageCursor, "id");
                    int conversationIdColumn = CursorUtil.getColumnIndexOrThrow(messageCursor, "conversation_id");
                    int textColumn = CursorUtil.getColumnIndexOrThrow(messageCursor, "text");
                    int translationColumn = CursorUtil.getColumnIndexOrThrow(messageCursor, "translation");
                    int resultCodeColumn = CursorUtil.getColumnIndexOrThrow(messageCursor, "resultCode");
                    int sourceCodeColumn = CursorUtil.getColumnIndexOrThrow(messageCursor, "sourceCode");
                    int userTypeColumn = CursorUtil.getColumnIndexOrThrow(messageCursor, "userType");
                    int timeStampColumn = CursorUtil.getColumnIndexOrThrow(messageCursor, "timeStamp");
                    // The list is presized to the row count; an empty result gives an empty list,
                    // not null.
                    messages = new ArrayList(messageCursor.getCount());

                    while (messageCursor.moveToNext()) {
                        int id = messageCursor.getInt(idColumn);
                        int conversationId = messageCursor.getInt(conversationIdColumn);
                        // Text columns check isNull first so a SQL NULL stays null; the int and
                        // long columns have no such check.
                        String text = messageCursor.isNull(textColumn) ? null : messageCursor.getString(textColumn);
                        String translation = messageCursor.isNull(translationColumn) ? null : messageCursor.getString(translationColumn);
                        String resultCode = messageCursor.isNull(resultCodeColumn) ? null : messageCursor.getString(resultCodeColumn);
                        String sourceCode = messageCursor.isNull(sourceCodeColumn) ? null : messageCursor.getString(sourceCodeColumn);
                        int userType = messageCursor.getInt(userTypeColumn);
                        long timeStamp = messageCursor.getLong(timeStampColumn);
                        messages.add(new ConversationMessages(id, conversationId, text, translation, resultCode, sourceCode, userType, timeStamp));
                    }
                } finally {
                    // Closing in finally frees the cursor even when a column lookup or row read
                    // throws.
                    messageCursor.close();
                }

                return messages;
            default:
                // Same steps for conversations: one Conversation per row from id, the two language
                // names, message, translation and timeStamp.
                Cursor conversationCursor = DBUtil.query(((ConversationDao) owner).database, (RoomSQLiteQuery) argument, false, null);

                ArrayList conversations;
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(conversationCursor, "id");
                    int sourceLangNameColumn = CursorUtil.getColumnIndexOrThrow(conversationCursor, "sourceLangName");
                    int transLangNameColumn = CursorUtil.getColumnIndexOrThrow(conversationCursor, "transLangName");
                    int messageColumn = CursorUtil.getColumnIndexOrThrow(conversationCursor, "message");
                    int translationColumn = CursorUtil.getColumnIndexOrThrow(conversationCursor, "translation");
                    int timeStampColumn = CursorUtil.getColumnIndexOrThrow(conversationCursor, "timeStamp");
                    conversations = new ArrayList(conversationCursor.getCount());

                    while (conversationCursor.moveToNext()) {
                        int id = conversationCursor.getInt(idColumn);
                        String sourceLangName = conversationCursor.isNull(sourceLangNameColumn) ? null : conversationCursor.getString(sourceLangNameColumn);
                        String transLangName = conversationCursor.isNull(transLangNameColumn) ? null : conversationCursor.getString(transLangNameColumn);
                        String message = conversationCursor.isNull(messageColumn) ? null : conversationCursor.getString(messageColumn);
                        String translation = conversationCursor.isNull(translationColumn) ? null : conversationCursor.getString(translationColumn);
                        long timeStamp = conversationCursor.getLong(timeStampColumn);
                        conversations.add(new Conversation(id, sourceLangName, transLangName, message, translation, timeStamp));
                    }
                } finally {
                    conversationCursor.close();
                }

                return conversations;
        }
    }
}
