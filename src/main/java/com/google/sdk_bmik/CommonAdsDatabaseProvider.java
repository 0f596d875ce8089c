/*
 * Lazily creates a single Room database for common ads data and returns the same instance on later
 * calls. The null check and creation run under a class lock, so two threads cannot build it twice.
 * A schema change without a migration drops and rebuilds the database.
 */
package com.google.sdk_bmik;

import android.content.Context;

import androidx.room.Room;

import com.meltato.android.sdk.model.db.CommonAdsDatabase;
import kotlin.jvm.internal.Intrinsics;

public final class CommonAdsDatabaseProvider {
    private static volatile CommonAdsDatabase instance;

    public final CommonAdsDatabase getDatabase(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        CommonAdsDatabaseProvider companion = CommonAdsDatabase.Companion;
        synchronized (CommonAdsDatabaseProvider.class) {
            CommonAdsDatabase commonAdsDatabase = instance;
            if (commonAdsDatabase == null) {
                commonAdsDatabase = (CommonAdsDatabase) Room.databaseBuilder(context, CommonAdsDatabase.class, "bmik_common_ads_database.db").fallbackToDestructiveMigration().build();
                instance = commonAdsDatabase;
            }
            return commonAdsDatabase;
        }
    }
}
