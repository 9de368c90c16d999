package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.notificationcleaner

import android.content.Intent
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
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class NotificationManagerServiceTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun shortcutsOfThePersistentNotificationOpenTheirFeaturesThroughTheSplash() {
        // Not the first run, so the splash goes on without the consent card.
        SharedPref.setInt(app, "IS_APP_OPENED_FOR_FIRST_TIME_AFTER_INSTALLED", 1)
        val service = Robolectric.buildService(
            NotificationManagerService::class.java,
            Intent().setAction(NotificationManagerService.ACTION_START)
        ).create().startCommand(0, 1)
        val notification = shadowOf(service.get()).lastForegroundNotification
        val shortcuts = notification.contentView.apply(app, FrameLayout(app))

        val features = mapOf(
            R.id.ll_battery to BatteryInfoStartingActivity::class.java,
            R.id.ll_cleanup to JunkCleanerMainActivity::class.java,
            R.id.ll_security to VirusDetectMainActivity::class.java,
            R.id.ll_home to DetectAppsActivity::class.java
        )
        for ((shortcut, feature) in features) {
            shortcuts.findViewById<View>(shortcut)!!.performClick()
            val splashIntent = shadowOf(app).nextStartedActivity
            assertEquals(LauncherActivity::class.java.name, splashIntent.component?.className)

            val splash = Robolectric.buildActivity(LauncherActivity::class.java, splashIntent).setup()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
            val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
            assertTrue("$shortcut opened $started", feature.name in started)
            splash.pause().stop().destroy()
        }
        service.destroy()
    }
}
