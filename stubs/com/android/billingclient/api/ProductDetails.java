// Stand-in for the store's billing service: the details of one product (title, description, price text) and, for a
// subscription, its one offer with one pricing phase, read by the callers through JavaObject.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProductDetails {
    private final String productId;
    private final String productType;
    private final String title;
    private final String description;
    private final String formattedPrice;

    public ProductDetails(String productId, String productType, String title, String description, String formattedPrice) {
        this.productId = productId;
        this.productType = productType;
        this.title = title;
        this.description = description;
        this.formattedPrice = formattedPrice;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getFormattedPrice() {
        return formattedPrice;
    }

    /** The subscription's offers (one), or null for a product that is not a subscription. */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        if (!"subs".equals(productType))
            return null;
        List<SubscriptionOfferDetails> offers = new ArrayList<SubscriptionOfferDetails>();
        // Always one offer here, its token the product id plus ".offer" and its one phase priced
        // at the product's price text; the billing library gives each offer the store has, with an
        // opaque token and possibly several phases.
        offers.add(new SubscriptionOfferDetails(productId + ".offer", new PricingPhase(formattedPrice)));
        return offers;
    }

    @Override
    public String toString() {
        return "ProductDetails(" + productId + ", " + productType + ", " + formattedPrice + ")";
    }

    public static class SubscriptionOfferDetails {
        private final String offerToken;
        private final PricingPhases pricingPhases;

        SubscriptionOfferDetails(String offerToken, PricingPhase phase) {
            this.offerToken = offerToken;
            this.pricingPhases = new PricingPhases(Collections.singletonList(phase));
        }

        public String getOfferToken() {
            return offerToken;
        }

        public List<String> getOfferTags() {
            // Always empty here, unlike the billing library, which gives the offer's tags from the
            // store.
            return new ArrayList<String>();
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }

        @Override
        public String toString() {
            return "Offer(" + offerToken + ", " + pricingPhases + ")";
        }
    }

    public static class PricingPhases {
        private final List<PricingPhase> list;

        PricingPhases(List<PricingPhase> list) {
            this.list = list;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return list;
        }

        @Override
        public String toString() {
            return list.toString();
        }
    }

    public static class PricingPhase {
        private final String formattedPrice;

        PricingPhase(String formattedPrice) {
            this.formattedPrice = formattedPrice;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }

        @Override
        public String toString() {
            return formattedPrice;
        }
    }
}
