package com.meltato.android.sdk.billing.dto;

/**
 * A purchase the billing client holds for a product: the product id and the purchase data.
 */
public class PurchaseInfo {
    private String productId;
    private PurchaseData purchaseData;

    public PurchaseInfo(String productId, PurchaseData purchaseData) {
        this.productId = productId;
        this.purchaseData = purchaseData;
    }

    public String getProductId() {
        return this.productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public PurchaseData getPurchaseData() {
        return this.purchaseData;
    }

    public void setPurchaseData(PurchaseData purchaseData) {
        this.purchaseData = purchaseData;
    }
}
