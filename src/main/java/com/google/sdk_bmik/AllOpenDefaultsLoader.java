/*
 * Coroutine body that returns every row of the open_ads_default_dto table as OpenAdsDefaultDetails
 * objects, backed by a time-stamped cache in AdsRepository. The cache is a pair of load time and
 * list. A non-empty list younger than 50 seconds is returned as is. Otherwise the table is queried
 * on the calling thread, each row is mapped, and the pair is replaced with the current time and
 * the new list.
 */
package com.google.sdk_bmik;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.meltato.android.sdk.model.dto.OpenAdsDefaultDetails;
import com.meltato.android.sdk.model.dto.OpenAdsDetails;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.Pair;

public final class AllOpenDefaultsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds floorAdsCache, the (time, list) pair, and the DAO used to refill it.
     */
    public final AdsRepository cacheHolder;

    public AllOpenDefaultsLoader(AdsRepository cacheHolder, Continuation completion) {
        super(2, completion);
        this.cacheHolder = cacheHolder;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AllOpenDefaultsLoader(cacheHolder, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Creates a new coroutine instance and runs its body at once with a Unit result.
        return ((AllOpenDefaultsLoader)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        long currentTime = System.currentTimeMillis();
        List openDefaults;
        // Reuse the cached list while it is younger than 50 seconds and not empty.
        if (currentTime - ((Number)this.cacheHolder.floorAdsCache.getFirst()).longValue() < 50000L && !((Collection)this.cacheHolder.floorAdsCache.getSecond()).isEmpty()) {
            // Example: data loaded at 100000 ms and read at 140000 ms gives 40000 < 50000, so the
            // cache is used. At 150000 ms the difference is exactly 50000 and the table is read
            // again. An empty list is always reloaded.
            AppLogger.log("cache_cache getAllOpenDefault:use cache");
            openDefaults = (List) this.cacheHolder.floorAdsCache.getSecond();
        } else {
            AdsRepository repository = this.cacheHolder;
            Long newTime = currentTime;
            AdsDaoImpl adsDaoImpl = (AdsDaoImpl) this.cacheHolder.commonFileDao;
            RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM open_ads_default_dto", 0);
            // Room rejects this blocking query when the current thread is inside a suspending
            // transaction.
            adsDaoImpl.database.assertNotSuspendingTransaction();
            Cursor cursor = DBUtil.query(adsDaoImpl.database, roomSQLiteQuery, false, null);
            ArrayList openDefaultsList;
            try {
                // Each column index is looked up before any row is read, so a missing column
                // throws at once.
                int validDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "validDate");
                int adsNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "adsName");
                int idAutoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "idAuto");
                int itemAdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "item_ads");
                int firstAdsModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "first_ads_mode");
                int inAppAdsModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "in_app_ads_mode");
                int expiredDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expired_date");
                // Sized to the row count. An empty table yields an empty list, which the next call
                // will not take from the cache.
                openDefaultsList = new ArrayList<>(cursor.getCount());

                while (cursor.moveToNext()) {
                    String validDate = null;
                    if (!cursor.isNull(validDateIndex)) {
                        validDate = cursor.getString(validDateIndex);
                    }

                    String adsName = null;
                    if (!cursor.isNull(adsNameIndex)) {
                        adsName = cursor.getString(adsNameIndex);
                    }

                    // Null text columns stay null in the object, while idAuto is read with getInt
                    // without a null check.
                    OpenAdsDetails details = new OpenAdsDefaultDetails(validDate, adsName);
                    details.setIdAuto(cursor.getInt(idAutoIndex));
                    String itemAds = null;
                    if (!cursor.isNull(itemAdsIndex)) {
                        itemAds = cursor.getString(itemAdsIndex);
                    }

                    // item_ads is stored as text and turned into a list by the DAO's converter,
                    // which receives null when the column is null.
                    details.setItemAds(adsDaoImpl.converter.toList(itemAds));
                    String firstAdsMode = null;
                    if (!cursor.isNull(firstAdsModeIndex)) {
                        firstAdsMode = cursor.getString(firstAdsModeIndex);
                    }

                    details.setFirstAdsMode(firstAdsMode);
                    String inAppAdsMode = null;
                    if (!cursor.isNull(inAppAdsModeIndex)) {
                        inAppAdsMode = cursor.getString(inAppAdsModeIndex);
                    }

                    details.setInAppAdsMode(inAppAdsMode);
                    String expiredDate = null;
                    if (!cursor.isNull(expiredDateIndex)) {
                        expiredDate = cursor.getString(expiredDateIndex);
                    }

                    details.setExpiredDate(expiredDate);
                    openDefaultsList.add(details);
                }
            } finally {
                // The cursor and query are released even if mapping a row throws; in that case the
                // cache is left unchanged.
                cursor.close();
                roomSQLiteQuery.release();
            }
            repository.floorAdsCache = new Pair(newTime, openDefaultsList);
            openDefaults = (List) this.cacheHolder.floorAdsCache.getSecond();
        }
        return openDefaults;
    }
}
