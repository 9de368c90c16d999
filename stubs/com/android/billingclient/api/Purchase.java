// Stand-in for Google Play Billing, SkuDetails generation (com.android.billingclient.api.Purchase): one owned
// product. Only BillingClient.recordTestPurchase (called by tests) makes one.
package com.android.billingclient.api;

public final class Purchase {
    private final String sku;
    private final String skuType;
    private final String purchaseToken;
    private final int purchaseState;
    private volatile boolean acknowledged;

    Purchase(String sku, String skuType, String purchaseToken, int purchaseState) {
        this.sku = sku;
        this.skuType = skuType;
        this.purchaseToken = purchaseToken;
        this.purchaseState = purchaseState;
    }

    String getSku() {
        return sku;
    }

    String getSkuType() {
        return skuType;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    /**
     * Flips this object's flag in place; a library Purchase keeps the acknowledged value parsed
     * from its purchase JSON.
     */
    void acknowledge() {
        acknowledged = true;
    }

    public static final class PurchaseState {
        public static final int PURCHASED = 1;

        private PurchaseState() {
        }
    }
}
