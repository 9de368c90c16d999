/*
 * Tests PremiumScreenActivity's purchase flow under Robolectric, using a BillingClient that
 * answers from purchases the test records. The unpaid test shows the plans, FAQ, reviews and
 * slider. A cancelled subscribe and a restore both leave the premium flag off, and
 * DeepCleanMediaActivity sends the user to the premium screen. The paid test records a yearly
 * subscription before tapping subscribe. It then checks the SharedPref flags, the congratulations
 * and cancel dialogs, that ads are withheld, that the premium card is hidden, and that deep clean
 * opens. Recorded purchases are cleared before and after each test so one test's purchase cannot
 * leak into another.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.premium

import android.app.AppOpsManager
import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.facebook.shimmer.ShimmerFrameLayout
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.AdConstantsClass
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.nativeads.AdManagerNativeAd
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.allcommonfeatures.ui.activities.MainCommonListActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.deepcleanmedia.ui.activities.DeepCleanMediaActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.premium.activities.PremiumScreenActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.SharedPref
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PremiumScreenTest {
    /**
     * Set in setUp, so it is available to every test and helper.
     */
    private lateinit var app: Application

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        // Deep clean asks for all-files access, which looks at the first external storage dir.
        ShadowEnvironment.addExternalDir("external")
        // Starts each test with no purchase, so the store reports an unpaid account.
        BillingClient.clearTestPurchases()
    }

    @After
    fun tearDown() {
        BillingClient.clearTestPurchases()
    }

    @Test
    fun unpaid_screenShowsPlansFaqReviews_subscribeBuysNothing_restoreSaysNotSubscribed() {
        val activity = Robolectric.buildActivity(PremiumScreenActivity::class.java).setup().get()
        // The idle gives the billing connection and any posted UI updates a second of virtual time
        // to settle.
        idle(1000)

        // isShown is true only when the card and all of its ancestors are visible.
        for (id in listOf(R.id.monthlyMCV, R.id.yearlyMCV, R.id.lifeTimeMCV)) {
            assertTrue(activity.findViewById<View>(id)!!.isShown)
        }
        val faq = activity.findViewById<ExpandableListView>(R.id.expandableListView)!!.expandableListAdapter
        // The FAQ must have 8 groups, and the first group's single child must be the text of
        // answer1.
        assertEquals(8, faq.groupCount)
        assertEquals(app.getString(R.string.answer1), faq.getChild(0, 0))
        assertEquals(5, activity.findViewById<RecyclerView>(R.id.reviewsRV)!!.adapter!!.itemCount)
        val slider = activity.findViewById<ViewGroup>(R.id.imageSlider)!!
        // The first slider page must already have an image drawable set.
        assertNotNull((slider.getChildAt(0) as ImageView).drawable)

        // The store answers "cancelled": nothing is bought.
        val label = activity.findViewById<TextView>(R.id.btnSubscribe)!!.text.toString()
        activity.findViewById<View>(R.id.btnSubscribe)!!.performClick()
        idle(1000)
        assertFalse(SharedPref.getInAppPurchaseValue(app))
        assertEquals(label, activity.findViewById<TextView>(R.id.btnSubscribe)!!.text.toString())
        // Passes when no dialog was ever shown, or when the last one is closed; either way, no
        // congratulations.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing)

        activity.findViewById<View>(R.id.restorePurchaseTV)!!.performClick()
        idle(1000)
        // With no recorded purchase, restore must toast no_subscribed and leave the premium flag
        // off.
        assertEquals(app.getString(R.string.no_subscribed), ShadowToast.getTextOfLatestToast())
        assertFalse(SharedPref.getInAppPurchaseValue(app))

        // Deep clean stays behind the premium screen.
        while (shadowOf(app).nextStartedActivity != null) { /* drop earlier starts */ }
        // Once the queue is drained, the next started activity can only come from
        // DeepCleanMediaActivity's own setup.
        val deepClean = Robolectric.buildActivity(DeepCleanMediaActivity::class.java).setup().get()
        assertEquals(PremiumScreenActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        assertTrue(deepClean.isFinishing)
    }

    @Test
    fun purchase_setsPremium_showsCongratulations_stopsAds_hidesPremiumCards_opensDeepClean() {
        val activity = Robolectric.buildActivity(PremiumScreenActivity::class.java).setup().get()
        idle(1000)
        // Picks the yearly card so that subscribe buys that plan.
        activity.findViewById<View>(R.id.yearlyMCV)!!.performClick()
        // The account owns the yearly plan once the store flow runs.
        BillingClient.recordTestPurchase("getoneyearsubscriptionplan", BillingClient.SkuType.SUBS)
        activity.findViewById<View>(R.id.btnSubscribe)!!.performClick()
        idle(1000)

        // A yearly purchase sets three flags: the in-app purchase value, ANNUAL_PREMIUM_VALUE and
        // the first-time-purchase flag.
        assertTrue(SharedPref.getInAppPurchaseValue(app))
        assertTrue(SharedPref.getBoolean(app, "ANNUAL_PREMIUM_VALUE"))
        assertTrue(SharedPref.getBoolean(app, SharedPref.IS_FIRST_TIME_PREMIUM_PURCHASED))
        assertEquals(app.getString(R.string.subscribed), activity.findViewById<TextView>(R.id.btnSubscribe)!!.text.toString())

        // After the purchase, the latest dialog is the congratulations one, recognised by its
        // continue button.
        val congratulations = ShadowDialog.getLatestDialog()
        assertTrue(congratulations.isShowing)
        assertNotNull(congratulations.findViewById<View>(R.id.continueBtn))
        // The cancel dialog is reachable from the congratulations dialog.
        congratulations.findViewById<View>(R.id.cancelSubscriptionPlanTV)!!.performClick()
        // After the tap, the latest dialog becomes the cancel dialog. Answering no must keep the
        // purchase flag set.
        val cancel = ShadowDialog.getLatestDialog()
        assertNotNull(cancel.findViewById<View>(R.id.yesCV))
        cancel.findViewById<View>(R.id.noCV)!!.performClick()
        assertTrue(SharedPref.getInAppPurchaseValue(app))

        // Ads stop even with a network and the internet flag on: a native placement hides its
        // placeholder without a request.
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        // Wifi on the active network plus the internet flag make isNetworkAvailable true, which
        // the next lines check before isAdAvailable is expected to be false.
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, wifi)
        SharedPref.setBoolean(app, SharedPref.IS_INTERNET_DATA_AVAILABLE, true)
        assertTrue(AdConstantsClass.isNetworkAvailable(app))
        assertFalse(AdConstantsClass.isAdAvailable(app))
        val placeholder = LinearLayout(activity)
        val shimmer = ShimmerFrameLayout(activity)
        // The placeholder handed in here is the view whose visibility is then polled.
        AdManagerNativeAd.loadAndShowNativeAd(
            activity, null, shimmer, placeholder, R.layout.native_ad_with_media_, "native", true
        )
        // Polled with waitFor rather than one idle, since hiding may follow work outside the main
        // looper.
        waitFor { placeholder.visibility == View.GONE }

        val list = Robolectric.buildActivity(MainCommonListActivity::class.java).setup().get()
        assertEquals(View.GONE, list.findViewById<View>(R.id.premiumCV)!!.visibility)

        // Allowing MANAGE_EXTERNAL_STORAGE for this uid and package lets the deep-clean access
        // check pass against the external dir from setUp.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName,
            AppOpsManager.MODE_ALLOWED
        )
        while (shadowOf(app).nextStartedActivity != null) { /* drop earlier starts */ }
        val deepClean = Robolectric.buildActivity(DeepCleanMediaActivity::class.java).setup().get()
        assertFalse(deepClean.isFinishing)
        // The safe call covers the case where no activity was started. The test passes as long as
        // the premium screen was not the one started.
        assertNotEquals(PremiumScreenActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    private fun idle(ms: Long) {
        // Advances only the main looper's virtual clock; no real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    private fun waitFor(condition: () -> Boolean) {
        // The limit is 10 seconds of real time. Each round advances the looper 100 ms and sleeps
        // 20 ms of real time so background threads can post results. Reaching the limit fails with
        // "timed out".
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            idle(100)
            Thread.sleep(20)
        }
    }
}
