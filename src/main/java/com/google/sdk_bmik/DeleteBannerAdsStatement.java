/*
 * Shared Room statement that empties the banner_ads_dto table.
 */
package com.google.sdk_bmik;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteBannerAdsStatement extends SharedSQLiteStatement {

    public DeleteBannerAdsStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // No WHERE clause, so every row is deleted.
        return "DELETE FROM banner_ads_dto";
    }
}
