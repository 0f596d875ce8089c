/*
 * Reusable Room statement that deletes every row of inter_floor_dto. Room compiles the SQL from
 * createQuery and shares that statement between calls.
 */
package com.google.sdk_bmik;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteInterFloorStatement extends SharedSQLiteStatement {
    public DeleteInterFloorStatement(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM inter_floor_dto";
    }
}
