/*
 * Coroutine body that runs the DAO's prepared delete-all statement inside a database transaction.
 * It then returns the statement to the DAO and finishes with Unit.
 */
package com.google.sdk_bmik;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class DeleteAllCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdsConfigRepository repository;

    public DeleteAllCoroutine(AdsConfigRepository adsConfigRepository, Continuation continuation) {
        super(2, continuation);
        this.repository = adsConfigRepository;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DeleteAllCoroutine(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DeleteAllCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The repository's DAO is cast to AdsDaoImpl to reach its database and statement fields.
        // Any other DAO implementation would throw ClassCastException.
        AdsDaoImpl dao = (AdsDaoImpl) this.repository.dao;
        // Room check that fails if this blocking call is made inside a suspending transaction.
        dao.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = dao.deleteAllStatement.acquire();
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // Marked successful only if executeUpdateDelete returns without throwing. Otherwise
            // endTransaction rolls the delete back.
            dao.database.setTransactionSuccessful();
        } finally {
            // Runs on both success and failure: it ends the transaction first, then releases the
            // acquired statement so it can be reused.
            dao.database.endTransaction();
            dao.deleteAllStatement.release(statement);
        }
        return Unit.INSTANCE;
    }
}
