/*
 * Turns billing callbacks into coroutines on the helper's own scope. Success launches a
 * BillingSuccessJob and failure launches a BillingDataSaveJob, each started at once with no added
 * context.
 */
package com.google.sdk_bmik;

import billing.BillingHelper;
import listener.BillingCallback;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class BillingResultListener implements BillingCallback {
    public final BillingHelper viewModel;

    public BillingResultListener(BillingHelper viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onBillingSuccess() {
        BuildersKt.launch(this.viewModel.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BillingSuccessJob(this.viewModel, null));
    }

    @Override
    public final void onBillingFail() {
        // Failure is not dropped; it also starts a job on the same scope.
        BuildersKt.launch(this.viewModel.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BillingDataSaveJob(this.viewModel, null));
    }
}
