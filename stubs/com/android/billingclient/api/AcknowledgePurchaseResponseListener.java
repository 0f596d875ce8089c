// Stand-in for Google Play Billing (com.android.billingclient:billing), not served here: called members only.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
