/*
 * Room shared statement that removes all rows from full_ads_dto. Room compiles it once and lends
 * it out between acquire and release, as ClearFullAdsContinuation does.
 */
package com.google.sdk_bmik;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class FullAdsDeleteStatement extends SharedSQLiteStatement {
    public FullAdsDeleteStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM full_ads_dto";
    }
}
