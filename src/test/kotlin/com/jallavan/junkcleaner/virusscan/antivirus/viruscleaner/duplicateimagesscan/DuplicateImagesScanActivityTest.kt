/*
 * Runs DuplicateImagesScanActivity against real PNG files in shared storage. writePicture draws
 * two-colour 200×200 images, the test copies one of them byte for byte, starts the screen, and
 * waitFor polls until the scan result shows in the views. The first test checks DuplicateUtils'
 * static groups and selection, deletes, and follows the screen to MainCommonListActivity. The
 * second test checks that the empty view shows when no two files match.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.duplicateimagesscan

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.allcommonfeatures.ui.activities.MainCommonListActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.duplicateimagesscan.data.newdata.DuplicateUtils
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.duplicateimagesscan.ui.DuplicateImagesScanActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.stub.MediaStoreStandIn
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.SharedPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DuplicateImagesScanActivityTest {

    @Test
    fun groupsExactlyTheCopies_andDeleteKeepsOne() {
        val app: Application = RuntimeEnvironment.getApplication()
        MediaStoreStandIn.register(app)
        val pictures = File(Environment.getExternalStorageDirectory(), "Pictures").apply { mkdirs() }
        // Two copies of one picture (left half white) and a different picture (top half white).
        val copyA = writePicture(File(pictures, "beach.png")) { x, _ -> x < 100 }
        // A raw byte copy, so both files have identical content under different names.
        val copyB = File(pictures, "beach_copy.png").apply { writeBytes(copyA.readBytes()) }
        // Same size and colours as the copies, but split along the other axis.
        val other = writePicture(File(pictures, "sky.png")) { _, y -> y < 100 }

        val activity = Robolectric.buildActivity(DuplicateImagesScanActivity::class.java).setup().get()
        val groupsList = activity.findViewById<RecyclerView>(R.id.rv_duplicate_groups)!!
        // The scan finishes off the main thread. Polling until the list is visible with one child
        // means exactly one group was laid out.
        waitFor { groupsList.visibility == View.VISIBLE && groupsList.childCount == 1 }

        assertEquals(1, DuplicateUtils.duplicateGroupCleaners.size)
        assertEquals(
            setOf(copyA.absolutePath, copyB.absolutePath),
            DuplicateUtils.duplicateGroupCleaners[0].duplicateImageCleaners.map { it.path }.toSet()
        )

        // Selecting the group selects every image but the first one, which is kept.
        groupsList.getChildAt(0).findViewById<CheckBox>(R.id.cb_selected)!!.performClick()
        // In a group of two with the first image kept, one image is left selected.
        assertEquals(1, DuplicateUtils.selectedImages.size)
        activity.findViewById<View>(R.id.acb_delete_images)!!.performClick()
        // Waits only until one copy is gone. Which copy survives is not fixed, so both are checked
        // together.
        waitFor { !(copyA.exists() && copyB.exists()) }
        assertTrue(copyA.exists() || copyB.exists())
        assertTrue(other.exists())

        // Advances the clock 10 s so delayed work after the delete runs: setting the DuplicatesMCV
        // flag and starting the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertTrue(SharedPref.getBoolean(app, "DuplicatesMCV"))
        // Drains every started intent, since the target may not be the last one.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(started.toString(), started.contains(MainCommonListActivity::class.java.name))
    }

    @Test
    fun showsTheEmptyViewWhenNothingIsDuplicated() {
        val app: Application = RuntimeEnvironment.getApplication()
        MediaStoreStandIn.register(app)
        val pictures = File(Environment.getExternalStorageDirectory(), "Pictures").apply { mkdirs() }
        writePicture(File(pictures, "beach.png")) { x, _ -> x < 100 }
        writePicture(File(pictures, "sky.png")) { _, y -> y < 100 }

        val activity = Robolectric.buildActivity(DuplicateImagesScanActivity::class.java).setup().get()
        val empty = activity.findViewById<View>(R.id.llc_empty)!!
        // Two pictures that differ form no group, so the empty view replaces the list.
        waitFor { empty.visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.rv_duplicate_groups)!!.visibility)
    }

    private fun writePicture(file: File, white: (Int, Int) -> Boolean): File {
        // Pixel (x, y) is white where the predicate holds and black otherwise. PNG is lossless, so
        // the quality argument of 100 has no effect.
        val bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
        for (x in 0 until 200) for (y in 0 until 200) {
            bitmap.setPixel(x, y, if (white(x, y)) Color.WHITE else Color.BLACK)
        }
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    private fun waitFor(condition: () -> Boolean) {
        // The deadline is 20 s of wall-clock time. Each pass moves the looper clock 100 ms and
        // sleeps 20 ms, so background threads progress between checks. The assertion fails with
        // "timed out" once the deadline passes.
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
