package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils

import android.app.Activity

/**
 * Without a working internet connection the deep scan does not start; the notice says why.
 */
fun networkUnavailableAction(activity: Activity) {
    // Only shows the notice; no scan is started and no flag is set.
    activity.showDeepScanInternetInfo()
}
