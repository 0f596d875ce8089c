package com.google.sdk_bmik;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ClearMediationCoroutine extends e8.h_2 implements j8.d_2 {
    public final AdsConfigRepository owner;

    public ClearMediationCoroutine(AdsConfigRepository adsConfigRepository, c8.d_2 continuation) {
        super(2, continuation);
        this.owner = adsConfigRepository;
    }

    @Override
    public final c8.d_2 create(Object value, c8.d_2 continuation) {
        return new ClearMediationCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ClearMediationCoroutine) create((u8.z_2) scope, (c8.d_2) continuation)).invokeSuspend(y7.w_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        y5.e_2.G0(result);
        AdsDaoImpl dao = (AdsDaoImpl) this.owner.commonFileDao;
        // Throws if the thread is inside a suspending transaction, where this blocking delete must
        // not run.
        dao.db.assertNotSuspendingTransaction();
        // Runs the shared delete statement inside a transaction
        SupportSQLiteStatement statement = dao.clearMediationStatement.acquire();
        dao.db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.db.setTransactionSuccessful();
        } finally {
            // endTransaction runs even on failure and rolls back unless the transaction was marked
            // successful. The statement always goes back to the shared pool.
            dao.db.endTransaction();
            dao.clearMediationStatement.release(statement);
        }
        return y7.w_2.a;
    }
}
