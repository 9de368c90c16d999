/*
 * Loads and shows AdMob interstitial ads through a three-tier fallback: high, then medium, then
 * low CPM ad unit ids, each picked by a target location string. zLoadInterstitialAdWithKey records
 * the location and checks network and ad availability off the main thread. It then starts a
 * one-second main-thread timer and requests the high tier. Load failures set per-tier flags that
 * checkConditions reads on later ticks to request the next tier, and a successful load stores the
 * ad in zInterstitialAd and stops the timer. zShowInterstitialAd later shows a loading dialog for
 * 1500 ms, then shows the stored ad or reports done at once. All of this state lives in this
 * singleton and in SharedPref.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Window
import android.view.WindowManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.LoadingAdLayoutBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.CommonUtils
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.SharedPref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object AdMobInterstitialAd {

    private var TAG = "AdMobInterstitialAd_"
    /**
     * Rebuilt by adDialog on each zShowInterstitialAd call. It is lateinit, so reading it before
     * adDialog has run throws.
     */
    private lateinit var dialogue: Dialog

    /**
     * Counts timer ticks since the timer last started or was cancelled. checkConditions treats 1
     * as the first timeout, and cancelTimerTask resets it to 0.
     */
    private var seconds = 0
    /**
     * The loaded ad waiting to be shown, or null. It is cleared before each new load and by the
     * full-screen callbacks, so a non-null value is a loaded ad not yet displayed.
     */
    var zInterstitialAd: InterstitialAd? = null
    /**
     * Ad unit id of the most recent request, resolved from mTargetLocation by the current tier's
     * key function.
     */
    private var interstitialAdValue:String = ""
    /**
     * Bound to the main looper, so every timer tick and every removeCallbacks in cancelTimerTask
     * runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private lateinit var runnable: Runnable

    /**
     * onAdFailedToLoad sets the failure flag of the tier named by whichAdIsReadyForCalling.
     * checkConditions needs both the request flag and the failure flag of a tier before it moves
     * on to the next one.
     */
    var isHighCPMAdRequest = false
    var isMediumCPMAdRequest = false
    var isHighCPMAdFailed = false
    var isMediumCPMAdFailed = false
    var isLowCPMAdFailed = false

    /**
     * Target location that picks the ad unit ids. zLoadInterstitialAdWithKey sets it, each load
     * saves it under TARGET_LOCATION_KEY, and zShowInterstitialAd reads it back.
     */
    private var mTargetLocation = "mTargetLocation"
    private var FROM_KEY="FROM_KEY"
    /**
     * Tier of the current request: HighCpm, MediumCpm or LowCpm, and empty before the first load.
     */
    private var whichAdIsReadyForCalling = ""
    private var TARGET_LOCATION_KEY = "TARGET_LOCATION_KEY"

    /**
     * Sends one ad request for interId. Both SharedPref writes happen even when
     * isAdInterstitialAvailable returns false. In that case nothing is requested and adCallBacks
     * is not called from here.
     */
    private fun loadInterstitialAd(
        activity: Activity,
        interId: String,
        adCallBacks: AdCallBacks,
        from:String
    ) {
        SharedPref.setString(activity,TARGET_LOCATION_KEY,mTargetLocation)
        SharedPref.setString(activity,FROM_KEY,from)
        if (AdConstantsClass.isAdInterstitialAvailable(activity)) {
            Log.d(TAG, "loadInterstitialAd: ")
            CommonUtils.setFireBaseEvents(activity,"${from} Ad Request Sent")

            val request: AdRequest = AdRequest.Builder().build()
            // Cleared first so that an ad from an earlier load is not shown while this request is
            // pending.
            zInterstitialAd = null
            InterstitialAd.load(
                activity,
                interId,
                request,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        Log.d(TAG, "onAdLoaded: ")
                        CommonUtils.setFireBaseEvents(activity,"${from} Ad Loaded")
                        zInterstitialAd = interstitialAd
                        // Stops the fallback timer so no lower tier is requested after this
                        // success. runnable is already set because zLoadInterstitialAdWithKey
                        // starts the timer before its first load.
                        cancelTimerTask()

                        // Analytics-only callback. zShowInterstitialAd sets its own callback
                        // before showing, and that replaces this one.
                        zInterstitialAd?.setFullScreenContentCallback(object:FullScreenContentCallback(){
                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                CommonUtils.setFireBaseEvents(activity,"${from} Ad Failed To Show")

                            }

                            override fun onAdShowedFullScreenContent() {
                                CommonUtils.setFireBaseEvents(activity,"${from} Ad Showed After Scanning")
                                zInterstitialAd=null
                            }
                        })
                    }

                    // Each failure reports done to the caller at once, so getAdCallBacks(true) can
                    // reach the caller more than once per load cycle. It also marks the current
                    // tier as failed so the next timer tick can act on it.
                    override fun onAdFailedToLoad(loadadError: LoadAdError) {
                        CommonUtils.setFireBaseEvents(activity,"${from} Ad Failed To Load")

                        SharedPref.setBoolean(activity, "IS_INTERSTITIAL_AD_SHOWING", false)
                        adCallBacks.getAdCallBacks(true)

                        if (whichAdIsReadyForCalling == "HighCpm") {
                            isHighCPMAdFailed = true
                            Log.d(
                                TAG,
                                "High CPM Ad Failed To Load: ${loadadError.message}"
                            )
                        } else if (whichAdIsReadyForCalling == "MediumCpm") {
                            isMediumCPMAdFailed = true
                            Log.d(
                                TAG,
                                "Medium CPM Ad Failed To Load: ${loadadError.message}"
                            )
                        }
                        if (whichAdIsReadyForCalling == "LowCpm") {
                            isLowCPMAdFailed = true
                            Log.d(
                                TAG,
                                "Low CPM Ad Failed To Load: ${loadadError.message}"
                            )
                        }
                    }
                })
        }
    }

    /**
     * Shows a non-cancelable loading dialog, waits 1500 ms, then shows the stored ad. The delay
     * runs in a scope not tied to the activity lifecycle, which is why isFinishing and isDestroyed
     * are checked around the dialog. If the activity is destroyed by then, the method returns
     * without calling adCallBacks.
     */
    fun zShowInterstitialAd(
        activity: Activity,
        adCallBacks: AdCallBacks
    ) {
        // Must run first because dialogue is lateinit and the checks below read it.
        adDialog(activity)

        if (!activity.isFinishing && dialogue.window != null && !activity.isDestroyed && dialogue.window!!.peekDecorView() != null
        ) dialogue.show()
        CoroutineScope(Dispatchers.IO).launch {
            delay(1500)
            withContext(Dispatchers.Main) {

                // The dismiss check has the same isDestroyed test as the show check above.
                if (!activity.isFinishing && !activity.isDestroyed && dialogue.window != null && dialogue.window!!.peekDecorView() != null
                ) dialogue.dismiss()
                if (activity.isDestroyed) return@withContext

                Log.d(TAG, "zShowInterstitialAd: ${zInterstitialAd}")
                if (zInterstitialAd != null) {

                    // Restores the location that loadInterstitialAd saved.
                    mTargetLocation=SharedPref.getString(activity,TARGET_LOCATION_KEY)
                    // Replaces the load-time callback. Dismissal and a failed show both clear the
                    // ad and report done to the caller; impression and click only log.
                    zInterstitialAd?.setFullScreenContentCallback(object :
                        FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent()
                            zInterstitialAd = null
                            adCallBacks.getAdCallBacks(true)

                            SharedPref.setBoolean(
                                activity,
                                "IS_INTERSTITIAL_AD_SHOWING",
                                false
                            )

                            CommonUtils.setFireBaseEvents(activity,"Interstitial Ad Closed")
                            Log.d(TAG, "onAdDismissedFullScreenContent: AD Dismiss")
                                 }
                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            super.onAdFailedToShowFullScreenContent(adError)
                            zInterstitialAd = null
                            adCallBacks.getAdCallBacks(true)
                        }
                        override fun onAdImpression() {
                            super.onAdImpression()
                            // Marks the ad as on screen. Dismissal and load failure set the same
                            // flag back to false.
                            SharedPref.setBoolean(activity, "IS_INTERSTITIAL_AD_SHOWING", true)
                            CommonUtils.setFireBaseEvents(activity,"Interstitial Ad Impression")
                        }
                        override fun onAdClicked() {
                            super.onAdClicked()
                            CommonUtils.setFireBaseEvents(activity,"Interstitial Ad Clicked")
                        }
                    })
                    zInterstitialAd?.show(activity)
                }
                else{
                    // No ad loaded within the wait, so report done at once and let the caller
                    // continue.
                    adCallBacks.getAdCallBacks(true)
                    Log.d(TAG, "Ad Is null")
                }
            }
        }
    }

    /**
     * Starts a load cycle for targetLocation. The availability checks run on the IO dispatcher,
     * then the timer and the request go back to Main. Without network or ad availability it only
     * logs, and adCallBacks is not called.
     */
    fun zLoadInterstitialAdWithKey(
        activity: Activity,
        targetLocation:String,
        from:String,
        adCallBacks: AdCallBacks
    ){
        Log.d(TAG, "zLoadInterstitialAdWithKey: From : $from")
        // Set before the key lookup below, because that lookup reads it.
        mTargetLocation = targetLocation
        CoroutineScope(Dispatchers.IO).launch {
            if (AdConstantsClass.isNetworkAvailable(activity) && AdConstantsClass.isAdAvailable(activity)) {
                Log.d(TAG, "zLoadInterstitialAdWithKey: Internet Connected")
                withContext(Dispatchers.Main) {
                    Log.d(TAG, "zLoadInterstitialAd: 1")
                    // Started before the request. Its first run happens at once with seconds 0 and
                    // does nothing, so the first fallback check comes about one second later.
                    startIncrementTimer(activity,adCallBacks,from)
                    whichAdIsReadyForCalling = "HighCpm"
                    isHighCPMAdRequest = true
                    Log.d(TAG, "High CPM Ad Request Sent")
                    interstitialAdValue= getHighCPMAdFireBaseKey1(activity)
                    loadInterstitialAd(
                        activity,
                        interstitialAdValue,
                        adCallBacks,
                        from
                    )
                }
            } else {
                Log.d(TAG, "zLoadInterstitialAd: No Internet Connected")
            }
        }
    }
    /**
     * The runnable posts itself again every 1000 ms on the main handler. Each tick runs
     * checkConditions and then increments seconds. Any earlier loop is cancelled before runnable
     * is replaced.
     */
    private fun startIncrementTimer(
        activity: Activity,
        adCallBacks: AdCallBacks,
        from: String,
    ) {
        // cancelTimerTask reads runnable, so it may only run once runnable is initialized.
        if (::runnable.isInitialized) cancelTimerTask()
        runnable = object : Runnable {
            override fun run() {
                checkConditions(activity, adCallBacks,from)
                seconds++
                Log.d(TAG, "run: Seconds: $seconds")
                handler.postDelayed(this, 1000)
            }
        }
        handler.post(runnable)
    }
    /**
     * Trace: the high request fails at 0.4 s and isHighCPMAdFailed is set. The tick at 1 s
     * (seconds 1) requests medium. Medium fails at 1.7 s, and the tick at 2 s requests low and
     * sets the tier to LowCpm. The tick at 3 s falls to the else branch with firstTimeout false
     * and cancels the timer. If high is still pending at 1 s instead, the else branch reports done
     * and the timer keeps running.
     */
    private fun checkConditions(activity: Activity, adCallBacks: AdCallBacks,from: String) {
        // Any tick after the first counts as timed out, so this branch runs about once a second
        // until cancelTimerTask stops the runnable. That happens on a successful load, when the
        // network or ad check fails, or once no further tier can be requested.
        if (seconds >= 1 /*Timeout Duration*/) {
            // Captured before the coroutine because run() increments seconds right after this call
            // returns, before the Main block below executes.
            val firstTimeout = seconds == 1
            CoroutineScope(Dispatchers.IO).launch {
            if (AdConstantsClass.isNetworkAvailable(activity) && (AdConstantsClass.isAdAvailable(activity))) {
                withContext(Dispatchers.Main) {
                    // Reset so that the same failure does not trigger a second medium request on
                    // the next tick.
                    if (isHighCPMAdFailed && isHighCPMAdRequest) {
                        isHighCPMAdFailed = false
                        Log.d(TAG, "CheckConditions -> Medium CPM Ad Request Sent")
                        whichAdIsReadyForCalling = "MediumCpm"
                        isMediumCPMAdRequest = true
                        interstitialAdValue= getMediumCPMAdFireBaseKey1(activity)
                        loadInterstitialAd(
                                activity,
                                interstitialAdValue,
                                adCallBacks,
                                from
                            )
                    }
                    else if (isMediumCPMAdFailed && isMediumCPMAdRequest) {
                        isMediumCPMAdFailed = false
                        Log.d(TAG, "CheckConditions -> Low CPM AD Request Sent");
                        whichAdIsReadyForCalling = "LowCpm"
                        isLowCPMAdFailed = true
                        interstitialAdValue= getLowCPMAdFireBaseKey1(activity)
                        loadInterstitialAd(
                                activity,
                                interstitialAdValue,
                                adCallBacks,
                                from
                            )
                    }
                    else {
                        // When no fallback is pending, the caller gets the done callback on the
                        // first timeout tick only. The timer stops once the low tier was requested.
                        if (firstTimeout) adCallBacks.getAdCallBacks(true)
                        if (whichAdIsReadyForCalling == "LowCpm") cancelTimerTask()
                    }
                }
            } else {
                // The network or ad check failed on this tick, so report done and stop the timer.
                adCallBacks.getAdCallBacks(true)
                cancelTimerTask()
            }
            }
        }
    }
    /**
     * Removes the pending tick and resets the counter. When a checkConditions coroutine calls it,
     * the current tick has already posted the next one, and this call removes that posted tick.
     */
    private fun cancelTimerTask() {
        handler.removeCallbacks(runnable)
        seconds = 0;
    }

    /**
     * Maps mTargetLocation to the high-tier ad unit id resource. Most locations share the generic
     * A resource, a few have their own, and any location not listed gives an empty string.
     */
    private fun getHighCPMAdFireBaseKey1(activity: Activity): String {
        return when(mTargetLocation) {
            "Junk_Scan_Complete_FILE" -> {
                activity.resources.getString(R.string.Junk_Scan_Complete_Interstitial_A)
            }
            "Notification_Junk_Button" ->{
                activity.resources.getString(R.string.Interstitial_All_A)
            }
            "Uninstall_Apps_File" ->{
                activity.resources.getString(R.string.Interstitial_All_A)
            }
            "Battery_Info_File" ->{
                activity.resources.getString(R.string.Interstitial_All_A)
            }
            "Notification_Cleaner_File" ->{
                activity.resources.getString(R.string.Interstitial_All_A)
            }
            "Notification_Home_Button" ->{
                activity.resources.getString(R.string.Interstitial_All_A)
            }
            "Smart_Virus_Scan_Detect_File" ->{
                activity.resources.getString(R.string.Interstitial_All_A)
            }
            "Deep_Virus_Scan_Detect_File" ->{
                activity.resources.getString(R.string.Interstitial_All_A)
            }
            "Junk_Clean_Button_Click_File" ->{
                activity.resources.getString(R.string.Junk_Scan_Button_Click)
            }
            "Duplicate_Photo_Clean_File" ->{
                activity.resources.getString(R.string.Interstitial_All_A)
            }
            "Splash_Screen_FIle" ->{
                activity.resources.getString(R.string.Splash_Screen_Interstitial_A)
            }
            "Notification_Virus_Button" ->{
                activity.resources.getString(R.string.Interstitial_All_A)
            }
            "Junk_Delete_File" ->{
                activity.resources.getString(R.string.Interstitial_All_A)
            }
            "Large_File_Clean_FILE" ->{
                activity.resources.getString(R.string.Interstitial_All_A)
            }
            "Notification_Battery_Button" ->{
                activity.resources.getString(R.string.Interstitial_All_A)
            }
            "Notification_Uninstall_Button" ->{
                activity.resources.getString(R.string.Interstitial_All_A)
            }
            else -> ""
        }
    }
    /**
     * Same mapping as the high tier, with B resources. Junk_Clean_Button_Click_File gets the same
     * resource in all three tiers.
     */
    private fun getMediumCPMAdFireBaseKey1(activity: Activity): String {
        return when(mTargetLocation) {
            "Junk_Scan_Complete_FILE" -> {
                activity.resources.getString(R.string.Junk_Scan_Complete_Interstitial_B)
            }
            "Notification_Junk_Button" ->{
                activity.resources.getString(R.string.Interstitial_All_B)
            }
            "Uninstall_Apps_File" ->{
                activity.resources.getString(R.string.Interstitial_All_B)
            }
            "Battery_Info_File" ->{
                activity.resources.getString(R.string.Interstitial_All_B)
            }
            "Notification_Cleaner_File" ->{
                activity.resources.getString(R.string.Interstitial_All_B)
            }
            "Notification_Home_Button" ->{
                activity.resources.getString(R.string.Interstitial_All_B)
            }
            "Smart_Virus_Scan_Detect_File" ->{
                activity.resources.getString(R.string.Interstitial_All_B)
            }
            "Deep_Virus_Scan_Detect_File" ->{
                activity.resources.getString(R.string.Interstitial_All_B)
            }
            "Junk_Clean_Button_Click_File" ->{
                activity.resources.getString(R.string.Junk_Scan_Button_Click)
            }
            "Duplicate_Photo_Clean_File" ->{
                activity.resources.getString(R.string.Interstitial_All_B)
            }
            "Splash_Screen_FIle" ->{
                activity.resources.getString(R.string.Splash_Screen_Interstitial_B)
            }
            "Notification_Virus_Button" ->{
                activity.resources.getString(R.string.Interstitial_All_B)
            }
            "Junk_Delete_File" ->{
                activity.resources.getString(R.string.Interstitial_All_B)
            }
            "Large_File_Clean_FILE" ->{
                activity.resources.getString(R.string.Interstitial_All_B)
            }
            "Notification_Battery_Button" ->{
                activity.resources.getString(R.string.Interstitial_All_B)
            }
            "Notification_Uninstall_Button" ->{
                activity.resources.getString(R.string.Interstitial_All_B)
            }
            else -> ""
        }
    }
    /**
     * Same mapping with C resources, used for the last tier of the chain.
     */
    private fun getLowCPMAdFireBaseKey1(activity: Activity): String {
        return when(mTargetLocation) {
            "Junk_Scan_Complete_FILE" -> {
                activity.resources.getString(R.string.Junk_Scan_Complete_Interstitial_C)
            }
            "Notification_Junk_Button" ->{
                activity.resources.getString(R.string.Interstitial_All_C)
            }
            "Uninstall_Apps_File" ->{
                activity.resources.getString(R.string.Interstitial_All_C)
            }
            "Battery_Info_File" ->{
                activity.resources.getString(R.string.Interstitial_All_C)
            }
            "Notification_Cleaner_File" ->{
                activity.resources.getString(R.string.Interstitial_All_C)
            }
            "Notification_Home_Button" ->{
                activity.resources.getString(R.string.Interstitial_All_C)
            }
            "Smart_Virus_Scan_Detect_File" ->{
                activity.resources.getString(R.string.Interstitial_All_C)
            }
            "Deep_Virus_Scan_Detect_File" ->{
                activity.resources.getString(R.string.Interstitial_All_C)
            }
            "Junk_Clean_Button_Click_File" ->{
                activity.resources.getString(R.string.Junk_Scan_Button_Click)
            }
            "Duplicate_Photo_Clean_File" ->{
                activity.resources.getString(R.string.Interstitial_All_C)
            }
            "Splash_Screen_FIle" ->{
                activity.resources.getString(R.string.Splash_Screen_Interstitial_C)
            }
            "Notification_Virus_Button" ->{
                activity.resources.getString(R.string.Interstitial_All_C)
            }
            "Junk_Delete_File" ->{
                activity.resources.getString(R.string.Interstitial_All_C)
            }
            "Large_File_Clean_FILE" ->{
                activity.resources.getString(R.string.Interstitial_All_C)
            }
            "Notification_Battery_Button" ->{
                activity.resources.getString(R.string.Interstitial_All_C)
            }
            "Notification_Uninstall_Button" ->{
                activity.resources.getString(R.string.Interstitial_All_C)
            }
            else -> ""
        }
    }

    /**
     * Builds a new dialog on each call and stores it in dialogue without showing it. Back press
     * and outside touch are both disabled, so in this object only the 1500 ms step in
     * zShowInterstitialAd dismisses it.
     */
    fun adDialog(activity: Activity) {
        val adDialogLayoutBinding = LoadingAdLayoutBinding.inflate(activity.layoutInflater)
        dialogue = Dialog(activity)
        dialogue.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogue.setContentView(adDialogLayoutBinding.root)
        dialogue.setCanceledOnTouchOutside(false)
        dialogue.setCancelable(false)
        // The transparent window background and full-width, content-height layout leave the
        // inflated layout to set the dialog's visible look.
        dialogue.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogue.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }
}
