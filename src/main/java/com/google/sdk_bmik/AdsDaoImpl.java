/*
 * Reads and writes the SDK's ad-config tables. Each query maps cursor rows to model objects
 * through converters held in fields, and each write clears a table and inserts the new rows in one
 * transaction. The private helpers query, delete, insert and replace carry every database call, so
 * each public method is a short call into them with its SQL, statement or adapter. Several configs
 * are read back as the first row of their table, while banner, open-default, inter-floor, billing
 * and rewarded rows are also returned as lists. All calls block, and Room's checks reject them
 * inside a suspending transaction.
 */
package com.google.sdk_bmik;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meltato.android.sdk.model.converter.AdsDetailConverter;
import com.meltato.android.sdk.model.converter.BackupDetailConverter;
import com.meltato.android.sdk.model.converter.BannerFloorDetailConverter;
import com.meltato.android.sdk.model.converter.OpenAdsDetailConverter;
import com.meltato.android.sdk.model.converter.OtherDetailConverter;
import com.meltato.android.sdk.model.dto.BannerAdsDto;
import com.meltato.android.sdk.model.dto.BannerFloorAdsDto;
import com.meltato.android.sdk.model.dto.FullAdsDetails;
import com.meltato.android.sdk.model.dto.FullAdsDto;
import com.meltato.android.sdk.model.dto.InterFloorAdsDto;
import com.meltato.android.sdk.model.dto.OpenAdsDefaultDetails;
import com.meltato.android.sdk.model.dto.OpenAdsDetails;
import com.meltato.android.sdk.model.dto.OtherAdsDto;
import com.meltato.android.sdk.model.dto.SdkMediationDto;
import com.meltato.android.sdk.model.dto.AdsDetail;
import com.meltato.android.sdk.model.dto.UserBillingDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad-config DAO written the way Room generates it: shared insert adapters and delete
 * statements, queries through RoomSQLiteQuery and a cursor, every write in a transaction. The
 * decompiled coroutine bodies of the repository reach its fields directly, which is why several
 * fields name the same database or converter.
 */
public final class AdsDaoImpl implements BannerFloorDao {
    /**
     * The Room database that every query, statement and adapter here is bound to.
     */
    public final RoomDatabase database;
    public final RoomDatabase db;

    /**
     * Handles full-screen detail lists, open-ad item lists and mediation details for readFullAds,
     * readOpenAds, readMediation and the open-defaults adapter.
     */
    public final AdsDaoConverters converter = new AdsDaoConverters();
    /**
     * Encodes and decodes the adsDetails column of banner_ads_dto.
     */
    public final AdsDetailConverter converters = new AdsDetailConverter();
    /**
     * Decodes the six list columns otherFull through otherReward of other_ads_dto.
     */
    public final BackupDetailConverter listConverter = new BackupDetailConverter();
    /**
     * Decodes the otherAd and otherDfAd columns of other_ads_dto.
     */
    public final OtherDetailConverter adListConverter = new OtherDetailConverter();
    public final OpenAdsDetailConverter openAdsItemConverter = new OpenAdsDetailConverter();
    /**
     * Encodes and decodes every floor list: banners, natives and bannerClps of banner_floor_dto,
     * and inters of inter_floor_dto.
     */
    public final BannerFloorDetailConverter adsFloorConverter = new BannerFloorDetailConverter();

    /**
     * The first four adapters are handed this DAO so that they can use its converters; the last
     * four are the inner classes at the end of this class, which reach the converters directly.
     */
    public final EntityInsertionAdapter fullAdsInsertionAdapter;
    public final EntityInsertionAdapter openAdsInsertionAdapter;
    public final EntityInsertionAdapter otherAdsInsertionAdapter;
    public final EntityInsertionAdapter mediationInsertionAdapter;
    /**
     * The same adapter object as mediationInsertionAdapter, assigned in the constructor.
     */
    public final EntityInsertionAdapter mediationInsertAdapter;
    public final EntityInsertionAdapter bannerAdsInsertionAdapter;
    public final EntityInsertionAdapter openDefaultsInsertionAdapter;
    public final EntityInsertionAdapter bannerFloorInsertionAdapter;
    public final EntityInsertionAdapter interFloorInsertionAdapter;
    /** Inserts any entity of this DAO (or a list of them) into its own table. */
    public final Inserter insertionAdapter = new Inserter();
    public final Inserter adsInsertionAdapter = insertionAdapter;

