/*
 * Robolectric tests for the notification cleaner. The listener service stores and cancels
 * notifications from apps marked blocked in the Room database, counts them and posts a summary on
 * channel_id. NotificationsMainActivity lists the stored messages and the apps that can be
 * switched on. Before each test the Room singleton is reset and listener access is granted through
 * the secure setting. Database calls go through io on Dispatchers.IO, and waitUntil polls because
 * storing and list updates finish asynchronously. Other tests cover swipe deletion, delete-all on
 * an empty list, filling the apps list, switching apps on, and the summary alongside the
 * persistent foreground notification.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.notificationcleaner

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Typeface
import android.os.Looper
import android.provider.Settings
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.app.NotificationCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.room.withTransaction
import com.google.android.material.tabs.TabLayout
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.notificaitonslist.data.adapters.AppsNotificationAdapter
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.notificaitonslist.data.adapters.MessagesAdapter
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.notificaitonslist.data.services.NotificationListenerService
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.notificaitonslist.data.services.NotificationManagerService
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.notificaitonslist.database.AppsPackagesModel
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.notificaitonslist.database.NotificationDao
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.notificaitonslist.database.NotificationDataBase
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.notificaitonslist.database.NotificationDataClass
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.notificaitonslist.ui.NotificationsMainActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.SharedPref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class NotificationCleanerTest {

    /**
     * JUnit builds a new test instance for each test, so this field holds that test's application.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun grantListenerAccess() {
        // The Room singleton would outlive this test's application: build a new one.
        NotificationDataBase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        // This puts this app's listener component into the setting that records enabled
        // notification listeners, so each test starts with access on. One test clears it again.
        Settings.Secure.putString(
            app.contentResolver, "enabled_notification_listeners",
            ComponentName(app, NotificationListenerService::class.java).flattenToString()
        )
    }

    /**
     * As a getter, this calls getDatabase on each use instead of holding a DAO from before the
     * reset.
     */
    private val dao: NotificationDao get() = NotificationDataBase.getDatabase(app).notificationDao()

    /** Room refuses the main (test) thread. */
    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /**
     * This runs up to 300 rounds. Each round runs the tasks already due on the main looper, checks
     * the condition and otherwise sleeps 10 ms, for roughly 3 seconds of waiting before the test
     * fails.
     */
    private fun waitUntil(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        fail("condition not met in time")
    }

    /**
     * This builds a plain notification whose title and text are what the listener stores.
     */
    private fun notification(title: String, text: String, time: Long): Notification =
        NotificationCompat.Builder(app, "test")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(text)
            .setWhen(time)
            .build()

    private fun openMessagesList(): RecyclerView {
        val activity = Robolectric.buildActivity(NotificationsMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity.findViewById<RecyclerView>(R.id.recyclerViewNotification)!!
    }

    @Test
    fun blockedAppsNotificationIsStoredListedAndCountedWhileAnotherAppsIsLeft() {
        // The Boolean is the blocked flag, as the isBlocked filter in a later test shows, so only
        // com.blocked.app is blocked here.
        io { dao.insertPackages(listOf(AppsPackagesModel("com.blocked.app", true), AppsPackagesModel("com.other.app", false))) }
        val service = Robolectric.buildService(NotificationListenerService::class.java).create().get()
        shadowOf(service).addActiveNotification("com.blocked.app", 1, notification("Big sale", "50% off today", 1_000L))
        shadowOf(service).addActiveNotification("com.other.app", 2, notification("Alice", "See you at six", 2_000L))

        // Each active notification is handed to onNotificationPosted by hand, in place of the
        // system's delivery.
        service.activeNotifications.toList().forEach { service.onNotificationPosted(it) }

        // Storing happens off the main thread, so the test polls the blocked package's row count
        // until it reaches 1.
        waitUntil { io { dao.getItemCountByPath("com.blocked.app") } == 1 }
        assertEquals(0, io { dao.getItemCountByPath("com.other.app") })
        // The blocked notification was cancelled, leaving only the other app's notification
        // active.
        assertEquals(listOf("com.other.app"), service.activeNotifications.map { it.packageName })
        // The counter preference reads 1, for the one captured notification.
        assertEquals(1, SharedPref.getInt(app, "counter", 0))
        // single() also fails if more than one summary was posted on channel_id.
        val summary = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .single { it.channelId == "channel_id" }
        assertEquals("Junk Notifications: 1", summary.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        val recycler = openMessagesList()
        // currentList fills asynchronously, so the test waits for the one stored message.
        waitUntil { (recycler.adapter as? MessagesAdapter)?.currentList?.size == 1 }
        @Suppress("UNCHECKED_CAST")
        val adapter = recycler.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // The holder is created and bound directly, so row 0's text can be read without waiting
        // for layout.
        val row = adapter.createViewHolder(recycler, 0).also { adapter.bindViewHolder(it, 0) }.itemView
        assertEquals("Big sale", row.findViewById<TextView>(R.id.txtTitle)!!.text.toString())
        assertEquals("50% off today", row.findViewById<TextView>(R.id.txtMessage)!!.text.toString())
    }

    @Test
    fun blockedAppsNotificationWithAStyledTitleIsBlockedToo() {
        io { dao.insertPackages(listOf(AppsPackagesModel("com.chat.app", true))) }
        val service = Robolectric.buildService(NotificationListenerService::class.java).create().get()
        // A bold span across all 5 characters makes the title a styled CharSequence rather than a
        // plain String.
        val title = SpannableString("Alice").apply { setSpan(StyleSpan(Typeface.BOLD), 0, 5, 0) }
        shadowOf(service).addActiveNotification("com.chat.app", 1,
            NotificationCompat.Builder(app, "test").setSmallIcon(R.mipmap.ic_launcher).setContentTitle(title).setContentText("See you").build())

        service.onNotificationPosted(service.activeNotifications.single())

        waitUntil { io { dao.getItemCountByPath("com.chat.app") } == 1 }
        // Zero active notifications means the styled one was cancelled just like a plain one.
        assertEquals(0, service.activeNotifications.size)
    }

    @Test
    fun swipeDeletesAStoredNotification() {
        io {
            // The messages are inserted directly, without the listener, so only the list and swipe
            // paths are exercised.
            dao.insertMessage(NotificationDataClass(0, "Big sale", "50% off today", "2024-05-01 10:00", "com.blocked.app"))
            dao.insertMessage(NotificationDataClass(0, "Daily news", "Read more", "2024-05-01 10:05", "com.news.app"))
        }
        val recycler = openMessagesList()
        waitUntil { (recycler.adapter as? MessagesAdapter)?.currentList?.size == 2 }
        val adapter = recycler.adapter as MessagesAdapter
        val swiped = adapter.currentList.first { it.packageName == "com.blocked.app" }

        // The swiped row's position is looked up in the list instead of assuming an order.
        adapter.onItemSwiped(adapter.currentList.indexOf(swiped))

        // The test waits separately for the row delete and for the list to show only the remaining
        // message.
        waitUntil { io { dao.getItemCountByPath("com.blocked.app") } == 0 }
        waitUntil { (recycler.adapter as MessagesAdapter).currentList.map { it.msgUser } == listOf("Daily news") }
        // The other package's message is left untouched.
        assertEquals(1, io { dao.getItemCountByPath("com.news.app") })
    }

    @Test
    fun deleteAllWithNoMessagesAfterAccessIsGrantedInSettingsDoesNotCrash() {
        // An empty setting starts the test with access revoked, so the button offers to enable it.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", "")
        val activity = Robolectric.buildActivity(NotificationsMainActivity::class.java).setup().get()
        val button = activity.findViewById<TextView>(R.id.enable_button)!!
        waitUntil { button.text.toString() == app.getString(R.string.lbl_enable_now) }
        button.performClick()
        // The tap's launch for result is captured so that its intent can be answered below.
        val settings = shadowOf(activity).nextStartedActivityForResult
        // Access is granted before the result returns, as if it had been enabled on the settings
        // screen.
        Settings.Secure.putString(
            app.contentResolver, "enabled_notification_listeners",
            ComponentName(app, NotificationListenerService::class.java).flattenToString()
        )
        // Delivering RESULT_OK makes the activity recheck access, and the assert that follows
        // expects the label to have changed already.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null)
        assertEquals(app.getString(R.string.delete_all), button.text.toString())

        // Nothing to delete: the delete-all tap only shows the done dialog
        button.performClick()
        // The done dialog is recognised by its lav_delete view.
        assertNotNull(ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.lav_delete))
    }

    @Test
    fun appsListIsFilledFromTheInstalledAppsWhenItIsEmptyAfterTheFirstTime() {
        // The flag is set before the activity starts. With the packages table empty, opening tab 1
        // is expected to fill it.
        SharedPref.setBoolean(app, "isFirstTime", true)
        val activity = Robolectric.buildActivity(NotificationsMainActivity::class.java).setup().get()
        // Tab 1 shows the apps list.
        activity.findViewById<TabLayout>(R.id.mainTL)!!.getTabAt(1)!!.select()

        // The test passes once this app's own package appears, since it is installed in the test
        // environment.
        waitUntil { io { dao.getPackagesList() }.any { it.packageName == app.packageName } }
    }

    @Test
    fun switchingOnASecondAppKeepsTheFirstBlocked() {
        // All three apps start unblocked.
        io { dao.insertPackages(listOf("com.a.app", "com.b.app", "com.c.app").map { AppsPackagesModel(it, false) }) }
        val activity = Robolectric.buildActivity(NotificationsMainActivity::class.java).setup().get()
        activity.findViewById<TabLayout>(R.id.mainTL)!!.getTabAt(1)!!.select()
        // These lambdas look the list up on each call instead of holding one view.
        val list = { activity.findViewById<RecyclerView>(R.id.mainRV) }
        val shown = { (list()?.adapter as? AppsNotificationAdapter)?.currentList?.map { it.packageName } }
        // Only apps not blocked yet are listed, so the one to switch on next comes first
        for (next in listOf("com.a.app", "com.b.app")) {
            // The app expected next reaches the top only after the previous switch removed its
            // predecessor.
            waitUntil { shown()?.firstOrNull() == next }
            // One second of looper time lets pending list work settle before row 0 is clicked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            list()!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<SwitchCompat>(R.id.packageNameCB)!!.performClick()
        }
        // After two apps are switched on, only com.c.app remains listed.
        waitUntil { shown() == listOf("com.c.app") }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // In a transaction, so it reads after any write the rows made
        val blocked = io { NotificationDataBase.getDatabase(app).withTransaction { dao.getPackagesList() } }
        // Both switched apps must still be blocked, in the order that getPackagesList returns
        // them.
        assertEquals(listOf("com.a.app", "com.b.app"), blocked.filter { it.isBlocked }.map { it.packageName })
    }

    @Test
    fun summaryOfCapturedNotificationsLeavesThePersistentNotification() {
        io { dao.insertPackages(listOf(AppsPackagesModel("com.blocked.app", true))) }
        // startCommand delivers ACTION_START, which puts the persistent service in the foreground
        // with its own notification.
        val persistent = Robolectric.buildService(
            NotificationManagerService::class.java, Intent().setAction(NotificationManagerService.ACTION_START)
        ).create().startCommand(0, 1)
        val service = Robolectric.buildService(NotificationListenerService::class.java).create().get()
        shadowOf(service).addActiveNotification("com.blocked.app", 1, notification("Big sale", "50% off today", 1_000L))

        service.onNotificationPosted(service.activeNotifications.single())

        waitUntil { io { dao.getItemCountByPath("com.blocked.app") } == 1 }
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java))
        // assertSame shows that the notification under id 1 is still the foreground one, so the
        // summary did not replace it.
        assertSame(shadowOf(persistent.get()).lastForegroundNotification, posted.getNotification(1))
        // Exactly one summary exists on channel_id, posted alongside the persistent notification.
        assertEquals(1, posted.allNotifications.count { it.channelId == "channel_id" })
        // Destroying the service keeps it from outliving the test.
        persistent.destroy()
    }
}
