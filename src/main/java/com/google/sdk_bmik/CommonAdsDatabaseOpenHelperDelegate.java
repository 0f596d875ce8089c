/*
 * Defines the on-disk schema for a Room database of ten ad-configuration tables and plugs it into
 * RoomOpenHelper's lifecycle. Room calls createAllTables for a fresh file and then onCreate, calls
 * dropAllTables when a destructive migration wipes the schema, calls onPreMigrate and
 * onPostMigrate around migrations, calls onValidateSchema to compare the live tables against the
 * expected layout, and calls onOpen once the file is ready. The CREATE statements and the
 * TableInfo definitions describe the same columns, so a change to one must be mirrored in the
 * other. The held database instance supplies the callback lists and receives the opened handle.
 */
package com.google.sdk_bmik;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.meltato.android.sdk.model.db.CommonAdsDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Each override receives the SupportSQLiteDatabase handle that Room is working on, and none of
 * them opens or closes it.
 */
public final class CommonAdsDatabaseOpenHelperDelegate extends RoomOpenHelper.Delegate {
    /**
     * Database whose callback lists are read in dropAllTables, onCreate and onOpen, and which is
     * handed the open handle in onOpen.
     */
    public final CommonAdsDatabase_Impl database;

    public CommonAdsDatabaseOpenHelperDelegate(CommonAdsDatabase_Impl database2) {
        // 251 is the schema version given to Room. Room compares it with the version stored in the
        // file to decide whether migrations run, so it has to rise whenever the tables below
        // change.
        super(251);
        this.database = database2;
    }

    /**
     * Issues one CREATE TABLE IF NOT EXISTS per table, so an existing table of the same name is
     * left untouched rather than reshaped, and only onValidateSchema would notice a differing
     * layout.
     */
    @Override
    public final void createAllTables(SupportSQLiteDatabase database2) {
        // screenName is the primary key, so a second row with the same screenName cannot coexist
        // with the first.
        database2.execSQL("CREATE TABLE IF NOT EXISTS `banner_ads_dto` (`screenName` TEXT NOT NULL, `bannerAdsType` TEXT, `adsDetails` TEXT NOT NULL, `loadCustomMode` TEXT, `loadCustomInAppMode` TEXT, `isCollapseBanner` INTEGER NOT NULL, PRIMARY KEY(`screenName`))");
        // Tables keyed by idAuto let SQLite assign increasing ids, so many rows can exist, and
        // AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows.
        database2.execSQL("CREATE TABLE IF NOT EXISTS `full_ads_dto` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `startId` TEXT NOT NULL, `startAdsName` TEXT NOT NULL, `inAppId` TEXT NOT NULL, `inAppAdsName` TEXT NOT NULL, `fullAdsDetails` TEXT NOT NULL, `customAppId` TEXT, `customAppAdsName` TEXT)");
        database2.execSQL("CREATE TABLE IF NOT EXISTS `open_ads_dto` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `item_ads` TEXT NOT NULL, `first_ads_mode` TEXT NOT NULL, `in_app_ads_mode` TEXT NOT NULL, `expired_date` TEXT NOT NULL)");
        database2.execSQL("CREATE TABLE IF NOT EXISTS `other_ads_dto` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `otherFull` TEXT, `otherBanner` TEXT, `otherNative` TEXT, `otherNativeBanner` TEXT, `otherOpen` TEXT, `otherReward` TEXT, `otherAd` TEXT, `otherDfAd` TEXT)");
        database2.execSQL("CREATE TABLE IF NOT EXISTS `rewarded_ads_dto` (`enableAds` INTEGER NOT NULL, `adsName` TEXT NOT NULL, `idAds` TEXT NOT NULL, `screenName` TEXT NOT NULL, `adsType` TEXT NOT NULL, PRIMARY KEY(`screenName`))");
        database2.execSQL("CREATE TABLE IF NOT EXISTS `user_billing_ads_dto` (`orderId` TEXT NOT NULL, `endDate` TEXT NOT NULL, PRIMARY KEY(`orderId`))");
        // Holds the same five columns as open_ads_dto plus validDate and adsName, in a different
        // column order. The order is irrelevant to validation because columns are compared by
        // name.
        database2.execSQL("CREATE TABLE IF NOT EXISTS `open_ads_default_dto` (`validDate` TEXT NOT NULL, `adsName` TEXT NOT NULL, `idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `item_ads` TEXT NOT NULL, `first_ads_mode` TEXT NOT NULL, `in_app_ads_mode` TEXT NOT NULL, `expired_date` TEXT NOT NULL)");
        database2.execSQL("CREATE TABLE IF NOT EXISTS `banner_floor_dto` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `banners` TEXT, `natives` TEXT, `bannerClps` TEXT, `loadMode` TEXT, `adsName` TEXT)");
        database2.execSQL("CREATE TABLE IF NOT EXISTS `inter_floor_dto` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `inters` TEXT, `loadMode` TEXT, `adsName` TEXT)");
        database2.execSQL("CREATE TABLE IF NOT EXISTS `mediation_dto` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `banner` TEXT, `inter` TEXT, `open` TEXT, `reward` TEXT)");
        // Room's bookkeeping table is not listed in dropAllTables, so it survives a destructive
        // migration, and the next statement refreshes it there.
        database2.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps a single row at that id and overwrites the
        // stored identity hash each time the tables are created. Room reads this hash back on
        // later opens to detect a schema mismatch.
        database2.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6beb050c8dce0f60bf6f2f051d24661e')");
    }

