/*
 * Holds antivirus state shared across the whole process, plus two dialogs used by the scan
 * screens. The counters and flags below are plain vars on a singleton object, so every screen
 * reads and changes the same values. stopVirusScanningDialogue reads the scanning flags of both
 * scan fragments to choose its labels. On Stop it resets the scan flags, shows an interstitial ad
 * if one is loaded, then calls moveToBackScreen. setUpFixTimeDateDialogue prompts only when the
 * system's automatic time setting is off.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.data

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.AdCallBacks
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.AdConstantsClass
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.AdMobInterstitialAd
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.StopVirusDialogBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.ui.activities.VirusDetectMainActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.ui.fragments.VirusDeepDetectFragment
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.ui.fragments.VirusDetectFragment
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.homescreen.ui.activities.MainActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.CommonUtils
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.SharedPref

object VirusDetectUtils {

    const val IS_ANTIVIRUS_ACTIVE = "IS_ANTIVIRUS_ACTIVE"

    const val IS_JUNK_CLEANER_ACTIVE = "IS_JUNK_CLEANER_ACTIVE"

    const val IS_MANAGE_APP_ACTIVE = "IS_MANAGE_APP_ACTIVE"

    const val IS_DEEP_CLEAN_ACTIVE = "IS_DEEP_CLEAN_ACTIVE"
    const val IS_NOTIFICATION_ACTIVE = "IS_NOTIFICATION_ACTIVE"
    const val LorleBex_Policy_Link = "http://www.lorlebex.com/privacy-policy"

    /**
     * Result counts kept separately for files and apps; nothing in this object resets them, so
     * they keep their values for the life of the process.
     */
    var fileMalwareValue = 0
    var fileBenignValue = 0
    var filePuaValue = 0
    var fileInValidApkSize = 0
    var apkMalwareValue = 0
    var apkBenignValue = 0
    var apkPuaValue = 0
    var apkInValidApkSize = 0
    var totalEffectedFile = 0
    var totalEffectedApps = 0
    var fileMalwareValue1 = 0
    var apkMalwareValue1 = 0
    var VIRUS_TYPE_SELECT = 1
    var fragment_Value: String = ""


    /**
     * Title and details go into the two message views exactly as given; the header and the button
     * labels depend on whether a scan is running.
     */
    fun stopVirusScanningDialogue(activity: Activity, title: String, details: String) {
        val dialogNotificationBinding =
            StopVirusDialogBinding.inflate(activity.layoutInflater)
        val dialog: AlertDialog =
            MaterialAlertDialogBuilder(activity).setView(dialogNotificationBinding.root)
                .setCancelable(true)
                .create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // If either fragment reports a scan in progress, the dialog asks Cancel/Stop and shows the
        // image header. Otherwise it shows No/Yes with a text reminder header. The same btnStop
        // handler runs in both cases.
        if (VirusDetectFragment.isScanning || VirusDeepDetectFragment.isScanning) {
            dialogNotificationBinding.btnCancel.text =
                activity.resources.getString(R.string.lbl_cancel)
            dialogNotificationBinding.btnStop.text = activity.resources.getString(R.string.lbl_stop)
            dialogNotificationBinding.headerIV.isVisible = true
            dialogNotificationBinding.headerTV.isVisible = false
        } else {
            dialogNotificationBinding.btnCancel.text = activity.resources.getString(R.string.lbl_no)
            dialogNotificationBinding.btnStop.text = activity.resources.getString(R.string.lbl_yes)

            dialogNotificationBinding.headerIV.isVisible = false
            dialogNotificationBinding.headerTV.isVisible = true
            dialogNotificationBinding.headerTV.text =
                activity.resources.getString(R.string.antiVirus_reminders)
        }

        dialogNotificationBinding.titleMsgTV.text = title
        dialogNotificationBinding.titleMsgDetailsTV.text = details

        // Cancel logs an event, dismisses, and clears both pause flags; progress and navigation
        // are left alone.
        dialogNotificationBinding.btnCancel.setOnClickListener {
            CommonUtils.setFireBaseEvents(activity, "Virus Scanning Cancelled Button")
            dialog.dismiss()
            VirusDetectFragment.isVirusScanningPause = false
            VirusDeepDetectFragment.isVirusDeepScanningPause = false
        }

        // Stop clears the same pause flags and zeroes VirusDetectFragment.percentage before
        // leaving the screen.
        dialogNotificationBinding.btnStop.setOnClickListener {
            CommonUtils.setFireBaseEvents(activity, "Virus Scanning Stopped Button")
            dialog.dismiss()
            VirusDetectFragment.isVirusScanningPause = false
            VirusDeepDetectFragment.isVirusDeepScanningPause = false
            VirusDetectFragment.percentage = 0

            // An ad is shown only when the availability check passes and an interstitial is
            // already loaded; otherwise navigation happens at once.
            if (AdConstantsClass.isAdAvailable(activity) && AdMobInterstitialAd.zInterstitialAd != null) {

                AdMobInterstitialAd.zShowInterstitialAd(
                    activity,
                    object : AdCallBacks {
                        // The Boolean is ignored, so navigation follows any ad outcome.
                        override fun getAdCallBacks(value: Boolean) {
                            moveToBackScreen(activity)
                        }
                    },
                )
            } else {
                moveToBackScreen(activity)
            }
        }
        dialog.show()
    }

    // Returns to the calling antivirus screen if there is one, otherwise opens the home screen
    private fun moveToBackScreen(mActivity: Activity) {
        // The flag is cleared before finishing, so it covers only one return. When the flag is
        // unset (default false), MainActivity is started and the current activity stays open.
        if (SharedPref.getBoolean(mActivity, "IsFromAntivirusActivity", false)) {
            SharedPref.setBoolean(mActivity, "IsFromAntivirusActivity", false)
            mActivity.finish()
        } else {
            mActivity.startActivity(Intent(mActivity, MainActivity::class.java))
        }
        // Runs on both branches.
        CommonUtils.IS_VIRUS_INTERSTITIAL_IS_DISMISSED = true
        VirusDetectMainActivity.onResumeCalled = false
    }

    /**
     * Set once the date-and-time notice has been handled, so it is shown at most once per run.
     */
    var isBatteryInfoDialogShow = false

    /**
     * Before a deep (online) scan: when automatic date and time is off, asks the user to turn it
     * on, since the online check needs the correct time. Settings opens the system date settings.
     */
    fun setUpFixTimeDateDialogue(activity: Activity) {
        // Set before the check, so it turns true even when no dialog appears.
        isBatteryInfoDialogShow = true
        // A missing setting defaults to 1 and is treated as on.
        if (android.provider.Settings.Global.getInt(activity.contentResolver, android.provider.Settings.Global.AUTO_TIME, 1) == 1) return
        // Nothing here checks the setting again after the user comes back from the system
        // settings.
        MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.fix_time_date_title)
            .setMessage(R.string.fix_time_date_message)
            .setPositiveButton(R.string.settings) { _, _ ->
                activity.startActivity(Intent(android.provider.Settings.ACTION_DATE_SETTINGS))
            }
            .setNegativeButton(R.string.lbl_cancel, null)
            .show()
    }
}
