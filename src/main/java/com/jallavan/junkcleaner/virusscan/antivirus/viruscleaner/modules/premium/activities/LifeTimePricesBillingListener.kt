/*
 * Loads the one-time lifetime price and writes it into the premium screen. After the billing
 * client connects with an OK result, the single lifetime key is queried as an in-app product
 * rather than a subscription. Each returned price is cached in SharedPref, and a delayed
 * main-thread task rebuilds the subscription text and the lifetime price view from that cache. The
 * listener reads the activity's billingClient and binding, so both must be set up before the
 * connection callback fires. A dropped connection hands control back to getLifeTimePrices with the
 * same key.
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

class LifeTimePricesBillingListener(private val lifeTimeKey: String, private val premiumScreen: PremiumScreenActivity) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Non-OK results end here, with no query and no change to any view.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            val skuList: MutableList<String?> = ArrayList()
            skuList.add(lifeTimeKey)
            val params = SkuDetailsParams.newBuilder()
            // INAPP marks the key as a one-time product, unlike the SUBS type used by the monthly
            // and annual listeners.
            params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP)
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
                        // The lifetime price is stored under the "THREE_MONTHLY_VALUE" key
                        SharedPref.setString(
                            premiumScreen,
                            "THREE_MONTHLY_VALUE",
                            price
                        )
                        // Posted to the main looper with a 200 ms delay so the views are changed
                        // on the main thread; with several entries, one task is posted per entry.
                        Handler(Looper.getMainLooper()).postDelayed({
                            premiumScreen.binding
                            if (AdConstantsClass.isNetworkAvailable(premiumScreen)) {
                                // With a network the text is built as prefix + " (" + cached price
                                // + ") " + the once suffix; an empty cache leaves empty
                                // parentheses.
                                premiumScreen.binding.subscriptionTV.text = (premiumScreen.getString(R.string.lifetime_plan_you_will_be_charged) + " (" + SharedPref.getString(
                                        premiumScreen,
                                        "THREE_MONTHLY_VALUE",
                                        ""
                                    ) + ") " +
                                        premiumScreen.getString(R.string.for_once))
                            } else {
                                // Offline, the default lifetime price resource fills the
                                // parentheses instead of the cached value.
                                premiumScreen.binding.subscriptionTV.text = (premiumScreen.getString(R.string.lifetime_plan_you_will_be_charged) +
                                        " (" + premiumScreen.getString(R.string.default_lifetime_price) + ") " +
                                        premiumScreen.getString(R.string.for_once))
                            }
                            // The price view follows the same network check, so it always agrees
                            // with the price shown in the subscription text.
                            if (AdConstantsClass.isNetworkAvailable(premiumScreen)) {
                                premiumScreen.binding.txtLifeTimePrice.text =
                                    SharedPref.getString(
                                        premiumScreen,
                                        "THREE_MONTHLY_VALUE",
                                        ""
                                    )
                            } else {
                                premiumScreen.binding.txtLifeTimePrice.text = premiumScreen.getString(
                                    R.string.default_lifetime_price
                                )
                            }
                        }, 200)
                    }
                }
            }
        }
    }

    override fun onBillingServiceDisconnected() {
        premiumScreen.getLifeTimePrices(lifeTimeKey)
    }
}
