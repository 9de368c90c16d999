/*
 * Shows the premium plans screen (monthly, yearly and lifetime) and runs purchases, restores and
 * acknowledgements through the billing library. onCreate builds the UI, creates billingClient,
 * fills prices and labels from SharedPref, and defaults the selection to the yearly card with
 * count 2. Tapping a card sets count and whichSubscriptionIsEnabled. The subscribe button then
 * runs purchase, establishConnection, showProducts and launchPurchaseFlow, and results come back
 * through the listener set in initClient to verifySubPurchase. onResume queries owned
 * subscriptions again and can show the congratulations dialog. Every billing call needs initClient
 * to have run first, so it stays early in onCreate.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.premium.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.Toast
import android.app.Dialog
import android.view.Window
import android.widget.ExpandableListView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.bumptech.glide.Glide
import com.denzcoskun.imageslider.constants.ScaleTypes
import com.denzcoskun.imageslider.models.SlideModel
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.AdConstantsClass
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.AdMobInterstitialAd
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.DialogCongratulations1Binding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.PremiumScreenLayoutBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.BaseActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.homescreen.ui.activities.MainActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.premium.data.models.GetPremiumValuesClass
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.premium.data.utils.FAQsExpandObject
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.premium.data.utils.SubscriptionDialogue
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.premium.data.utils.UserReviewObject
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.CommonUtils
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.SharedPref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The activity is also the click listener for the subscribe button; onClick is wired to
 * btnSubscribe by setupListeners.
 */
@Suppress("SpellCheckingInspection")
class PremiumScreenActivity : BaseActivity(), View.OnClickListener {
    /**
     * Assigned only in initClient, called from onCreate. Any billing method reached before that
     * throws UninitializedPropertyAccessException. Reaching it from onResume works because
     * onResume always follows onCreate.
     */
    lateinit var billingClient: BillingClient
    /**
     * Inflated on first access, which is setContentView in onCreate. Every later binding reference
     * reuses this one view tree.
     */
    internal val binding by lazy { PremiumScreenLayoutBinding.inflate(layoutInflater) }
    /**
     * Selects the product showProducts buys: 1 monthly, 2 yearly, 3 lifetime; any other value only
     * shows a toast. inAppPremiumDialogue sets it to 2 in both of its branches, so after onCreate
     * it is 2 until a card is tapped.
     */
    private var count = 0
    var isPurchased = false
    private val TAG = "_Premium_Screen_Act"

    /**
     * Read at the end of the onResume purchase query; when true, the activity is started again
     * after that query.
     */
    private var isUpgrade = false

