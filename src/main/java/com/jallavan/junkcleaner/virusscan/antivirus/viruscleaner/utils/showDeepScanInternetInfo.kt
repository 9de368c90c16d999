/*
 * Shows an info dialog whose title and message come from the deep scan internet check string
 * resources.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils

import android.app.Activity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R

fun Activity.showDeepScanInternetInfo() {
    val title = resources.getString(R.string.deep_scan_internet_check)
    val message = resources.getString(R.string.deep_scan_internet_check_message)

    CommonUtils.antivirusInfoDialog(this, title, message)
}
