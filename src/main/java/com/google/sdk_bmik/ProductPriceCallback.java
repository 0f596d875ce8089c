/*
 * Receives the product detail result for one product index. On success it reads the price value
 * from the details and discards it; errors are ignored.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.billing.dto.SdkProductDetails;

import listener.ProductCallback;
import listener.ProductDetailsLoader;

public final class ProductPriceCallback implements ProductCallback {
    public ProductDetailsLoader listener;
    public final int index;
    public final billing.BillingHelper errorListener;

    public ProductPriceCallback(int index, ProductDetailsLoader loader, billing.BillingHelper helper) {
        this.index = index;
        this.errorListener = helper;
    }

    public final void logPrice(SdkProductDetails sdkProductDetails) {
        if (sdkProductDetails != null) {
            // Null details are skipped, and the price value is read but not kept.
            sdkProductDetails.getPriceValue();
        }
    }

    @Override
    public void onSuccess(Object productDetails) {
        // The result is cast to SdkProductDetails, so any other type throws ClassCastException.
        this.logPrice((SdkProductDetails) productDetails);
    }

    @Override
    public void onError(String message) {
    }
}
