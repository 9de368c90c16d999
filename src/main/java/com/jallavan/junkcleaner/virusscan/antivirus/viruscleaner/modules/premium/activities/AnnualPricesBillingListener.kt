/*
 * Loads the annual subscription price from the billing service and shows it on the premium screen.
 * Once the activity's billing client finishes connecting, onBillingSetupFinished queries the
 * single annual key as a subscription. It caches each returned price in SharedPref under
 * "ANNUAL_VALUE". Then, on the main thread, it reveals the subscription text, hides the progress
 * bar and fills the price views. The listener reads the activity's billingClient and binding, so
 * both must exist before this callback fires. If the connection drops, control returns to the
 * activity's getAnnualPrices with the same key.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.premium.activities

import android.os.Handler
import android.os.Looper
import android.view.View

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetailsParams
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.AdConstantsClass
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.SharedPref

class AnnualPricesBillingListener(private val annualKey: String, private val premiumScreen: PremiumScreenActivity) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // On any response code other than OK no query is made, so the progress bar stays visible
        // and the price views keep their earlier text.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            val skuList: MutableList<String?> = ArrayList()
            skuList.add(annualKey)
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
                        // Each returned entry writes to the same key, so with several entries the
                        // last price written is the one read back below.
                        SharedPref.setString(
                            premiumScreen,
                            "ANNUAL_VALUE",
                            price
                        )
                        // The view changes run on the main looper after a 200 ms delay, since
                        // Android views must be changed on the main thread; one task is posted per
                        // returned entry.
                        Handler(Looper.getMainLooper()).postDelayed({
                            premiumScreen.binding.subscriptionTV.visibility = View.VISIBLE
                            premiumScreen.binding.premiumPB.visibility = View.GONE
                            // Without a network the built-in default yearly price string is shown
                            // instead of the cached value.
                            if (AdConstantsClass.isNetworkAvailable(premiumScreen)) {
                                premiumScreen.binding.txtAnnualPrice.text = SharedPref.getString(premiumScreen, "ANNUAL_VALUE", "").toString()
                            } else {
                                premiumScreen.binding.txtAnnualPrice.text = premiumScreen.getString(R.string.default_yearly_price)
                            }
                            if (AdConstantsClass.isNetworkAvailable(premiumScreen)) {
                                // The text has the form: trial prefix, a space, the price, a
                                // slash, the year word, a comma and space, then the cancel notice.
                                premiumScreen.binding.subscriptionTV.text = (premiumScreen.getString(R.string.three_days_free_trial_then) + " "
                                        + SharedPref.getString(premiumScreen, "ANNUAL_VALUE", "") + "/" + premiumScreen.resources.getString(R.string.year) + ", " + premiumScreen.getString(R.string.cancel_at_any_time))
                            } else {
                                premiumScreen.binding.subscriptionTV.text = (premiumScreen.getString(R.string.three_days_free_trial_then) + " "
                                        + premiumScreen.getString(R.string.default_yearly_price) + "/" + premiumScreen.resources.getString(R.string.year) + ", " + premiumScreen.getString(R.string.cancel_at_any_time))
                            }
                        }, 200)
                    }
                }
            }
        }
    }

    override fun onBillingServiceDisconnected() {
        premiumScreen.getAnnualPrices(annualKey)
    }
}
