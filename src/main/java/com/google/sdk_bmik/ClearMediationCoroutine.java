/*
 * Coroutine body that deletes rows through the repository's DAO by reusing the DAO's shared
 * clear-mediation statement inside one Room transaction. create builds a fresh instance for each
 * start, and invoke runs it with Unit.
 */
package com.google.sdk_bmik;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class ClearMediationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdsConfigRepository owner;

    public ClearMediationCoroutine(AdsConfigRepository adsConfigRepository, Continuation continuation) {
        super(2, continuation);
        this.owner = adsConfigRepository;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ClearMediationCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ClearMediationCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine resumed with a failure, before the database is touched.
        ResultKt.throwOnFailure(result);
        // The cast expects commonFileDao to be an AdsDaoImpl, and any other type throws
        // ClassCastException.
        AdsDaoImpl dao = (AdsDaoImpl) this.owner.commonFileDao;
        // Room throws here if a suspending transaction is active on this thread.
        dao.db.assertNotSuspendingTransaction();
        // Runs the shared delete statement inside a transaction
        SupportSQLiteStatement statement = dao.clearMediationStatement.acquire();
        dao.db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.db.setTransactionSuccessful();
        } finally {
            // endTransaction rolls back unless setTransactionSuccessful ran, and release returns
            // the shared statement even when the delete throws.
            dao.db.endTransaction();
            dao.clearMediationStatement.release(statement);
        }
        return Unit.INSTANCE;
    }
}
