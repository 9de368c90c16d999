/*
 * Posts the daily reminder notification when an alarm broadcast with the action
 * "com.daily.reminder" arrives; DailReminderObj schedules that broadcast. Any other action is
 * ignored. Tapping the notification opens VirusDetectMainActivity, and
 * VirusDetectUtils.VIRUS_TYPE_SELECT is set to 2 just before the notification is posted.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.settings.data.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.data.VirusDetectUtils
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.ui.activities.VirusDetectMainActivity

class AlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // The action string must match the one DailReminderObj puts on its alarm intent, or
        // nothing is posted.
        if (intent.action=="com.daily.reminder"){
            val notificationManager = ContextCompat.getSystemService(
                context,
                NotificationManager::class.java
            ) as NotificationManager

            // The channel id comes from a string resource; this receiver does not create that
            // channel itself.
            notificationManager.sendDailyReminderNotification(context, context.getString(R.string.daily_notification_channel_id))
        }
    }
    private fun NotificationManager.sendDailyReminderNotification(applicationContext: Context, channelId: String) {
        // This writes shared state on VirusDetectUtils each time a reminder fires, before the user
        // can tap.
        VirusDetectUtils.VIRUS_TYPE_SELECT = 2
        // Request code 3 keeps this PendingIntent apart from the app's other activity
        // PendingIntents.
        val pendingIntent = PendingIntent.getActivity(
            applicationContext,
            3,
            Intent(applicationContext, VirusDetectMainActivity::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val builder = NotificationCompat.Builder(applicationContext, channelId)
            .setContentTitle(applicationContext.getString(R.string.title_notification_daily))
            .setContentText(applicationContext.getString(R.string.description_notification_daily))
            .setSmallIcon(R.mipmap.ic_launcher)
            .setStyle(NotificationCompat.BigTextStyle().bigText(applicationContext.getString(R.string.description_notification_daily)))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
        // The id is fixed, so each new reminder replaces the previous one instead of stacking.
        notify(NOTIFICATION_ID_DAILY, builder.build())
    }
    companion object {
        const val NOTIFICATION_ID_DAILY = 1061
    }

}
