/*
 * Runs as a coroutine body that empties the open-ad defaults table. It uses the repository's DAO
 * and its shared delete statement inside a Room transaction, committing on success. The statement
 * is always released and the transaction always ended, whether the delete succeeds or fails.
 */
package com.google.sdk_bmik;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;

public final class DeleteOpenAdsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AdsConfigRepository owner;

    public DeleteOpenAdsCoroutine(AdsConfigRepository adsConfigRepository, Continuation continuation2) {
        super(2, continuation2);
        this.owner = adsConfigRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new DeleteOpenAdsCoroutine(owner, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteOpenAdsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The repository's DAO must be an AdsDaoImpl; any other type fails this cast.
        AdsDaoImpl adsDaoImpl = (AdsDaoImpl) this.owner.commonFileDao;
        // Room's guard that this blocking call is not running inside a suspending transaction.
        adsDaoImpl.database.assertNotSuspendingTransaction();
        // Borrows the DAO's shared statement, which must be released on every path.
        SupportSQLiteStatement acquire = adsDaoImpl.deleteOpenAdsStatement.acquire();
        adsDaoImpl.database.beginTransaction();
        try {
            // Runs the delete; the row count it returns is not used.
            acquire.executeUpdateDelete();
            // Marks the transaction successful before ending it; without this, endTransaction
            // would roll the delete back.
            adsDaoImpl.database.setTransactionSuccessful();
            adsDaoImpl.database.endTransaction();
            adsDaoImpl.deleteOpenAdsStatement.release(acquire);
            return Unit.INSTANCE;
        } catch (Throwable th) {
            // The transaction is ended without being marked successful, so the delete is rolled
            // back before the error is rethrown.
            adsDaoImpl.database.endTransaction();
            adsDaoImpl.deleteOpenAdsStatement.release(acquire);
            throw th;
        }
    }
}
