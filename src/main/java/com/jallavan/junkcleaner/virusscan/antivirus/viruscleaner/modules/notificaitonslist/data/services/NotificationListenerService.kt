/*
 * Watches every posted notification and acts only on those whose package has a stored entry marked
 * blocked. Such a notification is cancelled, and unless its package is blacklisted it is also
 * saved with its title, text and formatted time, and it raises a running counter kept in
 * SharedPref. Each increase reposts one ongoing summary notification showing the counter, with
 * tap, dismiss and clear-all actions, and sets the launcher badge to the same number. The view
 * model is built in onCreate, which must run before any posted notification is handled.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.notificaitonslist.data.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.service.notification.StatusBarNotification
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.lifecycle.ViewModelProvider
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.notificaitonslist.data.receiver.NotificationReceiver
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.notificaitonslist.data.utils.NotificationConstants
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.notificaitonslist.database.NotificationDataClass
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.notificaitonslist.database.NotificationViewModel
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.notificaitonslist.ui.NotificationsMainActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.SharedPref
import kotlinx.coroutines.runBlocking
import me.leolin.shortcutbadger.ShortcutBadger
import java.text.SimpleDateFormat
import java.util.Date

class NotificationListenerService : android.service.notification.NotificationListenerService() {
    /**
     * Set in onCreate; onNotificationPosted uses it to read block states and insert rows.
     */
    private lateinit var notificationViewModel: NotificationViewModel
    var count = 0
    override fun onCreate() {
        super.onCreate()
        // A service is not a ViewModelStoreOwner, so the factory's create is called directly and
        // this field is the only holder of the instance.
        notificationViewModel = ViewModelProvider.AndroidViewModelFactory
            .getInstance(application)
            .create(NotificationViewModel::class.java)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return super.onBind(intent)
    }

    override fun onNotificationPosted(sbn: StatusBarNotification) {
        val packageName = sbn.packageName
        val time = sbn.postTime

        // A notification lacking either a title or a text is ignored entirely, even if its app is
        // blocked.
        val extras = sbn.notification?.extras
        val notificationTitle = extras?.getCharSequence(Notification.EXTRA_TITLE)
        val notificationText = extras?.getCharSequence(Notification.EXTRA_TEXT)

        // Empty strings still pass; only a missing value stops processing.
        if (notificationText != null && notificationTitle != null) {
            val title = notificationTitle.toString()
            val text = notificationText.toString()
            val time1 = convertToTime(time)
            val ndc = NotificationDataClass(time, title, text, time1, packageName)
            // Waits on the callback thread until the stored package list is read, so the block
            // decision uses current data.
            val appsList = runBlocking {
                notificationViewModel.getPackagesList()
            }
            // A package with no stored entry counts as not blocked, and its notification is left
            // alone.
            val modal = appsList.find { it.packageName == packageName }
            if (modal != null && modal.isBlocked) {
                // Cancelling happens before the blacklist check, so blacklisted packages are still
                // cleared from the status bar; only saving and counting are skipped for them.
                cancelNotification(sbn.key)
                if (!NotificationConstants.BLACKLISTED_PACKAGES.contains(packageName)) {
                    // Conversation summaries are not saved, but the counter below still increases
                    // for them.
                    if (!notificationTitle.toString().contains("1 new conversation"))
                        notificationViewModel.insertData(ndc)

                    // Starts from 0 when nothing is stored, so the first counted notification
                    // makes it 1; being persisted, it survives service restarts.
                    val counter = SharedPref.getInt(this, "counter", 0) + 1
                    SharedPref.setInt(this, "counter", counter)
                    createNotificationWithBadgeCount(this, counter)
                }
            }
        }
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification) {
        count = 0
    }

    /**
     * Minute precision with seconds dropped, using the device's default time zone and locale, e.g.
     * 14:05:59 local time becomes "… 14:05".
     */
    private fun convertToTime(millis: Long): String {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
        return dateFormat.format(Date(millis))
    }

    /**
     * Builds three pending intents (tap, dismiss, clear-all), a custom expanded view and the
     * channel, posts the summary, then updates the badge.
     */
    private fun createNotificationWithBadgeCount(context: Context, count: Int) {
        val intent1 = Intent(context, NotificationsMainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            putExtra("FRAGMENT_VALUE", true)
            // Runs while the intent is built, so the stored flag is set each time the summary is
            // reposted, whether or not the user taps it.
            SharedPref.setBoolean(context, "FRAGMENT_VALUE", true)
        }
        // FLAG_UPDATE_CURRENT lets a later call refresh the extras of an existing pending intent
        // with request code 0.
        val mainPendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent1,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )

        val deleteIntent = Intent(context, NotificationReceiver::class.java).apply {
            action = "DELETE_NOTIFICATION"
        }
        // Request code 0 does not clash with the activity pending intents, because broadcast and
        // activity pending intents are kept apart.
        val deleteNotificationPendingIntent = PendingIntent.getBroadcast(
            context,
            0,
            deleteIntent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )

        // The expanded view shows the same counter text as the collapsed content.
        val remoteViews = RemoteViews(context.packageName, R.layout.notification_custom_layout)
        remoteViews.setTextViewText(
            R.id.txtNotificationMsg,
            "Junk Notifications: $count"
        )

        // Carries the "delete all" extra and starts the activity in a fresh task, clearing any
        // existing one.
        val intent = Intent(context, NotificationsMainActivity::class.java).apply {
            putExtra("EXTRA_VALUE", "delete all")
            putExtra("FRAGMENT_VALUE", true)
            SharedPref.setBoolean(context, "FRAGMENT_VALUE", true)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        val deletePendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )
        remoteViews.setOnClickPendingIntent(R.id.btnClearAll, deletePendingIntent)

        // Channels exist only from Android O; recreating a channel with the same id adds no second
        // channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = "channel_id"
            val channelName = "Channel Name"
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(channelId, channelName, importance)
            val notificationManager =
                context.getSystemService(NotificationManager::class.java) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }

        // The channel id here has to match the one created above, or the notification would not
        // show on Android O and later.
        val notification = NotificationCompat.Builder(context, "channel_id")
            .setContentTitle("New Notification")
            .setContentText("Junk Notifications: $count")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setNumber(count)
            .setContentIntent(mainPendingIntent)
            .setDeleteIntent(deleteNotificationPendingIntent)
            .setCustomBigContentView(remoteViews)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setOngoing(true)  // Make the notification non-removable
            .build()

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // A fixed id makes every call replace the earlier summary notification instead of adding a
        // new one. It is not 1, the persistent notification's id, which it would replace.
        val notificationId = 3
        notificationManager.notify(notificationId, notification)

        // Keeps the launcher badge equal to the number in the notification.
        updateNotificationBadgeCount(count)
    }

    private fun updateNotificationBadgeCount(count: Int) {
        // Only launchers supported by ShortcutBadger show the number.
        ShortcutBadger.applyCount(this, count)
    }

}
