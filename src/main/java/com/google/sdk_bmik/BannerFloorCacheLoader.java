/*
 * Coroutine body that returns the BannerFloorAdsDto held in AdsRepository.openAdsCache, reading
 * the banner_floor_dto table again when the cached copy is missing or at least 50 seconds old. The
 * cache is a Pair of read time in milliseconds and value. On a miss the DAO's database is queried
 * on the calling thread, the first row is mapped with the DAO's adsFloorConverter, and a new Pair
 * replaces the old one before its value is returned.
 */
package com.google.sdk_bmik;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.meltato.android.sdk.model.dto.AdsFloorDetail;
import com.meltato.android.sdk.model.dto.BannerFloorAdsDto;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.List;

public final class BannerFloorCacheLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AdsRepository repository;

    public BannerFloorCacheLoader(AdsRepository adsRepository, Continuation continuation2) {
        super(2, continuation2);
        this.repository = adsRepository;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new BannerFloorCacheLoader(repository, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BannerFloorCacheLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        long now = System.currentTimeMillis();

        // The cast to Number requires the repository to keep a numeric first element in the Pair.
        long cachedTime = ((Number) repository.openAdsCache.getFirst()).longValue();

        // cached value is reused for 50 seconds
        if (now - cachedTime < 50000L && repository.openAdsCache.getSecond() != null) {
            // Reached only when the value is non-null and less than 50,000 ms old: read at 10,000
            // and asked at 59,999 it is reused, asked at 60,000 it is read again. A cached null
            // always forces a query.
            AppLogger.log("cache_cache getAllOpenDefault:use cache");
            return (BannerFloorAdsDto) repository.openAdsCache.getSecond();
        } else {
            // re-fetch from DB
            AdsRepository ar = repository;
            // The key is taken from the time before the query, so the cache age counts from when
            // the read began.
            Long key = new Long(now);

            AdsDaoImpl dao = (AdsDaoImpl) ar.commonFileDao;
            // getClass() acts only as a null check on the DAO, throwing NullPointerException if it
            // is null.
            dao.getClass();

            // No bind arguments, hence 0; the acquired statement is released in the finally block.
            RoomSQLiteQuery stmt = RoomSQLiteQuery.acquire("SELECT * FROM banner_floor_dto", 0);
            // Room throws if this blocking read is made inside a suspending transaction.
            dao.db.assertNotSuspendingTransaction();

            BannerFloorAdsDto value = null;
            Cursor cursor = DBUtil.query(dao.db, stmt, false, null);
            try {
                // A missing column makes getColumnIndexOrThrow throw before any row is read.
                int idAutoColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "idAuto");
                int bannersColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "banners");
                int nativesColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "natives");
                int bannerClpsColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bannerClps");
                int loadModeColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "loadMode");
                int adsNameColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "adsName");

                // Only the first row is mapped. An empty table leaves value null; that null is
                // stored, but the check above queries again on every call while it stays null.
                if (cursor.moveToFirst()) {
                    int idAuto = cursor.getInt(idAutoColumnIndex);

                    String banners;
                    if (cursor.isNull(bannersColumnIndex)) {
                        banners = null;
                    } else {
                        banners = cursor.getString(bannersColumnIndex);
                    }
                    // A null column reaches the converter as null, and whatever toList returns for
                    // it is passed on unchanged; the same holds for natives and bannerClps.
                    List<AdsFloorDetail> banners2 = dao.adsFloorConverter.toList(banners);

                    String natives;
                    if (cursor.isNull(nativesColumnIndex)) {
                        natives = null;
                    } else {
                        natives = cursor.getString(nativesColumnIndex);
                    }
                    List<AdsFloorDetail> natives2 = dao.adsFloorConverter.toList(natives);

                    String bannerClp;
                    if (cursor.isNull(bannerClpsColumnIndex)) {
                        bannerClp = null;
                    } else {
                        bannerClp = cursor.getString(bannerClpsColumnIndex);
                    }
                    List<AdsFloorDetail> bannerClps2 = dao.adsFloorConverter.toList(bannerClp);

                    // loadMode and adsName are kept as plain strings with no conversion.
                    String loadMode;
                    if (cursor.isNull(loadModeColumnIndex)) {
                        loadMode = null;
                    } else {
                        loadMode = cursor.getString(loadModeColumnIndex);
                    }

                    String adsName;
                    if (cursor.isNull(adsNameColumnIndex)) {
                        adsName = null;
                    } else {
                        adsName = cursor.getString(adsNameColumnIndex);
                    }

                    value = new BannerFloorAdsDto(idAuto, banners2, natives2, bannerClps2, loadMode, adsName);
                }
            } finally {
                // Cursor and statement are released even when mapping throws; the exception then
                // propagates and the cache is left as it was.
                cursor.close();
                stmt.release();
            }

            // The whole Pair is replaced, so the time and value always change together.
            ar.openAdsCache = new Pair<>(key, value);
            return (BannerFloorAdsDto) repository.openAdsCache.getSecond();
        }
    }
}
