package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.notificaitonslist.data.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.SharedPref
import me.leolin.shortcutbadger.ShortcutBadger

/**
 * Receives DELETE_NOTIFICATION when the listener's summary notification is dismissed: the blocked
 * count starts again from 0 and the launcher badge is cleared.
 */
class NotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Any other action is ignored; "counter" is the key the blocked count is stored under.
        if (intent.action == "DELETE_NOTIFICATION") {
            SharedPref.setInt(context, "counter", 0)
            ShortcutBadger.removeCount(context)
        }
    }
}
