/*
 * Collects shared helpers in one singleton: battery readouts, the delete-progress, scan-type, info
 * and exit-rating dialogs, outbound store and policy links, installed-app lists, storage
 * permission checks, file copying with progress, size formatting, remote-config lookups and disk
 * usage figures. Most methods stand alone and take the calling Activity or Context, building a new
 * Dialog, Intent or coroutine on each call. Shared state lives in the mutable fields here and in
 * outside holders such as CommonList, VirusDetectUtils.fragment_Value, SharedPref keys and
 * MyApp.mainViewModel, which these methods write. Background work runs in new CoroutineScope
 * instances on Dispatchers.IO, with view updates moved to Dispatchers.Main. The two remote-config
 * readers then block their caller with runBlocking until a callback answers.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.airbnb.lottie.LottieAnimationView
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.AdCallBacks
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.AdConstantsClass
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.AdMobInterstitialAd
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.nativeads.AdManagerNativeAd
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.appcomponents.di.MyApp
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.AntivirusInfoLayoutBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.ExitBottomDialogBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.ScanningAntivirusDialogBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.VirusDeleteDialogBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.allcommonfeatures.ui.activities.MainCommonListActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.data.VirusDetectUtils
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.deepcleanmedia.data.model.FileTypeCleaner
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.deepcleanmedia.data.model.TrashFileCleaner
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.text.DecimalFormat
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.math.log10
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * A singleton, so its fields live for the whole process and are shared by every caller; the
 * boolean flags keep their values across screens until something resets them.
 */
@SuppressLint("StaticFieldLeak")
object CommonUtils {

    // DiskStatus reads the sizes once when built, so a fresh one is read for each figure shown.
    private val diskStat: DiskStatus
        get() = DiskStatus()
    /**
     * Holds a single space, not an empty string, so any code that compares against it must match
     * that space.
     */
    const val STRING_EMPTY = " "
    const val SYMBOL_HYPHEN = "-"
    /**
     * Mutable and process-wide: it starts with this value, any caller can reassign it, and its
     * current value is whatever was written last.
     */
    var PlayStoreOrSystemApps = "PLayStoreApps"
    /**
     * Each of these four keys has a value equal to its own name.
     */
    const val isJunkFragmentFromService = "isJunkFragmentFromService"
    const val isBatteryInfoFragmentFromService = "isBatteryInfoFragmentFromService"
    const val isVirusFragmentFromService = "isVirusFragmentFromService"
    const val isAppFragmentFromService = "isAppFragmentFromService"
    /**
     * Display labels returned by getHealthResultString and getPlugTypeResultString; changing a
     * value changes the text users see.
     */
    const val OVERVOLTAGE = "Over Voltage"
    const val DEAD = "Dead"
    const val OVERHEAT = "Over Heat"
    const val GOOD = "Good"
    const val USB = "USB"
    const val AC = "AC"
    const val FAILURE = "Failure"
    const val UNKNOWN_VALUE = "Unknown"
    /**
     * Log tag used by updateAppLatestVersion, both copyFile overloads and findFilesAndFolders.
     */
    const val TAG = "_Is_Common_Utils_"
    /**
     * Starts false. Within this object it is only ever set to false, from the LorleBex dialog's
     * action callback, and while it is false both scan cards skip that dialog.
     */
    var isLorleBexShowForFirstTime = false
    var IS_VIRUS_INTERSTITIAL_IS_DISMISSED = false

    /**
     * Returns the result of the health status of the device's battery
     *
     * @param health health value as provided from the battery intent
     * @return resulting String to be displayed on screen
     */
    fun getHealthResultString(health: Int): String {
        // Maps each listed health constant to one label; any value not listed, such as
        // BATTERY_HEALTH_COLD, falls through to UNKNOWN_VALUE.
        return when (health) {
            BatteryManager.BATTERY_HEALTH_OVERHEAT -> OVERHEAT
            BatteryManager.BATTERY_HEALTH_DEAD -> DEAD
            BatteryManager.BATTERY_HEALTH_GOOD -> GOOD
            BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> OVERVOLTAGE
            BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE -> FAILURE
            else -> UNKNOWN_VALUE
        }
    }

    /**
     * Returns the current plug status of the device
     *
     * @param plugged plugged value as provided from the battery intent
     * @return resulting String to be displayed on screen
     */
    fun getPlugTypeResultString(plugged: Int): String {
        // Only USB and AC are recognised; any other value, including 0 when the device runs on
        // battery or the wireless charging code, returns UNKNOWN_VALUE.
        return when (plugged) {
            BatteryManager.BATTERY_PLUGGED_USB -> USB
            BatteryManager.BATTERY_PLUGGED_AC -> AC
            else -> UNKNOWN_VALUE
        }
    }

    /**
     * Returns the current battery percentage of the device
     *
     * @param context the application context
     * @return current battery percentage
     */
    fun getBatteryPercentage(context: Context): Int {
        // Passing a null receiver returns the last sticky ACTION_BATTERY_CHANGED broadcast at once
        // without registering anything, so there is nothing to unregister afterwards.
        val batteryStatus: Intent? =
            context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        val level = batteryStatus?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
        val scale = batteryStatus?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
        // Scales level to a percentage: level 45 with scale 100 gives 0.45 * 100 = 45, and toInt
        // drops any fraction, so level 2 of scale 3 gives 66.
        return ((level / scale.toFloat()) * 100).toInt()
    }

    /**
     * Estimates the remaining battery time of the device
     *
     * @param batteryPercentage the current battery percentage in Integer
     * @return remaining time formatted as hours and minutes
     */
    fun estimateRemainingTime(batteryPercentage: Int): String {
        val maxUsageTimeMinutes =
            180 // Assume maximum usage time is 3 hours (180 minutes)

        val batteryLevelFraction = batteryPercentage / 100f
        // Linear in the percentage: 75 gives 0.75 * 180 = 135 minutes, which the next lines split
        // into 2 h 15 min; 0 gives 0 h 0 min.
        val remainingTimeMinutes = (batteryLevelFraction * maxUsageTimeMinutes).toInt()

        val hours = remainingTimeMinutes / 60
        val minutes = remainingTimeMinutes % 60

        return "$hours h $minutes min"
    }

