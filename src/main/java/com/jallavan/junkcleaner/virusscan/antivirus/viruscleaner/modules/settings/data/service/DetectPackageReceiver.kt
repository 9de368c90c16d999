/*
 * Handles two broadcasts, package removal and battery change, and both may post the same uninstall
 * notification. On removal, it posts only when the "SETTING_UNINSTALL_REMINDER" preference is
 * true. On a battery change, it reads the capacity from BatteryManager rather than from the intent
 * and posts when the value is above 20. Posting is skipped when the POST_NOTIFICATIONS permission
 * is not granted.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.settings.data.service

import android.Manifest
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.BatteryManager
import android.os.Build
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.appcomponents.di.MyApp
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.homescreen.ui.activities.MainActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.SharedPref

class DetectPackageReceiver : BroadcastReceiver() {
    private val TAG = "Detect_Package_Receiver"
    override fun onReceive(context: Context, intent: Intent) {

        Log.d(TAG, "onReceive: Intent")
        // For package removal, the intent data is a "package:" URI.
        if (intent.action == Intent.ACTION_PACKAGE_REMOVED) {

            val data = intent.data
            // The scheme-specific part is the removed package's name. The `!!` throws if the
            // intent carries no data.
            val packageName = data!!.schemeSpecificPart
            // When the preference is unset or false, removals pass without a notification.
            val mUninstallReminder =
                SharedPref.getBoolean(context, "SETTING_UNINSTALL_REMINDER")
            if (mUninstallReminder) {
                Log.d(TAG, "onReceive: App uninstalled")
                if (packageName != null) {
                    showNotification(context)
                }
            }

        } else if (intent.action == Intent.ACTION_BATTERY_CHANGED) {
            // The capacity is a percentage, so 57 posts the notification and 20 does not.
            val batteryLevel = getBatteryLevel(context)
            if (batteryLevel > 20) {
                showNotification(context)
            }
            Log.d(TAG, "onReceive: Battery Low")
        }
    }

    private fun showNotification(context: Context) {
        val channelId = context.getString(R.string.uninstall_notification_channel_id)
        val notificationBuilder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.app_icon)
            .setContentTitle(context.getString(R.string.title_notification_uninstall_1))
            .setContentText(context.getString(R.string.description_notification_uninstall))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)

        // Create an intent for when the notification is clicked
        val intent = Intent(context, MainActivity::class.java)
        // From API 31 only FLAG_IMMUTABLE is passed; below that only FLAG_UPDATE_CURRENT.
        val flags =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        // Request code 4 separates this PendingIntent from the other activity PendingIntents in
        // the app.
        val pendingIntent = PendingIntent.getActivity(context, 4, intent, flags)
        notificationBuilder.setContentIntent(pendingIntent)

        // Show the notification
        val notificationManager = NotificationManagerCompat.from(context)

        // Without the permission, the method returns having built but never posted the
        // notification.
        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        // The id is fixed, so a later removal or battery event replaces the earlier notification.
        notificationManager.notify(
            MyApp.ID_NOTIFICATION_UNINSTALL.toInt(),
            notificationBuilder.build()
        )
    }

    private fun getBatteryLevel(context: Context): Int {
        val batteryManager =
            context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        return batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
    }
}
