/*
 * Gives Room a reusable statement that deletes every row of the mediation_dto table, with no bound
 * arguments.
 */
package com.google.sdk_bmik;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MediationDtoDeleteStatement extends SharedSQLiteStatement {
    public MediationDtoDeleteStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM mediation_dto";
    }
}
