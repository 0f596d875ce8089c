/*
 * Reacts to the billing connection result by querying details for the subscription SKUs. A ready
 * and a failed connection both start the same subs query; only the listener that receives the
 * details differs.
 */
package com.google.sdk_bmik;

import billing.PurchaseManager;

public final class SubsBillingCallback implements AdEventListener {
    public final PurchaseManager billingClient;
    public final AdEventListener onFailureCallback;
    public final AdEventListener onSuccessCallback;

    public SubsBillingCallback(PurchaseManager purchaseManager, AdEventListener subsSuccessCallback, DelegatingLoadCallback delegatingLoadCallback) {
        this.billingClient = purchaseManager;
        this.onSuccessCallback = subsSuccessCallback;
        this.onFailureCallback = delegatingLoadCallback;
    }

    public void onReady() {
        this.billingClient.querySkuDetails("subs", this.billingClient.subscriptionSkus, this.onSuccessCallback);
    }

    public void onFailed(int responseCode) {
        this.billingClient.querySkuDetails("subs", this.billingClient.subscriptionSkus, this.onFailureCallback);
    }
}
