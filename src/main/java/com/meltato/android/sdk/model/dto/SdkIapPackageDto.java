package com.meltato.android.sdk.model.dto;

import java.util.Objects;

/**
 * A product the app sells, with its type ("inapp" or "subscription").
 */
public class SdkIapPackageDto {
    private String productId;
    private String type;

    public SdkIapPackageDto(String productId, String type) {
        this.productId = productId;
        this.type = type;
    }

    public String getProductId() {
        return this.productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /** Two packages are the same purchase when product and type match. */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SdkIapPackageDto)) {
            return false;
        }
        SdkIapPackageDto that = (SdkIapPackageDto) other;
        return Objects.equals(this.productId, that.productId) && Objects.equals(this.type, that.type);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.productId, this.type);
    }
}
