/*
 * Starts and cancels a repeating alarm that sends the "com.daily.reminder" broadcast to
 * AlarmReceiver every time48H milliseconds. The first alarm fires one interval after the call.
 * Start and stop each build a PendingIntent with the same receiver, action and request code, which
 * lets stop find and cancel the alarm that start registered.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.settings.data.service

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object DailReminderObj {

    /**
     * Start and stop must use the same request code, or cancel will not match the scheduled alarm.
     */
    private const val REMINDER_NOTIFICATION_REQUEST_CODE = 1340

    // Delay before the first reminder and interval between reminders (48 hours)
    var time48H = 2880 * 60000L

    fun startDailyReminder(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // AlarmReceiver only acts on this exact action.
        val anotherIntent = Intent(context.applicationContext, AlarmReceiver::class.java).apply {
            action = "com.daily.reminder"
        }
        // Setup the received callback
        val pendingAnotherIntent: PendingIntent = PendingIntent.getBroadcast(
            context.applicationContext,
            REMINDER_NOTIFICATION_REQUEST_CODE,
            anotherIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val calendar: Calendar = Calendar.getInstance()
        // For example, if now is T, the first alarm fires at T + 172,800,000 ms.
        val setTimeInMillis = calendar.timeInMillis + time48H
        // Formats the trigger time; the result is not used
        val dateFormat = SimpleDateFormat("MMM d, yyyy, h:mm:ss a", Locale.getDefault())
        dateFormat.format(setTimeInMillis)
        // Schedule the alarm manager!
        alarmManager.setRepeating(
            AlarmManager.RTC_WAKEUP,
            setTimeInMillis,
            time48H,
            pendingAnotherIntent
        )
    }

    /**
     * The Intent matches the one from startDailyReminder by component and action. Intent matching
     * ignores the context, so the plain context here is enough.
     */
    fun stopDailyReminder(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, AlarmReceiver::class.java)
        intent.setAction("com.daily.reminder")

        val pendingIntent = PendingIntent.getBroadcast(
            context,
            REMINDER_NOTIFICATION_REQUEST_CODE,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // Cancelling removes every future repeat of the alarm.
        alarmManager.cancel(pendingIntent)
    }

}