    /**
     * Shows the full-screen deleting-progress dialog for the screen named by `from`. When the
     * countdown ends, it opens MainCommonListActivity and finishes this activity.
     */
    fun deleteAnimationDialog(activity: Activity, from: String) {
        // Countdown length in milliseconds handed to startDeleteAnimation; 8000 unless one of the
        // deep-clean branches below lowers it to 6000.
        var time: Long = 8000
        val binding: VirusDeleteDialogBinding =
            VirusDeleteDialogBinding.inflate(activity.layoutInflater)
        // A new Dialog is built on every call, so calling this twice stacks two separate
        // full-screen dialogs.
        val mDialog = Dialog(activity)
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDialog.setContentView(binding.root)
        mDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mDialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // Branches match the exact string in from; an unmatched value takes the else branch, which
        // sets only the on-screen text and leaves VirusDetectUtils.fragment_Value as it was.
        when (from) {
            "DeepImagesFragment" -> {
                // The deep-clean branches shorten the countdown to 6000 ms and put the same result
                // message both in the shared VirusDetectUtils.fragment_Value and on screen.
                time = 6000
                VirusDetectUtils.fragment_Value =
                    activity.resources.getString(R.string.images_delete_successfully)
                binding.txtDeletingVirus.text =
                    activity.resources.getString(R.string.images_delete_successfully)
            }

            "NotificationsMessage" -> {
                binding.txtDeletingVirus.text =
                    activity.resources.getString(R.string.please_wait_while_we_securely_delete_your_data)

                binding.txtDeletingVirus.text =
                    activity.resources.getString(R.string.messages_deleted_successfully)
                // Preloads an interstitial while the dialog runs, only when ads are allowed and
                // AdMobInterstitialAd holds none yet; the AdCallBacks object passed overrides
                // nothing.
                if (AdConstantsClass.isAdInterstitialAvailable(activity)) {
                    if (AdMobInterstitialAd.zInterstitialAd == null) {
                        AdMobInterstitialAd.zLoadInterstitialAdWithKey(
                            activity,
                            "Large_File_Clean_FILE",
                            "Notification Cleaner Interstitial",
                            object : AdCallBacks {}
                        )
                    }
                }
            }

            "DuplicateImages" -> {
                // Writes DuplicatesMCV as true in SharedPref; nothing in this object sets it back.
                SharedPref.setBoolean(activity, "DuplicatesMCV", true)
                VirusDetectUtils.fragment_Value =
                    activity.resources.getString(R.string.deleting_duplicate_images)
                binding.txtDeletingVirus.text =
                    activity.resources.getString(R.string.deleting_duplicate_images)
                if (AdConstantsClass.isAdInterstitialAvailable(activity)) {
                    if (AdMobInterstitialAd.zInterstitialAd == null) {
                        AdMobInterstitialAd.zLoadInterstitialAdWithKey(
                            activity,
                            "Duplicate_Photo_Clean_File",
                            "Duplicate Photo Cleaner Interstitial",
                            object : AdCallBacks {}
                        )
                    }
                }
            }

            "DeepAudiosFragments" -> {
                time = 6000
                VirusDetectUtils.fragment_Value =
                    activity.resources.getString(R.string.audio_delete_successfully)
                binding.txtDeletingVirus.text =
                    activity.resources.getString(R.string.audio_delete_successfully)
            }

            "DeepVideosFragment" -> {
                time = 6000
                VirusDetectUtils.fragment_Value =
                    activity.resources.getString(R.string.video_delete_successfully)
                binding.txtDeletingVirus.text =
                    activity.resources.getString(R.string.video_delete_successfully)
            }

            "DeepTrashFragments" -> {
                time = 6000
                VirusDetectUtils.fragment_Value =
                    activity.resources.getString(R.string.files_deleted_successfully)
                binding.txtDeletingVirus.text =
                    activity.resources.getString(R.string.files_deleted_successfully)
            }

            "DeepTrashRestoreFragments" -> {
                time = 6000
                VirusDetectUtils.fragment_Value =
                    activity.resources.getString(R.string.files_restored_successfully)
                binding.txtDeletingVirus.text =
                    activity.resources.getString(R.string.files_restored_successfully)
            }

            "ManageApps" -> {
                // Resets the uninstall flag to false and sets McvManageApps to true before the
                // result text is shown.
                SharedPref.setBoolean(
                    activity,
                    "IS_APPLICATION_UNINSTALLED_FROM_OUR_APP",
                    false
                )
                SharedPref.setBoolean(activity, "McvManageApps", true)
                VirusDetectUtils.fragment_Value =
                    activity.resources.getString(R.string.app_uninstall_success)
                binding.txtDeletingVirus.text =
                    activity.resources.getString(R.string.app_uninstall_success)
                if (AdConstantsClass.isAdInterstitialAvailable(activity)) {
                    if (AdMobInterstitialAd.zInterstitialAd == null) {
                        AdMobInterstitialAd.zLoadInterstitialAdWithKey(
                            activity,
                            "Uninstall_Apps_File",
                            "Uninstall Apps Interstitial",
                            object : AdCallBacks {}
                        )
                    }
                }
            }

            "LargeFiles" -> {
                // Here the stored value is the finished message, while the dialog itself shows the
                // in-progress text instead.
                VirusDetectUtils.fragment_Value =
                    activity.resources.getString(R.string.large_files_deleted_successfully)
                binding.txtDeletingVirus.text =
                    activity.resources.getString(R.string.large_files_deleting)

                if (AdConstantsClass.isAdInterstitialAvailable(activity)) {
                    if (AdMobInterstitialAd.zInterstitialAd == null) {
                        AdMobInterstitialAd.zLoadInterstitialAdWithKey(
                            activity,
                            "Large_File_Clean_FILE",
                            "Large File Cleaner Interstitial",
                            object : AdCallBacks {}
                        )
                    }
                }
            }

            else -> {
                // Generic text for virus deletion and for any unrecognised from value; the
                // countdown keeps its 8000 ms default.
                binding.txtDeletingVirus.text =
                    activity.resources.getString(R.string.deleting_affected_files)
            }
        }

        // run the delete progress countdown and animation on the main thread
        CoroutineScope(Dispatchers.Main).launch {
            // Dispatchers.Main posts this block rather than running it inline, so mDialog.show()
            // below runs first and the animation starts on a dialog that is already showing.
            val duration = Ref.LongRef()
            duration.element = time
            // Each call gets fresh Ref boxes: the LongRef carries the chosen time, while the
            // ObjectRef starts as null and the IntRef as 0.
            startDeleteAnimation(binding, duration, 100, Ref.ObjectRef(), Ref.IntRef(), activity, mDialog)
        }
        mDialog.show()
    }

