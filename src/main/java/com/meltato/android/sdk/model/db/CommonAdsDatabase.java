package com.meltato.android.sdk.model.db;

import androidx.room.RoomDatabase;

import com.google.sdk_bmik.BannerFloorDao;
import com.google.sdk_bmik.CommonAdsDatabaseProvider;

/**
 * The ad SDK's Room database of ad configs (banner, full-screen, open, other, rewarded, floors,
 * mediation and billing tables; see CommonAdsDatabaseOpenHelperDelegate). Built by
 * {@link #Companion}.
 */
public abstract class CommonAdsDatabase extends RoomDatabase {
    /** Builds the database file. */
    public static final CommonAdsDatabaseProvider Companion = new CommonAdsDatabaseProvider();

    public abstract BannerFloorDao commonFileDao();
}