    /** Clears banner_ads_dto. */
    public final DeleteBannerAdsStatement deleteStatement;
    /** Clears full_ads_dto. */
    public final FullAdsDeleteStatement deleteAllStatement;
    /** Clears open_ads_dto before a new open-ads config is stored. */
    public final OpenAdsDeleteStatement deleteFullAdsStatement;
    /**
     * Also held as deleteFullAdsStatement, so both names run one statement.
     */
    public final OpenAdsDeleteStatement deleteOpenAdsStatement;
    /**
     * The statement that insertOpenDefaults and deleteOpenDefaults run to clear the list behind
     * queryOpenDefaults.
     */
    public final DeleteOpenAdsStatement deleteOpenDefaultsStatement;
    public final MediationDtoDeleteStatement clearMediationStatement;
    public final BannerFloorDeleteStatement deleteBannerFloorStatement;
    public final DeleteInterFloorStatement deleteInterFloorStatement;
    /**
     * Run only by clearSharedPreference, not by deleteAllAdsConfig.
     */
    public final DeleteBillingAdsStatement deleteBillingStatement;
    /**
     * Run only by deleteAllAdsConfig.
     */
    public final RewardedAdsDeleteAllStatement deleteRewardedStatement;
    /**
     * Typed as a plain SharedSQLiteStatement because its query is given inline in the constructor.
     */
    public final SharedSQLiteStatement deleteOtherAdsStatement;

