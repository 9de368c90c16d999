package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.junkcleaner

import android.Manifest
import android.app.AppOpsManager
import android.app.Application
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.allcommonfeatures.ui.activities.MainCommonListActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.activities.JunkCleanerMainActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.data.models.JunkChildBean
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.data.utils.JunkChildBeanClass
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.database.JunkRoomDataBase
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.database.JunkRoomDataClass
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.fragments.junkscanfragments.JunkScanResultFragment
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.CommonUtils
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.SharedPref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class JunkCleanerTest {
    private lateinit var app: Application
    private lateinit var tmp: File
    private lateinit var apk: File
    private lateinit var doc: File
    private lateinit var song: File
    private lateinit var thumbnails: File
    private lateinit var download: File
    private lateinit var controller: ActivityController<JunkCleanerMainActivity>

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        // Without these the scan cannot read or delete files on shared storage.
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.MANAGE_EXTERNAL_STORAGE
        )
        // Environment.isExternalStorageManager() needs a storage volume, then reads this app-op
        ShadowEnvironment.addExternalDir("emulated")
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName,
            AppOpsManager.MODE_ALLOWED
        )
        // Static state and the Room singleton outlive a test in the same sandbox
        JunkCleanerMainActivity.onResumeCalled = false
        listOf(
            JunkChildBeanClass.tmpBeans, JunkChildBeanClass.apkBeans, JunkChildBeanClass.docBeans,
            JunkChildBeanClass.audioBeans, JunkChildBeanClass.residualBeans, JunkChildBeanClass.downloadCacheBeans
        ).forEach { it.clear() }
        // Room refuses queries on the main thread, so the wipe runs on IO.
        runBlocking(Dispatchers.IO) { JunkRoomDataBase.getDatabase(app).roomDao().deleteAllDatabase() }

        val root = Environment.getExternalStorageDirectory()
        // Sizes in bytes feed the clean button totals: temp 10 and APK 20 start selected, so their
        // total is 30.
        tmp = file(root, "Android/temp/session.tmp", 10)
        apk = file(root, "Apps/tool.apk", 20)
        doc = file(root, "Documents/notes.txt", 40)
        song = file(root, "Music/song.mp3", 50)
        // This file keeps the folder non-empty; the residual pass lists the folder itself, not the
        // file.
        file(root, "DCIM/.thumbnails/a.jpg", 30)
        thumbnails = File(root, "DCIM/.thumbnails")
        download = file(root, Environment.DIRECTORY_DOWNLOADS + "/manual.pdf", 60)
    }

    @Test
    fun scan_findsEachFileUnderItsCategory_thenShowsTheResults() {
        val activity = scanToResults()

        assertEquals(listOf(tmp.path), JunkChildBeanClass.tmpBeans.paths())
        assertEquals(listOf(apk.path), JunkChildBeanClass.apkBeans.paths())
        assertEquals(listOf(doc.path), JunkChildBeanClass.docBeans.paths())
        assertEquals(listOf(song.path), JunkChildBeanClass.audioBeans.paths())
        assertEquals(listOf(thumbnails.path), JunkChildBeanClass.residualBeans.paths())
        // The Download pass runs first, so the pdf there is not listed again under docs
        assertEquals(listOf(download.path), JunkChildBeanClass.downloadCacheBeans.paths())
        // The folder's size is its one file, 30 bytes.
        assertEquals(30L, JunkChildBeanClass.residualJunkMotherBean.size)

        // Every file gets its own row (ids are generated), under its page's name
        assertEquals(listOf(tmp.path to true), rows("TempJunk"))
        assertEquals(listOf(apk.path to true), rows("ApkJunk"))
        assertEquals(listOf(doc.path to false), rows("DocsJunk"))
        assertEquals(listOf(song.path to false), rows("AudioJunk"))
        assertEquals(listOf(thumbnails.path to false), rows("ResidualJunk"))
        assertEquals(listOf(download.path to false), rows("DownloadJunk"))

        assertTrue(resultFragment(activity).isAdded)
    }

    @Test
    fun clean_deletesTheSelectionAndKeepsTheRest() {
        val activity = scanToResults()
        val result = resultFragment(activity)
        // Temp and APK rows start selected; the user also ticks the residual folder (not empty)
        result.junkViewModel.updateIsSelectedWithPath(true, thumbnails.path)
        // 10 + 20 + 30 = 60 bytes, from temp, APK and the ticked residual folder.
        clean(result, 10L + 20L + 30L)
        waitFor { !tmp.exists() && !apk.exists() && !thumbnails.exists() }

        assertTrue(doc.exists())
        assertTrue(song.exists())
        assertTrue(download.exists())
        // Ten fake seconds pass the 8 s timer of the progress dialog, after which the next screen
        // is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        // Each call pops one start, so this drains them all; earlier starts may be queued too,
        // hence contains.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(started.toString(), started.contains(MainCommonListActivity::class.java.name))
        // The deleted files' rows leave the database asynchronously.
        waitFor { rows("ResidualJunk").isEmpty() && rows("TempJunk").isEmpty() }
        assertEquals(listOf(doc.path to false), rows("DocsJunk"))
    }

    @Test
    fun rescan_listsTheKeptJunk_andCleansWhatIsTicked() {
        clean(resultFragment(scanToResults()), 10L + 20L) // temp and APK start selected
        waitFor { !tmp.exists() && !apk.exists() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        // The old screen is destroyed before a new one is built over the same controller field.
        controller.destroy() // the clean finished the screen

        // Scanning again, as the all-features list's Junk Clean card does
        val result = resultFragment(scanToResults())
        assertEquals(
            listOf(doc, song, thumbnails, download).map { it.path to false },
            listOf("DocsJunk", "AudioJunk", "ResidualJunk", "DownloadJunk").flatMap { rows(it) }
        )
        // The user ticks the song (page 2) and the doc (page 5), then unticks the song
        listOf(2 to 50L, 5 to 90L, 2 to 40L).forEach { (page, total) ->
            rowBox(result, page).performClick()
            // Each total is awaited before the next tap, so every tap acts on an updated row.
            cleanButton(result, total)
        }
        clean(result, 40L)
        waitFor { !doc.exists() }
        assertTrue(song.exists() && thumbnails.exists() && download.exists())
    }

    @Test
    fun stopDuringScan_onAPhoneWithoutJunk_leavesNothingRunning() {
        listOf(tmp, apk, doc, song, download).forEach { it.delete() }
        thumbnails.deleteRecursively()
        // As the home screen's junk shortcut does before it opens the cleaner
        SharedPref.setBoolean(app, "IsFromJunkCleanerActivity", true)
        controller = Robolectric.buildActivity(JunkCleanerMainActivity::class.java).setup()
        val activity = controller.get()
        idle()
        // Five seconds is well short of the 50 s timer, so the scan is still running at the back
        // press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnStop)!!.performClick()
        assertTrue(activity.isFinishing)
        controller.pause().stop().destroy()
        // The loop body is empty because each call removes one start.
        while (shadowOf(app).nextStartedActivity != null) { /* drop earlier starts */ }
        // The 50 s scan timer of the closed screen must not fire
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(51))
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    /** Opens the junk screen, lets the file walk finish and the 50 s scan timer run out. */
    private fun scanToResults(): JunkCleanerMainActivity {
        controller = Robolectric.buildActivity(JunkCleanerMainActivity::class.java).setup()
        val activity = controller.get()
        idle()
        // Each category lists its file while the file is on disk
        val lists = with(JunkChildBeanClass) {
            listOf(tmpBeans, apkBeans, docBeans, audioBeans, residualBeans, downloadCacheBeans)
        }
        // Expects 1 entry per category while its file exists and 0 once it was deleted, so this
        // also serves a rescan.
        waitFor { lists.zip(listOf(tmp, apk, doc, song, thumbnails, download)).all { (beans, f) -> beans.size == if (f.exists()) 1 else 0 } }
        // idle() did not move the clock, so the scan page is still showing.
        assertEquals(R.id.junkScanFragment, navHost(activity).navController.currentDestination?.id)
        // 51 s passes the 50 s scan timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(51))
        assertEquals(R.id.junkScanResultFragment, navHost(activity).navController.currentDestination?.id)
        return activity
    }

    private fun navHost(activity: JunkCleanerMainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.fcv_junk) as NavHostFragment

    private fun resultFragment(activity: JunkCleanerMainActivity) =
        navHost(activity).childFragmentManager.primaryNavigationFragment as JunkScanResultFragment

    /** Waits for the clean button to show this selected total. */
    private fun cleanButton(result: JunkScanResultFragment, total: Long): Button {
        val button = result.requireView().findViewById<Button>(R.id.cleanCacheBtn)!!
        // Built from the same label string and size formatter as the button, e.g. "<label>: 60 B"
        // style text.
        val expected = "${app.getString(R.string.lbl_clean)}: ${CommonUtils.getFileSize(total)}"
        waitFor { button.text.toString() == expected }
        return button
    }

    /**
     * Taps the clean button once it shows this total, confirms the delete dialog and waits for the delete
     * job to end: it shows the progress dialog (and starts its 8 s timer) only after the last file is gone.
     */
    private fun clean(result: JunkScanResultFragment, total: Long) {
        cleanButton(result, total).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnStop)!!.performClick()
        // Only the progress dialog holds txtDeletingVirus, and it must be showing, not just the
        // last one created.
        waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.txtDeletingVirus) != null }
    }

    /**
     * Opens the result page and gives the checkbox of its first row, once the page is on screen with the
     * stored rows: a page the pager has not laid out again still shows rows from before its last update,
     * and binding those later sets the row's checkbox, and so the stored selection, back.
     */
    private fun rowBox(result: JunkScanResultFragment, page: Int): CheckBox {
        result.requireView().findViewById<ViewPager2>(R.id.viewPager)!!.setCurrentItem(page, false)
        var row: RecyclerView.ViewHolder? = null
        waitFor {
            // ViewPager2's fragment adapter tags its pages "f" plus the item id, which here is the
            // page position.
            val list = result.childFragmentManager.findFragmentByTag("f$page")?.view?.findViewById<RecyclerView>(R.id.allJunkRV)
            val shown = (list?.adapter as? ListAdapter<*, *>)?.currentList?.filterIsInstance<JunkRoomDataClass>()
            row = list?.takeIf { it.isAttachedToWindow && !it.hasPendingAdapterUpdates() }?.findViewHolderForAdapterPosition(0)
            // The page's rows are compared with the database rows for the junk name of its first
            // row.
            row != null && shown!!.map { it.filePath to it.isSelect } == rows(shown[0].junkName)
        }
        return row!!.itemView.findViewById(R.id.itemCB)!!
    }

    private fun rows(junkName: String): List<Pair<String, Boolean>> = runBlocking(Dispatchers.IO) {
        // first() takes only the current value of the flow.
        JunkRoomDataBase.getDatabase(app).roomDao().getJunkDataUsingNameF(junkName).first()
            .map { it.filePath to it.isSelect }
    }

    private fun List<JunkChildBean>.paths() = map { it.path }

    /**
     * Creates missing parent folders and writes size zero bytes.
     */
    private fun file(root: File, path: String, size: Int): File =
        File(root, path).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(size)) }

    /** Runs what is due on the main looper without moving the clock, so the 50 s scan timer waits. */
    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun waitFor(condition: () -> Boolean) {
        // Wall-clock limit of 20 s; background work needs real time, so each round sleeps 20 ms
        // after running due main-looper tasks.
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            idle()
            Thread.sleep(20)
        }
    }
}
