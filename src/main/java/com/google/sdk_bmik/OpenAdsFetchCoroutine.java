/*
 * Coroutine body that reads the stored open-ads configuration from Room and returns its list of ad
 * items. invoke builds a fresh instance bound to the same repository and runs it, the usual shape
 * of a Kotlin suspend lambda. The query runs synchronously on the calling thread, and only the
 * first row of open_ads_dto is used. When the table is empty the result is null.
 */
package com.google.sdk_bmik;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.meltato.android.sdk.model.dto.OpenAdsDetails;
import com.meltato.android.sdk.model.dto.OpenAdsItemDetails;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class OpenAdsFetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdsConfigRepository repository;

    public OpenAdsFetchCoroutine(AdsConfigRepository adsConfigRepository, Continuation continuation) {
        super(2, continuation);
        this.repository = adsConfigRepository;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((OpenAdsFetchCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new OpenAdsFetchCoroutine(this.repository, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Cast to the implementation to reach its database and item converter directly.
        AdsDaoImpl dao = (AdsDaoImpl) this.repository.commonFileDao;
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM open_ads_dto", 0);
        // Room throws here if the current thread is inside a suspending transaction, before this
        // blocking query runs.
        dao.database.assertNotSuspendingTransaction();
        RoomDatabase database = dao.database;
        Cursor cursor = DBUtil.query(database, roomSQLiteQuery, false, null);
        OpenAdsDetails details;
        try {
            // Each lookup throws if its column is absent, so these names must match the
            // open_ads_dto schema.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "idAuto");
            int itemAdsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "item_ads");
            int firstAdsModeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "first_ads_mode");
            int inAppAdsModeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "in_app_ads_mode");
            int expiredDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "expired_date");
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(idColumn);
                String itemAdsJson = cursor.isNull(itemAdsColumn) ? null : cursor.getString(itemAdsColumn);
                // item_ads holds serialized text that the converter turns into a list; a null
                // column reaches the converter as null.
                List<OpenAdsItemDetails> itemAds = dao.openAdsItemConverter.toList(itemAdsJson);
                String firstAdsMode = cursor.isNull(firstAdsModeColumn) ? null : cursor.getString(firstAdsModeColumn);
                String inAppAdsMode = cursor.isNull(inAppAdsModeColumn) ? null : cursor.getString(inAppAdsModeColumn);
                String expiredDate = cursor.isNull(expiredDateColumn) ? null : cursor.getString(expiredDateColumn);
                details = new OpenAdsDetails(id, itemAds, firstAdsMode, inAppAdsMode, expiredDate);
            } else {
                details = null;
            }
        } finally {
            // Runs even if reading throws, so the cursor is closed and the pooled query is given
            // back in every case.
            cursor.close();
            roomSQLiteQuery.release();
        }

        // Of the row read, only the item list reaches the caller.
        return details != null ? details.getItemAds() : null;
    }
}
