/*
 * Tests NotificationManagerService under Robolectric by starting it with ACTION_START and then
 * working three of its outputs: the shortcuts on its foreground notification, the low-battery
 * notice from its battery receiver, and the uninstall notice from its timer. Notifications are
 * read back by id from the shadow NotificationManager. Battery checks run on the main looper's
 * virtual clock. The uninstall checks use real sleeps, because the timer ticks in real time. The
 * timer must take its package snapshot while the game is installed, before the game is removed.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.notificationcleaner

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.BatteryManager
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.ui.activities.VirusDetectMainActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.appsmanagement.ui.DetectAppsActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.batteryinfosection.ui.activities.BatteryInfoStartingActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.activities.JunkCleanerMainActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.notificaitonslist.data.services.NotificationManagerService
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.splash.ui.LauncherActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.SharedPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The qualifiers give layouts and the notification's RemoteViews a fixed 360x640dp xhdpi screen to
 * inflate into.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class NotificationManagerServiceTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun shortcutsOfThePersistentNotificationOpenTheirFeaturesThroughTheSplash() {
        // Not the first run, so the splash goes on without the consent card.
        SharedPref.setInt(app, "IS_APP_OPENED_FOR_FIRST_TIME_AFTER_INSTALLED", 1)
        // Flags 0 and start id 1 send the ACTION_START intent through onStartCommand once.
        val service = Robolectric.buildService(
            NotificationManagerService::class.java,
            Intent().setAction(NotificationManagerService.ACTION_START)
        ).create().startCommand(0, 1)
        // This is the notification last handed to startForeground; it is null if the service never
        // went foreground.
        val notification = shadowOf(service.get()).lastForegroundNotification
        // Applying the RemoteViews to a real FrameLayout parent inflates views whose clicks fire
        // the notification's PendingIntents.
        val shortcuts = notification.contentView.apply(app, FrameLayout(app))

        val features = mapOf(
            R.id.ll_battery to BatteryInfoStartingActivity::class.java,
            R.id.ll_cleanup to JunkCleanerMainActivity::class.java,
            R.id.ll_security to VirusDetectMainActivity::class.java,
            R.id.ll_home to DetectAppsActivity::class.java
        )
        // For each shortcut, the click must go through LauncherActivity, and the splash must then
        // start the mapped feature.
        for ((shortcut, feature) in features) {
            shortcuts.findViewById<View>(shortcut)!!.performClick()
            val splashIntent = shadowOf(app).nextStartedActivity
            assertEquals(LauncherActivity::class.java.name, splashIntent.component?.className)

            // The splash is built from the intent the shortcut fired, so it sees the same extras
            // the notification set.
            val splash = Robolectric.buildActivity(LauncherActivity::class.java, splashIntent).setup()
            // Advancing the clock 10 seconds runs the splash's delayed posts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
            // Draining the queue until it returns null collects every activity started after the
            // splash. The feature only needs to appear somewhere in that list.
            val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
            assertTrue("$shortcut opened $started", feature.name in started)
            // Taking the splash down ends its lifecycle before the next shortcut is clicked.
            splash.pause().stop().destroy()
        }
        service.destroy()
    }

    private fun startService() = Robolectric.buildService(
        NotificationManagerService::class.java,
        Intent().setAction(NotificationManagerService.ACTION_START)
    ).create().startCommand(0, 1)

    /**
     * Returns null when nothing has been posted under this id.
     */
    private fun posted(id: Int): Notification? =
        shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(id)

    @Test
    fun batteryReceiverPostsTheLowBatteryNoticeBelow15Percent() {
        val service = startService()
        // At 40 percent no notice is expected; at 12 percent notice 123 must carry the battery-low
        // title.
        batteryAt(40)
        assertEquals(null, posted(123))

        batteryAt(12)
        assertEquals(
            app.getString(R.string.title_notification_battery_low),
            posted(123)!!.extras.getCharSequence(Notification.EXTRA_TITLE).toString()
        )
        service.destroy()
    }

    @Test
    fun timerPostsTheUninstallNoticeWhenAnAppIsRemoved() {
        val service = startServiceAndRemoveAGame()
        assertEquals(
            app.getString(R.string.title_notification_uninstall_1),
            posted(2)!!.extras.getCharSequence(Notification.EXTRA_TITLE).toString()
        )
        service.destroy()
    }

    @Test
    fun uninstallNoticeStillOpensTheJunkCleanerAfterALowBatteryNotice() {
        val service = startServiceAndRemoveAGame()
        batteryAt(12)
        assertTrue(posted(123) != null)
        // The splash opens battery info for an intent that carries the battery extra
        assertEquals(setOf("isJunkFragmentFromService"), shadowOf(posted(2)!!.contentIntent).savedIntent.extras!!.keySet().toSet())
        service.destroy()
    }

    @Test
    fun destroyedServicePostsNoUninstallNotice() {
        // The service is destroyed right after its snapshot. The package is then removed and 2500
        // ms of real time allows two or more ticks, none of which may post notice 2.
        startServiceWithAGame().destroy()

        shadowOf(app.packageManager).removePackage("com.some.game")
        Thread.sleep(2500)
        assertEquals(null, posted(2))
    }

    /** Tells the service's battery receiver the level, out of 100. */
    private fun batteryAt(level: Int) {
        // With a scale of 100 the level is the percent. Idling the looper delivers the broadcast
        // to registered receivers.
        app.sendBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Starts the service with a game installed and lets its timer take the snapshot with the game. */
    private fun startServiceWithAGame(): ServiceController<NotificationManagerService> {
        // Turns the uninstall reminder setting on before the service starts.
        SharedPref.setBoolean(app, "SETTING_UNINSTALL_REMINDER", true)
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.some.game"
            applicationInfo = ApplicationInfo().apply { packageName = "com.some.game" }
        })
        val service = startService()
        // The timer ticks once a second.
        Thread.sleep(1500)
        return service
    }

    /** Starts the service with a game installed, removes the game and waits for the uninstall notice. */
    private fun startServiceAndRemoveAGame(): ServiceController<NotificationManagerService> {
        val service = startServiceWithAGame()
        // The service must not post notice 2 while nothing has been removed.
        assertEquals(null, posted(2))

        shadowOf(app.packageManager).removePackage("com.some.game")
        // Polls every 10 ms, up to 300 times, giving about three seconds of real time for the
        // timer to notice the removal.
        repeat(300) {
            if (posted(2) != null) return service
            Thread.sleep(10)
        }
        throw AssertionError("no uninstall notice")
    }
}
