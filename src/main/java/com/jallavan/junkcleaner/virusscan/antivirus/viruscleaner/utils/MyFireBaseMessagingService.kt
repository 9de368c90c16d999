/*
 * Turns incoming Firebase Cloud Messaging messages that carry a notification payload into a local
 * notification with the app icon, the default notification sound and auto-cancel on tap. On
 * Android O and later it creates channel 123456, named after the message title, before posting,
 * since the builder targets that channel id.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R

class MyFireBaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Data-only messages have no notification payload, so nothing is shown
        // for them.
        val notification = remoteMessage.notification ?: return
        sendNotification(notification.title, notification.body)
    }

    private fun sendNotification(title: String?, message: String?) {
        val defaultSoundUri: Uri? =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // The channel id here must match the one created below; otherwise, on Android O and later,
        // the system does not show the notification.
        val notificationBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(this, "123456")
                .setSmallIcon(R.drawable.app_icon)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true).setSound(defaultSoundUri)

        val notification: Notification = notificationBuilder.build()
        val notificationManager : NotificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists only updates it, so calling this for each
            // message renames the channel to the latest title.
            val mChannel = NotificationChannel("123456", title, NotificationManager.IMPORTANCE_DEFAULT)
            mChannel.enableLights(true)
            // Sets the notification light color for notifications posted to this
            // channel, if the device supports this feature.
            mChannel.lightColor = Color.WHITE
            mChannel.enableVibration(true)
            notificationManager.createNotificationChannel(mChannel)
        }
        // The fixed id 300 means each new message replaces the notification left by the previous
        // one instead of adding another.
        notificationManager.notify(300, notification)
    }

    override fun onNewToken(token: String) {

    }

}
