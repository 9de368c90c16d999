/*
 * Follows the app's start-up paths under Robolectric: the splash screen with its consent form and
 * timed progress, the first-run chain of intro, language and premium screens, the main screen's
 * tabs and back handling, and the language picker. The route taken depends on three SharedPref
 * values: the consent flag, the open counter and firstTimeAfterInstall. laterRun writes them as a
 * user who has already been through the first run. Tests advance the emulated main-looper clock
 * with idle and then read the next started activity. Each read consumes that record, so every
 * assertion sees only starts made after the previous read.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.start

import android.app.Application
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.homescreen.ui.activities.MainActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.homescreen.ui.fragments.HomeFragment
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.introscreens.ui.activities.IntroActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.languages.activities.LanguageActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.premium.activities.PremiumScreenActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.settings.ui.SettingsFragment
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.splash.ui.LauncherActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.toolbox.ui.ToolboxFragment
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.SharedPref
import io.ak1.BubbleTabBar
import java.time.Duration
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import org.robolectric.shadows.ShadowStatFs

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartTest {
    private lateinit var app: Application
    private lateinit var defaultLocale: Locale

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        // The default Locale is saved before any screen starts. tearDown restores it, so a
        // language applied in one test does not carry into the next.
        defaultLocale = Locale.getDefault()
        // The emulated device's storage, which the home screen reads: 64 GB, 32 GB used.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowStatFs.registerStats(Environment.getRootDirectory(), 8_388_608, 2_097_152, 2_097_152)
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 8_388_608, 6_291_456, 6_291_456)
    }

    @After
    fun tearDown() {
        Locale.setDefault(defaultLocale)
    }

    /**
     * Twenty seconds is used as a span longer than the splash progress. With a shorter span the
     * next-activity checks would see nothing.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Returns null once every recorded start has been taken.
     */
    private fun nextActivity(): Intent? = shadowOf(app).nextStartedActivity

    /**
     * These are the stored values of a user past the first run: consent already given, open
     * counter at 1, and firstTimeAfterInstall cleared.
     */
    private fun laterRun() {
        SharedPref.setBoolean(app, SharedPref.GDPR_CONSENT_DISPLAY_VALUE, true)
        SharedPref.setInt(app, "IS_APP_OPENED_FOR_FIRST_TIME_AFTER_INSTALLED", 1)
        SharedPref.setBoolean(app, SharedPref.firstTimeAfterInstall, false)
    }

    @Test
    fun laterRun_splashShowsProgress_thenMain() {
        laterRun()
        val splash = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        // With consent on record, the consent form stays hidden and the progress layout shows at
        // once.
        assertEquals(View.GONE, splash.findViewById<View>(R.id.consentFormFL)!!.visibility)
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.splashMainLL)!!.visibility)

        idle(20)

        assertEquals(MainActivity::class.java.name, nextActivity()?.component?.className)
        // The splash finishes itself after handing over to MainActivity.
        assertTrue(splash.isFinishing)
    }

    @Test
    fun laterRun_splashLeftDuringProgress_opensNothingAfterwards() {
        laterRun()
        // A plain start and a start from the persistent notification's junk shortcut
        val starts = listOf(
            Intent(app, LauncherActivity::class.java),
            Intent(app, LauncherActivity::class.java).putExtra("isJunkFragmentFromService", true)
        )
        for (start in starts) {
            // The activity is taken all the way to destroyed before its progress timer can fire.
            Robolectric.buildActivity(LauncherActivity::class.java, start).setup().pause().stop().destroy()
            // The loop body is empty because each nextActivity() call removes one record. This
            // drops any start the splash made while it was open.
            while (nextActivity() != null) { /* starts made while it was open */ }

            idle(20)

            // Once the splash is destroyed, nothing may be opened when its delayed work comes due.
            assertNull(nextActivity()?.component?.className)
        }
    }

    @Test
    fun firstRun_consentAccepted_progressThenFirstRunPath() {
        // No laterRun here, so nothing is stored and the splash takes the first-run route, showing
        // the consent form.
        val splash = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.consentFormFL)!!.visibility)
        idle(20)
        // nothing moves on before the user accepts
        assertNull(nextActivity())

        splash.findViewById<View>(R.id.btnConsentCL)!!.performClick()
        // Accepting writes the consent flag. The false default in the read proves the value was
        // actually stored.
        assertTrue(SharedPref.getBoolean(app, SharedPref.GDPR_CONSENT_DISPLAY_VALUE, false))
        assertEquals(View.GONE, splash.findViewById<View>(R.id.consentFormFL)!!.visibility)
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.splashMainLL)!!.visibility)

        idle(20)
        // On a first run, the progress hands over to IntroActivity instead of MainActivity.
        assertEquals(IntroActivity::class.java.name, nextActivity()?.component?.className)
    }

    @Test
    fun firstRun_consentDeclined_closesTheApp() {
        val splash = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        splash.findViewById<View>(R.id.declineConsentTV)!!.performClick()

        assertTrue(splash.isFinishing)
        // Declining stores no consent. The next start would show the form again.
        assertFalse(SharedPref.getBoolean(app, SharedPref.GDPR_CONSENT_DISPLAY_VALUE, false))
        idle(20)
        assertNull(nextActivity())
    }

    @Test
    fun firstRunPath_intro_language_premium_main() {
        Robolectric.buildActivity(IntroActivity::class.java).setup()
        // The intro is expected to move on by itself within 16 seconds of emulated time.
        idle(16)
        val toLanguage = nextActivity()!!
        assertEquals(LanguageActivity::class.java.name, toLanguage.component?.className)
        // fromSplash true marks the first-run chain. With it, the language screen goes on to the
        // premium screen instead of the main screen.
        assertTrue(toLanguage.getBooleanExtra("fromSplash", false))

        val language = Robolectric.buildActivity(LanguageActivity::class.java, toLanguage).setup().get()
        language.findViewById<View>(R.id.nextBtn)!!.performClick()
        // The read's true default means only a stored false passes, so the next button must have
        // cleared the flag.
        assertFalse(SharedPref.getBoolean(app, SharedPref.firstTimeAfterInstall, true))
        val toPremium = nextActivity()!!
        assertEquals(PremiumScreenActivity::class.java.name, toPremium.component?.className)
        assertTrue(toPremium.getBooleanExtra("fromSplash", false))

        val premium = Robolectric.buildActivity(PremiumScreenActivity::class.java, toPremium).setup().get()
        // Closing the premium screen ends the first-run chain at MainActivity.
        premium.findViewById<View>(R.id.crossBtn)!!.performClick()
        assertEquals(MainActivity::class.java.name, nextActivity()?.component?.className)

        // the next start of the splash goes straight to the main screen
        SharedPref.setInt(app, "IS_APP_OPENED_FOR_FIRST_TIME_AFTER_INSTALLED", 1)
        SharedPref.setBoolean(app, SharedPref.GDPR_CONSENT_DISPLAY_VALUE, true)
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        idle(20)
        assertEquals(MainActivity::class.java.name, nextActivity()?.component?.className)
    }

    @Test
    fun mainTabs_switchWithTitle_backReturnsHome_thenExitSheet() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(1)
        val tabs = main.findViewById<BubbleTabBar>(R.id.bubbleTabBar)!!
        val title = main.findViewById<TextView>(R.id.txtJallaVanA)!!
        // Reads whichever fragment currently fills the container, after the last tab switch has
        // been idled through.
        fun shown() = main.supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        assertTrue(shown() is HomeFragment)

        // Child 1 of the tab bar is the toolbox and child 2 is the settings, each also changing
        // the title text.
        tabs.getChildAt(1).performClick()
        idle(1)
        assertTrue(shown() is ToolboxFragment)
        assertEquals(main.getString(R.string.lbl_toolbox), title.text.toString())

        tabs.getChildAt(2).performClick()
        idle(1)
        assertTrue(shown() is SettingsFragment)
        assertEquals(main.getString(R.string.settings), title.text.toString())

        // The first back press from another tab only returns home and restores the home title. No
        // dialog appears until the second press.
        main.onBackPressedDispatcher.onBackPressed()
        idle(1)
        assertTrue(shown() is HomeFragment)
        assertEquals(main.getString(R.string.lbl_phone_cleaner), title.text.toString())
        assertNull(ShadowDialog.getLatestDialog())

        main.onBackPressedDispatcher.onBackPressed()
        idle(1)
        val exitSheet = ShadowDialog.getLatestDialog()
        assertTrue(exitSheet.isShowing)
        // Rating five stars on the exit sheet does not keep the app open: the exit button still
        // finishes the activity.
        exitSheet.findViewById<View>(R.id.star5)!!.performClick()
        exitSheet.findViewById<View>(R.id.btnExit)!!.performClick()
        assertTrue(main.isFinishing)
    }

    @Test
    fun languageChosenFromTheSearchableList_isStored_andApplied() {
        val language = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        // The search text "germ" narrows the list to a single language.
        language.findViewById<EditText>(R.id.searchETV)!!.setText("germ")
        val list = language.findViewById<RecyclerView>(R.id.languageRV)!!
        // The filtered list reaches the adapter only after the main looper runs.
        idle(1)
        assertEquals(1, list.adapter!!.itemCount)
        // 720 by 1280 pixels is the configured 360 by 640 dp at xhdpi's factor of 2. Without a
        // measure and layout pass the RecyclerView binds no view holders, and
        // findViewHolderForAdapterPosition gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1280)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        language.findViewById<View>(R.id.nextBtn)!!.performClick()

        assertEquals("de", SharedPref.getString(app, "languageCode", ""))
        assertEquals("German", SharedPref.getString(app, "languageSelectedName", ""))
        // Without fromSplash, the next button leads straight to MainActivity rather than to the
        // premium screen.
        assertEquals(MainActivity::class.java.name, nextActivity()?.component?.className)

        // every screen applies the stored language when it starts
        laterRun()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The first locale in the resources' configuration is checked, which is the one used for
        // string lookups.
        assertEquals("de", main.resources.configuration.locales[0].language)
        val splash = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        assertEquals("de", splash.resources.configuration.locales[0].language)
    }
}
