package com.google.sdk_bmik;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Deletes every ads config row through the DAO's shared prepared delete statement.
 */
public final class DeleteAllCoroutine extends e8.h_2 implements j8.d_2 {
    public final AdsConfigRepository repository;

    public DeleteAllCoroutine(AdsConfigRepository adsConfigRepository, c8.d_2 continuation) {
        super(2, continuation);
        this.repository = adsConfigRepository;
    }

    @Override
    public final c8.d_2 create(Object value, c8.d_2 continuation) {
        return new DeleteAllCoroutine(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DeleteAllCoroutine) create((u8.z_2) scope, (c8.d_2) completion)).invokeSuspend(y7.w_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        y5.e_2.G0(result);
        AdsConfigDaoImpl dao = (AdsConfigDaoImpl) this.repository.dao;
        // Room rejects this blocking call inside a suspending transaction; the assert fails fast
        // in that case.
        dao.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = dao.deleteAllStatement.acquire();
        dao.database.beginTransaction();
        // Commit is marked only after the delete runs; otherwise endTransaction rolls back. The
        // statement is always released so it can be reused.
        try {
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
            dao.deleteAllStatement.release(statement);
        }
        return y7.w_2.a;
    }
}
