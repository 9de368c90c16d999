package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.junkcleaner

import android.Manifest
import android.app.AppOpsManager
import android.app.Application
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.navigation.fragment.NavHostFragment
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.allcommonfeatures.ui.activities.MainCommonListActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.activities.JunkCleanerMainActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.data.models.JunkChildBean
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.data.utils.JunkChildBeanClass
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.database.JunkRoomDataBase
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.fragments.junkscanfragments.JunkScanResultFragment
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.CommonUtils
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

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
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
        runBlocking(Dispatchers.IO) { JunkRoomDataBase.getDatabase(app).roomDao().deleteAllDatabase() }

        val root = Environment.getExternalStorageDirectory()
        tmp = file(root, "Android/temp/session.tmp", 10)
        apk = file(root, "Apps/tool.apk", 20)
        doc = file(root, "Documents/notes.txt", 40)
        song = file(root, "Music/song.mp3", 50)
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
        val cleanButton = result.requireView().findViewById<Button>(R.id.cleanCacheBtn)!!
        val expected = "${app.getString(R.string.lbl_clean)}: ${CommonUtils.getFileSize(10L + 20L + 30L)}"
        waitFor { cleanButton.text.toString() == expected }

        cleanButton.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnStop)!!.performClick()
        waitFor { !tmp.exists() && !apk.exists() && !thumbnails.exists() }

        assertTrue(doc.exists())
        assertTrue(song.exists())
        assertTrue(download.exists())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(started.toString(), started.contains(MainCommonListActivity::class.java.name))
        waitFor { rows("ResidualJunk").isEmpty() && rows("TempJunk").isEmpty() }
        assertEquals(listOf(doc.path to false), rows("DocsJunk"))
    }

    /** Opens the junk screen, lets the file walk finish and the 50 s scan timer run out. */
    private fun scanToResults(): JunkCleanerMainActivity {
        val activity = Robolectric.buildActivity(JunkCleanerMainActivity::class.java).setup().get()
        idle()
        waitFor {
            JunkChildBeanClass.tmpBeans.size == 1 && JunkChildBeanClass.apkBeans.size == 1 &&
                JunkChildBeanClass.docBeans.size == 1 && JunkChildBeanClass.audioBeans.size == 1 &&
                JunkChildBeanClass.residualBeans.size == 1 && JunkChildBeanClass.downloadCacheBeans.size == 1
        }
        assertEquals(R.id.junkScanFragment, navHost(activity).navController.currentDestination?.id)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(51))
        assertEquals(R.id.junkScanResultFragment, navHost(activity).navController.currentDestination?.id)
        return activity
    }

    private fun navHost(activity: JunkCleanerMainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.fcv_junk) as NavHostFragment

    private fun resultFragment(activity: JunkCleanerMainActivity) =
        navHost(activity).childFragmentManager.primaryNavigationFragment as JunkScanResultFragment

    private fun rows(junkName: String): List<Pair<String, Boolean>> = runBlocking(Dispatchers.IO) {
        JunkRoomDataBase.getDatabase(app).roomDao().getJunkDataUsingNameF(junkName).first()
            .map { it.filePath to it.isSelect }
    }

    private fun List<JunkChildBean>.paths() = map { it.path }

    private fun file(root: File, path: String, size: Int): File =
        File(root, path).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(size)) }

    /** Runs what is due on the main looper without moving the clock, so the 50 s scan timer waits. */
    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            idle()
            Thread.sleep(20)
        }
    }
}
