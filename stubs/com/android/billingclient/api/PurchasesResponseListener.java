// Stand-in for Google Play Billing, SkuDetails generation (com.android.billingclient.api.PurchasesResponseListener): the listener of owned-purchase queries.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
