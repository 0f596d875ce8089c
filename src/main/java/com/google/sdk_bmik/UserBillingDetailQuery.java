/*
 * Reads every row of the user_billing_ads_dto table and maps each to a UserBillingDetail built
 * from its orderId and endDate columns. It can run as a coroutine body through create and invoke,
 * or directly through run, which calls invokeSuspend on the current thread. The query goes through
 * the database held by the repository's DAO.
 */
package com.google.sdk_bmik;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.meltato.android.sdk.model.dto.UserBillingDetail;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class UserBillingDetailQuery extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdsConfigRepository database;

    public UserBillingDetailQuery(final AdsConfigRepository adsConfigRepository, final Continuation continuation) {
        super(2, continuation);
        this.database = adsConfigRepository;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new UserBillingDetailQuery(this.database, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((UserBillingDetailQuery) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Gives a task with a null continuation, which run then executes directly.
     */
    public UserBillingDetailQuery(final AdsConfigRepository adsConfigRepository) {
        this(adsConfigRepository, null);
    }

    /** Reads the rows at once on the calling thread. */
    public final List run() {
        return (List) invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        ResultKt.throwOnFailure(o);
        final AdsDaoImpl adsDaoImpl = (AdsDaoImpl) this.database.commonFileDao;
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM user_billing_ads_dto", 0);
        // Throws if the current thread is inside a suspending Room transaction, because the read
        // below blocks the calling thread.
        adsDaoImpl.database.assertNotSuspendingTransaction();
        final Cursor query = DBUtil.query(adsDaoImpl.database, acquire, false, null);
        try {
            // Both column lookups throw if a column is missing, before any row is read; the
            // finally block still closes the cursor.
            final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "orderId");
            final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "endDate");
            // Presizes the list to the row count; an empty table gives an empty list, not null.
            final ArrayList list = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                // A NULL column value becomes a null field instead of an exception.
                final String string = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                final String string2 = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                list.add(new UserBillingDetail(string, string2));
            }
            return list;
        } finally {
            // Closing the cursor and releasing the pooled query run on every exit, including when
            // a column lookup throws.
            query.close();
            acquire.release();
        }
    }
}
