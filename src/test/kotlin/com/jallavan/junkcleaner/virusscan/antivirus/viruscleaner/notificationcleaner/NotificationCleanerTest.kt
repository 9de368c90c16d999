package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.notificationcleaner

import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.core.app.NotificationCompat
import androidx.recyclerview.widget.RecyclerView
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.notificaitonslist.data.adapters.MessagesAdapter
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.notificaitonslist.data.services.NotificationListenerService
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.notificaitonslist.database.AppsPackagesModel
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.notificaitonslist.database.NotificationDao
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.notificaitonslist.database.NotificationDataBase
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.notificaitonslist.database.NotificationDataClass
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.notificaitonslist.ui.NotificationsMainActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.SharedPref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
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
class NotificationCleanerTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun grantListenerAccess() {
        // The Room singleton would outlive this test's application: build a new one.
        NotificationDataBase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        Settings.Secure.putString(
            app.contentResolver, "enabled_notification_listeners",
            ComponentName(app, NotificationListenerService::class.java).flattenToString()
        )
    }

    private val dao: NotificationDao get() = NotificationDataBase.getDatabase(app).notificationDao()

    /** Room refuses the main (test) thread. */
    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    private fun waitUntil(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        fail("condition not met in time")
    }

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
        io { dao.insertPackages(listOf(AppsPackagesModel("com.blocked.app", true), AppsPackagesModel("com.other.app", false))) }
        val service = Robolectric.buildService(NotificationListenerService::class.java).create().get()
        shadowOf(service).addActiveNotification("com.blocked.app", 1, notification("Big sale", "50% off today", 1_000L))
        shadowOf(service).addActiveNotification("com.other.app", 2, notification("Alice", "See you at six", 2_000L))

        service.activeNotifications.toList().forEach { service.onNotificationPosted(it) }

        waitUntil { io { dao.getItemCountByPath("com.blocked.app") } == 1 }
        assertEquals(0, io { dao.getItemCountByPath("com.other.app") })
        assertEquals(listOf("com.other.app"), service.activeNotifications.map { it.packageName })
        assertEquals(1, SharedPref.getInt(app, "counter", 0))
        val summary = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .single { it.channelId == "channel_id" }
        assertEquals("Junk Notifications: 1", summary.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        val recycler = openMessagesList()
        waitUntil { (recycler.adapter as? MessagesAdapter)?.currentList?.size == 1 }
        @Suppress("UNCHECKED_CAST")
        val adapter = recycler.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val row = adapter.createViewHolder(recycler, 0).also { adapter.bindViewHolder(it, 0) }.itemView
        assertEquals("Big sale", row.findViewById<TextView>(R.id.txtTitle)!!.text.toString())
        assertEquals("50% off today", row.findViewById<TextView>(R.id.txtMessage)!!.text.toString())
    }

    @Test
    fun swipeDeletesAStoredNotification() {
        io {
            dao.insertMessage(NotificationDataClass(0, "Big sale", "50% off today", "2024-05-01 10:00", "com.blocked.app"))
            dao.insertMessage(NotificationDataClass(0, "Daily news", "Read more", "2024-05-01 10:05", "com.news.app"))
        }
        val recycler = openMessagesList()
        waitUntil { (recycler.adapter as? MessagesAdapter)?.currentList?.size == 2 }
        val adapter = recycler.adapter as MessagesAdapter
        val swiped = adapter.currentList.first { it.packageName == "com.blocked.app" }

        adapter.onItemSwiped(adapter.currentList.indexOf(swiped))

        waitUntil { io { dao.getItemCountByPath("com.blocked.app") } == 0 }
        waitUntil { (recycler.adapter as MessagesAdapter).currentList.map { it.msgUser } == listOf("Daily news") }
        assertEquals(1, io { dao.getItemCountByPath("com.news.app") })
    }
}