    /**
     * Ends the delete flow by setting the shared view model's fragment type, opening
     * MainCommonListActivity, then closing the dialog and cancelling the timer before finishing.
     * Dismissing before finish keeps the dialog's window from staying attached to a finishing
     * activity, and cancelling stops the timer's callbacks from reaching the finished screen.
     */
    internal fun moveToBackScreen(
        activity: Activity,
        mDialog: Dialog,
        countDownTimer: CountDownTimer
    ) {
        val intent = Intent(activity, MainCommonListActivity::class.java)
        // Set before startActivity, so the value is already in place when the new activity is
        // created, whichever delete source led here.
        MyApp.mainViewModel.updateFragmentType("IS_MANAGE_APP_ACTIVE")
        activity.startActivity(intent)
        mDialog.dismiss()
        countDownTimer.cancel()
        activity.finish()
    }

    internal fun loadMainScanAnim(binding: VirusDeleteDialogBinding, loadingAnim: LottieAnimationView) {
        // setImageAssetsFolder tells Lottie where the images referenced by the JSON live, so both
        // asset paths must move together if the folder is renamed.
        loadingAnim.setAnimation("lottie/a101/data.json")
        loadingAnim.setImageAssetsFolder("lottie/a101/images")
        loadingAnim.playAnimation()
    }

    /**
     * Shows the bottom sheet for choosing smart or deep scan. Both cards open the scan screen
     * (VirusDetectMainActivity) in their mode; deep scan needs a working internet connection.
     */
    fun setAntivirusDialogue(activity: Activity, activityName: Class<*>) {
        var binding = ScanningAntivirusDialogBinding.inflate(activity.layoutInflater)
        val mDialog = Dialog(activity)
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back and outside taps both close this dialog, unlike antivirusInfoDialog, which ignores
        // outside taps.
        mDialog.setCancelable(true)
        mDialog.setContentView(binding.root)
        mDialog.setCanceledOnTouchOutside(true)

        mDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // copyFrom keeps the window's existing attributes, and only width, height and bottom
        // gravity are replaced before the params are assigned back.
        val wmlp = WindowManager.LayoutParams()
        wmlp.copyFrom(mDialog.window!!.attributes)
        wmlp.width = ViewGroup.LayoutParams.MATCH_PARENT
        wmlp.height = ViewGroup.LayoutParams.MATCH_PARENT
        wmlp.gravity = Gravity.BOTTOM

        mDialog.window!!.attributes = wmlp
        mDialog.setContentView(binding.root)

        // The native ad slot is filled only when the interstitial-availability check passes;
        // otherwise the ad and shimmer views stay as inflated.
        if (AdConstantsClass.isAdInterstitialAvailable(activity))
            AdManagerNativeAd.loadAndShowNativeAd(
                activity,
                binding.nativeAdFL,
                binding.shimmerViewContainer,
                binding.mainShimmerCV,
                R.layout.native_ad_with_media_,
                activity.resources.getString(R.string.Antivirus_Dialog_Screen_Native),
                true
            )
        // Closes without navigating anywhere and logs the dismissal event.
        binding.cancelBtn.setOnClickListener {
            mDialog.dismiss()
            setFireBaseEvents(activity, "Virus Type Dialog Dismissed Button")
        }

        binding.antivirusCv.setOnClickListener {
            // The IO coroutine only reads the first-use flag; every view and navigation call is
            // moved back to Dispatchers.Main, since dialogs and activities must be touched on the
            // main thread.
            CoroutineScope(Dispatchers.IO).launch {
                // On the first use, the LorleBex dialog is shown before navigating. Its `action`
                // callback clears the flag so later taps go straight to the scan screen.
                if (isLorleBexShowForFirstTime) {
                    launch(Dispatchers.Main) {
                        // Navigation sits in actionOnCompleteAd, so the scan screen opens only
                        // once LorleBexAds invokes that callback.
                        LorleBexAds.setUpLorleBexDialog(
                            activity,
                            action = {
                                isLorleBexShowForFirstTime = false
                            },
                            actionOnCompleteAd = {
                                activity.startVirusDetectFromDialog(mDialog)
                            })
                    }
                } else {
                    launch(Dispatchers.Main) {
                        // Without the first-use flag the scan screen opens straight away through
                        // startVirusDetectFromDialog, which is also handed mDialog.
                        activity.startVirusDetectFromDialog(mDialog)
                    }
                }
            }
        }

        binding.deepScanCv.setOnClickListener {
            CoroutineScope(Dispatchers.IO).launch {
                if (isLorleBexShowForFirstTime) {
                    launch(Dispatchers.Main) {
                        LorleBexAds.setUpLorleBexDialog(
                            activity,
                            action = {
                                isLorleBexShowForFirstTime = false
                            },
                            actionOnCompleteAd = {
                                if (!VirusDetectUtils.isBatteryInfoDialogShow) {
                                    VirusDetectUtils.setUpFixTimeDateDialogue(activity)
                                }
                                CoroutineScope(Dispatchers.IO).launch {
                                    antivirusDialogueDeepScan(activity, mDialog)
                                }
                            })
                    }
                } else {
                    // The time-and-date dialog is posted to Main while
                    // antivirusDialogueNetworkCheck runs at once on this IO coroutine, so the two
                    // proceed side by side; this path calls the network check, whereas the
                    // first-use path calls antivirusDialogueDeepScan.
                    if (!VirusDetectUtils.isBatteryInfoDialogShow) {
                        launch(Dispatchers.Main) {
                            VirusDetectUtils.setUpFixTimeDateDialogue(activity)
                        }
                    }
                    antivirusDialogueNetworkCheck(activity, mDialog)
                }
            }
        }
        binding.antivirusInfoBtn.setOnClickListener {
            setFireBaseEvents(activity, "Virus Type Dialog Smart Info Button")
            // Both info buttons reuse antivirusInfoDialog with their own title and message strings
            // and log which one was tapped.
            var smartScan =
                activity.resources.getString(R.string.lbl_smart_scan)
            var smartInfo =
                activity.resources.getString(R.string.smart_scan_message)
            antivirusInfoDialog(
                activity, smartScan,
                smartInfo,
            )
        }
        binding.deepScanInfoBtn.setOnClickListener {
            setFireBaseEvents(activity, "Virus Type Dialog Deep Info Button")
            var smartScan =
                activity.resources.getString(R.string.lbl_deep_scan)
            var smartInfo =
                activity.resources.getString(R.string.deep_scan_message)
            antivirusInfoDialog(
                activity, smartScan,
                smartInfo,
            )
        }
        mDialog.show()
    }

