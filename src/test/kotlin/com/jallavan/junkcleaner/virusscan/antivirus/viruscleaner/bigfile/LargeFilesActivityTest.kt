/*
 * Robolectric tests that run LargeFilesActivity against files written under external storage. The
 * first test checks that only the four media files are listed, with images ahead of videos and
 * each group largest first. It then checks that cleaning deletes just the selected rows, sets a
 * preference flag and ends by starting MainCommonListActivity. The second test checks the empty
 * view when no media exists. Both poll with waitFor, which pumps the main looper while background
 * work finishes.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.bigfile

import android.app.Application
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.allcommonfeatures.ui.activities.MainCommonListActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.bigfile.activities.LargeFilesActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.stub.MediaStoreStandIn
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.SharedPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
class LargeFilesActivityTest {

    @Test
    fun listsImagesAndVideos_andDeletesOnlyTheSelection() {
        val app: Application = RuntimeEnvironment.getApplication()
        MediaStoreStandIn.register(app)
        val root = Environment.getExternalStorageDirectory()
        val pictures = File(root, "Pictures").apply { mkdirs() }
        val movies = File(root, "Movies").apply { mkdirs() }
        // The sizes make the order testable: photo1 (3,000 bytes) precedes photo2 (2,000), and
        // clip1 (40,000) precedes clip2 (30,000). Both videos are larger than both images yet come
        // after them, so the expected order shows grouping by type, not a plain size sort.
        File(pictures, "photo1.jpg").writeBytes(ByteArray(3_000))
        File(pictures, "photo2.jpg").writeBytes(ByteArray(2_000))
        File(movies, "clip1.mp4").writeBytes(ByteArray(40_000))
        File(movies, "clip2.mp4").writeBytes(ByteArray(30_000))
        // This non-media file must be neither listed nor deleted, as the count of 4 and the final
        // existence check show.
        File(root, "notes.txt").writeText("not media")

        // setup() drives the activity through create, start and resume and makes it visible, so
        // loading begins before the first wait.
        val activity = Robolectric.buildActivity(LargeFilesActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_bigfile)!!
        // childCount counts laid-out rows, so once it reaches 4 each
        // findViewHolderForAdapterPosition call below finds a bound holder.
        waitFor { list.childCount == 4 }
        // Images first, then videos, each largest first.
        val paths = (0 until 4).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_path)!!.text.toString()
        }
        // Only file names are compared, so the storage root in each shown path does not matter.
        assertEquals(listOf("photo1.jpg", "photo2.jpg", "clip1.mp4", "clip2.mp4"), paths.map { File(it).name })
        // This checks only that the total text contains the digit 4, not its exact wording.
        assertTrue(activity.findViewById<TextView>(R.id.tv_all_file)!!.text.contains("4"))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.noVideoFoundLL)!!.visibility)

        // Select photo2 and clip1, then clean.
        for (position in listOf(1, 2)) {
            list.findViewHolderForAdapterPosition(position)!!.itemView
                .findViewById<CheckBox>(R.id.ckHeader)!!.performClick()
        }
        activity.findViewById<View>(R.id.btn_clean)!!.performClick()
        // The files go on IO; the list, the flag and the dialog follow on Main.
        waitFor { list.adapter!!.itemCount == 2 }
        assertFalse(File(pictures, "photo2.jpg").exists())
        assertFalse(File(movies, "clip1.mp4").exists())
        assertTrue(File(pictures, "photo1.jpg").exists())
        assertTrue(File(movies, "clip2.mp4").exists())
        assertTrue(File(root, "notes.txt").exists())
        // The clean run stores this preference as true.
        assertTrue(SharedPref.getBoolean(app, "LargeFilesMCV"))

        // Ten seconds of looper time lets delayed main-thread work run, so the next activity gets
        // started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        // nextStartedActivity returns null once the recorded starts run out, which ends the
        // sequence. Every start is drained this way.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
        // The list of class names is the failure message, so a failure shows what was started
        // instead.
        assertTrue(started.toString(), started.contains(MainCommonListActivity::class.java.name))
    }

    @Test
    fun showsTheEmptyViewWithoutMedia() {
        val app: Application = RuntimeEnvironment.getApplication()
        MediaStoreStandIn.register(app)
        val activity = Robolectric.buildActivity(LargeFilesActivity::class.java).setup().get()
        // The empty view is visible from the layout on; the hidden clean button marks the end of the load.
        val clean = activity.findViewById<View>(R.id.btn_clean)!!
        // Either GONE or INVISIBLE ends the wait.
        waitFor { clean.visibility != View.VISIBLE }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.noVideoFoundLL)!!.visibility)
        // The count is zero because no media files were written in this test.
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.rv_bigfile)!!.adapter!!.itemCount)
    }

    /**
     * This polls for up to 15 seconds of wall time. Each pass runs main-looper tasks due within
     * the next 100 ms of looper time, then sleeps 20 ms so background threads can progress. The
     * assert fails the test once the deadline passes.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
