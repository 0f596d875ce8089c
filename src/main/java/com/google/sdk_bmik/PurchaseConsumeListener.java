/*
 * Continues purchase handling once the consume step reports back. Ready and failure both launch
 * the same ProductPurchasedJob for the product and its purchase info on the manager's scope, so
 * the purchased flow goes on whichever callback arrives.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.billing.dto.PurchaseInfo;

import billing.PurchaseManager;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class PurchaseConsumeListener implements AdEventListener {
    public final PurchaseManager viewModel;
    public final String productId;
    public final PurchaseInfo purchaseInfo;

    public PurchaseConsumeListener(PurchaseManager viewModel, String productId, PurchaseInfo purchaseInfo) {
        this.viewModel = viewModel;
        this.productId = productId;
        this.purchaseInfo = purchaseInfo;
    }

    @Override
    public final void onReady() {
        // The job starts on the manager's own scope with no added context, so its lifetime follows
        // that scope.
        BuildersKt.launch(this.viewModel.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProductPurchasedJob(this.viewModel, this.productId, this.purchaseInfo, null));
    }

    @Override
    public final void onFailed(int errorCode) {
        BuildersKt.launch(this.viewModel.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProductPurchasedJob(this.viewModel, this.productId, this.purchaseInfo, null));
    }
}