    /**
     * Shows a title and message in a full-width, content-height dialog that closes with back or
     * the okay button but not by tapping outside.
     */
    fun antivirusInfoDialog(activity: Activity, title: String, msg: String) {
        val binding: AntivirusInfoLayoutBinding =
            AntivirusInfoLayoutBinding.inflate(activity.layoutInflater)
        val mDialog = Dialog(activity)
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDialog.setCancelable(true)
        mDialog.setContentView(binding.root)
        mDialog.setCanceledOnTouchOutside(false)

        mDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mDialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Forced to left-to-right whatever the saved language, unlike views passed through
        // changeLayoutDirection.
        binding.root.layoutDirection = View.LAYOUT_DIRECTION_LTR
        binding.infoTitleTv.text = title
        binding.infoDetailsTv.text = msg
        binding.infoOkayBtn.setOnClickListener {
            // Any exception from dismiss or show is swallowed, so a dialog whose activity is gone
            // fails to close or appear without crashing the app.
            try {
                mDialog.dismiss()
            } catch (e: Exception) {
            }
        }
        try {
            mDialog.show()
        } catch (e: Exception) {
        }
    }

    fun shareApp(activity: Activity) {
        // Plain-text send whose message joins the app_name string with a store link built from
        // this app's package name, so the link follows the installed package id.
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Check out this app!")
        shareIntent.putExtra(
            Intent.EXTRA_TEXT, "I found a best " + activity.resources.getString(R.string.app_name)
                    + " app from the Google Play Store download it to clean your phone: https://play.google.com/store/apps/details?id=" + activity.packageName
        )
        // createChooser shows the picker every time rather than going to a remembered default app.
        activity.startActivity(Intent.createChooser(shareIntent, "Share using"))
    }

