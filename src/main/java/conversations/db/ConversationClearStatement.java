/*
 * Room shared statement whose SQL is chosen by kind: 0 deletes one Conversation row by the id
 * bound at index 1, 1 empties ConversationMessages, and any other value empties Conversation.
 */
package conversations.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ConversationClearStatement extends SharedSQLiteStatement {
    public final int kind;

    public ConversationClearStatement(final RoomDatabase roomDatabase, final int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        // kind is fixed in the constructor, so each instance always produces the same query.
        switch (kind) {
            case 0:
                return "DELETE FROM Conversation WHERE id = ?";
            case 1:
                return "DELETE FROM ConversationMessages";
            default:
                return "DELETE FROM Conversation";
        }
    }
}
