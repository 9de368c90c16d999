// Stand-in for Google Play Billing, SkuDetails generation (com.android.billingclient.api.AcknowledgePurchaseResponseListener): the listener of purchase acknowledgements.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
