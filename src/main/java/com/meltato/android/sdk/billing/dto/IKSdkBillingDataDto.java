/*
 * Holds one premium-screen plan as a mutable bean, which IKSdkBillingController fills by parsing
 * the remote config JSON with Gson and then hands to the screen as a list.
 */
package com.meltato.android.sdk.billing.dto;

/**
 * One plan of the premium screen as the billing config gives it: its slot ("pos1" ...), product
 * id, title and description.
 */
public class IKSdkBillingDataDto {
    private String position;
    private String productId;
    private String title;
    private String description;

    /**
     * Gson builds entries through this constructor, then sets the fields whose names match the
     * JSON keys; a key missing from the JSON leaves its field null.
     */
    public IKSdkBillingDataDto() {
    }

    public IKSdkBillingDataDto(String position, String productId, String title, String description) {
        this.position = position;
        this.productId = productId;
        this.title = title;
        this.description = description;
    }

    public String getPosition() {
        return this.position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getProductId() {
        return this.productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
