/*
 * Supplies the Room runtime with what it needs to run CommonAdsDatabase. createOpenHelper wires
 * the shared open-helper delegate into SQLite, and createInvalidationTracker and clearAllTables
 * both walk the same TABLES list. commonFileDao hands out one lazily built DAO. The static
 * accessors expose RoomDatabase's protected callbacks and database field to the delegate in the
 * other package.
 */
package com.meltato.android.sdk.model.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.google.sdk_bmik.AdsDaoImpl;
import com.google.sdk_bmik.BannerFloorDao;
import com.google.sdk_bmik.CommonAdsDatabaseOpenHelperDelegate;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of {@link CommonAdsDatabase}: the open helper built on
 * CommonAdsDatabaseOpenHelperDelegate, the table list for change tracking, and the DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CommonAdsDatabase_Impl extends CommonAdsDatabase {
    // Every table this database owns; change tracking and clearAllTables both read this list, so a
    // new table that is not added here is neither observed nor wiped.
    private static final String[] TABLES = {"banner_ads_dto", "full_ads_dto", "open_ads_dto", "other_ads_dto",
            "rewarded_ads_dto", "user_billing_ads_dto", "open_ads_default_dto", "banner_floor_dto",
            "inter_floor_dto", "mediation_dto"};

    // Volatile so that the unlocked first read in commonFileDao sees a fully built DAO published
    // by another thread.
    private volatile BannerFloorDao commonFileDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The identity hash is the one the delegate writes into room_master_table.
        final SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(new RoomOpenHelper(configuration, new CommonAdsDatabaseOpenHelperDelegate(this),
                        "6beb050c8dce0f60bf6f2f051d24661e", "6beb050c8dce0f60bf6f2f051d24661e"))
                .build();
        // The factory carried in Room's configuration builds the real helper, and Room later opens
        // the database file through the helper returned here.
        return configuration.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // There are no views, so both view maps are empty and only the listed tables are observed
        // for changes.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), TABLES);
    }

    @Override
    public void clearAllTables() {
        // Room throws here when called on the main thread, since deleting every row and vacuuming
        // can block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // All deletes share one transaction, so on an exception none of the tables is emptied.
            super.beginTransaction();
            for (String table : TABLES) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Once the transaction has ended, a full WAL checkpoint moves the deletions into the
            // main file; VACUUM then shrinks the file, but only outside a transaction, because
            // SQLite refuses VACUUM inside one.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> converters = new HashMap<Class<?>, List<Class<?>>>();
        // The DAO needs no type converters, so its entry maps to an empty list.
        converters.put(BannerFloorDao.class, Collections.<Class<?>>emptyList());
        return converters;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public BannerFloorDao commonFileDao() {
        // Double-checked locking: once the DAO is built the lock is skipped, and the second check
        // under the lock stops two threads from each creating an AdsDaoImpl.
        if (commonFileDao != null) {
            return commonFileDao;
        }
        synchronized (this) {
            if (commonFileDao == null) {
                commonFileDao = new AdsDaoImpl(this);
            }
            return commonFileDao;
        }
    }

    // The open-helper delegate lives in another package and can't reach RoomDatabase's
    // protected members: the callbacks (read for drop, create and open) and the open database.
    public static List<? extends RoomDatabase.Callback> getDropCallbacks(CommonAdsDatabase_Impl db) { return db.mCallbacks; }
    public static List<? extends RoomDatabase.Callback> getDropCallbacksForSize(CommonAdsDatabase_Impl db) { return db.mCallbacks; }
    public static List<? extends RoomDatabase.Callback> getDropCallbacksForItem(CommonAdsDatabase_Impl db) { return db.mCallbacks; }
    public static List<? extends RoomDatabase.Callback> getCreateCallbacks(CommonAdsDatabase_Impl db) { return db.mCallbacks; }
    public static List<? extends RoomDatabase.Callback> getCreateCallbacksForSize(CommonAdsDatabase_Impl db) { return db.mCallbacks; }
    public static List<? extends RoomDatabase.Callback> getCreateCallbacksForItem(CommonAdsDatabase_Impl db) { return db.mCallbacks; }
    public static List<? extends RoomDatabase.Callback> getOpenCallbacks(CommonAdsDatabase_Impl db) { return db.mCallbacks; }
    public static List<? extends RoomDatabase.Callback> getOpenCallbacksForSize(CommonAdsDatabase_Impl db) { return db.mCallbacks; }
    public static List<? extends RoomDatabase.Callback> getOpenCallbacksForItem(CommonAdsDatabase_Impl db) { return db.mCallbacks; }

    public static void setDatabase(CommonAdsDatabase_Impl db, SupportSQLiteDatabase database) {
        db.mDatabase = database;
    }

    @Override
    public void internalInitInvalidationTracker(SupportSQLiteDatabase database) {
        // Made public so the delegate in the other package can call it; the body only forwards to
        // RoomDatabase.
        super.internalInitInvalidationTracker(database);
    }
}
