/*
 * Robolectric tests that drive each ad placement while ads are allowed but no ad ever loads. They
 * check that nothing is left hanging: the app-open flow reports finished with false, a failed
 * interstitial leaves its static slot empty, and the premium screen's close button still opens
 * MainActivity. They also check that banner and native loads hide their shimmer. setUp makes Wi-Fi
 * the active network and sets the internet flag. Every wait goes through waitFor, which runs the
 * paused main looper and sleeps so background threads can call back.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.ads

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.AdCallBacks
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.AdConstantsClass
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.AdMobInterstitialAd
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.appopen.AppOpenAdManager
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.bannerad.AdMobBannerAd
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.nativeads.AdManagerNativeAd
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.homescreen.ui.activities.MainActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.premium.activities.PremiumScreenActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.SharedPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/** Ads are allowed (network, internet flag, no purchase) but the ad stand-in never fills. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AdPlacementsNoFillTest {
    private lateinit var app: Application

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        // The shadowed ConnectivityManager is used to give the active network Wi-Fi capabilities.
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // The capabilities are attached to the active network, so a check on cm.activeNetwork sees
        // a Wi-Fi transport.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, wifi)
        SharedPref.setBoolean(app, SharedPref.IS_INTERNET_DATA_AVAILABLE, true)
        // The interstitial is held in a static field, so a value left by another test is cleared
        // before each run.
        AdMobInterstitialAd.zInterstitialAd = null
        // Checking the gate here separates a broken setup from a real no-fill result in the tests
        // below.
        assertTrue(AdConstantsClass.isAdAvailable(app))
    }

    @Test
    fun appOpen_noFill_reportsFinished_soTheSplashMovesOn() {
        // High and then low unit fail; the splash poller reads IS_APP_OPEN_AD_FINISHED.
        assertEquals(false, runAppOpenFlow())
    }

    @Test
    fun appOpen_premium_reportsFinished_soTheSplashMovesOn() {
        SharedPref.setInAppPurchaseValue(app, true)
        // Marking an in-app purchase must still end the flow with the callback hearing false.
        assertEquals(false, runAppOpenFlow())
    }

    @Test
    fun interstitial_noFill_premiumCloseFromSplash_opensHome() {
        // The fromSplash extra is what the close-button check at the end of this test relies on.
        val intent = Intent(app, PremiumScreenActivity::class.java).putExtra("fromSplash", true)
        val premium = Robolectric.buildActivity(PremiumScreenActivity::class.java, intent).setup().get()
        // The loader's status is stored here and read by waitFor; a true status ends the wait.
        var loadFailed = false
        // A callback that overrides only adLoadStatus (as JunkScanFragment does) hears the loader.
        AdMobInterstitialAd.zLoadInterstitialAdWithKey(premium, "Battery_Info_File", "Battery Info Interstitial",
            object : AdCallBacks {
                override fun adLoadStatus(status: Boolean) {
                    loadFailed = status
                }
            })
        waitFor { loadFailed }
        // After the failed load the static interstitial slot is still empty.
        assertNull(AdMobInterstitialAd.zInterstitialAd)

        // The !! makes the test fail at once if the premium layout has no crossBtn.
        premium.findViewById<View>(R.id.crossBtn)!!.performClick()
        // nextStartedActivity takes the oldest intent Robolectric recorded as started on the
        // application.
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun banner_noFill_leavesNoShimmer() {
        val activity = host()
        // The frame and shimmer share one parent card that is set as the content view, so both are
        // attached like real layout views.
        val card = LinearLayout(activity)
        val frame = FrameLayout(activity)
        val shimmer = ShimmerFrameLayout(activity)
        card.addView(frame)
        card.addView(shimmer)
        activity.setContentView(card)

        AdMobBannerAd.showAdaptiveBannerAd(activity, frame, shimmer, card, "Home Adaptive", "banner")
        // The wait ends when the banner frame is hidden; the shimmer is checked only after that.
        waitFor { frame.visibility == View.GONE }
        // One child stays in the hidden frame, while the native test below expects an empty frame.
        assertEquals(1, frame.childCount)
        assertEquals(View.GONE, shimmer.visibility)
    }

    @Test
    fun native_noFill_leavesNoShimmer() {
        val activity = host()
        val card = LinearLayout(activity)
        val frame = FrameLayout(activity)
        val shimmer = ShimmerFrameLayout(activity)
        card.addView(frame)
        card.addView(shimmer)
        activity.setContentView(card)

        AdManagerNativeAd.loadAndShowNativeAd(
            activity, frame, shimmer, card, R.layout.native_ad_with_media_, "native", true
        )
        // Here the wait is on the shimmer instead, and afterwards nothing must have been added to
        // the frame.
        waitFor { shimmer.visibility == View.GONE }
        assertEquals(0, frame.childCount)
    }

    /** Runs the splash's app-open flow until it reports finished; returns what the callback heard. */
    private fun runAppOpenFlow(): Boolean? {
        // Static state from earlier runs is cleared so each call starts with no instance, no ad
        // and the unfinished flag.
        AppOpenAdManager.instance = null
        AppOpenAdManager.appOpenAd = null
        AppOpenAdManager.IS_APP_OPEN_AD_FINISHED = false
        // The flow is run as if opened from the splash.
        SharedPref.setBoolean(app, "isFromSplash", true)
        var reported: Boolean? = null
        val manager = AppOpenAdManager.getInstance(app, host(), object : AdCallBacks {
            override fun getAdCallBacks(value: Boolean) {
                reported = value
            }
        })
        // onStart is called directly to set the flow going.
        manager.onStart()
        // Both must hold: waiting on the flag alone could return before the callback ran, giving
        // null.
        waitFor { AppOpenAdManager.IS_APP_OPEN_AD_FINISHED && reported != null }
        return reported
    }

    /**
     * Each call builds a fresh plain Activity taken through setup, so it is created, started and
     * resumed.
     */
    private fun host(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun waitFor(condition: () -> Boolean) {
        // Ten seconds of wall-clock time; each round also moves the looper 100 ms, so the looper
        // can reach far beyond ten seconds.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            // idleFor advances the paused main looper by 100 ms and runs the tasks due in that
            // time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The real sleep gives background threads time to post their results to the looper.
            Thread.sleep(20)
        }
    }
}
