/*
 * A reusable Room statement that deletes every row of banner_floor_dto each time it is executed.
 */
package com.google.sdk_bmik;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BannerFloorDeleteStatement extends SharedSQLiteStatement {
    public BannerFloorDeleteStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM banner_floor_dto";
    }
}
