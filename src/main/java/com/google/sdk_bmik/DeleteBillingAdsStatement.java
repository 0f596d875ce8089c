/*
 * Reusable Room statement that empties the user_billing_ads_dto table; it has no condition, so
 * executing it deletes every row.
 */
package com.google.sdk_bmik;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteBillingAdsStatement extends SharedSQLiteStatement {
    public DeleteBillingAdsStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        String query = "DELETE FROM user_billing_ads_dto";
        return query;
    }
}
