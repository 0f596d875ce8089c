/*
 * Receives billing callbacks for a product, with an error code on failure, and keeps the type
 * given at construction in a public field.
 */
package app.callbacks3;

import monetization.BillingCallback;

// Billing events need no handling here.
public final class BillingListener implements BillingCallback {
    public final int type;

    public BillingListener(int type) {
        this.type = type;
    }

    @Override
    public void onProductIsBilling(String product) {
    }

    @Override
    public void onBillingFail(String product, int errorCode) {
    }

    @Override
    public void onBillingSuccess(String product) {
    }
}
