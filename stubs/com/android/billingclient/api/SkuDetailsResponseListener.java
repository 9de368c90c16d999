// Stand-in for Google Play Billing, SkuDetails generation (com.android.billingclient.api.SkuDetailsResponseListener): the listener of SkuDetails queries.
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
