/*
 * Reads the store prices for six product ids through the Play Billing library and saves each
 * formatted price string in SharedPref under a fixed key. One of initPremiumValues or
 * initPremiumSavedValue must run first: each builds a new BillingClient into the shared
 * billingClient field, then launches a coroutine that calls the get* methods one after another,
 * spaced by delays. Every get* method opens a connection on that client, queries details for one
 * product id of one type, and writes the price from the query callback. Nothing is returned to the
 * caller.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.premium.data.models

import android.app.Activity
import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetailsParams
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.SharedPref
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private const val TAG = "_Get_Premium_Class"

class GetPremiumValuesClass {
    /**
     * Set only by the two init functions, each of which replaces any earlier client; all six get*
     * methods use whatever client is current. If a get* method runs before either init, reading
     * this field throws, that method's outer catch swallows it, and nothing is stored.
     */
    internal lateinit var billingClient: BillingClient
    fun initPremiumValues(activity: Activity) {

        // The Billing Library builder requires a purchases listener and enablePendingPurchases
        // before build, even though purchases are not used here.
        billingClient = BillingClient.newBuilder(activity)
            .setListener { billingResult, list ->
                // Purchase updates are not handled here; the client only reads prices.
            }
            .enablePendingPurchases().build()
        // The get* calls return as soon as startConnection is issued, so the delays only space out
        // the connection attempts: counted from launch they start at about 200, 700, 1100, 2300,
        // 2900 and 4700 ms. Prices arrive later through the billing callbacks and may be written
        // in a different order.
        CoroutineScope(Dispatchers.IO).launch {
            delay(200)
            getMonthlyPrices(activity, "getonemonthsubscrptionplan")
            delay(500)
            getMonthlySavedPrices(
                activity,
                "getonemonthsubscrptionplanhigh",
                "_Get_Premium_Class"
            )
            delay(400)
            getAnnualPrices(activity, "getoneyearsubscriptionplan")
            delay(1200)
            getAnnualSavedPrices(
                activity,
                "getoneyearsubscriptionplanhigh",
                "_Get_Premium_Class"
            )
            delay(600)
            getLifeTimePrices(activity, "getlifetimeplan")
            delay(1800)
            getLifeTimeSavedPrices(
                activity,
                "getlifetimeplanhigh",
                "_Get_Premium_Class"
            )
        }


    }


    /**
     * Fetches the subscription price for monthlyKey and stores it as MONTHLY_VALUE:
     * startConnection, then on an OK setup a details query for that single id, then one SharedPref
     * write per item returned to the query callback.
     */
    fun getMonthlyPrices(activity: Activity,monthlyKey:String) {
        try {
            // startConnection is asynchronous, and its listener is the only path to the query; the
            // outer try covers only this call, not the callbacks that run later.
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    // Only this method wraps its setup callback in its own try; an exception
                    // inside is dropped and nothing is stored.
                    try {
                        // Any setup result other than OK ends the attempt here with nothing
                        // stored.
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {

                            // A one-element list, so the query asks about exactly the id passed
                            // in.
                            val skuList: MutableList<String> = ArrayList()
                            skuList.add(monthlyKey)
                            val params = SkuDetailsParams.newBuilder()
                            // SUBS type: the id is looked up among subscriptions.
                            params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS)
                            billingClient.querySkuDetailsAsync(
                                params.build()
                            ) { billingResult, skuDetailsList ->
                                if (skuDetailsList != null) {
                                    // The query's own billingResult is not checked; only a null
                                    // list is skipped. An empty list stores nothing and leaves any
                                    // earlier value in place, and with several items the last
                                    // one's price wins.
                                    for (skuDetails in skuDetailsList) {

                                        val sku = skuDetails.sku
                                        // price is the formatted display string including the
                                        // currency sign, not a number.
                                        val price = skuDetails.price
                                        val description = skuDetails.description
                                        val priceCurrencyCode = skuDetails.priceCurrencyCode
                                        val title = skuDetails.title
                                        Log.d("_Get_Premium_Class", "Item Monthly:$sku")
                                        Log.d("_Get_Premium_Class", "Price Monthly:$price")
                                        Log.d(
                                            "_Get_Premium_Class",
                                            "Description Monthly:$description"
                                        )
                                        Log.d(
                                            "_Get_Premium_Class",
                                            "Currency code Monthly:$priceCurrencyCode"
                                        )
                                        Log.d("_Get_Premium_Class", "Title Monthly:$title")
                                        Log.d(
                                            "_Get_Premium_Class",
                                            "Subscription Monthly:" + skuDetails.sku
                                        )
                                        // Written from the billing callback, so the stored value
                                        // changes some time after this method has returned.
                                        SharedPref.setString(activity, "MONTHLY_VALUE", price)

                                    }
                                }
                            }

                        }
                    }catch (e:Exception){}
                }

                // Retries by calling this method again, which starts a new connection on the same
                // client; it stops only once the activity is finishing, with no delay or attempt
                // limit between tries.
                override fun onBillingServiceDisconnected() {
                    if (!activity.isFinishing) {
                        getMonthlyPrices(activity,monthlyKey)
                    }
                }
            })
        }catch (e:Exception){}
    }


    /**
     * Same flow as getMonthlyPrices for lifeTimeKey, but with no inner try in the setup callback,
     * so an exception thrown there is not caught by the outer try.
     */
    fun getLifeTimePrices(activity: Activity,lifeTimeKey: String) {
        try {
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {

                        val productList: MutableList<String> = ArrayList()
                        productList.add(lifeTimeKey)
                        val params = SkuDetailsParams.newBuilder()
                        // INAPP rather than SUBS: this id is queried as a one-time product.
                        params.setSkusList(productList).setType(BillingClient.SkuType.INAPP)
                        billingClient.querySkuDetailsAsync(
                            params.build()
                        ) { billingResult, skuDetailsList ->
                            if (skuDetailsList != null) {
                                for (skuDetails in skuDetailsList) {

                                    val sku = skuDetails.sku
                                    val price = skuDetails.price
                                    val description = skuDetails.description
                                    val priceCurrencyCode = skuDetails.priceCurrencyCode
                                    val title = skuDetails.title
                                    Log.d("_Get_Premium_Class", "Item LifeTime:$sku")
                                    Log.d("_Get_Premium_Class", "Price LifeTime:$price")
                                    Log.d("_Get_Premium_Class", "Description LifeTime:$description")
                                    Log.d(
                                        "_Get_Premium_Class",
                                        "Currency code LifeTime:$priceCurrencyCode"
                                    )
                                    Log.d("_Get_Premium_Class", "Title LifeTime:$title")
                                    Log.d(
                                        "_Get_Premium_Class",
                                        "Subscription LifeTime:" + skuDetails.sku
                                    )

                                    // The price for lifeTimeKey is stored under
                                    // THREE_MONTHLY_VALUE; anything reading this price has to use
                                    // that key.
                                    SharedPref.setString(activity, "THREE_MONTHLY_VALUE", price)

                                }
                            }
                        }
                    }
                }

                // Retries the same way as getMonthlyPrices, keeping the same key.
                override fun onBillingServiceDisconnected() {
                    if (!activity.isFinishing) {
                        getLifeTimePrices(activity,lifeTimeKey)
                    }
                }
            })
        }catch (e:Exception){}
    }


    /**
     * Subscription query for annualKey, stored as ANNUAL_VALUE; it logs the setup response code
     * before checking it, so a failed connection still leaves its code in the log.
     */
    fun getAnnualPrices(activity: Activity,annualKey: String) {
        try {
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    Log.d(
                        "_Get_Premium_Class",
                        "onBillingSetupFinished: Start-------------------" + billingResult.responseCode
                    )
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        Log.d("_Get_Premium_Class", "onBillingSetupFinished: okay")
                        // The BillingClient is ready. You can query purchases here.
                        val skuList: MutableList<String> = ArrayList()
                        skuList.add(annualKey)
                        val params = SkuDetailsParams.newBuilder()
                        params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS)
                        billingClient.querySkuDetailsAsync(
                            params.build()
                        ) { billingResult, skuDetailsList ->

                            // Process the result.
                            if (skuDetailsList != null) {
                                for (skuDetails in skuDetailsList) {
                                    val sku = skuDetails.sku
                                    val price = skuDetails.price
                                    val description = skuDetails.description
                                    val priceCurrencyCode = skuDetails.priceCurrencyCode
                                    val title = skuDetails.title
                                    Log.d("_Get_Premium_Class", "Item Annual Price:$sku")
                                    Log.d("_Get_Premium_Class", "Annual Price:$price")
                                    Log.d(
                                        "_Get_Premium_Class",
                                        "Description Annual Price:$description"
                                    )
                                    Log.d(
                                        "_Get_Premium_Class",
                                        "Currency code Annual Price:$priceCurrencyCode"
                                    )
                                    Log.d("_Get_Premium_Class", "Title Annual Price:$title")

                                    SharedPref.setString(activity, "ANNUAL_VALUE", price)


                                }

                            }
                        }

                    }
                }

                // Retries the same way as getMonthlyPrices, keeping the same key.
                override fun onBillingServiceDisconnected() {
                    if (!activity.isFinishing) {
                        getAnnualPrices(activity,annualKey)
                    }
                }
            })
        }catch (e:Exception){}
    }


    /**
     * SUBS query for monthlyKey, stored as MONTHLY_SAVED_VALUE; all logs go under the caller's
     * tag, which initPremiumValues and initPremiumSavedValue set differently, so the two paths can
     * be told apart in the log.
     */
    internal fun getMonthlySavedPrices(activity: Activity, monthlyKey: String,tag:String) {
        try {
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {

                        val skuList: MutableList<String> = ArrayList()
                        skuList.add(monthlyKey)
                        val params = SkuDetailsParams.newBuilder()
                        params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS)
                        billingClient.querySkuDetailsAsync(
                            params.build()
                        ) { billingResult, skuDetailsList ->

                            if (skuDetailsList != null) {
                                for (skuDetails in skuDetailsList) {

                                    val sku = skuDetails.sku
                                    val price = skuDetails.price
                                    val description = skuDetails.description
                                    val priceCurrencyCode = skuDetails.priceCurrencyCode
                                    val title = skuDetails.title
                                    Log.d(tag, "Item Saved Monthly:$sku")
                                    Log.d(tag, "Price Saved Monthly:$price")
                                    Log.d(tag, "Description Saved Monthly:$description")
                                    Log.d(tag, "Currency code Saved Monthly:$priceCurrencyCode")
                                    Log.d(tag, "Title Saved Monthly:$title")
                                    Log.d(tag, "Subscription Saved Monthly:" + skuDetails.sku)

                                    SharedPref.setString(activity, "MONTHLY_SAVED_VALUE", price)


                                }

                            }
                        }


                    }
                }

                override fun onBillingServiceDisconnected() {
                    if (!activity.isFinishing) {
                        // The retry passes the same tag, so logs from later attempts stay under
                        // it.
                        getMonthlySavedPrices(activity,monthlyKey,tag)
                    }
                }
            })
        }catch (e:Exception){}
    }


    /**
     * INAPP query for lifeTimeKey, stored as LIFE_TIME_SAVED_VALUE and logged under the caller's
     * tag.
     */
    internal fun getLifeTimeSavedPrices(activity: Activity, lifeTimeKey: String,tag: String) {
        try {
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {

                        val productList: MutableList<String> = ArrayList()
                        productList.add(lifeTimeKey)
                        val params = SkuDetailsParams.newBuilder()
                        params.setSkusList(productList).setType(BillingClient.SkuType.INAPP)
                        billingClient.querySkuDetailsAsync(
                            params.build()
                        ) { billingResult, skuDetailsList ->

                            if (skuDetailsList != null) {
                                for (skuDetails in skuDetailsList) {

                                    val sku = skuDetails.sku
                                    val price = skuDetails.price
                                    val description = skuDetails.description
                                    val priceCurrencyCode = skuDetails.priceCurrencyCode
                                    val title = skuDetails.title
                                    Log.d(tag, "Item LifeTime Saved:$sku")
                                    Log.d(tag, "Price Monthly LifeTime Saved:$price")
                                    Log.d(tag, "Description LifeTime Saved:$description")
                                    Log.d(tag, "Currency code LifeTime Saved:$priceCurrencyCode")
                                    Log.d(tag, "Title LifeTime Saved:$title")
                                    Log.d(
                                        tag,
                                        "Subscription LifeTime Saved:" + skuDetails.sku
                                    )

                                    SharedPref.setString(activity, "LIFE_TIME_SAVED_VALUE", price)
                                }
                            }
                        }
                    }
                }

                override fun onBillingServiceDisconnected() {
                    if (!activity.isFinishing) {
                        getLifeTimeSavedPrices(activity,lifeTimeKey,tag)
                    }
                }
            })
        }catch (e:Exception){}
    }


    /**
     * SUBS query for annualKey, stored as ANNUAL_SAVED_VALUE and logged under the caller's tag.
     */
    internal fun getAnnualSavedPrices(activity: Activity, annualKey: String,tag: String) {
        try {
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {

                        val skuList: MutableList<String> = ArrayList()
                        skuList.add(annualKey)
                        val params = SkuDetailsParams.newBuilder()
                        params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS)
                        billingClient.querySkuDetailsAsync(
                            params.build()
                        ) { billingResult, skuDetailsList ->
                            // Process the result.
                            if (skuDetailsList != null) {
                                for (skuDetails in skuDetailsList) {

                                    val sku = skuDetails.sku
                                    val price = skuDetails.price
                                    val description = skuDetails.description
                                    val priceCurrencyCode = skuDetails.priceCurrencyCode
                                    val title = skuDetails.title
                                    Log.d(tag, "Item Annual Saved:$sku")
                                    Log.d(tag, "Annual Saved Price:$price")
                                    Log.d(tag, "Description Annual Saved:$description")
                                    Log.d(tag, "Currency code Annual Saved:$priceCurrencyCode")
                                    Log.d(tag, "Title Annual Saved:$title")
                                    SharedPref.setString(activity, "ANNUAL_SAVED_VALUE", price)


                                }

                            }
                        }
                    }
                }

                override fun onBillingServiceDisconnected() {
                    if (!activity.isFinishing) {
                        getAnnualSavedPrices(activity,annualKey,tag)
                    }
                }
            })
        }catch (e:Exception){}
    }

    /**
     * Builds a fresh client the same way as initPremiumValues, replacing any current one, then
     * fetches only the three saved prices, starting about 200, 600 and 1200 ms after launch.
     */
    fun initPremiumSavedValue(activity: Activity) {
        billingClient = BillingClient.newBuilder(activity)
            .setListener { billingResult, list ->
                // Purchase updates are not handled here; the client only reads prices.
            }
            .enablePendingPurchases().build()
        // Runs on the Main dispatcher; the get* calls do not block it. If initPremiumValues'
        // coroutine is still running, its later calls pick up the client built here, since both
        // share billingClient.
        CoroutineScope(Dispatchers.Main).launch {
            Log.d("init_premium_saved", "initPremiumSavedValue:")
            delay(200)
            getMonthlySavedPrices(
                activity,
                "getonemonthsubscrptionplanhigh",
                "init_premium_saved"
            )
            delay(400)
            getAnnualSavedPrices(
                activity,
                "getoneyearsubscriptionplanhigh",
                "init_premium_saved"
            )
            delay(600)
            getLifeTimeSavedPrices(
                activity,
                "getlifetimeplanhigh",
                "init_premium_saved"
            )
        }

    }
}
