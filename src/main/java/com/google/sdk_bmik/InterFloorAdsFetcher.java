/*
 * Fetches the interstitial floor configuration through a short-lived in-memory cache on the
 * repository. The cache is a Pair of a load time in milliseconds and the row. A fresh, non-null
 * cached row is returned directly. Otherwise the inter_floor_dto table is queried synchronously
 * through the DAO's database, the first row is mapped, and the cached Pair is replaced. The
 * coroutine body finishes without suspending.
 */
package com.google.sdk_bmik;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.meltato.android.sdk.model.dto.AdsFloorDetail;
import com.meltato.android.sdk.model.dto.InterFloorAdsDto;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class InterFloorAdsFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdsConfigRepository repository;

    public InterFloorAdsFetcher(AdsConfigRepository adsConfigRepository, Continuation continuation) {
        super(2, continuation);
        this.repository = adsConfigRepository;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new InterFloorAdsFetcher(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((InterFloorAdsFetcher) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Example: with the row cached at 1000 ms and now at 40000 ms, the age is 39000, which is
        // under 50000, so the cache is used; at 52000 ms the table is read again. A cached null
        // row always forces a query.
        long now = System.currentTimeMillis();
        InterFloorAdsDto interFloorAdsDto = null;
        // The cached row is reused while it is less than 50 seconds old.
        if (now - ((Number) this.repository.otherAdsCache.getFirst()).longValue() < 50000L && this.repository.otherAdsCache.getSecond() != null) {
            AppLogger.log("cache_cache getAllOpenDefault:use cache");
            interFloorAdsDto = (InterFloorAdsDto) this.repository.otherAdsCache.getSecond();
        } else {
            // The timestamp is taken before the query, so the cache age counts from the start of
            // this load.
            Long time = new Long(now);
            AdsDaoImpl dao = (AdsDaoImpl) this.repository.commonFileDao;
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM inter_floor_dto", 0);
            // Room throws here if the call runs inside a suspending transaction, because the query
            // below blocks.
            dao.database.assertNotSuspendingTransaction();
            InterFloorAdsDto loaded = null;
            Cursor cursor = DBUtil.query(dao.database, query, false, null);
            try {
                int idAutoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "idAuto");
                int intersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inters");
                int loadModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "loadMode");
                int adsNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "adsName");
                // Only the first row is read. An empty table leaves loaded null, and that null is
                // still cached with the new time.
                if (cursor.moveToFirst()) {
                    int idAuto = cursor.getInt(idAutoIndex);
                    String intersJson = cursor.isNull(intersIndex) ? null : cursor.getString(intersIndex);
                    // The inters column holds a serialized list that the DAO's converter turns
                    // into floor details; a null column is passed to the converter as is.
                    List<AdsFloorDetail> inters = dao.adsFloorConverter.toList(intersJson);
                    String loadMode = cursor.isNull(loadModeIndex) ? null : cursor.getString(loadModeIndex);
                    String adsName = cursor.isNull(adsNameIndex) ? null : cursor.getString(adsNameIndex);
                    loaded = new InterFloorAdsDto(idAuto, inters, loadMode, adsName);
                }
            } finally {
                // The cursor is closed and the pooled query released even if a column lookup
                // throws.
                cursor.close();
                query.release();
            }
            this.repository.otherAdsCache = new Pair(time, loaded);
            interFloorAdsDto = (InterFloorAdsDto) this.repository.otherAdsCache.getSecond();
        }
        return interFloorAdsDto;
    }
}
