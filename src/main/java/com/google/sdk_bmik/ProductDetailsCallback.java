/*
 * Receives the result of a product details lookup for a price tier. onSuccess casts the result to
 * SdkProductDetails and hands it to handleDetails, which reads the price value only for a non-null
 * result; onError does nothing.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.billing.dto.SdkProductDetails;

import billing.BillingHelper;
import listener.ProductCallback;
import listener.ProductDetailsLoader;

public final class ProductDetailsCallback implements ProductCallback {
    public ProductDetailsLoader loader;
    public final int priceTier;
    public final BillingHelper billingHelper;

    public ProductDetailsCallback(int priceTier, ProductDetailsLoader loader, BillingHelper billingHelper) {
        this.priceTier = priceTier;
        this.billingHelper = billingHelper;
    }

    @Override
    public void onSuccess(Object result) {
        // A result of any other type makes this cast throw ClassCastException, while null passes
        // through.
        handleDetails((SdkProductDetails) result);
    }

    @Override
    public void onError(String error) {
    }

    public final void handleDetails(SdkProductDetails sdkProductDetails) {
        if (sdkProductDetails != null) {
            sdkProductDetails.getPriceValue();
        }
    }
}