    /**
     * Restore check for one plan: 1 is the monthly subscription, 2 the yearly subscription, 3 the
     * lifetime one-time product. Owned purchases are queried only if the store returns details for
     * that product, and every PURCHASED one goes to verifySubPurchase. Cases 1 and 2 both query
     * all SUBS purchases, so when both run, an owned subscription is verified twice.
     */
    fun showProducts2(switch: Int) {
        when (switch) {
            1 -> {
                // A one-item list, so the details callback sees at most this product.
                val skuList: MutableList<String> = ArrayList()
                skuList.add("getonemonthsubscrptionplan")

                val params = SkuDetailsParams.newBuilder()
                params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS)

                billingClient.querySkuDetailsAsync(
                    params.build()
                ) { billingResult, skuDetailsList ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        if (skuDetailsList != null) {
                            for (skuDetails in skuDetailsList) {
                                // Only gates the purchase query on the product existing in the
                                // store; the purchase list below is not filtered by SKU.
                                if (skuDetails.sku == "getonemonthsubscrptionplan") {
                                    // Returns every owned subscription of the account, whichever
                                    // plan it is.
                                    billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS)
                                    { billingResultQuery: BillingResult, list: MutableList<Purchase> ->

                                        if (billingResultQuery.responseCode == BillingClient.BillingResponseCode.OK) {
                                            // Pending and unspecified purchases are skipped; only
                                            // PURCHASED reaches verifySubPurchase.
                                            for (i in list) {
                                                if (i.purchaseState == Purchase.PurchaseState.PURCHASED) {
                                                    verifySubPurchase(i)
                                                }
                                            }
                                        }

                                    }
                                }

                            }
                        }
                    }
                }
            }

            // Same flow as case 1 for the yearly product ID.
            2 -> {
                val skuList: MutableList<String> = ArrayList()
                skuList.add("getoneyearsubscriptionplan")

                val params = SkuDetailsParams.newBuilder()
                params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS)

                billingClient.querySkuDetailsAsync(
                    params.build()
                ) { billingResult, skuDetailsList ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        if (skuDetailsList != null) {
                            for (skuDetails in skuDetailsList) {
                                if (skuDetails.sku == "getoneyearsubscriptionplan") {
                                    billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS)
                                    { billingResultQuery: BillingResult, list: MutableList<Purchase> ->

                                        if (billingResultQuery.responseCode == BillingClient.BillingResponseCode.OK) {
                                            for (i in list) {
                                                if (i.purchaseState == Purchase.PurchaseState.PURCHASED) {
                                                    verifySubPurchase(i)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Lifetime is a one-time product, so both the details and the purchase queries use
            // INAPP instead of SUBS.
            3 -> {
                val skuList: MutableList<String> = ArrayList()
                skuList.add("getlifetimeplan")

                val params = SkuDetailsParams.newBuilder()
                params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP)

                billingClient.querySkuDetailsAsync(
                    params.build()
                ) { billingResult, skuDetailsList ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        if (skuDetailsList != null) {
                            for (skuDetails in skuDetailsList) {
                                if (skuDetails.sku == "getlifetimeplan") {
                                    // INAPP purchases only, so owned subscriptions are not seen
                                    // here.
                                    billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP)
                                    { billingResultQuery: BillingResult, list: MutableList<Purchase> ->
                                        if (billingResultQuery.responseCode == BillingClient.BillingResponseCode.OK) {
                                            for (i in list) {
                                                if (i.purchaseState == Purchase.PurchaseState.PURCHASED) {
                                                    verifySubPurchase(i)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            else -> {
                // Reached for any switch value outside 1..3; establishConnection2 only passes 1, 2
                // and 3.
                Toast.makeText(this, getString(R.string.subscription_plan), Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    /**
     * Connects, then runs the restore check for all three plans in order 1, 2, 3. Called by the
     * restore button, and from onResume when an unacknowledged purchase meets the first-time flag.
     */
    private fun establishConnection2() {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Any non-OK setup result ends here with no message and no retry.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    showProducts2(1)
                    showProducts2(2)
                    showProducts2(3)
                }
            }

            override fun onBillingServiceDisconnected() {
                // Reconnects by calling itself at once, with no delay or attempt limit, and runs
                // all three checks again after a successful setup.
                establishConnection2()
            }

        })
    }

    /**
     * Builds the client with the purchase listener that launchBillingFlow results arrive at.
     * enablePendingPurchases is required by the library before build. The client is created here
     * but not connected; each flow calls startConnection itself.
     */
    private fun initClient() {
        billingClient =
            BillingClient
                .newBuilder(this)
                .setListener { billingResult, purchases ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                        for (purchase in purchases) {
                            // Each returned purchase is checked and acknowledged on its own;
                            // verifySubPurchase drops non-PURCHASED states.
                            verifySubPurchase(purchase)
                        }
                    } else {
                        Log.d(TAG, "initClient: ")
                    }
                }
                .enablePendingPurchases()
                .build()
    }

    /**
     * Builds and shows a full-screen, black-backed dialog that confirms a purchase. Its text comes
     * from the stored plan flags and its buttons lead back to the plan cards, to the main screen,
     * or to cancellation. onResume calls it on each resume while both premium flags are set.
     */
    fun congratulationsDialog() {
        CommonUtils.setFireBaseEvents(this, "Premium_Act_Congratulations_Dialog")
        val congratulationsBinding = DialogCongratulations1Binding.inflate(layoutInflater)
        val dialog = Dialog(this).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Back and outside touches cannot close it; only the continue and cross buttons leave
            // it.
            setCancelable(false)
            setContentView(congratulationsBinding.root)
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window?.setBackgroundDrawable(ColorDrawable(Color.BLACK))
        }

        // With no in-app purchase value stored, the plan text keeps its layout default.
        if (SharedPref.getInAppPurchaseValue(this)) {
            // Annual is chosen over monthly, and the lifetime check after it is independent and
            // overwrites either. Example: ANNUAL and THREE_MONTHLY flags both true give the
            // lifetime text.
            if (SharedPref.getBoolean(this, "ANNUAL_PREMIUM_VALUE")) {
                congratulationsBinding.subscriptionPlanTV.text = "${getString(R.string.you_purchase)}${getString(R.string.yearly_plan)}"
            } else if (SharedPref.getBoolean(this, "MONTHLY_PREMIUM_VALUE")) {
                congratulationsBinding.subscriptionPlanTV.text = "${getString(R.string.you_purchase)}${getString(R.string.monthly_plan)}"
            }
            if (SharedPref.getBoolean(this, "THREE_MONTHLY_PREMIUM_VALUE")) {
                congratulationsBinding.subscriptionPlanTV.text = "${getString(R.string.you_purchase)}${getString(R.string.life_time_plan)}"
            }
        }

        congratulationsBinding.run {
            // Opens the privacy policy page with ACTION_VIEW, leaving the dialog open behind it.
            privacyPolicyLL.setOnClickListener {
                CommonUtils.setFireBaseEvents(this@PremiumScreenActivity, "Premium Congratulations Privacy Button")

                val policy = "https://apps.example/privacy-policy"
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(policy)
                startActivity(intent)
            }

            // Dismisses, then reapplies the main-screen selection for each owned-plan flag. The
            // three ifs are independent, so with several flags the later one wins the border and
            // label: lifetime over annual over monthly. Each matching flag also starts its own
            // price connection.
            continueBtn.setOnClickListener {
                CommonUtils.setFireBaseEvents(this@PremiumScreenActivity, "Premium Congratulations Continue Button")
                dialog.dismiss()

                if (SharedPref.getBoolean(this@PremiumScreenActivity, "MONTHLY_PREMIUM_VALUE")) {
                    monthSelectedBG()
                    binding.btnSubscribe.isEnabled = true
                    binding.btnSubscribe.text = resources.getString(R.string.subscribed)
                    // Starts another startConnection with a listener bound to this product ID; the
                    // result is handled inside that listener.
                    getMonthlyPrices("getonemonthsubscrptionplan")
                }
                if (SharedPref.getBoolean(this@PremiumScreenActivity, "ANNUAL_PREMIUM_VALUE")) {
                    yearlySelectedBG()
                    binding.btnSubscribe.isEnabled = true
                    // The annual plan shows the free-trial label here even when owned, unlike
                    // monthly and lifetime, which show subscribed.
                    binding.btnSubscribe.text =
                        resources.getString(R.string.get_3_days_free_trial)
                    getAnnualPrices("getoneyearsubscriptionplan")
                }
                if (SharedPref.getBoolean(this@PremiumScreenActivity, "THREE_MONTHLY_PREMIUM_VALUE")) {
                    binding.btnSubscribe.text =
                        resources.getString(R.string.subscribed)
                    lifeTimeSelectedBG()
                    binding.btnSubscribe.isEnabled = true
                    getLifeTimePrices("getlifetimeplan")
                }
            }

            // Both branches start MainActivity and finish this activity, whatever fromSplash
            // holds; the dialog is not dismissed first.
            crossBtn.setOnClickListener {
                CommonUtils.setFireBaseEvents(this@PremiumScreenActivity, "Premium Congratulations Close Button")

                if (intent.getBooleanExtra("fromSplash", false)) {
                    startActivity(Intent(this@PremiumScreenActivity, MainActivity::class.java))
                    finish()
                } else {
                    startActivity(Intent(this@PremiumScreenActivity, MainActivity::class.java))
                    finish()
                }
            }

            // Cancellation is handled by SubscriptionDialogue with this activity as context; the
            // dialog stays open.
            cancelSubscriptionPlanTV.setOnClickListener {
                CommonUtils.setFireBaseEvents(this@PremiumScreenActivity, "Premium_Act_Cancel_Subscription")
                SubscriptionDialogue.cancelSubscription(this@PremiumScreenActivity)
            }

        }

        // Shown only after all listeners are set, so no button is live without its handler.
        dialog.show()
    }

    /**
     * Purchase-side connection: on OK setup it buys the product chosen by count, using the three
     * IDs passed in. The parameter order is monthly, lifetime, annual, and showProducts depends on
     * it. Each subscribe tap starts a new connection.
     */
    fun establishConnection(monthlyKey: String, lifeTimeKey: String, annualKey: String) {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    showProducts(monthlyKey, lifeTimeKey, annualKey)
                }
            }

            override fun onBillingServiceDisconnected() {
                // Retries at once with the same keys, with no limit, and launches the purchase
                // flow again once setup succeeds.
                establishConnection(monthlyKey, lifeTimeKey, annualKey)
            }
        })
    }

    // Looks up the plan selected by count and opens the purchase flow for it
    private fun showProducts(monthlyKey: String, lifeTimeKey: String, annualKey: String) {
        // count is read here when the connection is ready, not when the button was tapped, so a
        // card tapped in between changes which product is bought.
        when (count) {
            // count 1 buys monthlyKey as a subscription.
            1 -> {
                val skuList: MutableList<String> = ArrayList()
                skuList.add(monthlyKey)

                val params = SkuDetailsParams.newBuilder()
                params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS)

                billingClient.querySkuDetailsAsync(
                    params.build()
                ) { billingResult, skuDetailsList ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                        for (skuDetails in skuDetailsList) {
                            if (skuDetails.sku == monthlyKey) {
                                // The purchase result does not come back here; it arrives through
                                // the listener set in initClient.
                                launchPurchaseFlow(skuDetails)
                            }
                        }
                    }
                }
            }

            // count 2 buys annualKey, the third argument of establishConnection.
            2 -> {
                val skuList: MutableList<String> = ArrayList()
                skuList.add(annualKey)

                val params = SkuDetailsParams.newBuilder()
                params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS)

                billingClient.querySkuDetailsAsync(
                    params.build()
                ) { billingResult, skuDetailsList ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                        for (skuDetails in skuDetailsList) {
                            if (skuDetails.sku == annualKey) {
                                launchPurchaseFlow(skuDetails)
                            }
                        }
                    }
                }
            }

            // count 3 buys lifeTimeKey as a one-time INAPP product.
            3 -> {
                val skuList: MutableList<String> = ArrayList()
                skuList.add(lifeTimeKey)

                val params = SkuDetailsParams.newBuilder()
                params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP)

                billingClient.querySkuDetailsAsync(
                    params.build()
                ) { billingResult, skuDetailsList ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                        for (skuDetails in skuDetailsList) {
                            if (skuDetails.sku == lifeTimeKey) {
                                launchPurchaseFlow(skuDetails)
                            }
                        }
                    }
                }
            }

            else -> {
                // Only when count is outside 1..3.
                Toast.makeText(this, getString(R.string.subscription_plan), Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    /**
     * Registers a callback that is enabled from the start and bound to this activity's lifecycle.
     * Every back press goes to moveToNextScreen instead of the default finish, and the callback is
     * removed when the activity is destroyed.
     */
    private fun registerBackPressedCallback() {
        onBackPressedDispatcher.addCallback(
            this, // LifecycleOwner
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    moveToNextScreen()
                }
            }
        )
    }

    /**
     * Wires the terms/privacy text, the privacy label and the restore label. It runs once, from
     * inAppPremiumDialogue.
     */
    private fun privacyPolicyString() {
        val spannable = SpannableString("By continuing you agree to our\n Term and Privacy policies")

        val clickableSpan1 =
            object : ClickableSpan() {
                // Draws the span text in blue_A700 without the default underline.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = resources.getColor(R.color.blue_A700)
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                }
            }

        val clickableSpan2 =
            object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = resources.getColor(R.color.blue_A700)
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                }
            }

        spannable.setSpan(clickableSpan1, 31, 36, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannable.setSpan(clickableSpan2, 40, 48, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // ClickableSpan only receives touches on a TextView that has LinkMovementMethod set.
        binding.tvTermConditionAndPrivacy.setMovementMethod(LinkMovementMethod.getInstance())
        // Opens the privacy policy with ACTION_VIEW and logs the event first.
        binding.tvTermConditionAndPrivacy.setOnClickListener {
            CommonUtils.setFireBaseEvents(this, "Premium_Act_Privacy_Policy")

            val policy = "https://apps.example/privacy-policy"
            if (policy.isEmpty()) return@setOnClickListener

            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(policy)
            startActivity(intent)
        }

        // Same action as the terms text, bound to the separate privacy label.
        binding.privacyPolicyTV.setOnClickListener {
            CommonUtils.setFireBaseEvents(this, "Premium_Act_Privacy_Policy")

            val policy = "https://apps.example/privacy-policy"
            if (policy.isEmpty()) return@setOnClickListener

            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(policy)
            startActivity(intent)
        }

        // Restore: runs establishConnection2 unless IS_FIRST_TIME_PREMIUM_PURCHASED is true. A
        // missing key reads as false, so restore runs.
        binding.restorePurchaseTV.setOnClickListener {
            CommonUtils.setFireBaseEvents(this, "Premium Restore Button")

            // Check if user has already purchased or not
            if (!SharedPref.getBoolean(this, "IS_FIRST_TIME_PREMIUM_PURCHASED", false)) {
                establishConnection2()
            } else {
                Toast.makeText(this, resources.getString(R.string.already_subscribed), Toast.LENGTH_SHORT).show()
            }

            // Using Handler with a Runnable Callback function
            Handler(Looper.getMainLooper()).postDelayed({
                if (!SharedPref.getInAppPurchaseValue(this)) {
                    Toast.makeText(this, resources.getString(R.string.no_subscribed), Toast.LENGTH_SHORT).show()
                }
            }, 700)
        }


    }

    /**
     * Each of these three starts a new connection with a listener built from the product ID and
     * this activity; any price handling happens in that listener.
     */
    fun getLifeTimePrices(lifeTime: String) {
        billingClient.startConnection(LifeTimePricesBillingListener(lifeTime, this))
    }

    fun getAnnualPrices(annual: String) {
        billingClient.startConnection(AnnualPricesBillingListener(annual, this))
    }

    fun getMonthlyPrices(monthly: String) {
        billingClient.startConnection(MonthlyPricesBillingListener(monthly, this))
    }

    /**
     * finish runs before the event log. The call still reaches super, so other menu handling stays
     * intact.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()

            CommonUtils.setFireBaseEvents(this, "Premium_Act_Back_Pressed")
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Only btnSubscribe is handled; taps from any other view registered to this listener are
     * ignored.
     */
    override fun onClick(view: View) {
        if (view === binding.btnSubscribe) {
            purchase()

            CommonUtils.setFireBaseEvents(this, "Premium_Act_Subscribe_Button")
        }

    }

    /**
     * Blocks the purchase only when the selected card's own flag is already stored; otherwise it
     * opens the flow for count. Example: premium stored but no card tapped leaves
     * whichSubscriptionIsEnabled empty, so no branch matches and the yearly flow (count 2) opens.
     */
    private fun purchase() {
        if (SharedPref.getInAppPurchaseValue(this)) {
            // Monthly selected and MONTHLY_PREMIUM_VALUE already true: toast, no billing call.
            if (whichSubscriptionIsEnabled == "MONTHLY_SUBSCRIPTION_IS_ENABLED" &&
                SharedPref.getBoolean(this, "MONTHLY_PREMIUM_VALUE", false)
            ) {
                Toast.makeText(
                    this, getString(R.string.already_subscribed), Toast.LENGTH_SHORT
                ).show()
            } else if (whichSubscriptionIsEnabled == "ANNUAL_SUBSCRIPTION_IS_ENABLED" &&
                SharedPref.getBoolean(this, "ANNUAL_PREMIUM_VALUE", false)
            ) {
                Toast.makeText(
                    this, getString(R.string.already_subscribed), Toast.LENGTH_SHORT
                ).show()
            } else if (whichSubscriptionIsEnabled == "LIFETIME_SUBSCRIPTION_IS_ENABLED" &&
                SharedPref.getBoolean(this, "THREE_MONTHLY_PREMIUM_VALUE", false)
            ) {
                Toast.makeText(
                    this, getString(R.string.already_subscribed), Toast.LENGTH_SHORT
                ).show()
            } else {
                // Premium stored but not for the selected plan, for example owning monthly while
                // yearly is selected, so a second product can be bought.
                establishConnection(
                    "getonemonthsubscrptionplan", "getlifetimeplan", "getoneyearsubscriptionplan"
                )
            }

            // Logged whenever a premium value is stored, whether or not a purchase flow was
            // opened.
            CommonUtils.setFireBaseEvents(this, "Premium_Act_Already_Purchase")
        } else {
            // With no purchase stored, every tap opens the flow for count.
            establishConnection(
                "getonemonthsubscrptionplan", "getlifetimeplan", "getoneyearsubscriptionplan"
            )
        }
    }

    /**
     * Builds the flow from the queried SkuDetails. The BillingResult returned by launchBillingFlow
     * is not read; success or failure reaches the listener from initClient.
     */
    private fun launchPurchaseFlow(skuDetails: SkuDetails) {
        val billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()

        billingClient.launchBillingFlow(this, billingFlowParams)
    }

    /**
     * Starts a fresh instance of this same class without finishing the current one.
     * overridePendingTransition(0, 0) removes the switch animation.
     */
    private fun restartPremiumActivity() {
        startActivity(Intent(applicationContext, javaClass))
        overridePendingTransition(0, 0)
    }

    /**
     * Handles one purchase that has already passed the state check. Already-acknowledged purchases
     * go straight to the verify coroutine. Others are acknowledged first, and the coroutine runs
     * only if the acknowledgement returns OK; a failed acknowledgement does nothing.
     */
    private fun verifySubPurchase(purchases: Purchase) {
        if (purchases.purchaseState != Purchase.PurchaseState.PURCHASED) {
            return
        }

        if (purchases.isAcknowledged) {
            // A new scope on the main dispatcher, not tied to this activity's lifecycle, so the
            // work continues if the activity finishes.
            CoroutineScope(Dispatchers.Main).launch {
                VerifySubPurchaseCoroutine(this@PremiumScreenActivity).invokeSuspend()
            }
            return
        }

        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchases.purchaseToken)
            .build()

        // The callback comes back asynchronously. Until it returns OK, the purchase stays
        // unacknowledged and the next onResume sees it again.
        billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult: BillingResult ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                CoroutineScope(Dispatchers.Main).launch {
                    VerifySubPurchaseCoroutine(this@PremiumScreenActivity).invokeSuspend()
                }
            }
        }
    }

    /**
     * onResume's path for unacknowledged purchases. It does not check the state itself because the
     * caller already filtered for PURCHASED. On OK it runs SubscriptionEnabledCoroutine instead of
     * the verify coroutine.
     */
    private fun checkIfSubscriptionIsEnabled(purchases: Purchase) {
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchases.purchaseToken)
            .build()

        billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult: BillingResult ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                CoroutineScope(Dispatchers.Main).launch {
                    SubscriptionEnabledCoroutine(this@PremiumScreenActivity).invokeSuspend()
                }
            }
        }
    }

    //    In-App Purchase
    @SuppressLint("SetTextI18n")
    private fun inAppPremiumDialogue() {
        // Fills prices and labels, restores the selection from stored flags, defaults to the
        // yearly plan, and wires the card listeners. If any of the three saved values is missing,
        // GetPremiumValuesClass fills them first. Both branches then run the same three updates,
        // so the lifetime text, written last, is what subscriptionTV holds afterwards.
        if (SharedPref.getString(
                this, "MONTHLY_SAVED_VALUE", ""
            ).isEmpty() || SharedPref.getString(
                this, "ANNUAL_SAVED_VALUE", ""
            ).isEmpty() || SharedPref.getString(
                this, "LIFE_TIME_SAVED_VALUE", ""
            ).isEmpty()
        ) {
            GetPremiumValuesClass().initPremiumSavedValue(this)
            updateAnnualPriceValue()
            updateMonthlyPriceValue()
            updateThirdMonthPriceValue()
        } else {
            updateAnnualPriceValue()
            updateMonthlyPriceValue()
            updateThirdMonthPriceValue()
        }

        // Online, prices come from stored strings; an empty stored value shows as an empty pair of
        // brackets. Offline, only the bundled default price strings are used, whatever is stored.
        if (AdConstantsClass.isNetworkAvailable(this)) {
            binding.subscriptionDetailsTV.text = resources.getString(
                R.string.terms_and_conditions_details
            ) + "\n " + resources.getString(
                R.string.monthly_plan_you_will_be_charged
            ) + "(" + SharedPref.getString(
                this, "MONTHLY_VALUE", ""
            ) + ")" + resources.getString(
                R.string.every_month_after_subscription
            ) + "\n " + resources.getString(
                R.string.yearly_plan_you_will_be_charged
            ) + "(" + SharedPref.getString(
                this, "ANNUAL_VALUE", ""
            ) + ")" + resources.getString(
                R.string.every_year_aftre_subscription_untill_you_cancel
            ) + "\n " + resources.getString(
                R.string.life_time_plan
            ) + "(" + SharedPref.getString(
                this, "THREE_MONTHLY_VALUE", ""
            ) + ")" + resources.getString(R.string.for_once)
        } else {
            binding.subscriptionDetailsTV.text = resources.getString(
                R.string.terms_and_conditions_details
            ) + "\n " + resources.getString(
                R.string.monthly_plan_you_will_be_charged
            ) + "(" + getString(
                R.string.default_monthly_price
            ) + ")" + resources.getString(
                R.string.every_month_after_subscription
            ) + "\n " + resources.getString(
                R.string.yearly_plan_you_will_be_charged
            ) + "(" + getString(
                R.string.default_yearly_price
            ) + ")" + resources.getString(
                R.string.every_year_aftre_subscription_untill_you_cancel
            ) + "\n " + resources.getString(
                R.string.life_time_plan
            ) + "(" + getString(R.string.default_lifetime_price) + ")" + resources.getString(R.string.for_once)
        }

        // Restores the selection from owned-plan flags. The three ifs are independent, and the
        // later match wins the border and button label. Each also starts a price connection, so
        // billingClient must already exist.
        if (SharedPref.getBoolean(this, "MONTHLY_PREMIUM_VALUE")) {
            monthSelectedBG()
            binding.btnSubscribe.isEnabled = true
            binding.btnSubscribe.text = resources.getString(R.string.subscribed)
            getMonthlyPrices("getonemonthsubscrptionplan")
        }
        if (SharedPref.getBoolean(this, "ANNUAL_PREMIUM_VALUE")) {
            yearlySelectedBG()
            binding.btnSubscribe.isEnabled = true
            binding.btnSubscribe.text = resources.getString(R.string.get_3_days_free_trial)
            getAnnualPrices("getoneyearsubscriptionplan")
        }
        if (SharedPref.getBoolean(this, "THREE_MONTHLY_PREMIUM_VALUE")) {
            binding.btnSubscribe.text = resources.getString(R.string.subscribed)
            lifeTimeSelectedBG()
            binding.btnSubscribe.isEnabled = true
            getLifeTimePrices("getlifetimeplan")
        }

        // Any missing stored price leaves subscriptionTV invisible, keeping its space, and hides
        // the progress bar; both network branches do the same. Either way, count ends at 2.
        if (SharedPref.getString(
                this, "MONTHLY_VALUE", ""
            ).isEmpty() || SharedPref.getString(
                this, "ANNUAL_VALUE", ""
            ).isEmpty() || SharedPref.getString(
                this, "THREE_MONTHLY_VALUE", ""
            ).isEmpty()
        ) {
            binding.yearlyMCV
            count = 2
            if (AdConstantsClass.isNetworkAvailable(this)) {
                binding.subscriptionTV.visibility = View.INVISIBLE
                binding.premiumPB.visibility = View.GONE
            } else {
                binding.subscriptionTV.visibility = View.INVISIBLE
                binding.premiumPB.visibility = View.GONE
            }
        } else {
            binding.yearlyMCV
            yearlySelectedBG()
            binding.btnSubscribe.isEnabled = true
            count = 2
            binding.subscriptionTV.visibility = View.VISIBLE
        }

        // The privacy, terms and restore listeners exist only after this call, so they depend on
        // inAppPremiumDialogue running in onCreate.
        privacyPolicyString()

        // Monthly card: writes the default-price text first, enlarges this card, selects count 1
        // and the monthly plan, and then picks the final text. Only here and in the other two card
        // listeners does whichSubscriptionIsEnabled change.
        binding.monthlyMCV.setOnClickListener {
            binding.subscriptionTV.text =
                getString(R.string.default_monthly_price) + "/" + resources.getString(R.string.month) + ", " + getString(R.string.cancel_at_any_time)


            updateMonthlyCVSize()

            CommonUtils.setFireBaseEvents(this, "Premium_Act_Monthly_Selected")

            binding.btnSubscribe.isEnabled = true
            count = 1
            whichSubscriptionIsEnabled = "MONTHLY_SUBSCRIPTION_IS_ENABLED"

            monthSelectedBG()
            // Unlike the startup check, this needs all three prices empty. With only one empty,
            // the else branch runs, and online the text uses the stored monthly value even if it
            // is empty.
            if (SharedPref.getString(
                    this, "MONTHLY_VALUE", ""
                ).isEmpty() && SharedPref.getString(
                    this, "ANNUAL_VALUE", ""
                ).isEmpty() && SharedPref.getString(
                    this, "THREE_MONTHLY_VALUE", ""
                ).isEmpty()
            ) {
                if (AdConstantsClass.isNetworkAvailable(this)) {
                    binding.subscriptionTV.visibility = View.INVISIBLE
                    binding.premiumPB.visibility = View.GONE
                }
            } else {
                // Shows subscribed only when both the monthly flag and SharedPref.getSubscription
                // are true.
                if (SharedPref.getBoolean(this, "MONTHLY_PREMIUM_VALUE") && SharedPref.getSubscription(
                        this
                    )
                ) {
                    binding.btnSubscribe.text = getString(R.string.subscribed)
                } else {
                    binding.btnSubscribe.text = getString(R.string.subscribe)
                }

                binding.subscriptionTV.visibility = View.VISIBLE

                if (AdConstantsClass.isNetworkAvailable(this)) {
                    binding.subscriptionTV.text = SharedPref.getString(
                        this, "MONTHLY_VALUE", ""
                    ) + "/" + resources.getString(R.string.month) + ", " + getString(
                        R.string.cancel_at_any_time
                    )
                } else {
                    binding.subscriptionTV.text =
                        getString(R.string.default_monthly_price) + "/" + resources.getString(R.string.month) + ", " + getString(
                            R.string.cancel_at_any_time
                        )
                }
                binding.btnSubscribe.isEnabled = true
            }
        }

        // Lifetime card: same structure as monthly, with count 3 and the lifetime plan, and the
        // text built from THREE_MONTHLY_VALUE.
        binding.lifeTimeMCV.setOnClickListener {
            binding.subscriptionTV.text =
                getString(R.string.lifetime_plan_you_will_be_charged) + "\n (" + getString(
                    R.string.default_lifetime_price
                ) + ") " + getString(
                    R.string.for_once
                )
            whichSubscriptionIsEnabled = "LIFETIME_SUBSCRIPTION_IS_ENABLED"
            updateLifeTimeCVSize()

            CommonUtils.setFireBaseEvents(this, "Premium_Act_Yearly_Selected")

            binding.btnSubscribe.isEnabled = true
            count = 3

            lifeTimeSelectedBG()
            if (SharedPref.getString(
                    this, "MONTHLY_VALUE", ""
                ).isEmpty() && SharedPref.getString(
                    this, "ANNUAL_VALUE", ""
                ).isEmpty() && SharedPref.getString(
                    this, "THREE_MONTHLY_VALUE", ""
                ).isEmpty()
            ) {
                if (AdConstantsClass.isNetworkAvailable(this)) {
                    binding.subscriptionTV.visibility = View.INVISIBLE
                    binding.premiumPB.visibility = View.GONE
                }
            } else {
                // Both the lifetime flag and getSubscription are needed for the subscribed label.
                if (SharedPref.getBoolean(this, "THREE_MONTHLY_PREMIUM_VALUE") && SharedPref.getSubscription(
                        this
                    )
                ) {
                    binding.btnSubscribe.text = getString(R.string.subscribed)
                } else {
                    binding.btnSubscribe.text = getString(R.string.subscribe)
                }

                binding.subscriptionTV.visibility = View.VISIBLE

                if (AdConstantsClass.isNetworkAvailable(this)) {
                    binding.subscriptionTV.text =
                        getString(R.string.lifetime_plan_you_will_be_charged) + "\n (" + SharedPref.getString(
                            this, "THREE_MONTHLY_VALUE", ""
                        ) + ") " + getString(R.string.for_once)
                } else {
                    binding.subscriptionTV.text =
                        getString(R.string.lifetime_plan_you_will_be_charged) + "\n (" + getString(
                            R.string.default_lifetime_price
                        ) + ") " + getString(R.string.for_once)
                }
                binding.btnSubscribe.isEnabled = true
            }
        }

        // Yearly card: updateAnnualPriceValue runs first, which also makes subscriptionTV visible
        // and hides the progress bar before the all-empty check below.
        binding.yearlyMCV.setOnClickListener {
            whichSubscriptionIsEnabled = "ANNUAL_SUBSCRIPTION_IS_ENABLED"
            updateAnnualPriceValue()
            updateAnnualCVSize()

            CommonUtils.setFireBaseEvents(this, "Premium_Act_Third_Month_Selected")
            binding.btnSubscribe.isEnabled = true
            count = 2

            yearlySelectedBG()
            if (SharedPref.getString(
                    this, "MONTHLY_VALUE", ""
                ).isEmpty() && SharedPref.getString(
                    this, "ANNUAL_VALUE", ""
                ).isEmpty() && SharedPref.getString(
                    this, "THREE_MONTHLY_VALUE", ""
                ).isEmpty()
            ) {
                if (AdConstantsClass.isNetworkAvailable(this)) {
                    binding.subscriptionTV.visibility = View.INVISIBLE
                    binding.premiumPB.visibility = View.GONE
                }
            } else {
                // Not owned, or getSubscription false, gives the free-trial label instead of
                // subscribe.
                if (SharedPref.getBoolean(this, "ANNUAL_PREMIUM_VALUE") && SharedPref.getSubscription(
                        this
                    )
                ) {
                    binding.btnSubscribe.text = getString(R.string.subscribed)
                } else {
                    binding.btnSubscribe.text = getString(R.string.get_3_days_free_trial)
                }

                binding.subscriptionTV.visibility = View.VISIBLE

                if (AdConstantsClass.isNetworkAvailable(this)) {
                    binding.subscriptionTV.text =
                        getString(R.string.three_days_free_trial_then) + " " + SharedPref.getString(
                            this, "ANNUAL_VALUE", ""
                        ) + "/" + resources.getString(R.string.year) + ", " + getString(R.string.cancel_at_any_time)
                } else {
                    binding.subscriptionTV.text =
                        getString(R.string.three_days_free_trial_then) + " " + getString(
                            R.string.default_yearly_price
                        ) + "/" + resources.getString(R.string.year) + ", " + getString(R.string.cancel_at_any_time)
                }

                binding.btnSubscribe.isEnabled = true
            }
        }
    }

    /**
     * Each of these three highlight methods paints exactly one card's border blue_A700 and the
     * other two off_white, so calling one replaces the previous highlight.
     */
    private fun monthSelectedBG() {
        Log.d("_Monthly_CardView_", "monthSelectedBG: ")

        binding.monthlyMCV.strokeColor = ContextCompat.getColor(this, R.color.blue_A700)
        binding.yearlyMCV.strokeColor = ContextCompat.getColor(this, R.color.off_white)
        binding.lifeTimeMCV.strokeColor = ContextCompat.getColor(this, R.color.off_white)

    }

    private fun lifeTimeSelectedBG() {
        binding.monthlyMCV.strokeColor = ContextCompat.getColor(this, R.color.off_white)
        binding.yearlyMCV.strokeColor = ContextCompat.getColor(this, R.color.off_white)
        binding.lifeTimeMCV.strokeColor = ContextCompat.getColor(this, R.color.blue_A700)


    }

    private fun yearlySelectedBG() {
        binding.monthlyMCV.strokeColor = ContextCompat.getColor(this, R.color.off_white)
        binding.yearlyMCV.strokeColor = ContextCompat.getColor(this, R.color.blue_A700)
        binding.lifeTimeMCV.strokeColor = ContextCompat.getColor(this, R.color.off_white)
    }

    /**
     * Writes the lifetime text into subscriptionTV and the lifetime price label. Online, the
     * stored THREE_MONTHLY_VALUE is used even when empty; offline, the bundled default is used.
     */
    @SuppressLint("SetTextI18n")
    private fun updateThirdMonthPriceValue() {
        if (AdConstantsClass.isNetworkAvailable(this)) {
            binding.subscriptionTV.text =
                getString(R.string.lifetime_plan_you_will_be_charged) + "\n (" + SharedPref.getString(
                    this, "THREE_MONTHLY_VALUE", ""
                ) + ") " + getString(
                    R.string.for_once
                )
        } else {
            binding.subscriptionTV.text =
                getString(R.string.lifetime_plan_you_will_be_charged) + "\n (" + getString(
                    R.string.default_lifetime_price
                ) + ") " + getString(
                    R.string.for_once
                )
        }

        if (AdConstantsClass.isNetworkAvailable(this)) {
            binding.txtLifeTimePrice.text = SharedPref.getString(
                this, "THREE_MONTHLY_VALUE", ""
            )
        } else {
            binding.txtLifeTimePrice.text = getString(R.string.default_lifetime_price)
        }
    }

    /**
     * Monthly counterpart: writes the per-month text to subscriptionTV and the monthly price
     * label, stored value online and default offline.
     */
    @SuppressLint("SetTextI18n")
    private fun updateMonthlyPriceValue() {
        if (AdConstantsClass.isNetworkAvailable(this)) {
            binding.subscriptionTV.text = SharedPref.getString(
                this, "MONTHLY_VALUE", ""
            ) + "/" + resources.getString(R.string.month) + ", " + getString(R.string.cancel_at_any_time)
        } else {
            binding.subscriptionTV.text =
                getString(R.string.default_monthly_price) + "/" + resources.getString(R.string.month) + ", " + getString(
                    R.string.cancel_at_any_time
                )
        }

        if (AdConstantsClass.isNetworkAvailable(this)) {
            binding.txtMonthlyPrice.text = SharedPref.getString(
                this, "MONTHLY_VALUE", ""
            )
        } else {
            binding.txtMonthlyPrice.text = getString(R.string.default_monthly_price)
        }
    }

    /**
     * Also forces subscriptionTV visible and hides the progress bar, so any caller undoes an
     * earlier INVISIBLE state.
     */
    @SuppressLint("SetTextI18n")
    private fun updateAnnualPriceValue() {
        binding.subscriptionTV.visibility = View.VISIBLE
        binding.premiumPB.visibility = View.GONE
        if (AdConstantsClass.isNetworkAvailable(this)) {
            binding.txtAnnualPrice.text = SharedPref.getString(
                this, "ANNUAL_VALUE", ""
            )
        } else {
            binding.txtAnnualPrice.text = getString(R.string.default_yearly_price)
        }
        if (AdConstantsClass.isNetworkAvailable(this)) {
            binding.subscriptionTV.text =
                getString(R.string.three_days_free_trial_then) + " " + SharedPref.getString(
                    this, "ANNUAL_VALUE", ""
                ) + "/" + resources.getString(R.string.year) + ", " + getString(R.string.cancel_at_any_time)
        } else {
            binding.subscriptionTV.text =
                getString(R.string.three_days_free_trial_then) + " " + getString(
                    R.string.default_yearly_price
                ) + "/" + resources.getString(R.string.year) + ", " + getString(R.string.cancel_at_any_time)
        }
    }

    /**
     * All three cards keep width _110pxv. The selected card gets height _125pxv and the others
     * _115pxv. Assigning the params back and calling requestLayout applies the new size.
     */
    private fun updateMonthlyCVSize() {
        var params: ViewGroup.LayoutParams = binding.monthlyMCV.layoutParams
        params.width = resources.getDimension(R.dimen._110pxv).toInt()
        params.height = resources.getDimension(R.dimen._125pxv).toInt()
        binding.monthlyMCV.layoutParams = params
        binding.monthlyMCV.requestLayout()
        params = binding.yearlyMCV.layoutParams
        params.width = resources.getDimension(R.dimen._110pxv).toInt()
        params.height = resources.getDimension(R.dimen._115pxv).toInt()
        binding.yearlyMCV.layoutParams = params
        binding.yearlyMCV.requestLayout()
        params = binding.lifeTimeMCV.layoutParams
        params.width = resources.getDimension(R.dimen._110pxv).toInt()
        params.height = resources.getDimension(R.dimen._115pxv).toInt()
        binding.lifeTimeMCV.layoutParams = params
        binding.lifeTimeMCV.requestLayout()
    }

    /**
     * Same sizing rule with the lifetime card enlarged.
     */
    private fun updateLifeTimeCVSize() {
        var params: ViewGroup.LayoutParams = binding.monthlyMCV.layoutParams
        params.width = resources.getDimension(R.dimen._110pxv).toInt()
        params.height = resources.getDimension(R.dimen._115pxv).toInt()
        binding.monthlyMCV.layoutParams = params
        binding.monthlyMCV.requestLayout()
        params = binding.lifeTimeMCV.layoutParams
        params.width = resources.getDimension(R.dimen._110pxv).toInt()
        params.height = resources.getDimension(R.dimen._125pxv).toInt()
        binding.lifeTimeMCV.layoutParams = params
        binding.lifeTimeMCV.requestLayout()
        params = binding.yearlyMCV.layoutParams
        params.width = resources.getDimension(R.dimen._110pxv).toInt()
        params.height = resources.getDimension(R.dimen._115pxv).toInt()
        binding.yearlyMCV.layoutParams = params
        binding.yearlyMCV.requestLayout()
    }

    /**
     * Same sizing rule with the yearly card enlarged.
     */
    private fun updateAnnualCVSize() {
        var params: ViewGroup.LayoutParams = binding.monthlyMCV.layoutParams
        params.width = resources.getDimension(R.dimen._110pxv).toInt()
        params.height = resources.getDimension(R.dimen._115pxv).toInt()
        binding.monthlyMCV.layoutParams = params
        binding.monthlyMCV.requestLayout()
        params = binding.lifeTimeMCV.layoutParams
        params.width = resources.getDimension(R.dimen._110pxv).toInt()
        params.height = resources.getDimension(R.dimen._115pxv).toInt()
        binding.lifeTimeMCV.layoutParams = params
        binding.lifeTimeMCV.requestLayout()
        params = binding.yearlyMCV.layoutParams
        params.width = resources.getDimension(R.dimen._110pxv).toInt()
        params.height = resources.getDimension(R.dimen._125pxv).toInt()
        binding.yearlyMCV.layoutParams = params
        binding.yearlyMCV.requestLayout()
    }

    /**
     * From the splash screen, it opens MainActivity without finishing this activity, so it stays
     * in the back stack. Otherwise it only finishes. Used by back presses and the cross button.
     */
    fun moveToNextScreen() {
        CommonUtils.setFireBaseEvents(this, "Premium Close Button")

        if (intent.getBooleanExtra("fromSplash", false)) {
            startActivity(Intent(this, MainActivity::class.java))
        } else {
            finish()
        }

    }

    //Top Image Slider
    private fun topImageSlider() {
        // Six slides in this fixed order, each scaled with FIT.
        val imageList = ArrayList<SlideModel>()

        imageList.add(SlideModel(R.drawable.prem_img_1))
        imageList.add(SlideModel(R.drawable.prem_img_2))
        imageList.add(SlideModel(R.drawable.prem_img_3))
        imageList.add(SlideModel(R.drawable.prem_img_4))
        imageList.add(SlideModel(R.drawable.prem_img_5))
        imageList.add(SlideModel(R.drawable.prem_img_6))

        binding.imageSlider.setImageList(imageList, ScaleTypes.FIT)
    }

    /**
     * Stores true for the flag of the card currently selected. With whichSubscriptionIsEnabled
     * still empty, nothing is written. Lifetime maps to the THREE_MONTHLY_PREMIUM_VALUE key.
     */
    fun updatePremiumStatus() {
        when (whichSubscriptionIsEnabled) {
            "MONTHLY_SUBSCRIPTION_IS_ENABLED" -> {
                SharedPref.setBoolean(this, "MONTHLY_PREMIUM_VALUE", true)
            }
            "ANNUAL_SUBSCRIPTION_IS_ENABLED" -> {
                SharedPref.setBoolean(this, "ANNUAL_PREMIUM_VALUE", true)
            }
            "LIFETIME_SUBSCRIPTION_IS_ENABLED" -> {
                SharedPref.setBoolean(this, "THREE_MONTHLY_PREMIUM_VALUE", true)
            }
        }
    }

    /**
     * Holds one of the three *_IS_ENABLED strings once a card is tapped, and is empty before that.
     * It decides whether purchase blocks a repeat buy and which flag updatePremiumStatus writes.
     */
    private var whichSubscriptionIsEnabled = ""

    /**
     * Each resume re-queries owned subscriptions to acknowledge new ones, and shows the
     * congratulations dialog when a first premium purchase is stored.
     */
    override fun onResume() {
        super.onResume()

        // Restore the purchase again if already purchased
        billingClient.queryPurchasesAsync(
            BillingClient.SkuType.SUBS
        ) { billingResultQuery: BillingResult, list: MutableList<Purchase> ->
            for (purchases in list) {
                if (purchases.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    if (!purchases.isAcknowledged) {
                        // Check that the purchase is first time

                        if (SharedPref.getBoolean(this, "IS_FIRST_TIME_PREMIUM_PURCHASED", false)) {
                            establishConnection2()
                        }
                        checkIfSubscriptionIsEnabled(purchases)
                    }
                }
            }

            // Runs after the loop, even with an empty list, so a true isUpgrade restarts the
            // activity on every resume query.
            if (isUpgrade) {
                restartPremiumActivity()
            }
        }

        // Needs both the in-app value and the first-time flag. The dialog appears on each resume
        // while both stay true, and any exception from building it is swallowed.
        if (SharedPref.getInAppPurchaseValue(this) &&
            SharedPref.getBoolean(this, "IS_FIRST_TIME_PREMIUM_PURCHASED", false)
        ) {
            try {
                congratulationsDialog()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Order matters: supportRequestWindowFeature must come before setContentView. initClient must
     * precede inAppPremiumDialogue, whose flag branches call billingClient. getValueIfNotEmpty
     * runs last and writes the final price texts.
     */
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        CommonUtils.lockScreenToLandScape(this)
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(binding.root)

        CommonUtils.setFireBaseEvents(this, "Premium_Act_Started")

        // Not from splash: moveToNextScreen, which finishes. From splash: an interstitial is shown
        // with AdCallbackListener when both ad checks pass; otherwise it goes straight to
        // moveToNextScreen.
        binding.crossBtn.setOnClickListener {
            Log.d(
                "cross_btn",
                "onCreate:" + AdConstantsClass.isAdAvailable(this) + ", " + intent.getBooleanExtra(
                    "fromSplash", false
                ) + " Interstitial AD: " + AdMobInterstitialAd.zInterstitialAd
            )

            if (!intent.getBooleanExtra("fromSplash", false)) {

                moveToNextScreen()
            } else {
                if (AdConstantsClass.isAdAvailable(this) && AdMobInterstitialAd.zInterstitialAd != null) {
                    Log.d(
                        "cross_btn", "onCreate: " + AdConstantsClass.isAdAvailable(this)
                    )
                    AdMobInterstitialAd.zShowInterstitialAd(
                        this, AdCallbackListener(this)
                    )

                } else {
                    moveToNextScreen()
                }
            }


        }

        topImageSlider()
        // With home-as-up enabled, the toolbar arrow reaches onOptionsItemSelected as
        // android.R.id.home.
        setSupportActionBar(binding.mainTB)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }

        val expandableListView: ExpandableListView = binding.expandableListView
        FAQsExpandObject.initExpandList(this, expandableListView)

        val rvReviews: RecyclerView = binding.reviewsRV
        UserReviewObject.initReview(this, rvReviews)

        // A default yearly text shown until inAppPremiumDialogue and getValueIfNotEmpty overwrite
        // it.
        binding.subscriptionTV.text =
            getString(R.string.three_days_free_trial_then) + " " + getString(
                R.string.default_yearly_price
            ) + "/" + resources.getString(R.string.year) + ", " + getString(R.string.cancel_at_any_time)

        // Must run before inAppPremiumDialogue, which can call getMonthlyPrices, getAnnualPrices
        // or getLifeTimePrices on billingClient.
        initClient()
        setupListeners()
        inAppPremiumDialogue()

        getValueIfNotEmpty()

        // Glide loads the subscribe animation drawable. Both the image and the button then play
        // the shake animation once.
        Glide.with(this).load(R.drawable.subscribe_anim).into(binding.subscribeBtnIV)
        binding.subscribeBtnIV.startAnimation(
            AnimationUtils.loadAnimation(
                this, R.anim.shake
            )
        )
        binding.btnSubscribe.startAnimation(
            AnimationUtils.loadAnimation(
                this, R.anim.shake
            )
        )

        // Back Pressed Func Here
        registerBackPressedCallback()
    }

    /**
     * Routes subscribe taps to onClick; the card and label listeners are set in
     * inAppPremiumDialogue instead.
     */
    private fun setupListeners() {
        binding.btnSubscribe.setOnClickListener(this)
    }

    @SuppressLint("SetTextI18n")
    private fun getValueIfNotEmpty() {
        if (SharedPref.getString(this, "MONTHLY_VALUE", "").isNotEmpty()) {
            binding.txtMonthlyPrice.text = SharedPref.getString(
                this, "MONTHLY_VALUE", ""
            )

            binding.saveMonthlyTV.text = SharedPref.getString(
                this, "MONTHLY_SAVED_VALUE", ""
            )

            // A price is stored but the device is offline, so the text falls back to the default
            // price.
            if (AdConstantsClass.isNetworkAvailable(this)) {
                binding.subscriptionTV.text = SharedPref.getString(
                    this, "MONTHLY_VALUE", ""
                ) + "/" + resources.getString(R.string.month) + ", " + getString(
                    R.string.cancel_at_any_time
                )
            } else {
                binding.subscriptionTV.text =
                    getString(R.string.default_monthly_price) + "/" + resources.getString(R.string.month) + ", " + getString(
                        R.string.cancel_at_any_time
                    )
            }
        }
        // The lifetime text here joins with " (" and has no line break, unlike
        // updateThirdMonthPriceValue.
        if (SharedPref.getString(this, "THREE_MONTHLY_VALUE", "").isNotEmpty()) {
            if (AdConstantsClass.isNetworkAvailable(this)) {
                binding.txtLifeTimePrice.text = SharedPref.getString(
                    this, "THREE_MONTHLY_VALUE", ""
                )
            } else {
                binding.txtLifeTimePrice.text = getString(R.string.default_lifetime_price)
            }

            // Saved labels are set from storage whatever the network state.
            binding.saveLifeTimeTV.text = SharedPref.getString(
                this, "LIFE_TIME_SAVED_VALUE", ""
            )

            if (AdConstantsClass.isNetworkAvailable(this)) {
                binding.subscriptionTV.text =
                    getString(R.string.lifetime_plan_you_will_be_charged) + " (" + SharedPref.getString(
                        this, "THREE_MONTHLY_VALUE", ""
                    ) + ") " + getString(R.string.for_once)
            } else {
                binding.subscriptionTV.text =
                    getString(R.string.lifetime_plan_you_will_be_charged) + " (" + getString(
                        R.string.default_lifetime_price
                    ) + ") " + getString(R.string.for_once)
            }

        }
        if (SharedPref.getString(this, "ANNUAL_VALUE", "").isNotEmpty()) {
            if (AdConstantsClass.isNetworkAvailable(this)) {
                binding.txtAnnualPrice.text = SharedPref.getString(
                    this, "ANNUAL_VALUE", ""
                )
            } else {
                binding.txtAnnualPrice.text = getString(R.string.default_yearly_price)
            }

            binding.saveYearlyTV.text = SharedPref.getString(
                this, "ANNUAL_SAVED_VALUE", ""
            )

            if (AdConstantsClass.isNetworkAvailable(this)) {
                binding.subscriptionTV.text =
                    getString(R.string.three_days_free_trial_then) + " " + SharedPref.getString(
                        this, "ANNUAL_VALUE", ""
                    ) + "/" + resources.getString(R.string.year) + ", " + getString(R.string.cancel_at_any_time)
            } else {
                binding.subscriptionTV.text =
                    getString(R.string.three_days_free_trial_then) + " " + getString(
                        R.string.default_yearly_price
                    ) + "/" + resources.getString(R.string.year) + ", " + getString(R.string.cancel_at_any_time)
            }

        }
    }

}
