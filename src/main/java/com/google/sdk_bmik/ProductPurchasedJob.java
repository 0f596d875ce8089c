/*
 * Coroutine body run after a purchase completes for one product id. It first passes the purchase
 * info to the billing handler when one is set. It then looks up the pending action listener stored
 * under that product id, tells it billing succeeded and removes the entry. create and invoke
 * follow the Kotlin suspend-lambda protocol, and the body does not suspend.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.billing.dto.PurchaseInfo;

import billing.PurchaseManager;
import com.meltato.android.sdk.billing.SDKBillingHandler;
import listener.AdsActionListener;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

/**
 * Delivers purchase info to the billing handler, then notifies and removes the
 * pending success listener for the product.
 */
public final class ProductPurchasedJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PurchaseManager billingManager;

    public final String productId;

    public final PurchaseInfo purchaseInfo;

    public ProductPurchasedJob(PurchaseManager purchaseManager, String str, PurchaseInfo purchaseInfo2, Continuation continuation) {
        super(2, continuation);
        this.billingManager = purchaseManager;
        this.productId = str;
        this.purchaseInfo = purchaseInfo2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProductPurchasedJob(this.billingManager, this.productId, this.purchaseInfo, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ProductPurchasedJob) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The handler call sits outside the try, so an exception there ends the job before any
        // listener is notified.
        SDKBillingHandler sDKBillingHandler = this.billingManager.billingHandler;
        if (sDKBillingHandler != null) {
            sDKBillingHandler.onProductPurchased(this.productId, this.purchaseInfo);
        }
        PurchaseManager purchaseManager = this.billingManager;
        String str = this.productId;
        // Errors here are wrapped into a failure value that is not used, so the job still returns
        // Unit; if onBillingSuccess throws, remove is skipped and the entry stays.
        try {
            // Entries are keyed by product id; when none is found, notification is skipped but the
            // remove still runs.
            AdsActionListener adsActionListener = (AdsActionListener) purchaseManager.pendingActions.get(str);
            if (adsActionListener != null) {
                adsActionListener.onBillingSuccess(str);
            }
            purchaseManager.pendingActions.remove(str);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        return Unit.INSTANCE;
    }
}
