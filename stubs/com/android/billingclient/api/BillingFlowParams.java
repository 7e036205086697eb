// Stand-in for the store's billing service: what a purchase flow is asked to buy (built by the callers through
// JavaObject: newBuilder / setProductDetails / setOfferToken / setProductDetailsParamsList / build).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class BillingFlowParams {
    private final List<Object> productDetailsParamsList;

    private BillingFlowParams(List<Object> productDetailsParamsList) {
        this.productDetailsParamsList = productDetailsParamsList;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public List<Object> getProductDetailsParamsList() {
        return productDetailsParamsList;
    }

    public static class Builder {
        private List<Object> list = new ArrayList<Object>();

        public Builder setProductDetailsParamsList(List<?> list) {
            this.list = new ArrayList<Object>(list);
            return this;
        }

        /**
         * This stub builds from any list, even an empty one, whereas the billing library's build()
         * throws when no product details params were set.
         */
        public BillingFlowParams build() {
            return new BillingFlowParams(list);
        }
    }

    public static class ProductDetailsParams {
        private final ProductDetails productDetails;
        private final String offerToken;

        private ProductDetailsParams(ProductDetails productDetails, String offerToken) {
            this.productDetails = productDetails;
            this.offerToken = offerToken;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public ProductDetails getProductDetails() {
            return productDetails;
        }

        public String getOfferToken() {
            return offerToken;
        }

        @Override
        public String toString() {
            return (productDetails == null ? "?" : productDetails.getProductId()) + " / " + offerToken;
        }

        public static class Builder {
            private ProductDetails productDetails;
            private String offerToken;

            public Builder setProductDetails(ProductDetails productDetails) {
                this.productDetails = productDetails;
                return this;
            }

            public Builder setOfferToken(String offerToken) {
                this.offerToken = offerToken;
                return this;
            }

            /**
             * A null productDetails is accepted here, whereas the library's build() requires it.
             */
            public ProductDetailsParams build() {
                return new ProductDetailsParams(productDetails, offerToken);
            }
        }
    }
}
