package com.google.sdk_bmik;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Coroutine that resets the banner floor cache and then clears every full_ads_dto row.
 */
public final class ClearFullAdsContinuation extends e8.h_2 implements j8.d_2 {
    public final AdsConfigRepository this$0;

    public ClearFullAdsContinuation(AdsConfigRepository adsConfigRepository, c8.d_2 continuation) {
        super(2, continuation);
        this.this$0 = adsConfigRepository;
    }

    @Override
    public final c8.d_2 create(Object obj, c8.d_2 continuation) {
        return new ClearFullAdsContinuation(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ClearFullAdsContinuation) create(obj, (c8.d_2) continuation)).invokeSuspend(y7.w_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        y5.e_2.G0(obj);
        // The cache is reset with 0 and null before the delete, so it is cleared even if the
        // delete throws.
        this.this$0.bannerFloorCache = new y7.h_2(new Long(0L), null);
        AdsConfigDaoImpl commonDao = (AdsConfigDaoImpl) this.this$0.commonFileDao;
        // Deletes every row of full_ads_dto in one transaction
        commonDao.database.assertNotSuspendingTransaction();
        // The statement is released in finally, so it returns even when the delete throws. Without
        // setTransactionSuccessful, endTransaction rolls the delete back.
        SupportSQLiteStatement statement = commonDao.deleteFullAdsStatement.acquire();
        commonDao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            commonDao.database.setTransactionSuccessful();
        } finally {
            commonDao.database.endTransaction();
            commonDao.deleteFullAdsStatement.release(statement);
        }
        return y7.w_2.a;
    }
}
