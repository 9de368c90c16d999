/*
 * Robolectric tests that drive DeepCleanMediaActivity from its four-row main list into the video,
 * image and trash screens. setUp grants all-files access, writes three videos of different sizes
 * and buys the yearly plan through PremiumScreenActivity before any test opens deep clean. The
 * tests cover largest-first listing, moving a file to trash and restoring it, plain deletion, and
 * deletion when the media provider throws on delete. Helpers find the shown screen through the
 * navigation host's child fragment manager and poll with waitFor.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.deepcleanmedia

import android.app.AppOpsManager
import android.app.Application
import android.content.pm.ProviderInfo
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.allcommonfeatures.ui.activities.MainCommonListActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.deepcleanmedia.ui.activities.DeepCleanMediaActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.deepcleanmedia.ui.fragments.ImageMediaFragment
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.deepcleanmedia.ui.fragments.TrashMediaFragment
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.deepcleanmedia.ui.fragments.VideoMediaFragment
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.premium.activities.PremiumScreenActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.stub.MediaStoreStandIn
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.SharedPref
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DeepCleanMediaTest {
    private lateinit var app: Application
    private lateinit var movies: File

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        MediaStoreStandIn.register(app)
        // Environment.isExternalStorageManager() needs a storage volume, then reads this app-op
        ShadowEnvironment.addExternalDir("external")
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName,
            AppOpsManager.MODE_ALLOWED
        )
        movies = File(Environment.getExternalStorageDirectory(), "Movies").apply { mkdirs() }
        File(movies, "small.mp4").writeBytes(ByteArray(1_000))
        File(movies, "big.mp4").writeBytes(ByteArray(50_000))
        // With sizes of 50,000, 20,000 and 1,000 bytes, largest first gives big, middle, small.
        File(movies, "middle.mp4").writeBytes(ByteArray(20_000))
        // Deep clean is premium: the yearly plan is bought through the premium screen's purchase
        // flow, with the purchase recorded on the billing stand-in.
        val premium = Robolectric.buildActivity(PremiumScreenActivity::class.java).setup().get()
        // This lets the premium screen's posted startup work run before its plan card is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        premium.findViewById<android.view.View>(R.id.yearlyMCV)!!.performClick()
        // The purchase is recorded after the plan is chosen and before subscribe is tapped, so the
        // flow started by that tap can find it.
        BillingClient.recordTestPurchase("getoneyearsubscriptionplan", BillingClient.SkuType.SUBS)
        premium.findViewById<android.view.View>(R.id.btnSubscribe)!!.performClick()
        // This waits until the purchase has been stored in the app's preferences.
        waitFor { SharedPref.getInAppPurchaseValue(app) }
        premium.finish()
        // Each pass of the condition consumes one recorded start. Draining them keeps the purchase
        // flow's starts out of the later started-activity checks.
        while (shadowOf(app).nextStartedActivity != null) { /* drop the purchase flow's starts */ }
    }

    @After
    fun tearDown() {
        // Clearing the recorded purchase keeps it from carrying into the next test.
        BillingClient.clearTestPurchases()
    }

    @Test
    fun videoList_showsEveryVideoLargestFirst() {
        val fragment = openVideos()
        // videoCleaners is the fragment's loaded entry list, and its order must already be largest
        // first.
        assertEquals(listOf("big.mp4", "middle.mp4", "small.mp4"), fragment.videoCleaners.map { File(it.path).name })
        assertEquals(3, fragment.binding.videoMediaRV.adapter!!.itemCount)
    }

    @Test
    fun moveToTrash_thenRestore() {
        val fragment = openVideos()
        // Row 0 is big.mp4, the largest file.
        selectRow(fragment.binding.videoMediaRV, 0)
        fragment.binding.acbDelete.performClick()
        // The trash choice moves the file into filesDir/Trash instead of deleting it, as the wait
        // below checks.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.acb_move_to_trash)!!.performClick()
        val trashed = File(File(app.filesDir, "Trash"), "big.mp4")
        // All three must hold together: the trash copy exists, the original is gone, and the
        // fragment's list has dropped from 3 to 2.
        waitFor { trashed.exists() && !File(movies, "big.mp4").exists() && fragment.videoCleaners.size == 2 }

        val activity = currentActivity
        // Going back returns to the four-row main list, so the trash row can be opened.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        // Row 3 opens the trash screen, just as row 0 opens videos and row 2 opens images.
        clickMainRow(activity, 3)
        val trash = currentFragment(activity) as TrashMediaFragment
        assertEquals(listOf("big.mp4"), trash.trashFileCleaners.map { it.file.name })
        selectRow(trash.binding.videoMediaRV, 0)
        trash.binding.acbRestore.performClick()
        // On the restore dialog, the confirming button uses the id acb_delete.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.acb_delete)!!.performClick()
        // Restored files go to a folder under external storage, not back to Movies.
        val restored = File(Environment.getExternalStorageDirectory(), "Ultra Phone Cleaner/Restored Files/big.mp4")
        waitFor { restored.exists() && !trashed.exists() }
        // The length check confirms that all 50,000 bytes came back.
        assertEquals(50_000L, restored.length())
        assertEndsOnAllFeaturesList()
    }

    @Test
    fun delete_removesTheSelectedVideoOnly() {
        val fragment = openVideos()
        // Row 2 is small.mp4, the smallest file.
        selectRow(fragment.binding.videoMediaRV, 2)
        fragment.binding.acbDelete.performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.acb_delete)!!.performClick()
        waitFor { !File(movies, "small.mp4").exists() }
        assertTrue(File(movies, "big.mp4").exists())
        assertTrue(File(movies, "middle.mp4").exists())
        // A plain delete does not pass through the trash folder.
        assertFalse(File(File(app.filesDir, "Trash"), "small.mp4").exists())
        assertEndsOnAllFeaturesList()
    }

    @Test
    fun delete_ofAnImageWhoseRowTheMediaStoreRefuses_stillRemovesTheFile() {
        val photo = File(Environment.getExternalStorageDirectory(), "Pictures/shared.jpg")
        photo.parentFile!!.mkdirs()
        photo.writeBytes(ByteArray(2_000))
        // The media store refuses to delete the rows of files that another app owns
        val refusing = object : MediaStoreStandIn() {
            // Every delete on this provider throws, as happens for rows that another app owns.
            override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int =
                throw SecurityException("not the owner")
        }
        refusing.attachInfo(app, ProviderInfo().apply { authority = MediaStore.AUTHORITY })
        // Registered under the media store authority, this provider receives the media deletes
        // made in this test.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, refusing)
        // The activity is built only after the refusing provider is registered.
        currentActivity = Robolectric.buildActivity(DeepCleanMediaActivity::class.java).setup().get()
        clickMainRow(currentActivity, 2)
        val fragment = currentFragment(currentActivity) as ImageMediaFragment
        // Only shared.jpg was written, so exactly one image is expected.
        waitFor { fragment.imageCleaners.size == 1 }

        // The image screen's binding also names its list videoMediaRV.
        selectRow(fragment.binding.videoMediaRV, 0)
        fragment.binding.acbDelete.performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.acb_delete)!!.performClick()
        // The test passes once the file itself is gone, even though the row delete threw
        // SecurityException.
        waitFor { !photo.exists() }
    }

    /**
     * This is set by openVideos, or directly by a test, before any helper that reads it.
     */
    private lateinit var currentActivity: DeepCleanMediaActivity

    private fun openVideos(): VideoMediaFragment {
        currentActivity = Robolectric.buildActivity(DeepCleanMediaActivity::class.java).setup().get()
        idle()
        // This fails early if the activity finished itself during startup.
        assertFalse(currentActivity.isFinishing)
        clickMainRow(currentActivity, 0)
        val fragment = currentFragment(currentActivity) as VideoMediaFragment
        // The wait covers both the data (3 entries) and the laid-out rows, so selectRow can find
        // the view holders.
        waitFor { fragment.videoCleaners.size == 3 && fragment.binding.videoMediaRV.childCount == 3 }
        return fragment
    }

    private fun clickMainRow(activity: DeepCleanMediaActivity, position: Int) {
        val main = currentFragment(activity)
        val list = main.requireView().findViewById<RecyclerView>(R.id.deepCleanRV)!!
        // All four rows must be laid out before any position can be clicked.
        waitFor { list.childCount == 4 }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /**
     * The fragment in fcv_junk holds the screens in its child manager, and the screen on display
     * is that manager's primary navigation fragment.
     */
    private fun currentFragment(activity: DeepCleanMediaActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.fcv_junk)!!
            .childFragmentManager.primaryNavigationFragment!!

    private fun selectRow(list: RecyclerView, position: Int) {
        // A row's holder can appear after its data, so the wait comes before the click.
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView
            .findViewById<CheckBox>(R.id.cb_selected)!!.performClick()
        idle()
    }

    private fun assertEndsOnAllFeaturesList() {
        // The job's last step runs on Main after background work: it shows the delete dialog,
        // whose countdown then opens the all-features list.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<android.view.View>(R.id.lav_delete) != null }
        // Ten seconds of looper time lets the dialog's countdown finish and the list screen start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(started.toString(), started.contains(MainCommonListActivity::class.java.name))
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /**
     * This waits up to 15 seconds of wall time. Each pass advances the main looper by 100 ms and
     * then sleeps 20 ms for background threads.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            idle()
            Thread.sleep(20)
        }
    }
}
