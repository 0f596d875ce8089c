/*
 * Shared statement for ConversationMessages. Kind 0 deletes the messages whose conversation_id is
 * bound at index 1, and any other kind deletes every message row.
 */
package conversations.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ConversationDeleteStatement extends SharedSQLiteStatement {
    public final int kind;

    public ConversationDeleteStatement(final RoomDatabase roomDatabase, final int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                return "DELETE FROM ConversationMessages WHERE conversation_id = ?";
            default:
                return "DELETE FROM ConversationMessages";
        }
    }
}
