package com.google.sdk_bmik;

import com.meltato.android.sdk.billing.dto.PurchaseInfo;

import billing.PurchaseManager;

/**
 * Both outcomes start a job on the manager's scope with the same product id and purchase info.
 */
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
        y5.e_2.t0(this.viewModel.scope, null, 0, new ProductPurchasedSuccessJob(this.viewModel, this.productId, this.purchaseInfo, null), 3);
    }

    @Override
    public final void onFailed(int errorCode) {
        // The error code is not used. Every failure starts the same job.
        y5.e_2.t0(this.viewModel.scope, null, 0, new ProductPurchasedJob(this.viewModel, this.productId, this.purchaseInfo, null), 3);
    }
}
