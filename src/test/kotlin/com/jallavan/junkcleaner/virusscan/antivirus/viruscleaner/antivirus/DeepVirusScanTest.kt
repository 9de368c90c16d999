/*
 * One Robolectric test that follows a deep virus scan from the toolbox card to its end. The device
 * is set up with all-files access, a file in Downloads and one installed user app backed by a
 * 100-byte APK. The SDK's host is pointed at a local server through the lorlebex.host_url system
 * property. The scan screen is started in deep mode and is expected to end on the "Error 8:
 * INVALID_KEY" text with a full progress bar. A /verify request must reach the server, and the
 * screen must then return to the all-features list. Two helpers idle and waitForStarted drive the
 * paused main looper.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.antivirus

import android.app.Activity
import android.app.AppOpsManager
import android.app.Application
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Environment
import android.os.Looper
import android.view.View
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.allcommonfeatures.ui.activities.MainCommonListActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.data.VirusDetectUtils
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.ui.activities.VirusDetectMainActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.ui.fragments.VirusDeepDetectFragment
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.toolbox.ui.ToolboxFragment
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.SharedPref
import com.lorlebex.sdk.stub.CloudServerStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DeepVirusScanTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun deepScan_fromToolbox_endsAtRefusedKey_thenAllFeatures() {
        // Environment.isExternalStorageManager() reads the first external dir; Robolectric has none until one is added.
        ShadowEnvironment.addExternalDir("external")
        // Grants the all-files app-op to the app's own uid and package, so the storage-manager
        // check succeeds.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName,
            AppOpsManager.MODE_ALLOWED
        )
        // A single small file in Downloads gives the scan something on storage to walk.
        val download = File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS)
        download.mkdirs()
        File(download, "note.txt").writeText("hello")
        // One user app: without it there is nothing for the cloud, and the SDK ends with no key check.
        val apk = File(app.filesDir, "com.test.notes/base.apk").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(100)) }
        // The package points its source dirs at the 100-byte file above and carries a one-byte
        // signature.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.test.notes"
            applicationInfo = ApplicationInfo().apply { packageName = "com.test.notes"; sourceDir = apk.path; publicSourceDir = apk.path }
            signatures = arrayOf(Signature(byteArrayOf(1)))
        })
        SharedPref.setBoolean(app, "IS_INTERNET_DATA_AVAILABLE", true)
        // The policy is already marked accepted, unlike the smart scan test, which clicks the
        // agree button on its sheet.
        SharedPref.setBoolean(app, "IS_TRUST_LOOK_POLICY_ACTIVE", true)
        // This static flag is reset so a value from another test does not carry over.
        VirusDetectMainActivity.onResumeCalled = false

        // use closes the server when the block ends, also when an assertion throws.
        CloudServerStandIn.start().use { server ->
            System.setProperty("lorlebex.host_url", server.getHostUrl())

            // Toolbox "deep antivirus" (network present) opens the scan screen in deep mode.
            val host = Robolectric.buildActivity(MainCommonListActivity::class.java).setup().get()
            // commitNow attaches the fragment at once, so its deepAntivirusLL view can be found on
            // the next line.
            host.supportFragmentManager.beginTransaction()
                .add(android.R.id.content, ToolboxFragment()).commitNow()
            host.findViewById<View>(R.id.deepAntivirusLL)!!.performClick()
            val scanIntent = waitForStarted(VirusDetectMainActivity::class.java)
            // Deep mode is 2 here, where the smart scan test expects 1.
            assertEquals(2, VirusDetectUtils.VIRUS_TYPE_SELECT)

            // The scan screen is built from the intent the toolbox click started, so it keeps that
            // intent's extras.
            val activity = Robolectric.buildActivity(VirusDetectMainActivity::class.java, scanIntent).setup().get()
            idle(200)
            val navHost = activity.supportFragmentManager.findFragmentById(R.id.fcv_main)!!
            // single() fails the test if the nav host holds no deep-scan fragment or more than
            // one.
            val fragment = navHost.childFragmentManager.fragments.filterIsInstance<VirusDeepDetectFragment>().single()

            // The return to the all-features list marks the end of the scan; all later checks read
            // the state left behind.
            waitForStarted(MainCommonListActivity::class.java)
            // The message argument is the shown text, so a failure prints what the screen actually
            // said.
            assertTrue(
                fragment.binding.actvFilename.text.toString(),
                fragment.binding.actvFilename.text.toString().startsWith("Error 8: INVALID_KEY")
            )
            // Even with the key refused, the progress bar ends full at 100.
            assertEquals(100, fragment.binding.pbScanning.progress)
            // At least one request to /verify must have reached the local server.
            assertTrue(server.getRequests().any { it.path == "/verify" })
            assertEquals(app.getString(R.string.no_risky_files_found), VirusDetectUtils.fragment_Value)
            // The scan screen closes itself after starting the list.
            assertTrue(activity.isFinishing)
            System.clearProperty("lorlebex.host_url")
        }
    }

    /**
     * Runs the main looper in 100 ms steps; a count that is not a multiple of 100 rounds up, so
     * idle(150) runs 200 ms.
     */
    private fun idle(millis: Long) {
        var left = millis
        while (left > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            left -= 100
        }
    }

    /**
     * Polls at most 1200 rounds of 100 ms looper time plus a 20 ms sleep, so the looper can
     * advance up to 120 seconds.
     */
    private fun waitForStarted(cls: Class<out Activity>): Intent {
        repeat(1200) {
            val next = shadowOf(app).peekNextStartedActivity()
            if (next != null && next.component?.className == cls.name) {
                // The matching intent is taken off the queue and returned, so the caller can start
                // that activity from it.
                return shadowOf(app).nextStartedActivity
            }
            // An intent for another activity is dropped so the next started one can be peeked in a
            // later round.
            if (next != null) shadowOf(app).nextStartedActivity
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        throw AssertionError("${cls.simpleName} was not started")
    }
}