    /**
     * Drops the ten entity tables and then notifies drop callbacks through onDestructiveMigration.
     * Room follows this with createAllTables, so data in these tables is lost rather than
     * migrated.
     */
    @Override
    public final void dropAllTables(SupportSQLiteDatabase database2) {
        database2.execSQL("DROP TABLE IF EXISTS `banner_ads_dto`");
        database2.execSQL("DROP TABLE IF EXISTS `full_ads_dto`");
        database2.execSQL("DROP TABLE IF EXISTS `open_ads_dto`");
        database2.execSQL("DROP TABLE IF EXISTS `other_ads_dto`");
        database2.execSQL("DROP TABLE IF EXISTS `rewarded_ads_dto`");
        database2.execSQL("DROP TABLE IF EXISTS `user_billing_ads_dto`");
        database2.execSQL("DROP TABLE IF EXISTS `open_ads_default_dto`");
        database2.execSQL("DROP TABLE IF EXISTS `banner_floor_dto`");
        database2.execSQL("DROP TABLE IF EXISTS `inter_floor_dto`");
        database2.execSQL("DROP TABLE IF EXISTS `mediation_dto`");
        // Callbacks run only when the getDropCallbacks accessor returns non-null. The count comes
        // from one accessor and each item from another, and each item is cast to
        // RoomDatabase.Callback, so a non-callback element would throw ClassCastException.
        if (CommonAdsDatabase_Impl.getDropCallbacks(this.database) != null) {
            int size = CommonAdsDatabase_Impl.getDropCallbacksForSize(this.database).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) CommonAdsDatabase_Impl.getDropCallbacksForItem(this.database).get(i)).onDestructiveMigration(database2);
            }
        }
    }

    /**
     * Runs after createAllTables on a newly created file and forwards the same handle to each
     * create callback in list order.
     */
    @Override
    public final void onCreate(SupportSQLiteDatabase database2) {
        if (CommonAdsDatabase_Impl.getCreateCallbacks(this.database) != null) {
            int size = CommonAdsDatabase_Impl.getCreateCallbacksForSize(this.database).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) CommonAdsDatabase_Impl.getCreateCallbacksForItem(this.database).get(i)).onCreate(database2);
            }
        }
    }

    /**
     * Runs once the file is ready for use, after any creation or migration has finished.
     */
    @Override
    public final void onOpen(SupportSQLiteDatabase database2) {
        // The handle is handed to the database first, then the invalidation tracker is initialized
        // on it, and only after both steps do the open callbacks run.
        CommonAdsDatabase_Impl.setDatabase(this.database, database2);
        this.database.internalInitInvalidationTracker(database2);
        if (CommonAdsDatabase_Impl.getOpenCallbacks(this.database) != null) {
            int size = CommonAdsDatabase_Impl.getOpenCallbacksForSize(this.database).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) CommonAdsDatabase_Impl.getOpenCallbacksForItem(this.database).get(i)).onOpen(database2);
            }
        }
    }

    /**
     * Removes any Room FTS content-sync triggers before migrations run, although none of the
     * tables created here is an FTS table.
     */
    @Override
    public final void onPreMigrate(SupportSQLiteDatabase database2) {
        DBUtil.dropFtsSyncTriggers(database2);
    }

    /**
     * Left empty, so no triggers or follow-up statements are rebuilt after a migration.
     */
    @Override
    public final void onPostMigrate(SupportSQLiteDatabase database2) {
    }

    /**
     * Builds the expected TableInfo for each table in turn, reads the live layout with
     * TableInfo.read and compares the two. The first mismatch returns an invalid result naming
     * that table and its entity class, and later tables are not checked. Room treats an invalid
     * result as a failed migration and raises an error instead of opening the database.
     */
    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database2) {
        // Map capacity matches the column count, 6 here. Each Column takes a name, a declared
        // type, a not-null flag and a primary-key position, where 0 means the column is not part
        // of the key and 1 means it is the first key column.
        HashMap<String, TableInfo.Column> bannerAdsColumns = new HashMap<>(6);
        // screenName is notNull with key position 1, matching TEXT NOT NULL and PRIMARY
        // KEY(`screenName`) in createAllTables. If the live column were nullable or unkeyed,
        // equals would fail and validation would stop here.
        bannerAdsColumns.put("screenName", new TableInfo.Column("screenName", "TEXT", true, 1, null, 1));
        bannerAdsColumns.put("bannerAdsType", new TableInfo.Column("bannerAdsType", "TEXT", false, 0, null, 1));
        bannerAdsColumns.put("adsDetails", new TableInfo.Column("adsDetails", "TEXT", true, 0, null, 1));
        bannerAdsColumns.put("loadCustomMode", new TableInfo.Column("loadCustomMode", "TEXT", false, 0, null, 1));
        bannerAdsColumns.put("loadCustomInAppMode", new TableInfo.Column("loadCustomInAppMode", "TEXT", false, 0, null, 1));
        bannerAdsColumns.put("isCollapseBanner", new TableInfo.Column("isCollapseBanner", "INTEGER", true, 0, null, 1));
        // No table declares foreign keys or indices, and TableInfo.equals also compares these sets
        // with what read finds on the live table.
        HashSet<TableInfo.ForeignKey> bannerAdsForeignKeys = new HashSet<>(0);
        HashSet<TableInfo.Index> bannerAdsIndices = new HashSet<>(0);
        TableInfo bannerAdsInfo = new TableInfo("banner_ads_dto", bannerAdsColumns, bannerAdsForeignKeys, bannerAdsIndices);
        TableInfo bannerAdsRead = TableInfo.read(database2, "banner_ads_dto");
        if (!bannerAdsInfo.equals(bannerAdsRead)) {
            // The message names the table and the entity class it maps to, then prints the
            // expected and found layouts through TableInfo.toString, so the log shows which column
            // differs.
            return new RoomOpenHelper.ValidationResult(false, "banner_ads_dto(com.meltato.android.sdk.model.dto.BannerAdsDto).\n Expected:\n" + bannerAdsInfo + "\n Found:\n" + bannerAdsRead);
        }
        HashMap<String, TableInfo.Column> fullAdsColumns = new HashMap<>(8);
        fullAdsColumns.put("idAuto", new TableInfo.Column("idAuto", "INTEGER", true, 1, null, 1));
        fullAdsColumns.put("startId", new TableInfo.Column("startId", "TEXT", true, 0, null, 1));
        fullAdsColumns.put("startAdsName", new TableInfo.Column("startAdsName", "TEXT", true, 0, null, 1));
        fullAdsColumns.put("inAppId", new TableInfo.Column("inAppId", "TEXT", true, 0, null, 1));
        fullAdsColumns.put("inAppAdsName", new TableInfo.Column("inAppAdsName", "TEXT", true, 0, null, 1));
        fullAdsColumns.put("fullAdsDetails", new TableInfo.Column("fullAdsDetails", "TEXT", true, 0, null, 1));
        fullAdsColumns.put("customAppId", new TableInfo.Column("customAppId", "TEXT", false, 0, null, 1));
        fullAdsColumns.put("customAppAdsName", new TableInfo.Column("customAppAdsName", "TEXT", false, 0, null, 1));
        HashSet<TableInfo.ForeignKey> fullAdsForeignKeys = new HashSet<>(0);
        HashSet<TableInfo.Index> fullAdsIndices = new HashSet<>(0);
        TableInfo fullAdsInfo = new TableInfo("full_ads_dto", fullAdsColumns, fullAdsForeignKeys, fullAdsIndices);
        TableInfo fullAdsRead = TableInfo.read(database2, "full_ads_dto");
        if (!fullAdsInfo.equals(fullAdsRead)) {
            return new RoomOpenHelper.ValidationResult(false, "full_ads_dto(com.meltato.android.sdk.model.dto.FullAdsDto).\n Expected:\n" + fullAdsInfo + "\n Found:\n" + fullAdsRead);
        }
        HashMap<String, TableInfo.Column> openAdsColumns = new HashMap<>(5);
        openAdsColumns.put("idAuto", new TableInfo.Column("idAuto", "INTEGER", true, 1, null, 1));
        openAdsColumns.put("item_ads", new TableInfo.Column("item_ads", "TEXT", true, 0, null, 1));
        openAdsColumns.put("first_ads_mode", new TableInfo.Column("first_ads_mode", "TEXT", true, 0, null, 1));
        openAdsColumns.put("in_app_ads_mode", new TableInfo.Column("in_app_ads_mode", "TEXT", true, 0, null, 1));
        openAdsColumns.put("expired_date", new TableInfo.Column("expired_date", "TEXT", true, 0, null, 1));
        HashSet<TableInfo.ForeignKey> openAdsForeignKeys = new HashSet<>(0);
        HashSet<TableInfo.Index> openAdsIndices = new HashSet<>(0);
        TableInfo openAdsInfo = new TableInfo("open_ads_dto", openAdsColumns, openAdsForeignKeys, openAdsIndices);
        TableInfo openAdsRead = TableInfo.read(database2, "open_ads_dto");
        if (!openAdsInfo.equals(openAdsRead)) {
            return new RoomOpenHelper.ValidationResult(false, "open_ads_dto(com.meltato.android.sdk.model.dto.OpenAdsDetails).\n Expected:\n" + openAdsInfo + "\n Found:\n" + openAdsRead);
        }
        HashMap<String, TableInfo.Column> otherAdsColumns = new HashMap<>(9);
        otherAdsColumns.put("idAuto", new TableInfo.Column("idAuto", "INTEGER", true, 1, null, 1));
        otherAdsColumns.put("otherFull", new TableInfo.Column("otherFull", "TEXT", false, 0, null, 1));
        otherAdsColumns.put("otherBanner", new TableInfo.Column("otherBanner", "TEXT", false, 0, null, 1));
        otherAdsColumns.put("otherNative", new TableInfo.Column("otherNative", "TEXT", false, 0, null, 1));
        otherAdsColumns.put("otherNativeBanner", new TableInfo.Column("otherNativeBanner", "TEXT", false, 0, null, 1));
        otherAdsColumns.put("otherOpen", new TableInfo.Column("otherOpen", "TEXT", false, 0, null, 1));
        otherAdsColumns.put("otherReward", new TableInfo.Column("otherReward", "TEXT", false, 0, null, 1));
        otherAdsColumns.put("otherAd", new TableInfo.Column("otherAd", "TEXT", false, 0, null, 1));
        otherAdsColumns.put("otherDfAd", new TableInfo.Column("otherDfAd", "TEXT", false, 0, null, 1));
        HashSet<TableInfo.ForeignKey> otherAdsForeignKeys = new HashSet<>(0);
        HashSet<TableInfo.Index> otherAdsIndices = new HashSet<>(0);
        TableInfo otherAdsInfo = new TableInfo("other_ads_dto", otherAdsColumns, otherAdsForeignKeys, otherAdsIndices);
        TableInfo otherAdsRead = TableInfo.read(database2, "other_ads_dto");
        if (!otherAdsInfo.equals(otherAdsRead)) {
            return new RoomOpenHelper.ValidationResult(false, "other_ads_dto(com.meltato.android.sdk.model.dto.OtherAdsDto).\n Expected:\n" + otherAdsInfo + "\n Found:\n" + otherAdsRead);
        }
        // Unlike the idAuto tables, rewarded_ads_dto is keyed on screenName, declared at position
        // 1 although it is the fourth column put in the map. Map order does not matter because
        // columns are matched by name.
        HashMap<String, TableInfo.Column> rewardedAdsColumns = new HashMap<>(5);
        rewardedAdsColumns.put("enableAds", new TableInfo.Column("enableAds", "INTEGER", true, 0, null, 1));
        rewardedAdsColumns.put("adsName", new TableInfo.Column("adsName", "TEXT", true, 0, null, 1));
        rewardedAdsColumns.put("idAds", new TableInfo.Column("idAds", "TEXT", true, 0, null, 1));
        rewardedAdsColumns.put("screenName", new TableInfo.Column("screenName", "TEXT", true, 1, null, 1));
        rewardedAdsColumns.put("adsType", new TableInfo.Column("adsType", "TEXT", true, 0, null, 1));
        HashSet<TableInfo.ForeignKey> rewardedAdsForeignKeys = new HashSet<>(0);
        HashSet<TableInfo.Index> rewardedAdsIndices = new HashSet<>(0);
        TableInfo rewardedAdsInfo = new TableInfo("rewarded_ads_dto", rewardedAdsColumns, rewardedAdsForeignKeys, rewardedAdsIndices);
        TableInfo rewardedAdsRead = TableInfo.read(database2, "rewarded_ads_dto");
        if (!rewardedAdsInfo.equals(rewardedAdsRead)) {
            return new RoomOpenHelper.ValidationResult(false, "rewarded_ads_dto(com.meltato.android.sdk.model.dto.RewardedAdsDetails).\n Expected:\n" + rewardedAdsInfo + "\n Found:\n" + rewardedAdsRead);
        }
        // Two columns keyed by orderId. endDate is TEXT NOT NULL, so the expected info sets
        // notNull to true for both.
        HashMap<String, TableInfo.Column> userBillingColumns = new HashMap<>(2);
        userBillingColumns.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 1, null, 1));
        userBillingColumns.put("endDate", new TableInfo.Column("endDate", "TEXT", true, 0, null, 1));
        HashSet<TableInfo.ForeignKey> userBillingForeignKeys = new HashSet<>(0);
        HashSet<TableInfo.Index> userBillingIndices = new HashSet<>(0);
        TableInfo userBillingInfo = new TableInfo("user_billing_ads_dto", userBillingColumns, userBillingForeignKeys, userBillingIndices);
        TableInfo userBillingRead = TableInfo.read(database2, "user_billing_ads_dto");
        if (!userBillingInfo.equals(userBillingRead)) {
            return new RoomOpenHelper.ValidationResult(false, "user_billing_ads_dto(com.meltato.android.sdk.model.dto.UserBillingDetail).\n Expected:\n" + userBillingInfo + "\n Found:\n" + userBillingRead);
        }
        HashMap<String, TableInfo.Column> openAdsDefaultColumns = new HashMap<>(7);
        openAdsDefaultColumns.put("validDate", new TableInfo.Column("validDate", "TEXT", true, 0, null, 1));
        openAdsDefaultColumns.put("adsName", new TableInfo.Column("adsName", "TEXT", true, 0, null, 1));
        openAdsDefaultColumns.put("idAuto", new TableInfo.Column("idAuto", "INTEGER", true, 1, null, 1));
        openAdsDefaultColumns.put("item_ads", new TableInfo.Column("item_ads", "TEXT", true, 0, null, 1));
        openAdsDefaultColumns.put("first_ads_mode", new TableInfo.Column("first_ads_mode", "TEXT", true, 0, null, 1));
        openAdsDefaultColumns.put("in_app_ads_mode", new TableInfo.Column("in_app_ads_mode", "TEXT", true, 0, null, 1));
        openAdsDefaultColumns.put("expired_date", new TableInfo.Column("expired_date", "TEXT", true, 0, null, 1));
        HashSet<TableInfo.ForeignKey> openAdsDefaultForeignKeys = new HashSet<>(0);
        HashSet<TableInfo.Index> openAdsDefaultIndices = new HashSet<>(0);
        TableInfo openAdsDefaultInfo = new TableInfo("open_ads_default_dto", openAdsDefaultColumns, openAdsDefaultForeignKeys, openAdsDefaultIndices);
        TableInfo openAdsDefaultRead = TableInfo.read(database2, "open_ads_default_dto");
        if (!openAdsDefaultInfo.equals(openAdsDefaultRead)) {
            return new RoomOpenHelper.ValidationResult(false, "open_ads_default_dto(com.meltato.android.sdk.model.dto.OpenAdsDefaultDetails).\n Expected:\n" + openAdsDefaultInfo + "\n Found:\n" + openAdsDefaultRead);
        }
        // All five non-key columns here are nullable, matching the bare TEXT declarations in
        // createAllTables. Declaring any of them NOT NULL in one place only would make validation
        // fail.
        HashMap<String, TableInfo.Column> bannerFloorColumns = new HashMap<>(6);
        bannerFloorColumns.put("idAuto", new TableInfo.Column("idAuto", "INTEGER", true, 1, null, 1));
        bannerFloorColumns.put("banners", new TableInfo.Column("banners", "TEXT", false, 0, null, 1));
        bannerFloorColumns.put("natives", new TableInfo.Column("natives", "TEXT", false, 0, null, 1));
        bannerFloorColumns.put("bannerClps", new TableInfo.Column("bannerClps", "TEXT", false, 0, null, 1));
        bannerFloorColumns.put("loadMode", new TableInfo.Column("loadMode", "TEXT", false, 0, null, 1));
        bannerFloorColumns.put("adsName", new TableInfo.Column("adsName", "TEXT", false, 0, null, 1));
        HashSet<TableInfo.ForeignKey> bannerFloorForeignKeys = new HashSet<>(0);
        HashSet<TableInfo.Index> bannerFloorIndices = new HashSet<>(0);
        TableInfo bannerFloorInfo = new TableInfo("banner_floor_dto", bannerFloorColumns, bannerFloorForeignKeys, bannerFloorIndices);
        TableInfo bannerFloorRead = TableInfo.read(database2, "banner_floor_dto");
        if (!bannerFloorInfo.equals(bannerFloorRead)) {
            return new RoomOpenHelper.ValidationResult(false, "banner_floor_dto(com.meltato.android.sdk.model.dto.BannerFloorAdsDto).\n Expected:\n" + bannerFloorInfo + "\n Found:\n" + bannerFloorRead);
        }
        HashMap<String, TableInfo.Column> interFloorColumns = new HashMap<>(4);
        interFloorColumns.put("idAuto", new TableInfo.Column("idAuto", "INTEGER", true, 1, null, 1));
        interFloorColumns.put("inters", new TableInfo.Column("inters", "TEXT", false, 0, null, 1));
        interFloorColumns.put("loadMode", new TableInfo.Column("loadMode", "TEXT", false, 0, null, 1));
        interFloorColumns.put("adsName", new TableInfo.Column("adsName", "TEXT", false, 0, null, 1));
        HashSet<TableInfo.ForeignKey> interFloorForeignKeys = new HashSet<>(0);
        HashSet<TableInfo.Index> interFloorIndices = new HashSet<>(0);
        TableInfo interFloorInfo = new TableInfo("inter_floor_dto", interFloorColumns, interFloorForeignKeys, interFloorIndices);
        TableInfo interFloorRead = TableInfo.read(database2, "inter_floor_dto");
        if (!interFloorInfo.equals(interFloorRead)) {
            return new RoomOpenHelper.ValidationResult(false, "inter_floor_dto(com.meltato.android.sdk.model.dto.InterFloorAdsDto).\n Expected:\n" + interFloorInfo + "\n Found:\n" + interFloorRead);
        }
        HashMap<String, TableInfo.Column> mediationColumns = new HashMap<>(5);
        mediationColumns.put("idAuto", new TableInfo.Column("idAuto", "INTEGER", true, 1, null, 1));
        mediationColumns.put("banner", new TableInfo.Column("banner", "TEXT", false, 0, null, 1));
        mediationColumns.put("inter", new TableInfo.Column("inter", "TEXT", false, 0, null, 1));
        mediationColumns.put("open", new TableInfo.Column("open", "TEXT", false, 0, null, 1));
        mediationColumns.put("reward", new TableInfo.Column("reward", "TEXT", false, 0, null, 1));
        HashSet<TableInfo.ForeignKey> mediationForeignKeys = new HashSet<>(0);
        HashSet<TableInfo.Index> mediationIndices = new HashSet<>(0);
        TableInfo mediationInfo = new TableInfo("mediation_dto", mediationColumns, mediationForeignKeys, mediationIndices);
        TableInfo mediationRead = TableInfo.read(database2, "mediation_dto");
        if (!mediationInfo.equals(mediationRead)) {
            return new RoomOpenHelper.ValidationResult(false, "mediation_dto(com.meltato.android.sdk.model.dto.SdkMediationDto).\n Expected:\n" + mediationInfo + "\n Found:\n" + mediationRead);
        }
        // Reached only when all ten tables matched, and a valid result carries a null message.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