    /**
     * Builds every adapter and statement once against the given database; Room compiles each
     * statement once and shares it, so it is acquired and released per use rather than rebuilt.
     */
    public AdsDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.db = roomDatabase;
        this.fullAdsInsertionAdapter = new FullAdsDtoInsertionAdapter(this, roomDatabase);
        this.openAdsInsertionAdapter = new OpenAdsDetailsInsertAdapter(this, roomDatabase);
        this.otherAdsInsertionAdapter = new OtherAdsDtoInsertAdapter(this, roomDatabase);
        this.mediationInsertionAdapter = new MediationDtoInsertionAdapter(this, roomDatabase);
        this.mediationInsertAdapter = mediationInsertionAdapter;
        this.bannerAdsInsertionAdapter = new BannerAdsInsertionAdapter(roomDatabase);
        this.openDefaultsInsertionAdapter = new OpenDefaultsInsertionAdapter(roomDatabase);
        this.bannerFloorInsertionAdapter = new BannerFloorInsertionAdapter(roomDatabase);
        this.interFloorInsertionAdapter = new InterFloorInsertionAdapter(roomDatabase);
        this.deleteStatement = new DeleteBannerAdsStatement(roomDatabase);
        this.deleteAllStatement = new FullAdsDeleteStatement(roomDatabase);
        this.deleteOpenAdsStatement = new OpenAdsDeleteStatement(roomDatabase);
        this.deleteFullAdsStatement = this.deleteOpenAdsStatement;
        this.deleteOpenDefaultsStatement = new DeleteOpenAdsStatement(roomDatabase);
        this.clearMediationStatement = new MediationDtoDeleteStatement(roomDatabase);
        this.deleteBannerFloorStatement = new BannerFloorDeleteStatement(roomDatabase);
        this.deleteInterFloorStatement = new DeleteInterFloorStatement(roomDatabase);
        this.deleteBillingStatement = new DeleteBillingAdsStatement(roomDatabase);
        this.deleteRewardedStatement = new RewardedAdsDeleteAllStatement(roomDatabase);
        // Room compiles this query on first acquire and then reuses it through acquire and release
        // in delete.
        this.deleteOtherAdsStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM other_ads_dto";
            }
        };
    }

    // ---- writes --------------------------------------------------------------------------------

    private void delete(SharedSQLiteStatement statement) {
        // Room throws here when the thread is inside a suspending transaction, so these blocking
        // writes cannot run inside one.
        database.assertNotSuspendingTransaction();
        // acquire hands back the shared compiled statement, and the release in finally returns it
        // even when the update throws.
        SupportSQLiteStatement acquired = statement.acquire();
        database.beginTransaction();
        try {
            // The row count is discarded, so clearing an already empty table is not an error.
            acquired.executeUpdateDelete();
            // Without this mark, endTransaction rolls the delete back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            statement.release(acquired);
        }
    }

    /**
     * A null entity returns before any transaction starts, so replace with a null entity only
     * clears the table.
     */
    private void insert(EntityInsertionAdapter adapter, Object entity) {
        if (entity == null) {
            return;
        }
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // A list goes through the adapter's Iterable overload, which binds and runs the
            // statement once per element inside this transaction.
            if (entity instanceof Iterable) {
                adapter.insert((Iterable) entity);
            } else {
                adapter.insert(entity);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** Replaces the rows of a one-config table with the given config. */
    private void replace(SharedSQLiteStatement clear, EntityInsertionAdapter adapter, Object entity) {
        // The outer transaction wraps the nested ones in delete and insert. If the insert throws,
        // the delete is rolled back as well and the old rows stay. Example:
        // insertFullAdsDetail(null) still deletes, so full_ads_dto ends up empty.
        database.beginTransaction();
        try {
            delete(clear);
            insert(adapter, entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Sends each entity to the adapter of its table; lists are inserted entity by entity. An
     * object of no table of this DAO is skipped.
     */
    public final class Inserter {
        /**
         * Recursion flattens nested lists. Example: a list holding a BannerAdsDto and a list of
         * two BannerFloorAdsDto sends three rows to two adapters.
         */
        public void insert(Object entity) {
            if (entity instanceof Iterable) {
                for (Object item : (Iterable) entity) {
                    insert(item);
                }
                return;
            }
            EntityInsertionAdapter adapter = adapterFor(entity);
            // An object of an unknown type is logged and skipped instead of failing the whole
            // list.
            if (adapter == null) {
                AppLogger.log("AdsDao insert: no table for ", entity);
                return;
            }
            // Opens no transaction of its own; insertAdsList supplies one around the whole list.
            adapter.insert(entity);
        }

        /**
         * OpenAdsDefaultDetails is tested before OpenAdsDetails because a default is also an
         * OpenAdsDetails (readOpenAds accepts one). In the reverse order, defaults would go to
         * open_ads_dto.
         */
        private EntityInsertionAdapter adapterFor(Object entity) {
            if (entity instanceof BannerAdsDto) {
                return bannerAdsInsertionAdapter;
            } else if (entity instanceof FullAdsDto) {
                return fullAdsInsertionAdapter;
            } else if (entity instanceof OpenAdsDefaultDetails) {
                return openDefaultsInsertionAdapter;
            } else if (entity instanceof OpenAdsDetails) {
                return openAdsInsertionAdapter;
            } else if (entity instanceof OtherAdsDto) {
                return otherAdsInsertionAdapter;
            } else if (entity instanceof SdkMediationDto) {
                return mediationInsertionAdapter;
            } else if (entity instanceof BannerFloorAdsDto) {
                return bannerFloorInsertionAdapter;
            } else if (entity instanceof InterFloorAdsDto) {
                return interFloorInsertionAdapter;
            }
            return null;
        }
    }

    // ---- reads ---------------------------------------------------------------------------------

    private interface RowReader<T> {
        T read(Cursor cursor);
    }

    /**
     * Args bind as 1-based text parameters, and a null arg binds SQL NULL. NULL matches no row
     * through '=', so a lookup by a null name returns an empty list.
     */
    private <T> List<T> query(String sql, RowReader<T> reader, String... args) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, args.length);
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) {
                query.bindNull(i + 1);
            } else {
                query.bindString(i + 1, args[i]);
            }
        }
        database.assertNotSuspendingTransaction();
        // The cursor is opened without copying and with no cancellation signal.
        Cursor cursor = DBUtil.query(database, query, false, null);
        // The finally block closes the cursor and releases the pooled query even if a row reader
        // throws.
        try {
            List<T> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                rows.add(reader.read(cursor));
            }
            return rows;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * An empty result gives null. With several rows only the first cursor row is kept, and without
     * an ORDER BY nothing fixes which row that is.
     */
    private static <T> T first(List<T> rows) {
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static String text(Cursor cursor, String column) {
        // Throws IllegalArgumentException when the cursor has no such column; a SQL NULL comes
        // back as null.
        int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    private static long number(Cursor cursor, String column) {
        return cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, column));
    }

    private BannerAdsDto readBannerAds(Cursor cursor) {
        // isCollapseBanner is written as 1 or 0 by the banner adapter below and read back as true
        // for any nonzero value.
        return new BannerAdsDto(text(cursor, "screenName"), text(cursor, "bannerAdsType"),
                converters.toList(text(cursor, "adsDetails")), text(cursor, "loadCustomMode"),
                text(cursor, "loadCustomInAppMode"), number(cursor, "isCollapseBanner") != 0);
    }

    private FullAdsDto readFullAds(Cursor cursor) {
        return new FullAdsDto(number(cursor, "idAuto"), text(cursor, "startId"), text(cursor, "startAdsName"),
                text(cursor, "inAppId"), text(cursor, "inAppAdsName"),
                converter.toFullAdsList(text(cursor, "fullAdsDetails")), text(cursor, "customAppId"),
                text(cursor, "customAppAdsName"));
    }

    /**
     * Fills an object the caller supplies, so the open-ad defaults can share this code:
     * queryOpenDefaults passes an OpenAdsDefaultDetails that already holds validDate and adsName,
     * and gets the same object back.
     */
    private OpenAdsDetails readOpenAds(Cursor cursor, OpenAdsDetails details) {
        details.setIdAuto(number(cursor, "idAuto"));
        details.setItemAds(converter.toList(text(cursor, "item_ads")));
        details.setFirstAdsMode(text(cursor, "first_ads_mode"));
        details.setInAppAdsMode(text(cursor, "in_app_ads_mode"));
        details.setExpiredDate(text(cursor, "expired_date"));
        return details;
    }

    /**
     * Each list column is decoded on its own, so a column holding SQL NULL reaches its converter
     * as null.
     */
    private OtherAdsDto readOtherAds(Cursor cursor) {
        OtherAdsDto dto = new OtherAdsDto();
        dto.setIdAuto(number(cursor, "idAuto"));
        dto.setOtherFull(listConverter.toList(text(cursor, "otherFull")));
        dto.setOtherBanner(listConverter.toList(text(cursor, "otherBanner")));
        dto.setOtherNative(listConverter.toList(text(cursor, "otherNative")));
        dto.setOtherNativeBanner(listConverter.toList(text(cursor, "otherNativeBanner")));
        dto.setOtherOpen(listConverter.toList(text(cursor, "otherOpen")));
        dto.setOtherReward(listConverter.toList(text(cursor, "otherReward")));
        dto.setOtherAd(adListConverter.toList(text(cursor, "otherAd")));
        dto.setOtherDfAd(adListConverter.toList(text(cursor, "otherDfAd")));
        return dto;
    }

    private BannerFloorAdsDto readBannerFloor(Cursor cursor) {
        // The arguments follow the BannerFloorAdsDto constructor order: idAuto, the three list
        // columns, then loadMode and adsName.
        return new BannerFloorAdsDto(number(cursor, "idAuto"), adsFloorConverter.toList(text(cursor, "banners")),
                adsFloorConverter.toList(text(cursor, "natives")), adsFloorConverter.toList(text(cursor, "bannerClps")),
                text(cursor, "loadMode"), text(cursor, "adsName"));
    }

    private InterFloorAdsDto readInterFloor(Cursor cursor) {
        return new InterFloorAdsDto(number(cursor, "idAuto"), adsFloorConverter.toList(text(cursor, "inters")),
                text(cursor, "loadMode"), text(cursor, "adsName"));
    }

    /**
     * The four ad-type columns share one converter, each decoded separately.
     */
    private SdkMediationDto readMediation(Cursor cursor) {
        SdkMediationDto dto = new SdkMediationDto();
        dto.setIdAuto(number(cursor, "idAuto"));
        dto.setBanner(converter.toDto(text(cursor, "banner")));
        dto.setInter(converter.toDto(text(cursor, "inter")));
        dto.setOpen(converter.toDto(text(cursor, "open")));
        dto.setReward(converter.toDto(text(cursor, "reward")));
        return dto;
    }

    // ---- banner ads per screen -----------------------------------------------------------------

    @Override
    public List<BannerAdsDto> queryBannerDetails() {
        return query("SELECT * FROM banner_ads_dto", this::readBannerAds);
    }

    @Override
    public BannerAdsDto getBannerDto(String screenName) {
        // LIMIT 1 together with first returns the row for that screen, or null when none is
        // stored.
        return first(query("SELECT * FROM banner_ads_dto WHERE screenName = ? LIMIT 1", this::readBannerAds, screenName));
    }

    @Override
    public void insertBannerAdDetail(List<? extends BannerAdsDto> list) {
        // replace clears all of banner_ads_dto first, so screens missing from the list lose their
        // rows. Example: two stored screens and a list of one leave one row.
        replace(deleteStatement, bannerAdsInsertionAdapter, list);
    }

    @Override
    public void insertAdsDetail(List<? extends BannerAdsDto> list) {
        // Same write as insertBannerAdDetail; insertSubAdsConfig below is another.
        insertBannerAdDetail(list);
    }

    @Override
    public void insertSubAdsConfig(List<? extends BannerAdsDto> list) {
        insertBannerAdDetail(list);
    }

    @Override
    public void insertAdsList(List<?> list) {
        // Unlike the replace-based writes, nothing is cleared first. The whole mixed list commits
        // or rolls back together.
        database.beginTransaction();
        try {
            insertionAdapter.insert(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteAdsConfig() {
        delete(deleteStatement);
    }

    // ---- full-screen ads -----------------------------------------------------------------------

    @Override
    public FullAdsDto queryFullAdsDetail() {
        // The first row of full_ads_dto, or null when the table is empty.
        return first(query("SELECT * FROM full_ads_dto", this::readFullAds));
    }

    @Override
    public FullAdsDto getFullAdsDto() {
        return queryFullAdsDetail();
    }

    @Override
    public void insertFullAdsDetail(FullAdsDto dto) {
        replace(deleteAllStatement, fullAdsInsertionAdapter, dto);
    }

    /** Keeps the stored full-screen config and replaces its list of screens. */
    @Override
    public void insertListFullAdsConfig(List<FullAdsDetails> details) {
        // The stored start, in-app and custom ids are kept and only the screen list changes.
        // Example: a stored config with three screens and a call with two writes the same ids with
        // two screens. With no stored row, a fresh FullAdsDto is filled instead.
        FullAdsDto dto = queryFullAdsDetail();
        if (dto == null) {
            dto = new FullAdsDto();
        }
        // The list is copied, and a null list throws NullPointerException here before anything is
        // written.
        dto.setFullAdsDetails(new ArrayList<>(details));
        insertFullAdsDetail(dto);
    }

    @Override
    public void deleteListFullAdsConfig() {
        delete(deleteAllStatement);
    }

    // ---- app-open ads --------------------------------------------------------------------------

    @Override
    public OpenAdsDetails queryAdsOpenDetail() {
        return first(query("SELECT * FROM open_ads_dto", cursor -> readOpenAds(cursor, new OpenAdsDetails())));
    }

    @Override
    public void insertAdsOpenDetail(OpenAdsDetails details) {
        replace(deleteOpenAdsStatement, openAdsInsertionAdapter, details);
    }

    @Override
    public void insertOpenAdsConfig(OpenAdsDetails details) {
        insertAdsOpenDetail(details);
    }

    @Override
    public void deleteOpenAdsConfig() {
        delete(deleteOpenAdsStatement);
    }

    @Override
    public List<OpenAdsDefaultDetails> queryOpenDefaults() {
        // The cast holds because readOpenAds returns the same object it was given.
        return query("SELECT * FROM open_ads_default_dto", cursor -> (OpenAdsDefaultDetails) readOpenAds(cursor,
                new OpenAdsDefaultDetails(text(cursor, "validDate"), text(cursor, "adsName"))));
    }

    @Override
    public void insertOpenDefaults(List<? extends OpenAdsDefaultDetails> list) {
        // The list replaces every stored default in one transaction.
        replace(deleteOpenDefaultsStatement, openDefaultsInsertionAdapter, list);
    }

    @Override
    public void deleteOpenDefaults() {
        delete(deleteOpenDefaultsStatement);
    }

    // ---- other ads -----------------------------------------------------------------------------

    @Override
    public OtherAdsDto queryOtherAds() {
        return first(query("SELECT * FROM other_ads_dto", this::readOtherAds));
    }

    @Override
    public void insertListOther(OtherAdsDto dto) {
        // Deletes and inserts in one transaction, unlike Insert below.
        replace(deleteOtherAdsStatement, otherAdsInsertionAdapter, dto);
    }

    @Override
    public void Insert(OtherAdsDto dto) {
        // Only inserts: saveOtherAds has already deleted the old rows through deleteOtherAds.
        insert(otherAdsInsertionAdapter, dto);
    }

    @Override
    public void deleteOtherAds() {
        delete(deleteOtherAdsStatement);
    }

    // ---- floors --------------------------------------------------------------------------------

    @Override
    public BannerFloorAdsDto queryBannerFloor() {
        return first(query("SELECT * FROM banner_floor_dto", this::readBannerFloor));
    }

    @Override
    public BannerFloorAdsDto queryBannerDto(String adsName) {
        // The floor config stored under one ad name: the first matching row, or null.
        return first(query("SELECT * FROM banner_floor_dto WHERE adsName = ? LIMIT 1", this::readBannerFloor, adsName));
    }

    @Override
    public void insertBannerFloorDetail(BannerFloorAdsDto dto) {
        replace(deleteBannerFloorStatement, bannerFloorInsertionAdapter, dto);
    }

    @Override
    public void deleteBannerFloors() {
        delete(deleteBannerFloorStatement);
    }

    @Override
    public InterFloorAdsDto queryInterAdDetail() {
        // The first of the rows that queryInterFloors reads.
        return first(queryInterFloors());
    }

    @Override
    public List<InterFloorAdsDto> queryInterFloors() {
        return query("SELECT * FROM inter_floor_dto", this::readInterFloor);
    }

    @Override
    public void insertInterAdDetail(InterFloorAdsDto dto) {
        replace(deleteInterFloorStatement, interFloorInsertionAdapter, dto);
    }

    @Override
    public void insertInterFloorAds(InterFloorAdsDto dto) {
        // Same write as insertInterAdDetail.
        insertInterAdDetail(dto);
    }

    @Override
    public void deleteInterFloors() {
        delete(deleteInterFloorStatement);
    }

    // ---- mediation, billing --------------------------------------------------------------------

    @Override
    public SdkMediationDto queryListMediation() {
        return first(query("SELECT * FROM mediation_dto", this::readMediation));
    }

    @Override
    public void insertListMediation(SdkMediationDto dto) {
        // If the new mediation row fails to insert, the old one stays.
        replace(clearMediationStatement, mediationInsertionAdapter, dto);
    }

    @Override
    public void deleteMediation() {
        delete(clearMediationStatement);
    }

    @Override
    public List<UserBillingDetail> queryUserBilling() {
        // Only orderId and endDate are read from each billing row.
        return query("SELECT * FROM user_billing_ads_dto",
                cursor -> new UserBillingDetail(text(cursor, "orderId"), text(cursor, "endDate")));
    }

    @Override
    public List<AdsDetail> queryRewardedAds() {
        return query("SELECT * FROM rewarded_ads_dto", cursor -> {
            // enableAds is read as true for any nonzero value.
            AdsDetail detail = new AdsDetail(text(cursor, "adsName"), text(cursor, "idAds"), text(cursor, "adsType"),
                    number(cursor, "enableAds") != 0);
            return detail;
        });
    }

    @Override
    public List<String> queryRewardedScreens() {
        // Only screenName is selected, so text finds that column in a one-column cursor.
        return query("SELECT screenName FROM rewarded_ads_dto", cursor -> text(cursor, "screenName"));
    }

    /** Clears the users' billing records that the SDK keeps. */
    @Override
    public void clearSharedPreference() {
        delete(deleteBillingStatement);
    }

    @Override
    public void deleteAllAdsConfig() {
        // Each delete runs in its own transaction, so a failure part-way leaves the earlier tables
        // already cleared. Billing records are not cleared here; clearSharedPreference does that.
        delete(deleteStatement);
        delete(deleteAllStatement);
        delete(deleteOpenAdsStatement);
        delete(deleteOpenDefaultsStatement);
        delete(clearMediationStatement);
        delete(deleteBannerFloorStatement);
        delete(deleteInterFloorStatement);
        delete(deleteRewardedStatement);
        delete(deleteOtherAdsStatement);
    }

    // ---- insert adapters of the tables without one of their own --------------------------------

    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        // Null strings bind as SQL NULL, which the text reader turns back into null.
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    private final class BannerAdsInsertionAdapter extends EntityInsertionAdapter {
        BannerAdsInsertionAdapter(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }

        @Override
        public String createQuery() {
            // INSERT OR REPLACE: a row whose key is already stored is replaced instead of failing
            // the insert.
            return "INSERT OR REPLACE INTO `banner_ads_dto` (`screenName`,`bannerAdsType`,`adsDetails`,`loadCustomMode`,`loadCustomInAppMode`,`isCollapseBanner`) VALUES (?,?,?,?,?,?)";
        }

        @Override
        public void bind(SupportSQLiteStatement statement, Object entity) {
            BannerAdsDto dto = (BannerAdsDto) entity;
            bindText(statement, 1, dto.getScreenName());
            bindText(statement, 2, dto.getBannerAdsType());
            // The list is stored as text through converters, the same converter readBannerAds
            // decodes it with.
            bindText(statement, 3, converters.fromList(dto.getAdsDetails()));
            bindText(statement, 4, dto.getLoadCustomMode());
            bindText(statement, 5, dto.getLoadCustomInAppMode());
            statement.bindLong(6, dto.isCollapseBanner() ? 1L : 0L);
        }
    }

    private final class OpenDefaultsInsertionAdapter extends EntityInsertionAdapter {
        OpenDefaultsInsertionAdapter(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }

        @Override
        public String createQuery() {
            // nullif turns an idAuto of 0 into NULL, which lets the table assign the key instead
            // of storing 0.
            return "INSERT OR REPLACE INTO `open_ads_default_dto` (`validDate`,`adsName`,`idAuto`,`item_ads`,`first_ads_mode`,`in_app_ads_mode`,`expired_date`) VALUES (?,?,nullif(?, 0),?,?,?,?)";
        }

        @Override
        public void bind(SupportSQLiteStatement statement, Object entity) {
            OpenAdsDefaultDetails dto = (OpenAdsDefaultDetails) entity;
            bindText(statement, 1, dto.getValidDate());
            bindText(statement, 2, dto.getAdsName());
            // Bound third to match the position of nullif in the query.
            statement.bindLong(3, dto.getIdAuto());
            bindText(statement, 4, converter.fromList(dto.getItemAds()));
            bindText(statement, 5, dto.getFirstAdsMode());
            bindText(statement, 6, dto.getInAppAdsMode());
            bindText(statement, 7, dto.getExpiredDate());
        }
    }

    private final class BannerFloorInsertionAdapter extends EntityInsertionAdapter {
        BannerFloorInsertionAdapter(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }

        @Override
        public String createQuery() {
            // The same nullif rule for idAuto, here as the first parameter.
            return "INSERT OR REPLACE INTO `banner_floor_dto` (`idAuto`,`banners`,`natives`,`bannerClps`,`loadMode`,`adsName`) VALUES (nullif(?, 0),?,?,?,?,?)";
        }

        @Override
        public void bind(SupportSQLiteStatement statement, Object entity) {
            BannerFloorAdsDto dto = (BannerFloorAdsDto) entity;
            statement.bindLong(1, dto.getIdAuto());
            bindText(statement, 2, adsFloorConverter.fromList(dto.getBanners()));
            bindText(statement, 3, adsFloorConverter.fromList(dto.getNatives()));
            bindText(statement, 4, adsFloorConverter.fromList(dto.getBannerClps()));
            bindText(statement, 5, dto.getLoadMode());
            bindText(statement, 6, dto.getAdsName());
        }
    }

    private final class InterFloorInsertionAdapter extends EntityInsertionAdapter {
        InterFloorInsertionAdapter(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }

        @Override
        public String createQuery() {
            return "INSERT OR REPLACE INTO `inter_floor_dto` (`idAuto`,`inters`,`loadMode`,`adsName`) VALUES (nullif(?, 0),?,?,?)";
        }

        @Override
        public void bind(SupportSQLiteStatement statement, Object entity) {
            InterFloorAdsDto dto = (InterFloorAdsDto) entity;
            statement.bindLong(1, dto.getIdAuto());
            // inters uses the same floor converter as the banner floor lists.
            bindText(statement, 2, adsFloorConverter.fromList(dto.getInters()));
            bindText(statement, 3, dto.getLoadMode());
            bindText(statement, 4, dto.getAdsName());
        }
    }
}
