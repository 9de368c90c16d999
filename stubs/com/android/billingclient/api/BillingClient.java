// Stand-in for Google Play Billing, SkuDetails generation (com.android.billingclient.api.BillingClient). It answers
// "unpaid": setup reports OK once per startConnection and the service never disconnects; querySkuDetailsAsync lists
// each requested sku with the price of its product type; no purchases are owned and a purchase flow buys nothing
// (the user cancels). Only a test's own call of recordTestPurchase makes a sku owned. Every answer is posted on
// the main looper.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class BillingClient {
    /** Owned purchases by sku; filled only by recordTestPurchase. */
    private static final Map<String, Purchase> OWNED = new LinkedHashMap<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * Test hook, for tests only: from now on the account owns sku (of type skuType, SkuType.SUBS or
     * SkuType.INAPP) as a purchased, not yet acknowledged Purchase. A purchase flow for that sku then delivers it,
     * queryPurchasesAsync for its type lists it, and acknowledgePurchase with its token succeeds.
     */
    public static void recordTestPurchase(String sku, String skuType) {
        synchronized (OWNED) {
            OWNED.put(sku, new Purchase(sku, skuType, UUID.randomUUID().toString(), Purchase.PurchaseState.PURCHASED));
        }
    }

    /** Test hook, for tests only: forgets every purchase recorded by recordTestPurchase. */
    public static void clearTestPurchases() {
        synchronized (OWNED) {
            OWNED.clear();
        }
    }

    public void startConnection(BillingClientStateListener listener) {
        mainHandler.post(() -> listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    /**
     * Lists every requested sku at $4.99 for subs and $19.99 otherwise; Play lists only products
     * that exist for the app.
     */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.getSkus()) {
            details.add(listing(sku, params.getType()));
        }
        mainHandler.post(() -> listener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), details));
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        List<Purchase> purchases = new ArrayList<>();
        synchronized (OWNED) {
            for (Purchase purchase : OWNED.values()) {
                if (purchase.getSkuType().equals(skuType)) {
                    purchases.add(purchase);
                }
            }
        }
        mainHandler.post(() -> listener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), purchases));
    }

    /** Opens the (absent) purchase screen: the user cancels, unless a test recorded a purchase of this sku. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        Purchase purchase;
        synchronized (OWNED) {
            purchase = OWNED.get(params.getSkuDetails().getSku());
        }
        BillingResult result = new BillingResult(purchase != null ? BillingResponseCode.OK : BillingResponseCode.USER_CANCELED);
        List<Purchase> purchases = purchase != null ? Collections.singletonList(purchase) : null;
        if (purchasesUpdatedListener != null) {
            mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(result, purchases));
        }
        return new BillingResult(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        Purchase owned = null;
        synchronized (OWNED) {
            for (Purchase purchase : OWNED.values()) {
                if (purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
                    owned = purchase;
                }
            }
        }
        if (owned != null) {
            owned.acknowledge();
        }
        int code = owned != null ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(new BillingResult(code)));
    }

    /** The store listing of sku: the price comes from its product type, the title from the sku. */
    private static SkuDetails listing(String sku, String skuType) {
        if (SkuType.SUBS.equals(skuType)) {
            return new SkuDetails(sku, "$4.99", "USD", sku, "", "P3D");
        }
        return new SkuDetails(sku, "$19.99", "USD", sku, "", "");
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Does nothing here; Play Billing's build throws IllegalArgumentException unless this was
         * called.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private SkuType() {
        }
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }
}
