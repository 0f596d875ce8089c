package com.google.sdk_bmik;

import androidx.sqlite.db.SupportSQLiteStatement;

import continuation.Continuation2;
import functional.TwoArgFunction;
import kotlintypes.UnitValue;
import kotlinutil.CoroutineUtils;
import suspending.SuspendTask;

/**
 * Coroutine body that clears the banner ads table through the repository's DAO inside one
 * transaction.
 */
public final class DeleteBannerAdsCoroutine extends SuspendTask implements TwoArgFunction {
    public final AdsRepository repository;

    public DeleteBannerAdsCoroutine(AdsRepository repository, Continuation2 continuation2) {
        super(2, continuation2);
        this.repository = repository;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new DeleteBannerAdsCoroutine(repository, continuation2);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation2) {
        // Each call builds a fresh instance bound to the given continuation before running.
        return ((DeleteBannerAdsCoroutine) create(coroutineScope, (Continuation2) continuation2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object AdLoadListener) {
        CoroutineUtils.throwOnFailure(AdLoadListener);
        AdsDaoImpl commonFileDao = (AdsDaoImpl) repository.commonFileDao;
        // Room rejects this blocking call when made inside a suspending transaction.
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
        return UnitValue.INSTANCE;
    }
}
