// Stand-in for the store's billing service: connects at once and answers unpaid. Every request returns a
// sender object at once and raises "<event>_<answer>" from it on the looper (callers WaitFor it): Connected with
// OK; PurchasesQueryCompleted with no purchases; SkuQueryCompleted with one ProductDetails per id asked, priced from
// the store's list below; a purchase flow (launched on the public field "client") ends with PurchasesUpdated,
// USER_CANCELED and no purchases.
package anywheresoftware.b4a.objects;

import android.util.Base64;
import android.util.Log;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.text.NumberFormat;
import java.util.ArrayList;

/**
 * Keeps the caller's BA and lower-cased event prefix, and answers each request through answer,
 * which posts the event to the looper with a new sender object.
 */
public class BillingClientWrapper {
    /** Read by callers through JavaObject.GetFieldJO("client") to launch a purchase flow. */
    public BillingClient client;
    private BA ba;
    private String eventName;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase();
        client = new BillingClient(new BillingClient.PurchasesUpdatedListener() {
            public void onPurchasesUpdated(BillingResult result, java.util.List<Purchase> purchases) {
                raiseLater(BillingClientWrapper.this.ba, BillingClientWrapper.this, BillingClientWrapper.this.eventName + "_purchasesupdated",
                        wrap(result), listOf(new ArrayList<Object>(purchases)));
            }
        });
    }

    public Object ConnectIfNeeded(BA ba) {
        return answer(ba, "_connected", wrap(ok()));
    }

    public Object QueryPurchases(BA ba, String productType) {
        // The product type is ignored here, unlike the store's client, which returns that type's
        // owned purchases.
        return answer(ba, "_purchasesquerycompleted", wrap(ok()), listOf(new ArrayList<Object>()));
    }

    /** The store's list of the app's products: title, description, price (any other product: its id, 9.90). */
    private static final String[][] PRODUCTS = {
            {"assin_mensal", "Plano Mensal", "Acesso premium por 1 m\u00eas", "5.99"},
            {"assin_semestral", "Plano Semestral", "Acesso premium por 6 meses", "26.99"},
            {"remove_ads", "Sem an\u00fancios", "Remove os an\u00fancios do app", "9.90"}};

    /** One details object per product id asked, with its price text in the device's currency. */
    public Object QuerySkuDetails(BA ba, String productType, List productIds) {
        ArrayList<Object> details = new ArrayList<Object>();
        for (Object id : productIds.getObject()) {
            String sku = String.valueOf(id);
            String[] product = {sku, sku, sku, "9.90"};
            for (String[] p : PRODUCTS)
                if (p[0].equals(sku))
                    product = p;
            String price = NumberFormat.getCurrencyInstance().format(Double.parseDouble(product[3]));
            details.add(new ProductDetails(sku, productType, product[1], product[2], price));
        }
        return answer(ba, "_skuquerycompleted", wrap(ok()), listOf(details));
    }

    public Object AcknowledgePurchase(BA ba, String purchaseToken, String developerPayload) {
        // This only logs; unlike the store's client, nothing is sent to a store, so no purchase
        // changes state.
        Log.i("Billing", "acknowledged " + purchaseToken);
        return answer(ba, "_acknowledgecompleted", wrap(ok()));
    }

    public Object Consume(BA ba, String purchaseToken, String developerPayload) {
        // As with AcknowledgePurchase, this only logs and then reports OK.
        Log.i("Billing", "consumed " + purchaseToken);
        return answer(ba, "_consumecompleted", wrap(ok()));
    }

    /** Checks the purchase's signature of its JSON text (SHA1withRSA) with the given base64 X.509 public key. */
    public boolean VerifyPurchase(PurchaseWrapper purchase, String base64PublicKey) {
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)));
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(key);
            sig.update(purchase.getOriginalJson().getBytes("UTF-8"));
            return sig.verify(Base64.decode(purchase.getObject().getSignature(), Base64.DEFAULT));
        } catch (Exception e) {
            Log.w("Billing", "purchase not verified: " + e);
            return false;
        }
    }

    private Object answer(BA ba, String event, Object... args) {
        Object sender = new Object();
        raiseLater(ba, sender, eventName + event, args);
        return sender;
    }

    private static void raiseLater(final BA ba, final Object sender, final String event, final Object... args) {
        BA.post(new Runnable() {
            public void run() {
                ba.raiseEvent(sender, event, args);
            }
        }, 0);
    }

    private static BillingResult ok() {
        return new BillingResult(BillingResult.OK, "");
    }

    private static BillingResultWrapper wrap(BillingResult r) {
        BillingResultWrapper w = new BillingResultWrapper();
        w.setObject(r);
        return w;
    }

    private static List listOf(ArrayList<Object> items) {
        List l = new List();
        l.setObject(items);
        return l;
    }

    public static class BillingResultWrapper extends AbsObjectWrapper<BillingResult> {
        public boolean getIsSuccess() {
            return getObject().getResponseCode() == BillingResult.OK;
        }

        public int getResponseCode() {
            return getObject().getResponseCode();
        }

        public String getResponseCodeString() {
            switch (getObject().getResponseCode()) {
                case BillingResult.OK:
                    return "OK";
                case BillingResult.USER_CANCELED:
                    return "USER_CANCELED";
                default:
                    return String.valueOf(getObject().getResponseCode());
            }
        }
    }

    public static class PurchaseWrapper extends AbsObjectWrapper<Purchase> {
        public boolean getIsAcknowledged() {
            return getObject().isAcknowledged();
        }

        public boolean getIsAutoRenewing() {
            return getObject().isAutoRenewing();
        }

        public String getOrderId() {
            return getObject().getOrderId();
        }

        public String getOriginalJson() {
            return getObject().getOriginalJson();
        }

        public int getPurchaseState() {
            return getObject().getPurchaseState();
        }

        public long getPurchaseTime() {
            return getObject().getPurchaseTime();
        }

        public String getPurchaseToken() {
            return getObject().getPurchaseToken();
        }

        public String getSku() {
            return getObject().getProducts().get(0);
        }
    }

    public static class SkuDetailsWrapper extends AbsObjectWrapper<ProductDetails> {
        public String getDescription() {
            return getObject().getDescription();
        }

        public String getPrice() {
            return getObject().getFormattedPrice();
        }

        public String getSku() {
            return getObject().getProductId();
        }

        public String getTitle() {
            return getObject().getTitle();
        }
    }
}
