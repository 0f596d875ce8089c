/*
 * Coroutine body that reads every row of the banner_ads_dto table through the repository's Room
 * DAO and maps each row to a BannerAdsDto. The query runs synchronously on whichever thread runs
 * the coroutine. Column indices are resolved once, then the cursor is walked row by row. The
 * adsDetails column holds text that the DAO's converters turn into a list, and the finished list
 * is the coroutine's result.
 */
package com.google.sdk_bmik;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.meltato.android.sdk.model.dto.AdsDetail;
import com.meltato.android.sdk.model.dto.BannerAdsDto;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class BannerAdsQueryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdsConfigRepository owner;

    public BannerAdsQueryCoroutine(AdsConfigRepository adsConfigRepository, Continuation continuation) {
        super(2, continuation);
        this.owner = adsConfigRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BannerAdsQueryCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BannerAdsQueryCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Cast to the concrete DAO to reach its database and converters fields; any other DAO
        // implementation fails here with ClassCastException.
        AdsDaoImpl dao = (AdsDaoImpl) this.owner.commonFileDao;
        // The query has no bind arguments, so the argument count is zero.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM banner_ads_dto", 0);
        // Room check that throws when this runs inside a suspending transaction, where a blocking
        // query is not allowed.
        dao.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        ArrayList list;
        try {
            // Each lookup throws if the column is missing, so renaming a column in the schema
            // breaks this read at run time rather than at build time.
            int screenNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "screenName");
            int bannerAdsTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bannerAdsType");
            int adsDetailsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "adsDetails");
            int loadCustomModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "loadCustomMode");
            int loadCustomInAppModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "loadCustomInAppMode");
            int isCollapseBannerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isCollapseBanner");
            // Sized to the row count; an empty table gives an empty list, not null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Nullable text columns turn SQL NULL into a Java null.
                String screenName = cursor.isNull(screenNameIndex) ? null : cursor.getString(screenNameIndex);
                String bannerAdsType = cursor.isNull(bannerAdsTypeIndex) ? null : cursor.getString(bannerAdsTypeIndex);
                String adsDetailsJson = cursor.isNull(adsDetailsIndex) ? null : cursor.getString(adsDetailsIndex);
                List<AdsDetail> adsDetails = dao.converters.toList(adsDetailsJson);
                String loadCustomMode = cursor.isNull(loadCustomModeIndex) ? null : cursor.getString(loadCustomModeIndex);
                String loadCustomInAppMode = cursor.isNull(loadCustomInAppModeIndex) ? null : cursor.getString(loadCustomInAppModeIndex);
                // Stored as an integer: any non-zero value reads as true, and zero or NULL reads
                // as false.
                boolean isCollapseBanner = cursor.getInt(isCollapseBannerIndex) != 0;
                list.add(new BannerAdsDto(screenName, bannerAdsType, adsDetails, loadCustomMode, loadCustomInAppMode, isCollapseBanner));
            }
        } finally {
            // The cursor and the pooled query are released even when mapping throws; after release
            // the query object must not be used again.
            cursor.close();
            query.release();
        }
        return list;
    }
}
