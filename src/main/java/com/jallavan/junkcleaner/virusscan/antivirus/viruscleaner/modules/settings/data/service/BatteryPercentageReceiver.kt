/*
 * Watches battery-changed broadcasts and posts a low-battery notification while the charge is
 * below 20 percent. Before it builds the notification, it applies the language stored in
 * SharedPref to the context's resources so the text is localized. On Android O and later it also
 * creates the notification channel. Tapping the notification opens LauncherActivity with a boolean
 * extra.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.settings.data.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.BatteryManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.splash.ui.LauncherActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.SharedPref
import java.util.Locale

class BatteryPercentageReceiver : BroadcastReceiver() {
    /**
     * This id is shared by the channel created below and the builder that posts to it.
     */
    private val CHANNEL_ID = "BatteryChannel"
    /**
     * The id is fixed, so repeated low readings update one notification rather than adding more.
     */
    private val NOTIFICATION_ID = 123
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != null && intent.action.equals(
                Intent.ACTION_BATTERY_CHANGED, ignoreCase = false)) {
            // Extract battery percentage
            val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)

            // Level is a fraction of scale, for example level 15 with scale 100 gives 15.0.
            val batteryPercentage = level / scale.toFloat() * 100.toFloat()
            // toInt truncates, so 19.9 becomes 19 and still counts as below 20.
            val percent = batteryPercentage.toInt()
            // The low-battery notice is posted while the charge is below 20 percent.
            if (percent < 20) {
                showLowBatteryNotification(context)
            }
        }
    }

    private fun showLowBatteryNotification(context: Context) {
        // The stored language code defaults to "en". It is applied before any getString call so
        // the title and text use that language.
        val lang=SharedPref.getString(context,"languageCode","en")
        setLocale(context, lang!!)
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Intent to navigate to BatteryInfoFragment
        val intent = Intent(context, LauncherActivity::class.java).apply {
            // This boolean extra lets the launcher tell a notification tap apart from a normal
            // start.
            putExtra("isBatteryInfoFragmentFromService", true)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        // Request code 5 keeps this PendingIntent distinct from the app's other activity
        // PendingIntents.
        val pendingIntent = PendingIntent.getActivity(
            context,
            5,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // Channels exist only from API 26. Creating one again with the same id on each low reading
        // is allowed by the platform.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = "Low Battery"
            val description = "Low Battery Description"
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val mChannel = NotificationChannel(CHANNEL_ID, name, importance)
            mChannel.description = description
            mChannel.enableLights(true)
            mChannel.lightColor = Color.RED
            mChannel.enableVibration(true)
            notificationManager.createNotificationChannel(mChannel)
        }
        // The notice is silent. PRIORITY_HIGH only matters below API 26, where channels do not
        // apply.
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.bursh_image)
            .setColor(ContextCompat.getColor(context, R.color.blue_A700))
            .setContentTitle(context.getString(R.string.title_notification_battery_low))
            .setContentText(context.getString(R.string.title_notification_battery_low_details))
            .setSilent(true)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent).setWhen(System.currentTimeMillis())
        notificationManager.notify(NOTIFICATION_ID, builder.build())
    }

    /**
     * Changes both the JVM default locale and this context's resource configuration, then saves
     * the code back to SharedPref under the same key that was read.
     */
    private fun setLocale(context: Context, language: String) {
        val locale = Locale(language)
        Locale.setDefault(locale)

        val config = Configuration()
        config.locale = locale

        context.resources.updateConfiguration(config, context.resources.displayMetrics)
        SharedPref.setString(context, "languageCode", language)
    }
}
