/*
 * Coroutine body that clears every stored banner ad row through the repository's DAO. It runs the
 * DAO's shared delete statement inside a database transaction.
 */
package com.google.sdk_bmik;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class DeleteBannerAdsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdsRepository repository;

    public DeleteBannerAdsCoroutine(AdsRepository repository, Continuation continuation2) {
        super(2, continuation2);
        this.repository = repository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new DeleteBannerAdsCoroutine(repository, continuation2);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation2) {
        return ((DeleteBannerAdsCoroutine) create(coroutineScope, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object AdLoadListener) {
        // Rethrows if the value it resumed with is a failure, before the database is touched.
        ResultKt.throwOnFailure(AdLoadListener);
        AdsDaoImpl commonFileDao = (AdsDaoImpl) repository.commonFileDao;
        // Room throws here if a suspending transaction is active in this context.
        commonFileDao.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement sharedStmt = commonFileDao.deleteStatement.acquire();
        commonFileDao.database.beginTransaction();
        try {
            sharedStmt.executeUpdateDelete();
            commonFileDao.database.setTransactionSuccessful();
        } finally {
            commonFileDao.database.endTransaction();
            commonFileDao.deleteStatement.release(sharedStmt);
        }
        return Unit.INSTANCE;
    }
}
