// Stand-in for the store's billing service: the connection the purchase flow is launched on. A flow opens at
// once (OK) and ends as not bought: the listener is told USER_CANCELED with no purchases.
package com.android.billingclient.api;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    public interface PurchasesUpdatedListener {
        void onPurchasesUpdated(BillingResult result, List<Purchase> purchases);
    }

    private final PurchasesUpdatedListener listener;

    public BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public BillingResult launchBillingFlow(Context activity, BillingFlowParams params) {
        Log.i("Billing", "purchase flow for " + params.getProductDetailsParamsList() + ": not bought");
        listener.onPurchasesUpdated(new BillingResult(BillingResult.USER_CANCELED, "User canceled"), new ArrayList<Purchase>());
        return new BillingResult(BillingResult.OK, "");
    }
}
