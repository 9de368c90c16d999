// Stand-in for Google Play Billing, SkuDetails generation (com.android.billingclient.api.BillingClientStateListener): Play Billing's connection listener.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
