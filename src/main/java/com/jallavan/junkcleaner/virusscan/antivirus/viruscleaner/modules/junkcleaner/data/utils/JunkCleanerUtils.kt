/*
 * Drives the junk cleaner's dialogs and the screen changes that follow them. A stop prompt during
 * a scan leads to moveToBackScreen. A confirmation dialog deletes the chosen entries through
 * deleteFiles and deleteFile, then opens a timed progress dialog that ends in moveToNextScreen.
 * Before each navigation an interstitial is shown if one is cached, and the navigation runs inside
 * the ad callback. Shared state lives in the static junkFragmentDialog field, SharedPref flags,
 * the static ad holder and MyApp.mainViewModel.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.data.utils

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.AdCallBacks
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.AdConstantsClass
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.AdMobInterstitialAd
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.appcomponents.di.MyApp
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.StopVirusDialogBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.VirusDeleteDialogBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.allcommonfeatures.ui.activities.MainCommonListActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.data.VirusDetectUtils
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.homescreen.ui.activities.MainActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.activities.JunkCleanerMainActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.database.JunkRoomDataClass
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.database.JunkRoomViewModel
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.fragments.junkscanfragments.JunkScanFragment
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.CommonUtils
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.SharedPref
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object JunkCleanerUtils {
    /**
     * Holds the most recently built stop dialog. Both of its button listeners dismiss through this
     * field, so they act on whatever dialog it holds at click time, and it is never set back to
     * null.
     */
    var junkFragmentDialog: Dialog? = null
    fun stopJunkScanDialogue(activity: Activity, junkScanFragment: JunkScanFragment) {
        CommonUtils.setFireBaseEvents(activity, "Junk Scan Stop Dialog Showed")
        val binding = StopVirusDialogBinding.inflate(activity.layoutInflater)
        val alertDialog = MaterialAlertDialogBuilder(activity)
            .setView(binding.root).setCancelable(true).create()
        junkFragmentDialog = alertDialog
        // A transparent window background lets the layout's own shape show without the default
        // dialog frame.
        junkFragmentDialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // While a scan runs, the layout reads Cancel/Stop under an image header. After the scan it
        // is reused as a Yes/No prompt with a text header and no detail line.
        if (JunkScanFragment.isScanning) {
            binding.btnCancel.text = activity.resources.getString(R.string.lbl_cancel)
            binding.btnStop.text = activity.resources.getString(R.string.lbl_stop)
            binding.headerIV.visibility = View.VISIBLE
            binding.headerTV.visibility = View.GONE
        } else {
            binding.btnCancel.text = activity.resources.getString(R.string.lbl_no)
            binding.btnStop.text = activity.resources.getString(R.string.lbl_yes)
            binding.headerIV.visibility = View.GONE
            binding.headerTV.visibility = View.VISIBLE
            binding.headerTV.text = activity.resources.getString(R.string.msg_junk_clean_re)
            binding.titleMsgDetailsTV.visibility = View.GONE
            binding.titleMsgTV.text =
                activity.resources.getString(R.string.msg_are_you_sure_wa)
        }

        // Event On Cancel Button
        binding.btnCancel.setOnClickListener {
            CommonUtils.setFireBaseEvents(activity, "Junk Scan Cancel Button")
            junkFragmentDialog!!.dismiss()
        }

        // Event On Stop Button
        binding.btnStop.setOnClickListener {
            CommonUtils.setFireBaseEvents(activity, "Junk Scan Stop Button")
            // The dialog is dismissed first. With a cached interstitial, navigation waits for the
            // ad callback whatever Boolean it reports; otherwise it happens at once.
            junkFragmentDialog!!.dismiss()

            // Show Interstitial Ad Before Back from Scanning Screen
            if (AdConstantsClass.isAdInterstitialAvailable(activity)
                && AdMobInterstitialAd.zInterstitialAd != null
            ) {

                AdMobInterstitialAd.zShowInterstitialAd(activity, object : AdCallBacks {
                    override fun getAdCallBacks(value: Boolean) {
                        moveToBackScreen(activity)
                    }
                })
            } else {
                moveToBackScreen(activity)
            }
            // This runs right after the ad is asked to show, so the scan stops without waiting for
            // the ad's callback.
            junkScanFragment.stopScanning()
        }
        junkFragmentDialog!!.show()
    }

    // This Function is used to move from junk scanning screen
    private fun moveToBackScreen(activity: Activity) {
        // The flag marks entry from the junk cleaner activity. In that case it is cleared and the
        // current activity finishes to go back; otherwise MainActivity is started on top and this
        // activity is not finished.
        if (SharedPref.getBoolean(activity, "IsFromJunkCleanerActivity")) {
            SharedPref.setBoolean(activity, "IsFromJunkCleanerActivity", false)
            activity.finish()
        } else {
            activity.startActivity(Intent(activity, MainActivity::class.java))
        }
        // Both resets run on either branch.
        JunkCleanerMainActivity.onResumeCalled = false
        CommonUtils.IS_VIRUS_INTERSTITIAL_IS_DISMISSED = true
    }

    /**
     * Shows a blocking dialog whose progress runs for eight seconds, records which feature
     * finished through a SharedPref flag, then hands off to moveToNextScreen. It deletes nothing
     * itself.
     */
    fun showDialogWhenListIsEmpty(activity: Activity, isJunk: Boolean) {
        CommonUtils.setFireBaseEvents(activity, "Juk Scan Deleting Items Dialog Showed")
        var countDownTimer: CountDownTimer? = null
        val maxProgress = 100
        var currentProgress = 0
        val binding = VirusDeleteDialogBinding.inflate(activity.layoutInflater)
        val dialog = Dialog(activity)
        // No title, no cancelling by back or outside touch, and a match-parent window make this a
        // full-screen overlay until moveToNextScreen dismisses it.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // Dispatchers.Main posts this block, so the dialog shown below appears before the text,
        // animation and timer are set up.
        CoroutineScope(Dispatchers.Main).launch {
            // loading Interstitial Ad
            if (AdConstantsClass.isAdInterstitialAvailable(activity)) {

                // An interstitial is requested only when none is cached, so the ad shown when the
                // timer ends may come from this load. The load callback ignores its result.
                if (AdMobInterstitialAd.zInterstitialAd == null) {

                    AdMobInterstitialAd.zLoadInterstitialAdWithKey(
                        activity,
                        "Junk_Delete_File",
                        "Junk Delete Interstitial",
                        object : AdCallBacks {
                            override fun getAdCallBacks(value: Boolean) {
                            }
                        })
                }
            }
            binding.txtDeletingVirus.text =
                activity.resources.getString(R.string.deleting_junks)

            VirusDetectUtils.fragment_Value = activity.resources.getString(R.string.files_deleted_successfully)
            loadMainScanAnim(binding, binding.lavDelete)


            // isJunk decides the completion flag: JunkCleanMCV for junk, AntivirusMCV otherwise.
            if (isJunk) {
                SharedPref.setBoolean(activity, "JunkCleanMCV", true)
            } else {
                SharedPref.setBoolean(activity, "AntivirusMCV", true)
            }
            val totalTime: Long = 8000
            // 8000 / 100 gives an 80 ms interval, one tick per percent.
            val interval = totalTime / maxProgress
            countDownTimer = object : CountDownTimer(totalTime, interval) {
                override fun onTick(millisUntilFinished: Long) {
                    // The remaining time, counted in ticks, is subtracted from 100. With 4000 ms
                    // left, 4000 / 80 = 50, so progress shows 50; near 8000 ms left it shows about
                    // 0.
                    currentProgress = maxProgress - (millisUntilFinished / interval).toInt()
                    binding.circularProgress.setCurrentProgress(currentProgress)
                }

                override fun onFinish() {
                    CoroutineScope(Dispatchers.Main).launch() {
                        try {
                            // Show Interstitial Ad Before Move back
                            if (AdConstantsClass.isAdInterstitialAvailable(activity) && AdMobInterstitialAd.zInterstitialAd != null
                            ) {
                                AdMobInterstitialAd.zShowInterstitialAd(activity, object : AdCallBacks {
                                    override fun getAdCallBacks(value: Boolean) {
                                        // countDownTimer was assigned before start(), so it is
                                        // non-null here. It is passed along so the finished timer
                                        // is cancelled together with the dialog.
                                        moveToNextScreen(activity, dialog, countDownTimer!!)
                                    }
                                })
                            } else {
                                moveToNextScreen(activity, dialog, countDownTimer!!)
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
            }
            countDownTimer!!.start()
        }
        dialog.show()
    }

    // Opens the result list screen and closes the delete dialog
    private fun moveToNextScreen(
        activity: Activity,
        dialog: Dialog,
        countDownTimer: CountDownTimer
    ) {
        // Before the list activity starts, the shared view model is set to the junk-cleaner
        // fragment type and the success message is stored, so both are in place when the list
        // screen opens. The current activity is finished, then the dialog and timer are released.
        activity.finish()
        val intent = Intent(activity, MainCommonListActivity::class.java)
        MyApp.mainViewModel.updateFragmentType("IS_JUNK_CLEANER_ACTIVE")
        VirusDetectUtils.fragment_Value = activity.resources.getString(R.string.files_deleted_successfully)
        activity.startActivity(intent)
        activity .finish()
        dialog.dismiss()
        countDownTimer.cancel()
    }

    // Plays the delete animation
    private fun loadMainScanAnim(binding: VirusDeleteDialogBinding, animation: LottieAnimationView) {
        // Both the JSON file and its images folder are asset paths, so they must exist under
        // assets for the animation to render.
        animation.setAnimation("lottie/a101/data.json")
        animation.setImageAssetsFolder("lottie/a101/images")
        animation.playAnimation()
    }

    /**clean cache Code*/
    fun showDeletedItemDialogue(activity: Activity, vm: JunkRoomViewModel,  list: List<JunkRoomDataClass>) {
        // Reuses the stop-dialog layout as a Yes/No confirmation. Yes deletes the listed entries
        // on the IO dispatcher and opens the progress dialog only when every entry was removed.
        val binding = StopVirusDialogBinding.inflate(activity.layoutInflater)
        val dialog = MaterialAlertDialogBuilder(activity)
            .setView(binding.root).setCancelable(true).create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.headerIV.visibility = View.VISIBLE
        binding.headerTV.visibility = View.GONE
        binding.titleMsgTV.text = activity.resources.getString(R.string.these_items_will_be_delete_permanently_do_you_agree)
        binding.titleMsgDetailsTV.visibility = View.GONE
        binding.btnCancel.text = activity.resources.getString(R.string.lbl_no)
        binding.btnStop.text = activity.resources.getString(R.string.lbl_yes)


        binding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        binding.btnStop.setOnClickListener {
            dialog.dismiss()
            try {
                // Launch a coroutine to delete files asynchronously
                CoroutineScope(Dispatchers.IO).launch {
                    // deleteFiles calls its callbacks synchronously on this IO thread, so showing
                    // the progress dialog needs a switch back to Main.
                    deleteFiles(activity, vm,list) { filesDeleted ->
                        if (filesDeleted) {
                            CoroutineScope(Dispatchers.Main).launch {
                                showDeleteProgressDialog( activity)
                            }
                        }
                    }
                }

            } catch (e: Exception) {
                Log.d("_Update_Clean_CacheSize", "showDeletedItemDialogue: error: ${e.message}")
            }

        }
        dialog.show()
    }

    // This Function is used to delete files
    private fun deleteFiles(
        activity: Activity, vm: JunkRoomViewModel,
        fileList: List<JunkRoomDataClass>,
        callback: (Boolean) -> Unit
    ) {
        try {
            // Only successful deletions are counted. The callback fires once, with true, when the
            // count reaches the list size. A failed item or an empty list means it never fires and
            // no progress dialog appears.
            var deletedFilesCount = 0 // Counter to track the number of deleted files

            for (file in fileList) {
                // In the trailing lambda, each path is stored under DELETED_FILE_PATH, so that key
                // ends up holding the last one processed, and the matching Room row is removed.
                // deleteFile calls this before deleting, so both happen whether or not the file is
                // then removed.
                deleteFile(file.filePath, { deleted ->
                    if (deleted) {
                        deletedFilesCount++

                        // Check if all files have been deleted
                        if (deletedFilesCount == fileList.size) {
                            // All files have been deleted, execute the callback
                            callback(true)
                        }
                    }
                }){deletePath->
                    SharedPref.setString(activity, "DELETED_FILE_PATH", deletePath)
                    vm.deleteJunkDataByFilePath(deletePath)
                }
            }
        } catch (e: Exception) {
        }
    }

    // This Function is used to delete files from path
    private fun deleteFile(filePath: String, callback: (Boolean) -> Unit, deletedPath:(String)-> Unit) {
        try {
            val file = File(filePath)
            var deletePath = file.toString()
            // The path is reported before deletion, so callers receive it even when
            // deleteRecursively then fails or throws.
            deletedPath(deletePath)
            // A residual item is a whole folder, so its contents go with it.
            val deleted = file.deleteRecursively()
            // Kotlin's deleteRecursively returns true only if nothing under the path remains, and
            // it counts a path that is already missing as deleted.
            callback(deleted)
        } catch (e: Exception) {
        }
    }

    // This Function is used to launch dialogue to delete items from storage
    private fun showDeleteProgressDialog(activity: Activity){
        // Follows the same eight-second, 80 ms-tick flow as showDialogWhenListIsEmpty, but always
        // sets JunkCleanMCV and guards the final show().
        var countDownTimer: CountDownTimer? = null
        val maxProgress = 100
        var currentProgress = 0
        val deleteFragBinding = VirusDeleteDialogBinding.inflate(activity.layoutInflater)
        val deleteFragDialog = Dialog(activity)
        deleteFragDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        deleteFragDialog.setContentView(deleteFragBinding.root)
        deleteFragDialog.setCancelable(false)
        deleteFragDialog.setCanceledOnTouchOutside(false)
        deleteFragDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        deleteFragDialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        loadMainScanAnim(deleteFragBinding, deleteFragBinding.lavDelete)
        // This ad preload runs synchronously before the timer coroutine, unlike the one inside the
        // coroutine of showDialogWhenListIsEmpty.
        if (AdConstantsClass.isAdInterstitialAvailable(activity)) {

            if (AdMobInterstitialAd.zInterstitialAd == null) {

                AdMobInterstitialAd.zLoadInterstitialAdWithKey(activity, "Junk_Delete_File", "Junk Delete Interstitial", object : AdCallBacks {
                    override fun getAdCallBacks(value: Boolean) {

                    }
                })
            }}
        SharedPref.setBoolean(activity, "JunkCleanMCV", true)
        CoroutineScope(Dispatchers.Main).launch() {
            deleteFragBinding.txtDeletingVirus.text = activity.resources.getString(R.string.deleting_junks)
            loadMainScanAnim(deleteFragBinding, deleteFragBinding.lavDelete)
            val totalTime: Long = 8000
            val interval = totalTime / maxProgress
            countDownTimer = object : CountDownTimer(totalTime, interval) {
                override fun onTick(millisUntilFinished: Long) {
                    currentProgress = maxProgress - (millisUntilFinished / interval).toInt()
                    deleteFragBinding.circularProgress.setCurrentProgress(currentProgress)
                }
                override fun onFinish() {
                    CoroutineScope(Dispatchers.Main).launch() {
                        try {
                            // Show Interstitial Ad Before Move back
                            if (AdConstantsClass.isAdInterstitialAvailable(activity) && AdMobInterstitialAd.zInterstitialAd != null
                            ) {
                                AdMobInterstitialAd.zShowInterstitialAd(activity, object : AdCallBacks {
                                    override fun getAdCallBacks(value: Boolean) {
                                        moveToNextScreen(activity, deleteFragDialog, countDownTimer!!)
                                    }
                                })
                            } else {
                                moveToNextScreen(activity, deleteFragDialog, countDownTimer!!)
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
            }
            countDownTimer!!.start()
        }
        // The dialog shows only if the activity is not finishing and the dialog window already has
        // a decor view. Otherwise it stays hidden, but the timer started in the coroutine still
        // runs and navigates when it finishes.
        if (!activity.isFinishing) {
            if (deleteFragDialog.window != null && deleteFragDialog.window!!.peekDecorView() != null) {
                deleteFragDialog.show()
            }
        }
    }
}
