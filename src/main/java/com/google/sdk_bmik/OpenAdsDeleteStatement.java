/*
 * Defines the shared Room statement that deletes every row of open_ads_dto. Room compiles the
 * query once and reuses it between acquire and release calls.
 */
package com.google.sdk_bmik;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class OpenAdsDeleteStatement extends SharedSQLiteStatement {
    public OpenAdsDeleteStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM open_ads_dto";
    }
}
