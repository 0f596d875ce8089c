/*
 * Reusable Room statement that deletes every row of the rewarded_ads_dto table; it takes no bind
 * arguments.
 */
package com.google.sdk_bmik;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class RewardedAdsDeleteAllStatement extends SharedSQLiteStatement {
    public RewardedAdsDeleteAllStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM rewarded_ads_dto";
    }
}
