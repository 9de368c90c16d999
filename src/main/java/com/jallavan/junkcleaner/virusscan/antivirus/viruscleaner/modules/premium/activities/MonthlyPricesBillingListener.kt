/*
 * Loads the monthly subscription price and shows it on the premium screen. After an OK billing
 * setup, the single monthly key is queried as a subscription. Each returned price is cached in
 * SharedPref under "MONTHLY_VALUE", and a delayed main-thread task fills the subscription text and
 * the monthly price view from that cache. The listener reads the activity's billingClient and
 * binding, so both must exist first. On disconnection, control goes back to getMonthlyPrices with
 * the same key.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.premium.activities

import android.os.Handler
import android.os.Looper

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetailsParams
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.AdConstantsClass
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.SharedPref

class MonthlyPricesBillingListener(private val monthlyKey: String, private val premiumScreen: PremiumScreenActivity) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Any other response code skips the query, leaving the views unchanged.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            val skuList: MutableList<String?> = ArrayList()
            skuList.add(monthlyKey)
            val params = SkuDetailsParams.newBuilder()
            params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS)
            premiumScreen.billingClient.querySkuDetailsAsync(
                params.build()
            ) { _, skuDetailsList ->
                if (skuDetailsList != null) {
                    for (skuDetails in skuDetailsList) {
                        val sku = skuDetails.sku
                        val price = skuDetails.price
                        val description = skuDetails.description
                        val currencyCode = skuDetails.priceCurrencyCode
                        val title = skuDetails.title
                        val freeTrialDuration = skuDetails.freeTrialPeriod
                        // Every entry writes to the same key, so the last one written is the one
                        // later shown.
                        SharedPref.setString(
                            premiumScreen,
                            "MONTHLY_VALUE",
                            price
                        )
                        // The views are updated on the main looper after 200 ms, since view
                        // changes belong on the main thread.
                        Handler(Looper.getMainLooper()).postDelayed({
                            premiumScreen.binding
                            if (AdConstantsClass.isNetworkAvailable(premiumScreen)) {
                                // Unlike the annual text there is no trial prefix: the form is
                                // price + "/" + month word + ", " + cancel notice.
                                premiumScreen.binding.subscriptionTV.text = SharedPref.getString(
                                    premiumScreen, "MONTHLY_VALUE",
                                    ""
                                ) + "/" + premiumScreen.resources.getString(R.string.month) + ", " + premiumScreen.getString(R.string.cancel_at_any_time)
                            } else {
                                // Offline, the default monthly price resource replaces the cached
                                // value in the same pattern.
                                premiumScreen.binding.subscriptionTV.text = (premiumScreen.getString(R.string.default_monthly_price)
                                        + "/" + premiumScreen.resources.getString(R.string.month) + ", " + premiumScreen.getString(R.string.cancel_at_any_time))
                            }
                            if (AdConstantsClass.isNetworkAvailable(premiumScreen)) {
                                premiumScreen.binding.txtMonthlyPrice.text = SharedPref.getString(premiumScreen, "MONTHLY_VALUE", "").toString()
                            } else {
                                premiumScreen.binding.txtMonthlyPrice.text = premiumScreen.getString(R.string.default_monthly_price)
                            }
                        }, 200)
                    }
                }
            }
        }
    }

    override fun onBillingServiceDisconnected() {
        premiumScreen.getMonthlyPrices(monthlyKey)
    }
}
