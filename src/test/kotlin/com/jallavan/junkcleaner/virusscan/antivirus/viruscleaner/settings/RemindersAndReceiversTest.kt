/*
 * Tests the app's reminder and notification paths outside the notification service. These are the
 * daily alarm set by DailReminderObj and handled by AlarmReceiver, package removal in
 * DetectPackageReceiver gated by the uninstall-reminder setting, battery broadcasts to
 * BatteryPercentageReceiver, and pushes through MyFireBaseMessagingService. Alarm and package
 * receivers are called straight through onReceive. Battery levels go out as real broadcasts and
 * are delivered by idling the main looper. Each check reads the posted notification back by id,
 * and setUp grants the notification permission first.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.settings

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.BatteryManager
import android.os.Looper
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.data.VirusDetectUtils
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.ui.activities.VirusDetectMainActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.settings.data.service.AlarmReceiver
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.settings.data.service.BatteryPercentageReceiver
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.settings.data.service.DailReminderObj
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.settings.data.service.DetectPackageReceiver
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.splash.ui.LauncherActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.MyFireBaseMessagingService
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.SharedPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RemindersAndReceiversTest {
    private lateinit var app: Application
    /**
     * Set in setUp and shared by posted and the channel checks.
     */
    private lateinit var notifications: NotificationManager

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        notifications = app.getSystemService(NotificationManager::class.java)!!
        // Grants the notification permission before any code under test posts.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * A null tag matches notices posted with only an id.
     */
    private fun posted(id: Int): Notification? = shadowOf(notifications).getNotification(null, id)

    /**
     * A missing title turns into the string "null", so it fails the equality checks rather than
     * throwing.
     */
    private fun title(notification: Notification) =
        notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString()

    /**
     * With a scale of 100 the level is the percent, so battery(15) means 15 percent.
     */
    private fun battery(percent: Int) = Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra(BatteryManager.EXTRA_LEVEL, percent)
        .putExtra(BatteryManager.EXTRA_SCALE, 100)

    @Test
    fun dailyReminder_alarmFires_postsTheDailyNotice_openingTheDeepScan() {
        DailReminderObj.startDailyReminder(app)
        // single() fails unless exactly one alarm was scheduled. Its saved intent goes straight to
        // onReceive without waiting for the alarm time.
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)!!).scheduledAlarms.single()
        AlarmReceiver().onReceive(app, shadowOf(alarm.operation).savedIntent)

        val notice = posted(AlarmReceiver.NOTIFICATION_ID_DAILY)!!
        assertEquals(app.getString(R.string.title_notification_daily), title(notice))
        assertNotNull(notifications.getNotificationChannel(notice.channelId))
        // The daily notice opens VirusDetectMainActivity directly, with no splash in between.
        assertEquals(VirusDetectMainActivity::class.java.name, shadowOf(notice.contentIntent).savedIntent.component?.className)
        // After the alarm has run, the static VIRUS_TYPE_SELECT must be 2.
        assertEquals(2, VirusDetectUtils.VIRUS_TYPE_SELECT)
    }

    @Test
    fun packageRemoved_postsTheUninstallNotice_onlyWhenTheReminderIsOn() {
        val removed = Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.gone"))
        // With the setting off, removal posts nothing; with it on, the same intent posts notice
        // 100015.
        SharedPref.setBoolean(app, "SETTING_UNINSTALL_REMINDER", false)
        DetectPackageReceiver().onReceive(app, removed)
        assertNull(posted(100015))

        SharedPref.setBoolean(app, "SETTING_UNINSTALL_REMINDER", true)
        DetectPackageReceiver().onReceive(app, removed)
        val notice = posted(100015)!!
        assertEquals(app.getString(R.string.title_notification_uninstall_1), title(notice))
        // Posting must also create the notice's channel.
        assertNotNull(notifications.getNotificationChannel(notice.channelId))
    }

    @Test
    fun lowBattery_isHeardFromTheAppStart_andNoticedOnlyBelow20Percent() {
        // The battery receiver is registered at app start, not by the test.
        assertTrue(shadowOf(app).registeredReceivers.any { it.broadcastReceiver is BatteryPercentageReceiver })

        // At 80 percent there is no notice; at 15 percent notice 123 is posted.
        app.sendBroadcast(battery(80))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(posted(123))

        app.sendBroadcast(battery(15))
        shadowOf(Looper.getMainLooper()).idle()
        val notice = posted(123)!!
        assertEquals(app.getString(R.string.title_notification_battery_low), title(notice))
        // The notice opens LauncherActivity with isBatteryInfoFragmentFromService set to true.
        val open = shadowOf(notice.contentIntent).savedIntent
        assertEquals(LauncherActivity::class.java.name, open.component?.className)
        assertTrue(open.getBooleanExtra("isBatteryInfoFragmentFromService", false))
    }

    @Test
    fun pushMessage_isShownAsANotification_andADataOnlyOneIsLeftAlone() {
        // This intent carries only a data extra and no gcm.notification keys, so nothing may be
        // posted under 300.
        val dataOnly = Intent("com.google.firebase.MESSAGING_EVENT").putExtra("score", "5")
        Robolectric.buildService(MyFireBaseMessagingService::class.java, dataOnly).create().startCommand(0, 1)
        assertNull(posted(300))

        // The title and body travel in the gcm.notification extras that Firebase Messaging reads
        // as a notification payload.
        val message = Intent("com.google.firebase.MESSAGING_EVENT")
            .putExtra("gcm.notification.title", "Weekly tip")
            .putExtra("gcm.notification.body", "Clean your phone")
        // A fresh service instance handles the message, so it does not depend on the first start.
        Robolectric.buildService(MyFireBaseMessagingService::class.java, message).create().startCommand(0, 1)

        val notice = posted(300)!!
        assertEquals("Weekly tip", title(notice))
        assertEquals("Clean your phone", notice.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }
}
