package com.meltato.android.sdk.model.dto;

/**
 * A purchase the user holds (table user_billing_ads_dto): the order id and its end date.
 */
public class UserBillingDetail {
    private String orderId;
    private String endDate;

    public UserBillingDetail(String orderId, String endDate) {
        this.orderId = orderId;
        this.endDate = endDate;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getEndDate() {
        return this.endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
