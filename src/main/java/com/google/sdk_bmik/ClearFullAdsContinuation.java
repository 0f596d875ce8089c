/*
 * Coroutine body that clears the ads repository's full-ads data. It resets the banner floor cache
 * to a zero/null pair and then deletes every full_ads_dto row through the DAO's shared delete
 * statement. create copies the captured repository into a fresh instance, and invoke runs that
 * instance with Unit as its input.
 */
package com.google.sdk_bmik;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class ClearFullAdsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdsConfigRepository this$0;

    public ClearFullAdsContinuation(AdsConfigRepository adsConfigRepository, Continuation continuation) {
        super(2, continuation);
        this.this$0 = adsConfigRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearFullAdsContinuation(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ClearFullAdsContinuation) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows the failure if the coroutine was resumed with one, so nothing is cleared.
        ResultKt.throwOnFailure(obj);
        // The cache is reset before the delete, so it is already cleared even if the database step
        // throws.
        this.this$0.bannerFloorCache = new Pair(new Long(0L), null);
        AdsDaoImpl commonDao = (AdsDaoImpl) this.this$0.commonFileDao;
        // Deletes every row of full_ads_dto in one transaction
        commonDao.database.assertNotSuspendingTransaction();
        // The acquired statement is returned to the DAO in the finally block, so it is released
        // even when the delete throws.
        SupportSQLiteStatement statement = commonDao.deleteFullAdsStatement.acquire();
        commonDao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            commonDao.database.setTransactionSuccessful();
        } finally {
            // If setTransactionSuccessful was not reached, ending the transaction rolls the delete
            // back.
            commonDao.database.endTransaction();
            commonDao.deleteFullAdsStatement.release(statement);
        }
        return Unit.INSTANCE;
    }
}