    fun showMoreApps(activity: Activity) {
        val intentForMore = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")
        )
        intentForMore.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // If no activity handles the first intent, the same URL is retried without the added flag;
        // an ActivityNotFoundException from that second call is not caught.
        try {
            activity.startActivity(intentForMore)
        } catch (ignore: ActivityNotFoundException) {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")
                )
            )
        }
    }

    /**
     * Checks Play for an update. If the available version code is above the installed one, it opens
     * the store listing; otherwise, or on failure, it shows the up-to-date toast.
     */
    fun updateAppLatestVersion(activity: Activity) {
        val packageName: String = activity.packageName
        // link to the app
        val appPackageName =
            "https://play.google.com/store/apps/details?id=$packageName"
        // Fallback version code, kept only when the package lookup throws NameNotFoundException;
        // otherwise it is replaced by the installed versionCode.
        var installedVersionCode = 2006
        try {
            val currentVersionCode: Int = activity.packageManager.getPackageInfo(packageName, 0).versionCode
            installedVersionCode = currentVersionCode
        } catch (e: PackageManager.NameNotFoundException) {
        }

        val appUpdateManager: AppUpdateManager =
            AppUpdateManagerFactory.create(activity)
        // appUpdateInfo is an asynchronous task whose results arrive through the listeners below,
        // so this method returns before any toast or store page appears.
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        Log.d(TAG, "updateAppLatestVersion: " + appUpdateInfoTask.addOnFailureListener { })
        appUpdateInfoTask
            .addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
                Log.d(TAG, "updateAppLatestVersion: ")

                // a newer version than the installed one is available on the store
                if (appUpdateInfo.availableVersionCode() > installedVersionCode) {
                    // For example, 15 available against 14 installed opens the store listing,
                    // while equal codes fall to the toast.
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(appPackageName)))
                } else {
                    Toast.makeText(activity, "App is up to date", Toast.LENGTH_SHORT).show()
                }

            }
        // A failed check shows the same up-to-date toast as a successful check with no newer
        // version, so the user sees no difference between the two.
        appUpdateInfoTask.addOnFailureListener {
            Toast.makeText(activity, "App is up to date", Toast.LENGTH_SHORT).show()
        }
    }

    fun launchPrivacyPolicyUrl(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data =
            Uri.parse("https://sites.google.com/view/exampledev/privacy-policy")

        // Checking for a handler first means a device with no app for the link gets a toast
        // instead of an ActivityNotFoundException.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            // Handle the case where no activity can handle this intent
            Toast.makeText(context, "No app found to handle the request", Toast.LENGTH_SHORT).show()
        }
    }

    fun addToolBarSection(activity: Activity, toolbar: Toolbar) {
        // This cast throws ClassCastException for an Activity that is not an AppCompatActivity;
        // once it succeeds Kotlin smart-casts activity, which is why the next lines can call
        // setSupportActionBar.
        activity as AppCompatActivity
        activity.setSupportActionBar(toolbar)
        // Together these two flags show the up arrow in the toolbar.
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        activity.supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    /**
     * show the exit bottom dialog
     */
    fun exitDialog(
        activity: Activity,
        starValueModel: MainViewModel,
        viewLifecycleOwner: LifecycleOwner
    ) {
        val mBinding = ExitBottomDialogBinding.inflate(activity.layoutInflater)


        // One slot per star, 1 after that star was filled by a tap and 0 otherwise; each listener
        // uses its own slot to tell a second tap on the same star from a first one, and the higher
        // stars also set the lower slots to 1.
        var star1Value = 0
        var star2Value = 0
        var star3Value = 0
        var star4Value = 0
        var star5Value = 0

        val mDialog = Dialog(activity)
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // requestWindowFeature must come before content is set, since window features are fixed
        // once content exists.
        mDialog.window!!.setContentView(mBinding.root)
        mDialog.setCanceledOnTouchOutside(true)
        mDialog.setCancelable(true)
        mDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mDialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // show the dialog at the bottom of the screen
        mDialog.window!!.setGravity(Gravity.BOTTOM)
        setFireBaseEvents(activity, "Exit Dialog Showed")


        // finishAffinity finishes this activity and the ones below it in the task that share its
        // affinity.
        mBinding.btnExit.setOnClickListener {
            setFireBaseEvents(activity, "Exit Dialog Yes Click")
            activity.finishAffinity()
        }

        // Starts rotate_animation on star5 as soon as the dialog is built; whether it repeats is
        // set in that resource.
        val rotateAnim =
            AnimationUtils.loadAnimation(
                activity,
                R.anim.rotate_animation
            )
        mBinding.star5.startAnimation(rotateAnim)

        // Observed with viewLifecycleOwner rather than the dialog, so the observer lasts as long
        // as that owner, not only while the dialog is open. btnRateUs gets a listener only once
        // the rating is 1 to 5; each new value replaces the previous listener, and any other value
        // leaves the last one in place.
        starValueModel.rattingValue.observe(
            viewLifecycleOwner
        ) { ratingValue ->
            //observe star value changes: ratings below 5 open the feedback dialog, 5 stars open the store review

            when (ratingValue) {
                1, 2, 3, 4 -> {
                    // Ratings 1 to 4 open the feedback dialog, and 5 opens the review link; both
                    // branches mark userAddRatting true in SharedPref and close the dialog.
                    mBinding.btnRateUs.setOnClickListener {
                        setFireBaseEvents(activity, "Ratting From 1 To 4")
                        AppRattingObj.feedBackDialog(activity)
                        mDialog.dismiss()
                        SharedPref.setBoolean(activity, "userAddRatting", true)
                    }
                }

                5 -> {
                    mBinding.btnRateUs.setOnClickListener {
                        setFireBaseEvents(activity, "5 Star Ratting")
                        AppRattingObj.reviewsLink(activity)
                        SharedPref.setBoolean(activity, "userAddRatting", true)
                        mDialog.dismiss()
                    }
                }
            }
        }

        mBinding.star1.setOnClickListener {

            // The rating is set to 1 on every star1 tap, before the check, so it stays 1 even when
            // the tap clears all stars. Because stars 2 to 5 set star1Value to 1, tapping star1
            // after choosing, say, 3 stars takes the clearing branch and does not select one star.
            starValueModel.updateRatingValue(1)
            if (star1Value == 1) {
                mBinding.star1.setImageResource(R.drawable.fill_star_gray_img)
                mBinding.star2.setImageResource(R.drawable.fill_star_gray_img)
                mBinding.star3.setImageResource(R.drawable.fill_star_gray_img)
                mBinding.star4.setImageResource(R.drawable.fill_star_gray_img)
                mBinding.star5.setImageResource(R.drawable.fill_star_gray_img)
                star1Value = 0
                star2Value = 0
                star3Value = 0
                star4Value = 0
                star5Value = 0
            } else {
                mBinding.star1.setImageResource(R.drawable.star_fill)
                mBinding.star2.setImageResource(R.drawable.fill_star_gray_img)
                mBinding.star3.setImageResource(R.drawable.fill_star_gray_img)
                mBinding.star4.setImageResource(R.drawable.fill_star_gray_img)
                mBinding.star5.setImageResource(R.drawable.fill_star_gray_img)
                star1Value += 1
                star2Value = 0
                star3Value = 0
                star4Value = 0
                star5Value = 0
            }
        }

        mBinding.star2.setOnClickListener {
            // A repeat tap on star2 steps back to one star, with rating 1 and star1 left filled; a
            // first tap fills stars 1 and 2 and sets rating 2.
            if (star2Value == 1) {
                star2Value = 0
                star1Value = 1
                star3Value = 0
                star4Value = 0
                star5Value = 0

                starValueModel.updateRatingValue(1)
                mBinding.star2.setImageResource(R.drawable.fill_star_gray_img)
                mBinding.star3.setImageResource(R.drawable.fill_star_gray_img)
                mBinding.star4.setImageResource(R.drawable.fill_star_gray_img)
                mBinding.star5.setImageResource(R.drawable.fill_star_gray_img)
            } else {
                mBinding.star1.setImageResource(R.drawable.star_fill)
                mBinding.star2.setImageResource(R.drawable.star_fill)
                mBinding.star3.setImageResource(R.drawable.fill_star_gray_img)
                mBinding.star4.setImageResource(R.drawable.fill_star_gray_img)
                mBinding.star5.setImageResource(R.drawable.fill_star_gray_img)
                star2Value += 1
                star1Value = 1
                star3Value = 0
                star4Value = 0
                star5Value = 0

                starValueModel.updateRatingValue(2)
            }
        }


        mBinding.star3.setOnClickListener {
            // Same pattern one step up: tapping star3 and then star3 again grays stars 3 to 5 and
            // leaves rating 2 with stars 1 and 2 filled.
            if (star3Value == 1) {
                starValueModel.updateRatingValue(2)
                star3Value = 0
                star1Value = 1
                star2Value = 1
                star4Value = 0
                star5Value = 0
                mBinding.star3.setImageResource(R.drawable.fill_star_gray_img)
                mBinding.star4.setImageResource(R.drawable.fill_star_gray_img)
                mBinding.star5.setImageResource(R.drawable.fill_star_gray_img)
            } else {
                mBinding.star1.setImageResource(R.drawable.star_fill)
                mBinding.star2.setImageResource(R.drawable.star_fill)
                mBinding.star3.setImageResource(R.drawable.star_fill)
                mBinding.star4.setImageResource(R.drawable.fill_star_gray_img)
                mBinding.star5.setImageResource(R.drawable.fill_star_gray_img)
                star3Value += 1
                star1Value = 1
                star2Value = 1
                star4Value = 0
                star5Value = 0

                starValueModel.updateRatingValue(3)
            }
        }


        mBinding.star4.setOnClickListener {
            // A repeat tap on star4 drops the rating to 3; a first tap fills stars 1 to 4 and sets
            // 4.
            if (star4Value == 1) {
                star4Value = 0
                star1Value = 1
                star2Value = 1
                star3Value = 1
                star5Value = 0

                starValueModel.updateRatingValue(3)
                mBinding.star4.setImageResource(R.drawable.fill_star_gray_img)
                mBinding.star5.setImageResource(R.drawable.fill_star_gray_img)
            } else {
                mBinding.star1.setImageResource(R.drawable.star_fill)
                mBinding.star2.setImageResource(R.drawable.star_fill)
                mBinding.star3.setImageResource(R.drawable.star_fill)
                mBinding.star4.setImageResource(R.drawable.star_fill)
                mBinding.star5.setImageResource(R.drawable.fill_star_gray_img)
                star4Value += 1
                star1Value = 1
                star2Value = 1
                star3Value = 1
                star5Value = 0

                starValueModel.updateRatingValue(4)
            }
        }


        mBinding.star5.setOnClickListener {
            // A repeat tap on star5 drops the rating to 4 and switches star5 to star_empty, a
            // different drawable from the gray star the other handlers use for unselected stars.
            if (star5Value == 1) {
                star5Value = 0
                star1Value = 1
                star2Value = 1
                star3Value = 1
                star4Value = 1

                starValueModel.updateRatingValue(4)
                mBinding.star5.setImageResource(R.drawable.star_empty)
            } else {
                mBinding.star1.setImageResource(R.drawable.star_fill)
                mBinding.star2.setImageResource(R.drawable.star_fill)
                mBinding.star3.setImageResource(R.drawable.star_fill)
                mBinding.star4.setImageResource(R.drawable.star_fill)
                mBinding.star5.setImageResource(R.drawable.star_fill)
                star5Value += 1
                star1Value = 1
                star2Value = 1
                star3Value = 1
                star4Value = 1

                starValueModel.updateRatingValue(5)
            }
        }
        // Shown only after every listener and the rating observer are attached.
        mDialog.show()
    }


    fun setFireBaseEvents(context: Context, eventValue: String) {
        // The same string serves as the event name and as a single parameter whose key and value
        // are both that string.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val bundle = Bundle()
        bundle.putString(eventValue, eventValue)
        firebaseAnalytics.logEvent(eventValue, bundle)
    }

    fun changeLayoutDirection(activity: Activity, layout: View) {
        // Only the saved codes ur and ar switch the view to right-to-left; any other code, or none
        // saved (default en), gives left-to-right.
        if (SharedPref.getString(activity, "languageCode", "en") == "ur" ||
            SharedPref.getString(activity, "languageCode", "en") == "ar"
        ) {
            layout.layoutDirection = View.LAYOUT_DIRECTION_RTL
        } else {
            layout.layoutDirection = View.LAYOUT_DIRECTION_LTR
        }
    }

    fun lockScreenToLandScape(activity: Activity) {
        // locks the screen to portrait orientation
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Fills the shared CommonList lists. The non-system list is built synchronously, and the Play
     * Store and system lists arrive later through LiveData once loadInstalledApps runs.
     */
    fun loadApps(activity: Activity, viewModel: UtilViewModel, lifeCycleOwner: LifecycleOwner) {
        //load user installed apps to show on the mange apps screen and put them into arrayList to show them in the main listing

        val allPackages = activity.packageManager.getInstalledPackages(0)

        // A package is kept when FLAG_SYSTEM is clear, so system apps, including updated system
        // apps, which keep that flag, are left out.
        val tempListCurrentApps: ArrayList<PackageInfo> = java.util.ArrayList()
        for (pack in allPackages) {
            // applicationInfo is asserted non-null; a package returned without one throws
            // NullPointerException here.
            if ((pack.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM) == 0) {
                tempListCurrentApps.add(pack)
            }
        }
        // appThirdPartyList1 is replaced at once and still includes this app; its size is saved
        // under PLAYSTORE_APP_LIST_SIZE.
        CommonList.appThirdPartyList1 = tempListCurrentApps
        SharedPref.setInt(
            activity,
            "PLAYSTORE_APP_LIST_SIZE",
            CommonList.appThirdPartyList1.size
        )
        // Each emission replaces appThirdPartyList with a mutable copy and then drops the entry
        // whose packageName is this app's own.
        viewModel.playStoreAppsLiveData.observe(lifeCycleOwner) {
            CommonList.appThirdPartyList = it.toMutableList()
            var i = 0
            while (i < CommonList.appThirdPartyList.size) {
                if (CommonList.appThirdPartyList.get(i).packageName == activity.packageName) {
                    CommonList.appThirdPartyList.remove(CommonList.appThirdPartyList.get(i))
                }
                i++
            }
        }

        //load system apps from viewmodel and set them into the system apps list
        viewModel.systemAppsLiveData.observe(lifeCycleOwner) {
            // Same treatment for the system list: a fresh mutable copy on each emission, with this
            // app's own entry removed.
            CommonList.appSystemList = it.toMutableList()
            var i = 0
            while (i < CommonList.appSystemList.size) {
                if (CommonList.appSystemList.get(i).packageName == activity.packageName) {
                    CommonList.appSystemList.remove(CommonList.appSystemList.get(i))
                }
                i++
            }
        }
        //start computation
        viewModel.loadInstalledApps()
    }

    fun getTotalInstalledAppsCount(activity: Activity): Int {
        //count the user installed (non-system) apps
        val allPackages = activity.packageManager.getInstalledPackages(0)

        // Uses the same FLAG_SYSTEM test as loadApps, so for the same package set the count
        // matches the size stored there, this app included.
        var count = 0
        for (pack in allPackages) {
            if ((pack.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM) == 0) {
                count++
            }
        }
        return count
    }

    fun setLocale(activity: Activity) {
        // Falls back to en when nothing is saved, and the write at the end stores that fallback.
        val code = SharedPref.getString(activity, "languageCode", "en")
        val locale = Locale(code)
        // Locale.setDefault changes the process-wide default, which affects formatting everywhere,
        // not only in this activity.
        Locale.setDefault(locale)
        // A fresh Configuration carries only the locale here; views already inflated keep their
        // old text until they are recreated.
        val config = Configuration()
        config.locale = locale
        activity.resources.updateConfiguration(config, activity.resources.displayMetrics)
        SharedPref.setString(activity, "languageCode", code)
    }

    fun checkPermissions(context: Context): Boolean {

        // For example, a device on API 31 returns true only with all-files access, one on API 33
        // needs all three media permissions, and one on API 28 needs both read and write external
        // storage.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Code specific to API 33 and above
            val allFilesAccessPermission = Environment.isExternalStorageManager()

            val readImagesGranted =
                ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_IMAGES")
            val readVideoGranted =
                ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_VIDEO")
            val readAudioGranted =
                ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_AUDIO")
            return ((readImagesGranted == PackageManager.PERMISSION_GRANTED) && (readVideoGranted == PackageManager.PERMISSION_GRANTED) && (readAudioGranted == PackageManager.PERMISSION_GRANTED))
        } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Code specific to API 30 and above
            return Environment.isExternalStorageManager()
        } else {

            val readExternalPermission =
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            val writeExternalPermission =
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            return ((readExternalPermission == PackageManager.PERMISSION_GRANTED) && (writeExternalPermission == PackageManager.PERMISSION_GRANTED))
        }
    }

    fun copyFile(
        srcDir: String,
        dstDir: String,
        actvPercentage: AppCompatTextView,
        actvName: AppCompatTextView
    ) {
        // Copies in 8192-byte chunks; an existing file with the same name is overwritten because
        // FileOutputStream opens it from the start, and any exception is logged rather than
        // thrown, so callers get no signal that a copy failed.
        try {
            val sourceFile = File(srcDir)
            val outputFile = File(dstDir, sourceFile.name)

            if (!(outputFile.parentFile?.exists())!!) {
                outputFile.parentFile?.mkdirs()
            }

            if (!outputFile.exists()) outputFile.createNewFile()


            val inputStream = FileInputStream(sourceFile)
            val outputStream = FileOutputStream(outputFile)

            // totalBytes is read once before copying; for an empty file read returns -1 at once,
            // so the division inside the loop never runs.
            val totalBytes = sourceFile.length()
            val buffer = ByteArray(8192)
            var bytesRead: Int
            var bytesTransferred = 0L

            // The name label is posted to Main, so this method may run on a background thread
            // without touching views directly.
            CoroutineScope(Dispatchers.Main).launch {
                actvName.text = sourceFile.name
            }
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                bytesTransferred += bytesRead
                // Integer percentage of bytes copied so far: for a 20,000-byte file the chunks
                // give 819,200 / 20,000 = 40, then 81, then 100.
                val progress = bytesTransferred * 100 / totalBytes
                // Each chunk posts a separate Main coroutine; when copyFile runs on the main
                // thread none of them run until it returns, so the label jumps straight to the
                // last value.
                CoroutineScope(Dispatchers.Main).launch {
                    actvPercentage.text = "$progress %"
                }
                outputStream.write(buffer, 0, bytesRead)
            }
            inputStream.close()
            outputStream.close()

        } catch (e: Exception) {
            Log.e(TAG, "copyFile: ${e.message}", e)
        }
    }

    /**
     * The suppression covers the MediaStore DATA column and ACTION_MEDIA_SCANNER_SCAN_FILE used
     * below.
     */
    @Suppress("DEPRECATION")
    fun copyFile(
        activity: Activity,
        srcDir: String,
        dstDir: String,
        fileTypeCleaner: FileTypeCleaner,
        actvPercentage: AppCompatTextView,
        actvName: AppCompatTextView
    ) {
        // Same chunked copy and progress posting as the other copyFile, followed by registering
        // the copy with MediaStore.
        try {
            val sourceFile = File(srcDir)
            val outputFile = File(dstDir, sourceFile.name)

            if (!(outputFile.parentFile?.exists())!!) {
                outputFile.parentFile?.mkdirs()
            }

            if (!outputFile.exists()) outputFile.createNewFile()


            val inputStream = FileInputStream(sourceFile)
            val outputStream = FileOutputStream(outputFile)

            val totalBytes = sourceFile.length()
            val buffer = ByteArray(8192)
            var bytesRead: Int
            var bytesTransferred = 0L

            CoroutineScope(Dispatchers.Main).launch {
                actvName.text = sourceFile.name
            }
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                bytesTransferred += bytesRead
                val progress = bytesTransferred * 100 / totalBytes
                CoroutineScope(Dispatchers.Main).launch {
                    actvPercentage.text = "$progress %"
                }
                outputStream.write(buffer, 0, bytesRead)
            }

            // The when has no else, so it compiles only because it covers every FileTypeCleaner
            // case, and a new case needs a branch here. Each branch inserts a row pointing at the
            // copy's absolute path with a fixed MIME type.
            val uri: Uri? = when (fileTypeCleaner) {
                FileTypeCleaner.ImageFile -> {
                    val mCurrentPhotoPath = outputFile.absolutePath
                    val values = ContentValues()
                    values.put(MediaStore.Images.Media.TITLE, outputFile.name)
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                    values.put(MediaStore.Images.ImageColumns.DATA, mCurrentPhotoPath)
                    activity.contentResolver.insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        values
                    )
                }

                FileTypeCleaner.VideoFile -> {
                    val mCurrentPhotoPath = outputFile.absolutePath
                    val values = ContentValues()
                    values.put(MediaStore.Video.Media.TITLE, "My Image")
                    values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
                    values.put(MediaStore.Video.VideoColumns.DATA, mCurrentPhotoPath)
                    activity.contentResolver.insert(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        values
                    )
                }

                FileTypeCleaner.AudioFile -> {
                    val mCurrentPhotoPath = outputFile.absolutePath
                    val values = ContentValues()
                    values.put(MediaStore.Audio.Media.TITLE, outputFile.name)
                    values.put(MediaStore.Audio.Media.MIME_TYPE, "audio/mp3")
                    values.put(MediaStore.Audio.AudioColumns.DATA, mCurrentPhotoPath)
                    activity.contentResolver.insert(
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        values
                    )
                }
            }

            // insert can return null when the provider adds no row; the scan broadcast is then
            // sent for the copied file instead.
            if (uri == null) {
                activity.sendBroadcast(
                    Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(outputFile)
                    )
                )
            }
            inputStream.close()
            outputStream.close()
        } catch (e: Exception) {
            Log.e(TAG, "copyFile: ${e.message}", e)
        }
    }


    fun findFilesAndFolders(file: File): ArrayList<TrashFileCleaner> {
        val files = ArrayList<TrashFileCleaner>()
        // listFiles returns null when file is not a readable directory, and the safe call then
        // leaves the list empty.
        val filesInFolder = file.listFiles()
        Log.e(TAG, "files size: ${filesInFolder?.size}, files: $filesInFolder")
        filesInFolder?.forEach { child ->
            if (child.isDirectory != true && !child.isHidden) {
                files.add(TrashFileCleaner(false, child))
            }
        }
        val finalList = files
        // An ascending sort by length followed by reverse gives largest first; sortBy is stable,
        // so files of equal size end up in the reverse of their listing order.
        finalList.sortBy { it.file.length() }
        finalList.reverse()
        Log.e(TAG, "finalList size: ${finalList.size}, files: $files")
        return finalList
    }


    fun getFileSize(fileSize: Long): String {
        // Zero or negative sizes return the bare string 0 with no unit.
        if (fileSize <= 0) return "0"
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        // digitGroups is the whole power of 1024 below the size: 500 gives 0 (B) and 1,536,000
        // gives 2 (MB). It indexes units, so sizes must stay below 1024^5 bytes.
        val digitGroups = (log10(fileSize.toDouble()) / log10(1024.0)).toInt()
        // One optional decimal with grouping: 1,536,000 / 1,048,576 = 1.46, shown as 1.5 MB, and
        // exactly 1024 gives 1 KB.
        return DecimalFormat("#,##0.#").format(fileSize / 1024.0.pow(digitGroups)) + " " + units[digitGroups]
    }

    fun getAppIconByPackageName(activity: Activity, packageName: String?): Drawable? {
        val packageManager = activity.packageManager
        var icon: Drawable? = null
        try {
            // packageName!! throws NullPointerException for null, which the NameNotFoundException
            // catch does not cover; an unknown package prints the stack trace and returns null.
            val applicationInfo = packageManager.getApplicationInfo(packageName!!, 0)
            icon = packageManager.getApplicationIcon(applicationInfo)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return icon
    }

    fun fetchConfigBooleanValue(
        activity: Activity,
        switcherID: String,
        callback: (Boolean) -> Unit
    ) {
        // When isActivityNotDead returns false the fetch is skipped and callback is never called,
        // so callers must not wait on it.
        CoroutineScope(Dispatchers.IO).launch {
            if (isActivityNotDead(activity)) {
                activity.fetchConfigBooleanValueFromRemote(
                    switcherID, callback
                )
            }
        }
    }

    /**
     * Blocks the calling thread until the remote-config callback completes the deferred. It
     * returns false when the activity is no longer alive.
     */
    fun isFBSwitcherEnable(activity: Activity, switcherKey: String): Boolean {
        // A deferred completes once: the first value passed to complete wins and any later
        // callback result is ignored.
        val deferred = CompletableDeferred<Boolean>()

        CoroutineScope(Dispatchers.IO).launch {
            if (!isActivityNotDead(activity)) {
                deferred.complete(false)
                return@launch
            }
            activity.fetchConfigBooleanValueFromRemote(
                switcherKey
            ) { isSwitcherEnable ->
                val switchResult = isSwitcherEnable
                deferred.complete(switchResult)

            }
        }

        // runBlocking parks the calling thread with no timeout, so this returns only after the
        // callback or the activity check completes the deferred.
        return runBlocking {
            deferred.await()
        }
    }

    fun fetchConfigIntValue(
        activity: Activity,
        switcherID: String,
        callback: (String) -> Unit
    ) {
        // Same pattern as fetchConfigBooleanValue, but callback receives the value as a String.
        CoroutineScope(Dispatchers.IO).launch {
            if (isActivityNotDead(activity)) {
                activity.fetchConfigIntValueFromRemote(switcherID, callback)
            }
        }
    }

    @Throws(InterruptedException::class)
    fun isFBCounterValue(activity: Activity, switcherKey: String): String {
        val deferred = CompletableDeferred<String>()

        CoroutineScope(Dispatchers.IO).launch {
            if (!isActivityNotDead(activity)) {
                // A dead activity yields the string 0 at once; otherwise, as in
                // isFBSwitcherEnable, the wait below has no timeout.
                deferred.complete("0")
                return@launch
            }
            activity.fetchConfigIntValueFromRemote(switcherKey) { result ->
                deferred.complete(result)
            }
        }

        return runBlocking {
            deferred.await()
        }
    }


    fun getUsedSpace(): Float {
        var size = 0.0f
        // Used bytes become GB through three divisions by 1024 and are rounded to a whole number:
        // 53,687,091,200 bytes gives 50.0, and 50.6 GB would give 51.0.
        val bytes = diskStat.usedSpace.toFloat()
        val kb = bytes / 1024
        val mb = kb / 1024
        val gb = mb / 1024
        size = gb
        return size.roundToInt().toFloat()
    }

    fun getTotalSpace(): Float {
        var f = 0.0f
        // Same conversion for total space, read from a fresh DiskStatus, so used and total come
        // from separate reads.
        val bytes = diskStat.totalSpace.toFloat()
        val i = bytes / 1024
        val mb = i / 1024
        val size = mb / 1024
        f = size
        return f.roundToInt().toFloat()
    }

    fun getUsedPercentage(): Int {
        // Works on the rounded GB values: 50 used of 128 total gives 50 / 128 * 100 = 39.06,
        // rounded to 39.
        val percentage =
            ((getUsedSpace() / getTotalSpace()) * 100).roundToInt()
        return percentage
    }
}
