/*
 * Room insertion adapter for two tables, chosen by kind: 0 writes ConversationMessages rows and
 * any other value writes Conversation rows. createQuery supplies the INSERT OR REPLACE SQL, and
 * bind fills its placeholders in the same column order from the entity, binding NULL for null
 * strings. ConversationMessagesDao builds it with kind 0 and ConversationDao with kind 1, and each
 * dao's insert methods run it inside a transaction.
 */
package conversations.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import translate.all.language.translator.cameratranslator.db.entities.conversations.Conversation;
import translate.all.language.translator.cameratranslator.db.entities.conversations.ConversationMessages;

public final class ConversationInsertAdapter extends EntityInsertionAdapter {
    public final Object owner;
    /**
     * kind has to match the entity given to bind: bind casts to ConversationMessages for 0 and to
     * Conversation otherwise, so a mismatch throws ClassCastException.
     */
    public final int kind;

    public ConversationInsertAdapter(final Object owner, final RoomDatabase roomDatabase, final int kind) {
        super(roomDatabase);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                // nullif(?, 0) turns a bound id of 0 into NULL, so an entity whose id is still 0
                // is stored without that id. With OR REPLACE, a conflicting row is replaced
                // instead of the insert failing.
                return "INSERT OR REPLACE INTO `ConversationMessages` (`id`,`conversation_id`,`text`,`translation`,`resultCode`,`sourceCode`,`userType`,`timeStamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `Conversation` (`id`,`sourceLangName`,`transLangName`,`message`,`translation`,`timeStamp`) VALUES (nullif(?, 0),?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(final SupportSQLiteStatement supportSQLiteStatement, Object o) {

        switch (kind) {
            case 0: {
                ConversationMessages conversationMessages = (ConversationMessages) o;
                // Placeholder 1 is the id inside nullif: a messageId of 0 is bound as 0 and stored
                // as NULL, while 12 is stored as 12.
                supportSQLiteStatement.bindLong(1, conversationMessages.messageId);
                supportSQLiteStatement.bindLong(2, conversationMessages.conversationId);
                // The framework SQLite program rejects a null passed to bindString, so each
                // nullable string is checked and bound through bindNull instead.
                if (conversationMessages.text == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, conversationMessages.text);
                }
                if (conversationMessages.translation == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, conversationMessages.translation);
                }
                if (conversationMessages.resultCode == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, conversationMessages.resultCode);
                }
                if (conversationMessages.sourceCode == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, conversationMessages.sourceCode);
                }
                // type goes to the userType column at position 7 and timeStamp to position 8.
                // These indexes must follow the column list in createQuery.
                supportSQLiteStatement.bindLong(7, conversationMessages.type);

                supportSQLiteStatement.bindLong(8, conversationMessages.timeStamp);
                return;
            }

            default: {
                Conversation conversation = (Conversation) o;
                // Conversation rows have six placeholders, with the id first, where nullif applies
                // the same 0-to-NULL rule.
                supportSQLiteStatement.bindLong(1, conversation.conversationId);
                if (conversation.sourceLangName == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, conversation.sourceLangName);
                }
                if (conversation.transLangName == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, conversation.transLangName);
                }
                if (conversation.message == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, conversation.message);
                }
                if (conversation.translation == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, conversation.translation);
                }
                supportSQLiteStatement.bindLong(6, conversation.timeStamp);
            }
        }
    }
}
