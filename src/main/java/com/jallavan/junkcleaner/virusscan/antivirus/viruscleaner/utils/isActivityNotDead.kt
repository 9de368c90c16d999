package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils

import android.app.Activity

/**
 * True while the activity is neither finishing nor destroyed.
 */
fun isActivityNotDead(activity: Activity): Boolean {
    // Both checks are needed: isFinishing turns true as soon as finish() is called, isDestroyed
    // only after onDestroy.
    return !activity.isFinishing && !activity.isDestroyed
}
