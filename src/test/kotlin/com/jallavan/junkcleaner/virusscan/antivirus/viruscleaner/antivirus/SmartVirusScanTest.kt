/*
 * Robolectric tests of the smart virus scan and the screens around it. setUp grants all-files
 * access, writes one file to Downloads and starts a local server whose URL goes into the
 * lorlebex.host_url property; tearDown closes it. One test runs a first smart scan from the
 * scan-type sheet, through the policy sheet, to the "Error 8: INVALID_KEY" text and back to the
 * all-features list. The others check the following: the list hides features already marked done,
 * and the delete dialog returns to that list. A relaunched scan screen still reaches its scan
 * destination. The risky-files list binds and deletes the right file after an item is removed.
 * Shared state lives in SharedPref flags and static fields of VirusDetectUtils,
 * VirusDetectFragment and VirusDetectMainActivity.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.antivirus

import android.app.Activity
import android.app.AppOpsManager
import android.app.Application
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.adapters.VirusDetectFilesAdapter
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.database.VirusDetectDataClass
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.database.VirusDetectViewModel
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.allcommonfeatures.ui.activities.MainCommonListActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.data.VirusDetectUtils
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.ui.activities.VirusDetectMainActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.ui.fragments.VirusDetectFragment
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.CommonUtils
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.SharedPref
import com.lorlebex.sdk.stub.CloudServerStandIn
import org.junit.After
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SmartVirusScanTest {
    private lateinit var app: Application
    /**
     * Started fresh in setUp for every test and closed in tearDown.
     */
    private lateinit var server: CloudServerStandIn

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        // Environment.isExternalStorageManager() reads the first external dir; Robolectric has none until one is added.
        ShadowEnvironment.addExternalDir("external")
        // Grants the all-files app-op to the app's own uid and package, so the storage-manager
        // check succeeds.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName,
            AppOpsManager.MODE_ALLOWED
        )
        val download = File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS)
        download.mkdirs()
        File(download, "note.txt").writeText("hello")
        server = CloudServerStandIn.start()
        System.setProperty("lorlebex.host_url", server.getHostUrl())
        // This static flag is reset so a value from another test does not carry over.
        VirusDetectMainActivity.onResumeCalled = false
    }

    @After
    fun tearDown() {
        // JUnit runs @After even when the test failed, so the server and the property never leak
        // into the next test.
        server.close()
        System.clearProperty("lorlebex.host_url")
    }

    @Test
    fun smartScan_fromScanTypeSheet_endsAtRefusedKey_thenAllFeatures() {
        // The all-features list opens the scan-type sheet; its smart card starts the scan screen.
        val list = Robolectric.buildActivity(MainCommonListActivity::class.java).setup().get()
        list.findViewById<View>(R.id.antivirusMCV)!!.performClick()
        // getLatestDialog returns the most recently shown dialog, which here is the scan-type
        // sheet.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.antivirus_cv)!!.performClick()
        val scanIntent = waitForStarted(VirusDetectMainActivity::class.java)
        // Smart mode is 1, where the deep scan test expects 2.
        assertEquals(1, VirusDetectUtils.VIRUS_TYPE_SELECT)

        val activity = Robolectric.buildActivity(VirusDetectMainActivity::class.java, scanIntent).setup().get()
        // Half a second of looper time lets the policy sheet appear before it is clicked.
        idle(500)
        // First run: the SDK's policy sheet; agreeing starts the scan.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.agreeBtn)!!.performClick()
        // Agreeing stores the accepted flag, and the scan is already running right after the
        // click.
        assertTrue(SharedPref.getBoolean(app, "IS_TRUST_LOOK_POLICY_ACTIVE"))
        val fragment = scanFragment(activity)
        assertTrue(VirusDetectFragment.isScanning)

        // The return to the all-features list marks the end of the scan; later checks read the
        // state left behind.
        waitForStarted(MainCommonListActivity::class.java)
        // Both texts go into the failure message so a mismatch shows what each view held.
        val shown = "${fragment.binding.tvProgressing.text} | ${fragment.binding.actvFilename.text}"
        assertTrue(shown, fragment.binding.tvProgressing.text.toString().startsWith("Error 8: INVALID_KEY"))
        assertTrue(shown, fragment.binding.actvFilename.text.toString().startsWith("Error 8: INVALID_KEY"))
        assertTrue(server.getRequests().any { it.path == "/verify" })
        assertEquals(app.getString(R.string.no_risky_files_found), VirusDetectUtils.fragment_Value)
        // The antivirus card is marked done, which is the flag that
        // allFeatures_hidesTheDoneFeatures uses to hide it.
        assertTrue(SharedPref.getBoolean(app, "AntivirusMCV"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun allFeatures_hidesTheDoneFeatures() {
        // Two features are marked done and the result text is set before the list is created, so
        // the list reads them when it starts.
        SharedPref.setBoolean(app, "AntivirusMCV", true)
        SharedPref.setBoolean(app, "JunkCleanMCV", true)
        VirusDetectUtils.fragment_Value = app.getString(R.string.no_risky_files_found)
        val list = Robolectric.buildActivity(MainCommonListActivity::class.java).setup().get()

        // Done features are hidden and all other cards stay visible.
        assertEquals(View.GONE, list.findViewById<View>(R.id.antivirusMCV)!!.visibility)
        assertEquals(View.GONE, list.findViewById<View>(R.id.junkCleanMCV)!!.visibility)
        assertEquals(View.VISIBLE, list.binding.mcvManageApps.visibility)
        assertEquals(View.VISIBLE, list.binding.batterMCV.visibility)
        assertEquals(View.VISIBLE, list.binding.mcvRateUs.visibility)
        assertEquals(View.VISIBLE, list.binding.premiumCV.visibility)
        assertEquals(app.getString(R.string.no_risky_files_found), list.binding.noRiskyFilesTV.text.toString())

        // A remaining card opens its feature.
        list.binding.mcvManageApps.performClick()
        // The class is named by its full string here, so the check does not rest on an import.
        assertEquals(
            "com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.appsmanagement.ui.DetectAppsActivity",
            shadowOf(app).nextStartedActivity.component!!.className
        )
    }

    @Test
    fun deleteDialog_endsOnAllFeaturesList() {
        val activity = Robolectric.buildActivity(MainCommonListActivity::class.java).setup().get()
        // Called straight on the list activity with "ManageApps", without running an uninstall
        // first.
        CommonUtils.deleteAnimationDialog(activity, "ManageApps")
        idle(200)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // The dialog marks the manage-apps card done and sets the uninstall result text at once.
        assertTrue(SharedPref.getBoolean(app, "McvManageApps"))
        assertEquals(app.getString(R.string.app_uninstall_success), VirusDetectUtils.fragment_Value)

        // Nine seconds of looper time, run as 90 steps of 100 ms, let the dialog finish before the
        // next screen is checked.
        idle(9000)
        // The next intent is read from this activity's own shadow, not from the application.
        assertEquals(MainCommonListActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun scanScreen_secondTimeSetsUpItsScan_andBackWithNoScanCloses() {
        // The policy is not accepted here, yet the screen must still reach its scan destination.
        SharedPref.setBoolean(app, "IS_TRUST_LOOK_POLICY_ACTIVE", false)
        VirusDetectUtils.VIRUS_TYPE_SELECT = 1
        // The screen is launched twice to check that a second launch still lands on
        // virusDetectFragment.
        repeat(2) {
            val scan = Robolectric.buildActivity(VirusDetectMainActivity::class.java).setup().get()
            idle(300)
            assertEquals(R.id.virusDetectFragment, scan.findNavController(R.id.fcv_main).currentDestination?.id)
        }

        // Type 0 means no scan was chosen, and back must then close the screen.
        VirusDetectUtils.VIRUS_TYPE_SELECT = 0
        val idleScreen = Robolectric.buildActivity(VirusDetectMainActivity::class.java).setup().get()
        idle(300)
        idleScreen.onBackPressedDispatcher.onBackPressed()
        assertTrue(idleScreen.isFinishing)
    }

    @Test
    fun riskyFilesList_afterADelete_eachRowShowsAndDeletesItsOwnFile() {
        // The activity is only constructed, not taken through onCreate, and serves as the context
        // and theme for the views below.
        val activity = Robolectric.buildActivity(VirusDetectMainActivity::class.java).get()
        activity.setTheme(R.style.Theme_App)
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        // The list is not attached to a window, so the 1000 by 5000 frame is measured and laid out
        // by hand in show().
        val root = FrameLayout(activity).apply { addView(list, FrameLayout.LayoutParams(1000, 5000)) }
        // Four files g0.bin to g3.bin, each holding "x"; rows get ids 1 to 4.
        val files = (0 until 4).map { File(app.filesDir, "g$it.bin").apply { writeText("x") } }
        val rows = files.mapIndexed { i, f -> VirusDetectDataClass(i + 1, f.name, f.path, 9) }
        val adapter = VirusDetectFilesAdapter(activity, VirusDetectViewModel(app))
        list.adapter = adapter
        // Submits a list, waits for the commit callback while idling so the diff can finish, then
        // lays out ten times so rows are bound.
        fun show(items: List<VirusDetectDataClass>) {
            var done = false
            adapter.submitList(items) { done = true }
            while (!done) { Thread.sleep(20); idle(100) }
            repeat(10) {
                root.measure(exactly(1000), exactly(5000))
                root.layout(0, 0, 1000, 5000)
                idle(100)
            }
        }
        show(rows)
        // The result screen sends the list again without the file deleted first
        show(rows.drop(1))
        val shown = (0 until 3).map { row(list, it).findViewById<TextView>(R.id.actv_name)!!.text.toString() }
        assertEquals(listOf("g1.bin", "g2.bin", "g3.bin"), shown)

        // Deleting row 0 must remove g1.bin; g0.bin stays on disk because it was only dropped from
        // the list.
        row(list, 0).findViewById<View>(R.id.acb_delete)!!.performClick()
        repeat(30) { Thread.sleep(20); idle(100) }
        assertEquals(listOf("g1.bin"), files.filter { !it.exists() }.map { it.name })
    }

    /**
     * Builds an EXACTLY measure spec of the given size in pixels.
     */
    private fun exactly(px: Int) = View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY)

    /**
     * The !! fails the test if the position has not been laid out as a row.
     */
    private fun row(list: RecyclerView, position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView

    private fun scanFragment(activity: VirusDetectMainActivity): VirusDetectFragment {
        val host = activity.supportFragmentManager.findFragmentById(R.id.fcv_main)!!
        // single() fails the test if the nav host holds no scan fragment or more than one.
        return host.childFragmentManager.fragments.filterIsInstance<VirusDetectFragment>().single()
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

    /** Runs the main looper (and lets the SDK's threads work) until `cls` has been started. */
    private fun waitForStarted(cls: Class<out Activity>): Intent {
        // At most 1200 rounds of 100 ms looper time plus a 20 ms sleep; other activities' intents
        // are dropped along the way.
        repeat(1200) {
            val next = shadowOf(app).peekNextStartedActivity()
            if (next != null && next.component?.className == cls.name) {
                return shadowOf(app).nextStartedActivity
            }
            if (next != null) shadowOf(app).nextStartedActivity
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        throw AssertionError("${cls.simpleName} was not started")
    }
}
