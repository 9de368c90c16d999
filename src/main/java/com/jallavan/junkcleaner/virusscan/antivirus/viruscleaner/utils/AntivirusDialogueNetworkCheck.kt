/*
 * Picks what follows a dialog's network check: with a device network and the stored
 * IS_INTERNET_DATA_AVAILABLE flag true it runs networkAvailableAction, which also gets the dialog,
 * else networkUnavailableAction, each on the main thread.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils

import android.app.Activity
import android.app.Dialog
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.AdConstantsClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun antivirusDialogueNetworkCheck(
    activity: Activity,
    dialog: Dialog,
) {
    if (AdConstantsClass.isNetworkAvailable(activity) && SharedPref.getBoolean(
            activity,
            "IS_INTERNET_DATA_AVAILABLE"
        )
    ) {
        withContext(Dispatchers.Main) {
            networkAvailableAction(activity, dialog)
        }
    } else {
        withContext(Dispatchers.Main) {
            networkUnavailableAction(activity)
        }
    }
}
