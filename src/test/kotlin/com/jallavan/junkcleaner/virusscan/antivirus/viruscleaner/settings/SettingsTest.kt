/*
 * Drives the settings tab of the main screen under Robolectric and checks what each control
 * stores, schedules, starts or opens. Before each test, setUp mounts emulated storage, builds
 * MainActivity, runs its queued main-looper work and clicks the third tab to show the settings.
 * The helpers read SharedPref flags, the shadow application's record of started services and the
 * shadow AlarmManager's pending alarms, each filtered down to the reminder receiver or the
 * notification service. Started activities and stopped services are consumed one by one, in the
 * order they happened, so each assertion reads the next record after the click before it.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.settings

import android.app.AlarmManager
import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.homescreen.ui.activities.MainActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.languages.activities.LanguageActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.notificaitonslist.data.services.NotificationManagerService
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.settings.data.service.AlarmReceiver
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.settings.data.service.DailReminderObj
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.SharedPref
import io.ak1.BubbleTabBar
import java.time.Duration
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SettingsTest {
    private lateinit var app: Application
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // Robolectric's StatFs shadow counts 4096-byte blocks, so the root gets 8,388,608 blocks,
        // or 32 GiB, with 8 GiB free. External storage gets 32 GiB with 24 GiB free. Together that
        // is 64 GiB with 32 GiB used.
        ShadowStatFs.registerStats(Environment.getRootDirectory(), 8_388_608, 2_097_152, 2_097_152)
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 8_388_608, 6_291_456, 6_291_456)
        // setup() takes the activity through create, start, resume and visible. The idle that
        // follows runs whatever it posted to the main looper.
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // Child 2 of the tab bar is the settings tab, as StartTest also checks. The settings views
        // are then found through the activity, because the shown fragment is part of its view
        // hierarchy.
        main.findViewById<BubbleTabBar>(R.id.bubbleTabBar)!!.getChildAt(2).performClick()
        idle()
    }

    /**
     * Advances the main looper's emulated clock by one second and runs every task that falls due
     * in that second.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * The non-null assertion makes a missing view fail the test at once, with a
     * NullPointerException.
     */
    private fun switch(id: Int) = main.findViewById<SwitchCompat>(id)!!

    private fun pref(key: String) = SharedPref.getBoolean(app, key)

    /**
     * allStartedServices keeps every start since the test began, so counts on this list are
     * cumulative. For example, the count reaches 2 at the all-notifications step.
     */
    private fun serviceStarts() = shadowOf(app).allStartedServices
        .filter { it.component?.className == NotificationManagerService::class.java.name }

    /**
     * An alarm is matched by the component of the intent saved in its PendingIntent. Cancelling
     * the alarm removes it from scheduledAlarms.
     */
    private fun reminderAlarms() = shadowOf(main.getSystemService(AlarmManager::class.java)!!).scheduledAlarms
        .filter { shadowOf(it.operation).savedIntent.component?.className == AlarmReceiver::class.java.name }

    @Test
    fun switches_persist_andStartOrStopTheReminderAndTheService() {
        switch(R.id.junkReminderSwitch).performClick()
        assertTrue(pref("SETTING_JUNK_REMINDER"))
        // single() fails when there is no matching alarm and also when there is more than one.
        val alarm = reminderAlarms().single()
        // The alarm repeats at the DailReminderObj.time48H interval rather than firing once.
        assertEquals(DailReminderObj.time48H, alarm.interval)
        assertEquals("com.daily.reminder", shadowOf(alarm.operation).savedIntent.action)
        switch(R.id.junkReminderSwitch).performClick()
        assertFalse(pref("SETTING_JUNK_REMINDER"))
        assertTrue(reminderAlarms().isEmpty())

        switch(R.id.appUninstallSwitch).performClick()
        assertTrue(pref("SETTING_UNINSTALL_REMINDER"))

        switch(R.id.toolbarSwitch).performClick()
        assertTrue(pref("SHOW_HIDE_NOTIFICATION_MANAGER"))
        assertEquals(1, serviceStarts().size)
        assertTrue(serviceStarts().last().action!!.endsWith(".START"))
        switch(R.id.toolbarSwitch).performClick()
        assertFalse(pref("SHOW_HIDE_NOTIFICATION_MANAGER"))
        // nextStoppedService takes the oldest recorded stop, and here the only one: stopping the
        // notification service.
        assertEquals(NotificationManagerService::class.java.name, shadowOf(app).nextStoppedService.component?.className)

        // all notifications: every setting follows, with the reminder and the service
        switch(R.id.allNotificationSwitch).performClick()
        // Before this click the uninstall flag was on and the junk and toolbar flags were off. The
        // master switch must turn all four on.
        for (key in listOf("SETTING_ALL_NOTIFICATION", "SETTING_UNINSTALL_REMINDER", "SETTING_JUNK_REMINDER", "SHOW_HIDE_NOTIFICATION_MANAGER")) {
            assertTrue(key, pref(key))
        }
        assertTrue(switch(R.id.junkReminderSwitch).isChecked)
        assertTrue(switch(R.id.toolbarSwitch).isChecked)
        // Exactly one reminder alarm: switching the reminder on again must not leave a duplicate.
        assertEquals(1, reminderAlarms().size)
        // One start came from the toolbar switch earlier. The second comes from the master switch.
        assertEquals(2, serviceStarts().size)

        switch(R.id.allNotificationSwitch).performClick()
        for (key in listOf("SETTING_ALL_NOTIFICATION", "SETTING_UNINSTALL_REMINDER", "SETTING_JUNK_REMINDER", "SHOW_HIDE_NOTIFICATION_MANAGER")) {
            assertFalse(key, pref(key))
        }
        assertFalse(switch(R.id.appUninstallSwitch).isChecked)
        // Turning everything off also cancels the reminder alarm.
        assertTrue(reminderAlarms().isEmpty())
    }

    @Test
    fun rows_openLanguage_share_moreApps_updateCheck_andPrivacyPolicy() {
        main.findViewById<View>(R.id.languageLL)!!.performClick()
        val language = shadowOf(app).nextStartedActivity
        assertEquals(LanguageActivity::class.java.name, language.component?.className)
        // Opened from settings, the language screen gets fromSplash false, unlike the first-run
        // path in StartTest.
        assertFalse(language.getBooleanExtra("fromSplash", false))

        main.findViewById<View>(R.id.shareAppLL)!!.performClick()
        val share = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The chooser carries the real send intent in EXTRA_INTENT. This typed overload of
        // getParcelableExtra exists from API 33.
        val shared = share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains("details?id=" + app.packageName))

        main.findViewById<View>(R.id.moreAppsLL)!!.performClick()
        val more = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, more.action)
        assertTrue(more.data.toString().startsWith("https://play.google.com/store/apps/developer"))

        main.findViewById<View>(R.id.updateCheckLL)!!.performClick()
        // The update check's toast appears only after the main looper has run.
        idle()
        assertEquals("App is up to date", ShadowToast.getTextOfLatestToast())

        // with a browser on the device, the privacy policy opens its link
        val policy = Uri.parse("https://sites.google.com/view/exampledev/privacy-policy")
        val browser = ResolveInfo()
        browser.activityInfo = ActivityInfo()
        browser.activityInfo.packageName = "com.example.browser"
        browser.activityInfo.name = "Browser"
        // The ResolveInfo is registered for exactly this VIEW action and Uri. An intent with
        // another link would still find no browser.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, policy), browser)
        main.findViewById<View>(R.id.privacyPolicyLL)!!.performClick()
        assertEquals(policy, shadowOf(app).nextStartedActivity.data)
    }

    @Test
    fun feedback_sendsAMail_andRateUs_opensTheStorePage() {
        main.findViewById<View>(R.id.feedBackLL)!!.performClick()
        // getLatestDialog returns the most recently shown dialog, here the feedback form.
        val feedback = ShadowDialog.getLatestDialog()
        feedback.findViewById<EditText>(R.id.submitETV)!!.setText("works well")
        feedback.findViewById<View>(R.id.submitBtn)!!.performClick()
        val mail = shadowOf(app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        // The typed text is "works well", and the mail body is expected to carry it with a capital
        // first letter.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Details: Works well"))

        main.findViewById<View>(R.id.rateUsLL)!!.performClick()
        val rating = ShadowDialog.getLatestDialog()
        rating.findViewById<View>(R.id.star5)!!.performClick()
        // Runs what the star click posted before the rate button is pressed.
        idle()
        rating.findViewById<View>(R.id.rateBtn)!!.performClick()
        // The market URI targets this app's own package.
        assertEquals("market://details?id=" + app.packageName, shadowOf(app).nextStartedActivity.data.toString())
    }
}
