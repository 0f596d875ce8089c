package com.google.sdk_bmik;

import billing.BillingHelper;
import listener.BillingCallback;

/**
 * Runs one job for success and a different one for failure on the helper's scope.
 */
public final class BillingResultListener implements BillingCallback {
    public final BillingHelper viewModel;

    public BillingResultListener(BillingHelper viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onBillingSuccess() {
        y5.e_2.t0(this.viewModel.scope, null, 0, new BillingSuccessJob(this.viewModel, null), 3);
    }

    @Override
    public final void onBillingFail() {
        y5.e_2.t0(this.viewModel.scope, null, 0, new BillingDataSaveJob(this.viewModel, null), 3);
    }
}
