/*
 * A Room shared statement that deletes every row of open_ads_default_dto; callers acquire it,
 * execute it and then release it.
 */
package com.google.sdk_bmik;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteOpenAdsStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM open_ads_default_dto";
    }

    public DeleteOpenAdsStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

}
