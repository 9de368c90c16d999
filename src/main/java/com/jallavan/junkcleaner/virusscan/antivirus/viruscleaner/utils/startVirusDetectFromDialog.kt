/*
 * Handles the smart scan button of a virus type dialog. It logs an analytics event, records that
 * the flow came from the antivirus screen, sets the virus type selection to 1 and opens
 * VirusDetectMainActivity.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.allcommonfeatures.ui.activities.MainCommonListActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.data.VirusDetectUtils
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.ui.activities.VirusDetectMainActivity

fun Activity.startVirusDetectFromDialog(dialog: Dialog) {
    CommonUtils.setFireBaseEvents(this, "Virus Type Dialog Smart Scan Button")
    SharedPref.setBoolean(this, "IsFromAntivirusActivity", true)
    VirusDetectUtils.VIRUS_TYPE_SELECT = 1
    val intent = Intent(this, VirusDetectMainActivity::class.java)
    startActivity(intent)
    dialog.dismiss()
    // Only MainCommonListActivity finishes itself, so pressing Back on the scan screen skips it.
    // Any other caller stays on the back stack.
    if (this is MainCommonListActivity){
        finish()
    }
}
