package com.meltato.android.sdk.billing.dto;

import billing.PricingPhaseList;
import billing.PurchasePricingPhase;

/**
 * The store's details of one product for the premium screen: the raw details (null when the
 * store gave none), the pricing phases of a subscription, or the one-time price of a purchase.
 */
public class SdkProductDetails {
    private final Object responseData;
    private final PricingPhaseList subscriptionPricingPhaseList;
    private final PurchasePricingPhase purchasePricingPhase;
    private final String priceValue;

    public SdkProductDetails(Object responseData, PricingPhaseList subscriptionPricingPhaseList,
            PurchasePricingPhase purchasePricingPhase, String priceValue) {
        this.responseData = responseData;
        this.subscriptionPricingPhaseList = subscriptionPricingPhaseList;
        this.purchasePricingPhase = purchasePricingPhase;
        this.priceValue = priceValue;
    }

    public Object getResponseData() {
        return this.responseData;
    }

    public PricingPhaseList getSubscriptionPricingPhaseList() {
        return this.subscriptionPricingPhaseList;
    }

    public PurchasePricingPhase getPurchasePricingPhase() {
        return this.purchasePricingPhase;
    }

    /** The price as the store formats it. */
    public String getPriceValue() {
        return this.priceValue;
    }
}
