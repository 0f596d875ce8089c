package com.google.sdk_bmik;

import com.meltato.android.sdk.billing.dto.PurchaseInfo;

import billing.PurchaseManager;
import billing.SDKBillingHandler;
import listeners.AdsActionListener;

/**
 * Delivers purchase info to the billing handler, then notifies and removes the
 * pending success listener for the product.
 */
public final class ProductPurchasedJob extends e8.h_2 implements j8.d_2 {

    public final PurchaseManager billingManager;

    public final String productId;

    public final PurchaseInfo purchaseInfo;

    public ProductPurchasedJob(PurchaseManager purchaseManager, String str, PurchaseInfo purchaseInfo2, c8.d_2 continuation) {
        super(2, continuation);
        this.billingManager = purchaseManager;
        this.productId = str;
        this.purchaseInfo = purchaseInfo2;
    }

    @Override
    public final c8.d_2 create(Object obj, c8.d_2 continuation) {
        return new ProductPurchasedJob(this.billingManager, this.productId, this.purchaseInfo, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ProductPurchasedJob) create(scope, (c8.d_2) continuation)).invokeSuspend(y7.w_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        y5.e_2.G0(obj);
        SDKBillingHandler sDKBillingHandler = this.billingManager.billingHandler;
        if (sDKBillingHandler != null) {
            sDKBillingHandler.onProductPurchased(this.productId, this.purchaseInfo);
        }
        PurchaseManager purchaseManager = this.billingManager;
        String str = this.productId;
        try {
            AdsActionListener adsActionListener = (AdsActionListener) purchaseManager.pendingActions.get(str);
            if (adsActionListener != null) {
                adsActionListener.onBillingSuccess(str);
            }
            purchaseManager.pendingActions.remove(str);
        } catch (Throwable th) {
            y5.e_2.c0(th);
        }
        return y7.w_2.a;
    }
}
