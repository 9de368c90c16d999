package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.allcommonfeatures.ui.activities.MainCommonListActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.data.VirusDetectUtils
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.ui.activities.VirusDetectMainActivity

/**
 * Starts the deep scan chosen in the scan-type dialog and closes that dialog.
 */
fun networkAvailableAction(activity: Activity, dialog: Dialog) {
    CommonUtils.setFireBaseEvents(activity, "Virus Type Dialog Deep Scan Button")
    // Set before the launch, so the flag is in place when the detect screen starts.
    SharedPref.setBoolean(activity, "IsFromAntivirusActivity", true)
    // Set before the launch so the detect screen opens in deep-scan mode.
    VirusDetectUtils.VIRUS_TYPE_SELECT = 2
    activity.startActivity(Intent(activity, VirusDetectMainActivity::class.java))
    dialog.dismiss()
    // Only the all-features list closes itself; other callers stay beneath the detect screen.
    if (activity is MainCommonListActivity) {
        activity.finish()
    }
}
