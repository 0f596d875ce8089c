/*
 * Coroutine body that empties the open_ads_dto table through the repository's DAO. create builds a
 * fresh copy bound to the same repository for each continuation, and invoke runs it at once.
 * invokeSuspend performs the delete inside a database transaction, using the DAO's shared reusable
 * statement.
 */
package com.google.sdk_bmik;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class DeleteAllOpenAdsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdsRepository dao;

    public DeleteAllOpenAdsContinuation(AdsRepository adsRepository, Continuation continuation) {
        super(2, continuation);
        this.dao = adsRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeleteAllOpenAdsContinuation(this.dao, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteAllOpenAdsContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        AdsRepository adsRepository = this.dao;
        // The cast assumes commonFileDao is an AdsDaoImpl; any other implementation throws
        // ClassCastException here.
        AdsDaoImpl adsDaoImpl = (AdsDaoImpl) adsRepository.commonFileDao;
        // This Room check guards against running this blocking delete inside a suspending
        // transaction.
        adsDaoImpl.database.assertNotSuspendingTransaction();
        OpenAdsDeleteStatement openAdsDeleteStatement = adsDaoImpl.deleteOpenAdsStatement;
        // acquire hands out the shared compiled statement, which must be released on every path;
        // both branches below release it after ending the transaction.
        SupportSQLiteStatement acquire = openAdsDeleteStatement.acquire();
        adsDaoImpl.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            adsDaoImpl.database.setTransactionSuccessful();
            adsDaoImpl.database.endTransaction();
            openAdsDeleteStatement.release(acquire);
            return Unit.INSTANCE;
        } catch (Throwable th) {
            adsDaoImpl.database.endTransaction();
            openAdsDeleteStatement.release(acquire);
            throw th;
        }
    }
}
