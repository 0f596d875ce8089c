// Stand-in for Google Play Billing (com.android.billingclient:billing), not served here: called members only.
package com.android.billingclient.api;

import java.util.List;

public final class QueryProductDetailsParams {
    private QueryProductDetailsParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * Drops the list; Play Billing's builder keeps the products for the query.
         */
        public Builder setProductList(List<Product> productList) {
            return this;
        }

        public QueryProductDetailsParams build() {
            return new QueryProductDetailsParams();
        }
    }

    public static class Product {
        private Product() {
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static class Builder {
            public Builder setProductId(String productId) {
                return this;
            }

            public Builder setProductType(String productType) {
                return this;
            }

            public Product build() {
                return new Product();
            }
        }
    }
}
