/*
 * Turns ad event callbacks into PurchaseManager retries, passing the wrapped AdEventListener
 * along. Readiness calls retryConnection, and failure calls retryWithCode with the result code.
 */
package com.google.sdk_bmik;

import billing.PurchaseManager;

public final class DelegatingLoadCallback implements AdEventListener {

    public final PurchaseManager purchaseManager;
    public final AdEventListener dataCallback;

    public DelegatingLoadCallback(PurchaseManager purchaseManager, AdEventListener dataCallback) {
        this.purchaseManager = purchaseManager;
        this.dataCallback = dataCallback;
    }

    @Override
    public final void onReady() {
        this.purchaseManager.retryConnection(this.dataCallback);
    }

    @Override
    public final void onFailed(int resCode) {
        this.purchaseManager.retryWithCode(resCode, dataCallback);
    }
}
