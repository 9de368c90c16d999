/*
 * Checks MainActivity's home screen: storage use and installed-app count from emulated StatFs and
 * package data, the three outcomes of the scan-type bottom sheet, and which activity each home
 * card and toolbox entry starts. setUp fixes the storage sizes. The helpers idle the main looper,
 * poll for started intents and read the app count. Tests that open the sheet first set
 * VirusDetectUtils.VIRUS_TYPE_SELECT to 0, because it is static and their assertions read it
 * afterwards. Several waits also sleep in real time, so work on background threads can finish.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.homescreen

import android.app.Application
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.data.VirusDetectUtils
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.ui.activities.VirusDetectMainActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.appsmanagement.ui.DetectAppsActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.batterychargehistory.ui.BatteryHistoryActivityJava
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.batteryinfosection.ui.activities.BatteryInfoStartingActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.bigfile.activities.LargeFilesActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.deepcleanmedia.ui.activities.DeepCleanMediaActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.duplicateimagesscan.ui.DuplicateImagesScanActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.homescreen.ui.activities.MainActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.activities.JunkCleanerMainActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.notificaitonslist.ui.NotificationsMainActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.premium.activities.PremiumScreenActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.progressbar.CircularProgressIndicator
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.SharedPref
import io.ak1.BubbleTabBar
import java.time.Duration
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowStatFs

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeScreenTest {
    /**
     * Set fresh in setUp before each test.
     */
    private lateinit var app: Application

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        // The emulated device's storage: system 32 GB with 8 GB free, shared storage 32 GB with
        // 24 GB free, so 32 of 64 GB are used.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // ShadowStatFs counts 4096-byte blocks, so 8_388_608 blocks are 32 GiB and 2_097_152 free
        // blocks are 8 GiB, leaving 24 GiB used on the system partition.
        ShadowStatFs.registerStats(Environment.getRootDirectory(), 8_388_608, 2_097_152, 2_097_152)
        // 6_291_456 free blocks are 24 GiB, leaving 8 GiB used. Together with the 24 GiB above,
        // that is 32 of 64 GiB, the 50% asserted below.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 8_388_608, 6_291_456, 6_291_456)
    }

    /**
     * Advances the main looper clock by one second and runs anything posted within it.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * Flags of 0 mark a user app, and FLAG_SYSTEM marks a system app, which the count below does
     * not include.
     */
    private fun install(packageName: String, flags: Int) {
        val info = PackageInfo()
        info.packageName = packageName
        info.applicationInfo = ApplicationInfo()
        info.applicationInfo!!.packageName = packageName
        info.applicationInfo!!.flags = flags
        shadowOf(app.packageManager).installPackage(info)
    }

    /**
     * Reads the number before the first space, so the label must start with the count.
     */
    private fun installedApps(main: MainActivity): Int =
        main.findViewById<TextView>(R.id.txtInstalledApps)!!.text.toString().substringBefore(" ").toInt()

    @Test
    fun home_showsStorageUsed_andTheInstalledAppsCount() {
        val controller: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        idle()

        assertEquals("50%", main.findViewById<TextView>(R.id.percentageTV)!!.text.toString())
        assertEquals("32.0GB / 64.0GB", main.findViewById<TextView>(R.id.txtFilesize)!!.text.toString())
        assertEquals(50, main.findViewById<ProgressBar>(R.id.progress_bar)!!.progress)
        // A zero delta, so the circular value must be exactly 50.0.
        assertEquals(50.0, main.findViewById<CircularProgressIndicator>(R.id.circular_progress)!!.progress, 0.0)

        // two apps installed by the user and one system app: the count grows by two on resume
        val before = installedApps(main)
        install("com.example.notes", 0)
        install("com.example.camera", 0)
        install("com.example.system", ApplicationInfo.FLAG_SYSTEM)
        // The count is read again on resume, and only the two user apps add to it.
        controller.pause().resume()
        assertEquals(before + 2, installedApps(main))
    }

    /**
     * Opens the home screen and taps the security card, which shows the scan-type sheet as the
     * latest dialog.
     */
    private fun openScanTypeSheet(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // let the main screen's own internet check (on IO) finish before the test sets the flag
        Thread.sleep(1500)
        idle()
        main.findViewById<View>(R.id.securityCV)!!.performClick()
        idle()
        return main
    }

    /**
     * Polls for up to 10 s of wall-clock time, alternating sleeps with 100 ms looper steps, and
     * returns the first started intent or null. Reading nextStartedActivity removes it, so each
     * call sees a new start.
     */
    private fun waitForStart(): Intent? {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        return null
    }

    @Test
    fun sheet_smartScan_opensTheScanScreenInSmartMode() {
        // The value is static, so it is reset to make sure the asserted 1 comes from this tap.
        VirusDetectUtils.VIRUS_TYPE_SELECT = 0
        openScanTypeSheet()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.antivirus_cv)!!.performClick()

        assertEquals(VirusDetectMainActivity::class.java.name, waitForStart()?.component?.className)
        assertEquals(1, VirusDetectUtils.VIRUS_TYPE_SELECT)
        // The sheet must be closed after the choice is made.
        assertTrue(!sheet.isShowing)
    }

    @Test
    fun sheet_deepScan_withInternet_opensTheScanScreenInDeepMode() {
        VirusDetectUtils.VIRUS_TYPE_SELECT = 0
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        // Adds Wi-Fi transport to the active network, for code that checks connectivity directly.
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, wifi)
        openScanTypeSheet()
        // Set after the sheet is open, so the main screen's own check cannot overwrite it before
        // the tap.
        SharedPref.setBoolean(app, SharedPref.IS_INTERNET_DATA_AVAILABLE, true)
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.deep_scan_cv)!!.performClick()

        assertEquals(VirusDetectMainActivity::class.java.name, waitForStart()?.component?.className)
        // Deep mode is 2, where smart scan is 1.
        assertEquals(2, VirusDetectUtils.VIRUS_TYPE_SELECT)
    }

    @Test
    fun sheet_deepScan_withoutInternet_saysItNeedsInternet() {
        VirusDetectUtils.VIRUS_TYPE_SELECT = 0
        val main = openScanTypeSheet()
        SharedPref.setBoolean(app, SharedPref.IS_INTERNET_DATA_AVAILABLE, false)
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.deep_scan_cv)!!.performClick()

        val end = System.currentTimeMillis() + 10_000
        // Waits until some new dialog replaces the sheet, or until 10 s pass.
        while (ShadowDialog.getLatestDialog() === sheet && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        // No activity starts, and the type stays at its reset value of 0.
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(0, VirusDetectUtils.VIRUS_TYPE_SELECT)
        val info = ShadowDialog.getLatestDialog()
        assertEquals(
            main.getString(R.string.deep_scan_internet_check),
            info.findViewById<TextView>(R.id.info_title_tv)!!.text.toString()
        )
    }

    @Test
    fun homeCards_toolboxEntries_andPremiumEntry_openTheirScreens() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // waitForStart consumes each start, so every check sees only its own tap.
        fun opens(id: Int, screen: Class<*>) {
            main.findViewById<View>(id)!!.performClick()
            assertEquals(screen.name, waitForStart()?.component?.className)
        }
        opens(R.id.btnCleanNow, JunkCleanerMainActivity::class.java)
        opens(R.id.appManagementCV, DetectAppsActivity::class.java)
        opens(R.id.batteryInfoCV, BatteryInfoStartingActivity::class.java)
        opens(R.id.premiumCV, PremiumScreenActivity::class.java)
        opens(R.id.premium_lottie, PremiumScreenActivity::class.java)

        // Child 1 is the bar's second tab, and the entries below are clicked after switching to
        // it.
        main.findViewById<BubbleTabBar>(R.id.bubbleTabBar)!!.getChildAt(1).performClick()
        idle()
        opens(R.id.batteryInfoLL, BatteryInfoStartingActivity::class.java)
        opens(R.id.chargeHistoryLL, BatteryHistoryActivityJava::class.java)
        opens(R.id.largeFileCleanerLL, LargeFilesActivity::class.java)
        opens(R.id.duplicateFileCleanerLL, DuplicateImagesScanActivity::class.java)
        opens(R.id.appManagementLL, DetectAppsActivity::class.java)
        opens(R.id.notificationCleanerLL, NotificationsMainActivity::class.java)
        opens(R.id.deepCleanLL, DeepCleanMediaActivity::class.java)
        // premiumCV again, now clicked after the tab switch. findViewById returns the first match
        // in the hierarchy.
        opens(R.id.premiumCV, PremiumScreenActivity::class.java)
    }
}
