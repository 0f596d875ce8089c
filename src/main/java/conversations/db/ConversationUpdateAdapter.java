/*
 * Room delete-or-update adapter whose SQL and binding depend on kind: 0 deletes a Conversation by
 * id, 1 rewrites all columns of the Conversation matched by id, and any other value deletes a
 * ConversationMessages row by id. createQuery and bind must agree on the placeholder count for
 * each kind. ConversationDao uses kind 1 for its update method.
 */
package conversations.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import translate.all.language.translator.cameratranslator.db.entities.conversations.Conversation;
import translate.all.language.translator.cameratranslator.db.entities.conversations.ConversationMessages;

public final class ConversationUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final Object owner;
    public final int kind;

    /**
     * Kind 0 binds only the id at index 1 for the DELETE. Otherwise the six SET values are bound
     * in column order, followed by the id again at index 7 for the WHERE clause.
     */
    public final void bindConversation(final SupportSQLiteStatement supportSQLiteStatement, final Conversation conversation) {
        switch (this.kind) {
            case 0: {
                supportSQLiteStatement.bindLong(1, conversation.conversationId);
                return;
            }
            default: {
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
                // The WHERE id is the same conversationId as the SET id, so the row keeps its key.
                // For example, id 7 gives SET id = 7 ... WHERE id = 7.
                supportSQLiteStatement.bindLong(7, conversation.conversationId);
            }
        }
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `Conversation` WHERE `id` = ?";
            case 1:
                // OR ABORT makes a constraint conflict fail the statement with an exception, so
                // the enclosing transaction in the dao is rolled back instead of committing.
                return "UPDATE OR ABORT `Conversation` SET `id` = ?,`sourceLangName` = ?,`transLangName` = ?,`message` = ?,`translation` = ?,`timeStamp` = ? WHERE `id` = ?";
            default:
                return "DELETE FROM `ConversationMessages` WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(final SupportSQLiteStatement supportSQLiteStatement, final Object o) {
        // Kinds 0 and 1 both go through bindConversation, which branches on kind again. The
        // default branch casts to ConversationMessages and so needs a message object.
        switch (this.kind) {
            case 0:
                this.bindConversation(supportSQLiteStatement, (Conversation) o);
                return;
            case 1:
                this.bindConversation(supportSQLiteStatement, (Conversation) o);
                return;
            default:
                // Deleting a message needs only its messageId, at the single placeholder.
                supportSQLiteStatement.bindLong(1, ((ConversationMessages) o).messageId);
        }
    }

    public ConversationUpdateAdapter(final Object owner, final RoomDatabase roomDatabase, final int kind) {
        super(roomDatabase);
        this.kind = kind;
        this.owner = owner;
    }
}
