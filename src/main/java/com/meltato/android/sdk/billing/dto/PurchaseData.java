/*
 * Carries one store purchase as plain mutable fields, reached through PurchaseInfo.getPurchaseData
 * and passed to the app with SDKBillingHandler.onProductPurchased.
 */
package com.meltato.android.sdk.billing.dto;

import java.util.Date;

/**
 * What the store says about one purchase: the order, its token and when it was made.
 */
public class PurchaseData {
    private String orderId;
    private String purchaseToken;
    private Date purchaseTime;

    public PurchaseData(String orderId, String purchaseToken, Date purchaseTime) {
        this.orderId = orderId;
        this.purchaseToken = purchaseToken;
        this.purchaseTime = purchaseTime;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPurchaseToken() {
        return this.purchaseToken;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    /**
     * Returns the stored Date object itself, so a caller that changes it also changes this
     * purchase's time; the setter likewise keeps the caller's reference.
     */
    public Date getPurchaseTime() {
        return this.purchaseTime;
    }

    public void setPurchaseTime(Date purchaseTime) {
        this.purchaseTime = purchaseTime;
    }
}
