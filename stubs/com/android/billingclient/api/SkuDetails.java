// Stand-in for Google Play Billing, SkuDetails generation (com.android.billingclient.api.SkuDetails): the store
// listing of one product.
package com.android.billingclient.api;

public final class SkuDetails {
    private final String sku;
    private final String price;
    private final String priceCurrencyCode;
    private final String title;
    private final String description;
    private final String freeTrialPeriod;

    /**
     * Built from plain fields here; the library's SkuDetails is built from a JSON string instead.
     */
    SkuDetails(String sku, String price, String priceCurrencyCode, String title, String description,
               String freeTrialPeriod) {
        this.sku = sku;
        this.price = price;
        this.priceCurrencyCode = priceCurrencyCode;
        this.title = title;
        this.description = description;
        this.freeTrialPeriod = freeTrialPeriod;
    }

    public String getSku() {
        return sku;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceCurrencyCode() {
        return priceCurrencyCode;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getFreeTrialPeriod() {
        return freeTrialPeriod;
    }
}
