package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.run

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.stub.MediaStoreStandIn
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.Request
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import kotlin.system.exitProcess

/**
 * Starts the app's LAUNCHER activity under Robolectric as a program (not via surefire):
 *   mvn -B -q test-compile exec:exec@run-app
 * It lets the splash move on, prints the texts of the screen shown and writes target/screenshots/launch.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppLauncher {
    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        // the emulated device, as the host would have it: media provider and a 64 GB storage, half used
        MediaStoreStandIn.register(app)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // registerStats takes block count, free blocks and available blocks: root has 2_097_152 of
        // 8_388_608 free (a quarter), external 4_194_304 (half).
        ShadowStatFs.registerStats(Environment.getRootDirectory(), 8_388_608, 2_097_152, 2_097_152)
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 8_388_608, 4_194_304, 4_194_304)
        // The launcher comes from the manifest's LAUNCHER entry; without one the run stops at
        // once.
        val launch: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no LAUNCHER activity in manifest")
        println("Application: ${app.javaClass.name}  launcher: ${launch.component?.className}")
        var activity: Activity = start(launch)
        // the screens move on by themselves; on a first run the user accepts the consent card, then
        // goes on from the language and premium screens of the first-run path. Follow each activity started.
        repeat(8) {
            // Twenty seconds of looper time let the splash and other timed steps fire.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
            var next = shadowOf(app).nextStartedActivity
            if (next == null) {
                // The first name, in USER_TAPS order, whose view is shown on the current screen is
                // tapped; if none is shown the round ends.
                val tap = USER_TAPS.map { app.resources.getIdentifier(it, "id", app.packageName) }
                    .mapNotNull { activity.findViewById<View>(it) }.firstOrNull { it.isShown } ?: return@repeat
                println("tap: ${app.resources.getResourceEntryName(tap.id)}")
                tap.performClick()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
                next = shadowOf(app).nextStartedActivity ?: return@repeat
            }
            println("started: ${next.component?.className}")
            activity = start(next)
        }
        shadowOf(Looper.getMainLooper()).idle()
        println("screen: ${activity.javaClass.name}")
        dump(activity.window.decorView, 0)
        val root = activity.window.decorView
        // The class runs in NATIVE graphics mode, so draw fills the bitmap with real pixels; the
        // decor view must already be laid out to have a size.
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        // The screenshotDir system property overrides the output folder.
        val out = File(System.getProperty("screenshotDir", "target/screenshots"), "launch.png")
        out.parentFile?.mkdirs()
        FileOutputStream(out).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: $out")
    }

    /**
     * The intent must name an explicit component; its class is built and taken through setup.
     */
    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<out Activity>, intent)
            .setup().get()

    private fun dump(v: View, depth: Int) {
        // Views that are not VISIBLE are skipped together with their children.
        if (v.visibility != View.VISIBLE) return
        // Only non-empty TextView texts are printed, in quotes.
        val text = (v as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + v.javaClass.simpleName + text)
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }

    companion object {
        /** What a user taps on a first run: consent accept, language next, premium close. */
        private val USER_TAPS = listOf("btnConsentCL", "nextBtn", "crossBtn")

        @JvmStatic
        fun main(args: Array<String>) {
            // Runs only launch under its Robolectric runner and maps success to exit code 0 and
            // failure to 1.
            val result = JUnitCore().run(Request.method(AppLauncher::class.java, "launch"))
            result.failures.forEach { println(it.trace) }
            println(if (result.wasSuccessful()) "APP RUN OK" else "APP RUN FAILED")
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
