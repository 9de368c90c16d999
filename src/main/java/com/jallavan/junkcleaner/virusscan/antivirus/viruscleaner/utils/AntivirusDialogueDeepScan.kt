/*
 * Handles the deep scan choice from the virus type dialog. When the device reports a network and
 * the stored IS_INTERNET_DATA_AVAILABLE flag is true, it logs an event, marks the flow as coming
 * from antivirus, sets the scan type and opens the scan screen; otherwise it shows an info dialog.
 * Both checks run on the caller's dispatcher, and all UI work is moved to the main thread.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.AdConstantsClass
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.allcommonfeatures.ui.activities.MainCommonListActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.data.VirusDetectUtils
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.ui.activities.VirusDetectMainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun antivirusDialogueDeepScan(
    activity: Activity,
    dialog: Dialog,
) {
    // Both conditions must hold; if either is false, the user gets the internet info dialog
    // instead of the scan.
    if (AdConstantsClass.isNetworkAvailable(activity) && SharedPref.getBoolean(
            activity,
            "IS_INTERNET_DATA_AVAILABLE"
        )
    ) {
        withContext(Dispatchers.Main) {
            CommonUtils.setFireBaseEvents(activity, "Virus Type Dialog Deep Scan Button")
            SharedPref.setBoolean(activity, "IsFromAntivirusActivity", true)
            VirusDetectUtils.VIRUS_TYPE_SELECT = 2
            val intent = Intent(
                activity,
                VirusDetectMainActivity::class.java
            )
            activity.startActivity(intent)
            dialog.dismiss()
            // This compares the exact runtime class, so a subclass of MainCommonListActivity is
            // not finished; the launch is requested before this screen closes.
            if (activity.javaClass == MainCommonListActivity::class.java) {
                activity.finish()
            }
        }

    } else {
        withContext(Dispatchers.Main) {
            val title = activity.resources.getString(R.string.deep_scan_internet_check)
            val message = activity.resources.getString(R.string.deep_scan_internet_check_message)
            CommonUtils.antivirusInfoDialog(activity, title, message)
        }
    }
}
