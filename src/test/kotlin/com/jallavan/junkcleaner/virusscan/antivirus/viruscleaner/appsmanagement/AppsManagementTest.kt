/*
 * Robolectric tests of the app-management screen over three fake installs: two user apps and one
 * system app, each with a zero-filled APK of its own size. setUp clears the static app lists in
 * CommonList and the move-on flag before installing, so each test starts empty. The first test
 * waits for the installed-apps tab and checks that the lists are split by the system flag. The
 * second selects both user apps and expects one ACTION_DELETE request per app. It then feeds
 * package-removed broadcasts, which take each app off the list and, once both are gone, lead to
 * the all-features list. waitForPlayStoreTab and idle drive the paused main looper.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.appsmanagement

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.allcommonfeatures.ui.activities.MainCommonListActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.appsmanagement.ui.DetectAppsActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.appsmanagement.ui.fragments.DetectAppsMainFragment
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.appsmanagement.ui.fragments.PlayStoreAppsFragment
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.CommonList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppsManagementTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The lists are static, so entries from an earlier test would otherwise stay in them.
        CommonList.appThirdPartyList = mutableListOf()
        CommonList.appSystemList = mutableListOf()
        DetectAppsActivity.isMoveToNextScreen = false
        // Sizes of 3000, 5000 and 1000 bytes give each app its own APK size; only Dialer carries
        // FLAG_SYSTEM.
        install("com.test.notes", "Notes", false, 3_000)
        install("com.test.game", "Game", false, 5_000)
        install("com.test.dialer", "Dialer", true, 1_000)
    }

    @Test
    fun analyze_fillsInstalledAndSystemLists_thenShowsTheTabs() {
        val activity = Robolectric.buildActivity(DetectAppsActivity::class.java).setup().get()
        val playStore = waitForPlayStoreTab(activity)

        // Order is not fixed, so the user apps are compared as a set.
        assertEquals(setOf("com.test.notes", "com.test.game"), CommonList.appThirdPartyList.map { it.packageName }.toSet())
        assertEquals(listOf("com.test.dialer"), CommonList.appSystemList.map { it.packageName })
        // The tab shows the labels set through nonLocalizedLabel in install().
        assertEquals(setOf("Notes", "Game"), playStore.appInfoAdapter.data.map { it.label }.toSet())
    }

    @Test
    fun uninstall_ofTwoSelectedApps_sendsTheirRequests() {
        val activity = Robolectric.buildActivity(DetectAppsActivity::class.java).setup().get()
        val playStore = waitForPlayStoreTab(activity)

        // Rows 0 and 1 exist because waitForPlayStoreTab waited for position 1 to be bound.
        for (position in 0..1) {
            playStore.binding.mainRV.findViewHolderForAdapterPosition(position)!!
                .itemView.findViewById<View>(R.id.check_box)!!.performClick()
            idle(100)
        }
        assertTrue(playStore.binding.btnDeleteApps.isEnabled)
        playStore.binding.btnDeleteApps.performClick()

        // Collects started intents until two have arrived or 100 rounds have passed; rounds after
        // the second one do nothing.
        val requests = mutableListOf<Intent>()
        repeat(100) {
            if (requests.size < 2) {
                Thread.sleep(20)
                idle(100)
                shadowOf(activity).nextStartedActivity?.let { requests.add(it) }
            }
        }
        assertEquals(listOf(Intent.ACTION_DELETE, Intent.ACTION_DELETE), requests.map { it.action })
        // Each request carries a package: URI, compared as a set because the order is free.
        assertEquals(setOf("package:com.test.notes", "package:com.test.game"), requests.map { it.data.toString() }.toSet())

        // The system removed one of them: it leaves the list.
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.test.game")))
        idle(200)
        assertEquals(listOf("com.test.notes"), playStore.appInfoAdapter.data.map { it.packageName })

        // The other one too: the delete dialog runs and ends on the all-features list.
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.test.notes")))
        // 100 steps of 100 ms give the delete dialog time to finish.
        idle(10_000)
        // The safe calls turn a missing intent into a failed comparison with null instead of a
        // crash.
        assertEquals(
            MainCommonListActivity::class.java.name,
            shadowOf(activity).nextStartedActivity?.component?.className
        )
    }

    private fun install(pkg: String, label: String, system: Boolean, size: Int) {
        // Each package gets its own folder under filesDir, holding a zero-filled APK of the given
        // size.
        val apk = File(app.filesDir, "$pkg/base.apk")
        apk.parentFile!!.mkdirs()
        apk.writeBytes(ByteArray(size))
        val appInfo = ApplicationInfo().apply {
            packageName = pkg
            nonLocalizedLabel = label
            // FLAG_SYSTEM is the only flag set, and it is what splits system apps from user apps.
            flags = if (system) ApplicationInfo.FLAG_SYSTEM else 0
            sourceDir = apk.path
            publicSourceDir = apk.path
        }
        val activityInfo = ActivityInfo().apply {
            name = "$pkg.MainActivity"
            packageName = pkg
            applicationInfo = appInfo
            exported = true
        }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = appInfo
            // A fixed install time in epoch milliseconds, the same for all three apps.
            firstInstallTime = 1_700_000_000_000L
        })
        // Robolectric registers an activity's intent filters only through addOrUpdateActivity.
        shadowOf(app.packageManager).addOrUpdateActivity(activityInfo)
        // The launcher filter makes the app show up in a MAIN with LAUNCHER query.
        shadowOf(app.packageManager).addIntentFilterForActivity(
            ComponentName(pkg, "$pkg.MainActivity"),
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) }
        )
    }

    /** The analysis runs for 10 s before the tabs appear. */
    private fun waitForPlayStoreTab(activity: DetectAppsActivity): PlayStoreAppsFragment {
        // Up to 400 rounds of a 50 ms sleep plus 100 ms of looper time, so the looper can move 40
        // seconds, well past the 10-second analysis.
        repeat(400) {
            val main = activity.supportFragmentManager.fragments.filterIsInstance<DetectAppsMainFragment>().firstOrNull()
            val tab = main?.childFragmentManager?.fragments?.filterIsInstance<PlayStoreAppsFragment>()?.firstOrNull()
            // The tab must be resumed and filled, with row 1 already bound, because the uninstall
            // test clicks rows 0 and 1.
            if (tab != null && tab.isResumed && tab.appInfoAdapter.itemCount > 0 &&
                tab.binding.mainRV.findViewHolderForAdapterPosition(1) != null
            ) {
                return tab
            }
            Thread.sleep(50)
            idle(100)
        }
        throw AssertionError("the installed-apps tab did not appear")
    }

    /**
     * Runs the main looper in 100 ms steps; a count that is not a multiple of 100 rounds up to the
     * next step.
     */
    private fun idle(millis: Long) {
        var left = millis
        while (left > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            left -= 100
        }
    }
}
