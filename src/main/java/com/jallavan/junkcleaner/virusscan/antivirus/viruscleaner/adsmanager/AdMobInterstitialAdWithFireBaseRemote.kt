/*
 * Loads and shows one AdMob interstitial at a time, taking its ad unit id from Firebase Remote
 * Config by a caller-given location and three CPM tiers. zLoadInterstitialAdWithKey stores the
 * location and checks network and ad availability off the main thread. Back on the main thread it
 * starts a one-second Handler loop, fetches the config and requests the first enabled tier (high,
 * then medium, then low) through loadInterstitialAd. A failed load sets that tier's failure flag,
 * and a later tick of the loop requests the next tier if its switcher is on. A successful load
 * stops the loop and leaves the ad in zInterstitialAd for zShowInterstitialAd to show and clear.
 * All state lives in this singleton, so a new load call replaces the location, tier and timer of
 * an earlier one.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.tasks.Task
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.CommonUtils
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.SharedPref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object AdMobInterstitialAdWithFireBaseRemote {

    private const val TAG = "AdMobInterstitialAd_"

    /**
     * The last loaded interstitial, or null when none is ready. It is cleared before each new
     * request, when it is shown through the load callback, and when it is dismissed or fails to
     * show through zShowInterstitialAd.
     */
    var zInterstitialAd: InterstitialAd? = null
    /**
     * Ad unit id read from Remote Config for the tier being requested; it is overwritten on every
     * tier request.
     */
    private var remoteConfigAdValue = ""

    /**
     * Set to true when the matching tier is requested, either by zLoadInterstitialAdWithKey or by
     * the fallback in checkConditions. No method of this object sets them back to false.
     * checkConditions only falls back from a tier when both its request flag and its failure flag
     * are true.
     */
    var isHighCPMAdRequest = false
    var isMediumCPMAdRequest = false
    var isLowCPMAdRequest = false

    /**
     * Set in onAdFailedToLoad for the tier named in whichAdIsReadyForCalling. checkConditions
     * clears a flag once it has acted on it, so each failure triggers at most one fallback step.
     */
    var isHighCPMAdFailed = false
    var isMediumCPMAdFailed = false
    var isLowCPMAdFailed = false

    /**
     * Bound to the main looper, so the timer ticks run on the main thread, the same thread the
     * Remote Config listeners are attached from.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Assigned by startIncrementTimer. cancelTimerTask reads it, so it must be initialized before
     * any cancel; on the shown paths startIncrementTimer always runs before the first load
     * request.
     */
    private lateinit var runnable: Runnable
    /**
     * Counts timer ticks since the loop started or was last cancelled. checkConditions does
     * nothing while it is 0.
     */
    private var seconds = 0

    private var fireBaseAdKeyForIndiviual = ""
    private var fireBaseSwitcherKeyForIndiviual = ""

    /**
     * Names the tier currently being loaded ("HighCpm", "MediumCpm" or "LowCpm"). It is set before
     * loadInterstitialAd, so onAdFailedToLoad marks the right tier as failed.
     */
    private var whichAdIsReadyForCalling = ""

    /**
     * Location used by the six key getters below. Its default value matches none of their cases,
     * so until zLoadInterstitialAdWithKey sets it every getter returns an empty key.
     */
    private var mTargetLocation = "mTargetLocation"


    /**
     * Requests one interstitial for the given ad unit id. fileName only prefixes the analytics
     * event names. If AdConstantsClass.isAdInterstitialAvailable returns false, nothing is
     * requested and no callback is fired here, while the timer started by the caller keeps
     * ticking.
     */
    private fun loadInterstitialAd(activity: Activity, interstitialAdId: String, adCallBacks: AdCallBacks, fileName: String) {
        if (AdConstantsClass.isAdInterstitialAvailable(activity)) {
            Log.d(TAG, "loadInterstitialAd: ")
            CommonUtils.setFireBaseEvents(activity, "$fileName Ad Request Sent")
            val adRequest = AdRequest.Builder().build()
            // Drops any earlier ad so zShowInterstitialAd cannot show a stale one while this
            // request is pending.
            zInterstitialAd = null
            InterstitialAd.load(activity, interstitialAdId, adRequest, object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    Log.d(TAG, "onAdLoaded: ")
                    CommonUtils.setFireBaseEvents(activity, "$fileName Ad Loaded")
                    zInterstitialAd = interstitialAd
                    // A loaded ad ends the tier fallback, so the one-second loop is stopped and
                    // its counter reset.
                    cancelTimerTask()
                    // These handlers stay in effect only until zShowInterstitialAd replaces them
                    // just before showing the ad.
                    interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            CommonUtils.setFireBaseEvents(activity, "$fileName Ad Failed To Show")
                        }

                        override fun onAdShowedFullScreenContent() {
                            CommonUtils.setFireBaseEvents(activity, "$fileName Ad Showed After Scanning")
                            zInterstitialAd = null
                        }
                    }
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    CommonUtils.setFireBaseEvents(activity, "$fileName Ad Failed To Load")
                    // Clears the shared showing flag so other code does not treat an ad as on
                    // screen after a failed load.
                    SharedPref.setBoolean(activity, "IS_INTERSTITIAL_AD_SHOWING", false)
                    // The caller is told to continue on every failed load, even when the fallback
                    // may still load a lower tier. Example: high fails and fires this callback,
                    // the next tick requests medium, and if medium also fails this callback fires
                    // a second time for the same load call.
                    adCallBacks.getAdCallBacks(true)
                    // The three tier names are exclusive, so at most one failure flag is set per
                    // failure.
                    if (whichAdIsReadyForCalling == "HighCpm") {
                        isHighCPMAdFailed = true
                        Log.d(TAG, "High CPM Ad Failed To Load")
                    } else if (whichAdIsReadyForCalling == "MediumCpm") {
                        isMediumCPMAdFailed = true
                        Log.d(TAG, "Medium CPM Ad Failed To Load")
                    }

                    if (whichAdIsReadyForCalling == "LowCpm") {
                        isLowCPMAdFailed = true
                        Log.d(TAG, "Low CPM Ad Failed To Load")
                    }
                }
            })
        }
    }


    /**
     * Shows the loaded ad if there is one; otherwise it calls adCallBacks at once so the caller
     * never waits on a missing ad. When an ad is shown, the callback fires later on dismiss or on
     * failure to show.
     */
    fun zShowInterstitialAd(activity: Activity, adCallBacks: AdCallBacks) {
        Log.d(TAG, "zShowInterstitialAd: $zInterstitialAd")
        if (zInterstitialAd != null) {
            // Replaces the callback set in loadInterstitialAd. From here on only dismiss,
            // failure to show, impression and click are reported for this ad.
            zInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    zInterstitialAd = null
                    // The ad reference is cleared before the caller resumes, so a second show call
                    // hits the null branch and does not reuse a consumed ad.
                    adCallBacks.getAdCallBacks(true)
                    SharedPref.setBoolean(activity, "IS_INTERSTITIAL_AD_SHOWING", false)
                }

                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    zInterstitialAd = null
                    adCallBacks.getAdCallBacks(true)
                    SharedPref.setBoolean(activity, "IS_INTERSTITIAL_AD_SHOWING", false)
                    CommonUtils.setFireBaseEvents(activity, "Interstitial Ad Closed")
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    // The showing flag is set only on impression and cleared on dismiss or
                    // failure, so it is true only while the ad is actually on screen.
                    SharedPref.setBoolean(activity, "IS_INTERSTITIAL_AD_SHOWING", true)
                    CommonUtils.setFireBaseEvents(activity, "Interstitial Ad Impression")
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    CommonUtils.setFireBaseEvents(activity, "Interstitial Ad Clicked")
                }
            }
            zInterstitialAd?.show(activity)
        } else {
            adCallBacks.getAdCallBacks(true)
            Log.d(TAG, "Ad Is null")
        }
    }

    /**
     * Entry point for loading. targetLocation chooses the Remote Config keys, from prefixes the
     * analytics events, and adCallBacks is called whenever the flow decides the caller may go on.
     * If the network or ad availability check fails, the method only logs and adCallBacks is not
     * called.
     */
    fun zLoadInterstitialAdWithKey(activity: Activity, targetLocation: String, from: String, adCallBacks:AdCallBacks) {
        Log.d(TAG, "zLoadInterstitialAdWithKey: ")
        // Written before any coroutine work, so the key getters read by the listener and by later
        // timer ticks use this location. A later call with another location changes them for a
        // running fallback loop too.
        mTargetLocation = targetLocation
        CoroutineScope(Dispatchers.IO).launch {
            if (AdConstantsClass.isNetworkAvailable(activity) && AdConstantsClass.isAdAvailable(activity)) {
                Log.d(TAG, "zLoadInterstitialAdWithKey: Internet Connected")
                // Switches to Main because the Handler timer and the activity-scoped Task listener
                // are set up from the main thread.
                withContext(Dispatchers.Main) {
                    Log.d(TAG, "zLoadInterstitialAd: 1")

                    // The timer starts before the fetch, so the fallback loop is already running
                    // when the first tier request fails.
                    startIncrementTimer(activity, adCallBacks, from)
                    val remoteConfig = Firebase.remoteConfig
                    CommonUtils.setFireBaseEvents(activity, "$from FireBase Request Sent")
                    val configSettings: FirebaseRemoteConfigSettings = remoteConfigSettings {
                        // Remote Config may reuse values for up to 3600 seconds (one hour) before
                        // fetching again from the server.
                        minimumFetchIntervalInSeconds = 3600
                    }
                    Log.d(TAG, "zLoadInterstitialAd: ConfigSettings: ")
                    remoteConfig.setConfigSettingsAsync(configSettings)
                    val task: Task<Boolean> = remoteConfig.fetchAndActivate()
                    // The listener is tied to the activity's lifecycle and runs once the
                    // fetch-and-activate task completes, whether it succeeded or failed.
                    task.addOnCompleteListener(activity) { completedTask ->
                        Log.d(TAG, "zLoadInterstitialAd: Task: $completedTask")
                        try {
                            if (completedTask.isSuccessful) {
                                CommonUtils.setFireBaseEvents(activity, "$from FireBase Response Received")
                                remoteConfig.fetchAndActivate()
                                // The first switcher that reads true wins, so at most one tier is
                                // requested per call. If no switcher is on, nothing is loaded, the
                                // timer is stopped and the caller is told to continue.
                                when {
                                    // Example: with the high switcher false and the medium
                                    // switcher true, the second branch runs, sets
                                    // whichAdIsReadyForCalling to "MediumCpm" and requests the
                                    // medium ad unit id.
                                    remoteConfig.getBoolean(getHighCPMSwitcherFireBaseKey1()) -> {
                                            whichAdIsReadyForCalling = "HighCpm"
                                            isHighCPMAdRequest = true
                                            Log.d(TAG, "High CPM Ad Request Sent")
                                            remoteConfigAdValue = remoteConfig.getString(getHighCPMAdFireBaseKey1())
                                            loadInterstitialAd(activity, remoteConfigAdValue, adCallBacks, from)
                                    }

                                    remoteConfig.getBoolean(getMediumCPMSwitcherFireBaseKey1()) -> {
                                        Log.d(TAG, "Medium CPM Ad Request Sent")
                                        whichAdIsReadyForCalling = "MediumCpm"
                                        isMediumCPMAdRequest = true
                                        remoteConfigAdValue = remoteConfig.getString(getMediumCPMAdFireBaseKey1())
                                        loadInterstitialAd(activity, remoteConfigAdValue, adCallBacks, from)
                                    }
                                    remoteConfig.getBoolean(getLowCPMSwitcherFireBaseKey1()) -> {
                                            Log.d(TAG, "Low CPM Ad Request Sent")
                                            whichAdIsReadyForCalling = "LowCpm"
                                            isLowCPMAdRequest = true
                                        remoteConfigAdValue = remoteConfig.getString(getLowCPMAdFireBaseKey1())
                                            loadInterstitialAd(activity, remoteConfigAdValue, adCallBacks, from)
                                    }

                                    else -> {
                                        Log.d(TAG, "zLoadInterstitialAdWithKey -> No Ad will be show")
                                        cancelTimerTask()
                                        adCallBacks.getAdCallBacks(true)
                                    }
                                }
                            } else {
                                Log.d(TAG, "zLoadInterstitialAdWithKey: Task Failed: " + completedTask.exception)
                                CommonUtils.setFireBaseEvents(activity, "$from FireBase Response Failed")
                                // A failed fetch stops the loop and lets the caller continue
                                // without an ad.
                                cancelTimerTask()
                                adCallBacks.getAdCallBacks(true)
                            }
                        } catch (e: FirebaseRemoteConfigFetchThrottledException) {
                            // Throttled fetches are ignored
                        }
                    }
                }
            } else {
                Log.d(TAG, "zLoadInterstitialAd: No Internet Connected")
            }
        }
    }

    // Re-checks every second whether a lower CPM ad has to be requested
    private fun startIncrementTimer(activity: Activity, adCallBacks: AdCallBacks, fileNameForFireBaseEvent: String) {
        if (::runnable.isInitialized) cancelTimerTask()
        runnable = object : Runnable {
            override fun run() {
                // checkConditions runs before the counter is incremented, so the tick posted right
                // away sees seconds 0 and is skipped. The first real check comes about one second
                // later, with seconds 1.
                checkConditions(activity, adCallBacks, fileNameForFireBaseEvent)
                seconds++
                Log.d(TAG, "run: Seconds: $seconds")
                // The runnable reposts itself every 1000 ms until cancelTimerTask removes it.
                handler.postDelayed(this, 1000)
            }
        }
        // post, not postDelayed, so the first tick only moves the counter from 0 to 1.
        handler.post(runnable)
    }

    /**
     * Runs on each timer tick and moves down one CPM tier after a failed load. Each tick starts
     * its own fetch-and-activate, and the tier decision is made in the listener when that task
     * completes, not within the tick itself.
     */
    private fun checkConditions(activity: Activity, adCallBacks: AdCallBacks, fileNameForFireBaseEvent: String) {
        // Skips the first, immediate tick, which gives the initial request in
        // zLoadInterstitialAdWithKey a head start.
        if (seconds >= 1) {
            if (AdConstantsClass.isNetworkAvailable(activity)) {
                val remoteConfig = Firebase.remoteConfig
                CommonUtils.setFireBaseEvents(activity, "$fileNameForFireBaseEvent FireBase Request Sent")
                val configSettings: FirebaseRemoteConfigSettings = remoteConfigSettings {
                    minimumFetchIntervalInSeconds = 3600
                }
                remoteConfig.setConfigSettingsAsync(configSettings)
                remoteConfig.fetchAndActivate().addOnCompleteListener(activity) { task ->
                    try {
                        if (task.isSuccessful) {

                            CommonUtils.setFireBaseEvents(activity, "$fileNameForFireBaseEvent FireBase Response Received")
                            // Falls back to the next CPM tier once the previous one failed to load
                            when {
                                // Branches are tested in tier order and only one runs per tick.
                                // The failure flag is cleared first, so a later tick does not
                                // request the same fallback again.
                                isHighCPMAdFailed && isHighCPMAdRequest -> {
                                    isHighCPMAdFailed = false
                                    if (remoteConfig.getBoolean(getMediumCPMSwitcherFireBaseKey1())) {
                                        whichAdIsReadyForCalling = "MediumCpm"
                                        isMediumCPMAdRequest = true
                                        Log.d(TAG, "CheckConditions -> Medium CPM Ad Request Sent")
                                        remoteConfigAdValue = remoteConfig.getString(getMediumCPMAdFireBaseKey1())
                                        loadInterstitialAd(activity, remoteConfigAdValue, adCallBacks, fileNameForFireBaseEvent)
                                    } else {
                                        // With the next tier switched off there is nothing left to
                                        // try, so the loop stops. The caller was already called
                                        // back by onAdFailedToLoad.
                                        cancelTimerTask()
                                    }
                                }

                                isMediumCPMAdFailed && isMediumCPMAdRequest -> {
                                    isMediumCPMAdFailed = false
                                    if (remoteConfig.getBoolean(getLowCPMSwitcherFireBaseKey1())) {
                                        whichAdIsReadyForCalling = "LowCpm"
                                        isLowCPMAdRequest = true
                                        Log.d(TAG, "CheckConditions -> Low CPM AD Request Sent")
                                        remoteConfigAdValue = remoteConfig.getString(getLowCPMAdFireBaseKey1())
                                        loadInterstitialAd(activity, remoteConfigAdValue, adCallBacks, fileNameForFireBaseEvent)
                                    } else {
                                        cancelTimerTask()
                                    }
                                }

                                // The lowest tier has no fallback, so the loop stops once it fails.
                                isLowCPMAdFailed && isLowCPMAdRequest -> {
                                    isLowCPMAdFailed = false
                                    cancelTimerTask()
                                }

                                else -> {}
                            }

                        } else {
                            CommonUtils.setFireBaseEvents(activity, "$fileNameForFireBaseEvent FireBase Response Failed")
                        }
                    } catch (e: FirebaseRemoteConfigFetchThrottledException) {
                        // Throttled fetches are ignored
                    }
                }
            } else {
                // Without network the caller is told to continue and the fallback loop stops,
                // since no further tier can be fetched. The cancel is posted, so it removes the
                // runnable after run() has posted it again.
                adCallBacks.getAdCallBacks(true)
                handler.post { cancelTimerTask() }
            }
        }
    }

    /**
     * Removes every pending post of the current runnable and resets the tick counter. It is called
     * on a successful load, when no tier applies, on fetch failure, and when the fallback chain
     * ends.
     */
    private fun cancelTimerTask() {
        handler.removeCallbacks(runnable)
        seconds = 0
    }

    /**
     * Maps the current location to the Remote Config key that holds the high-tier ad unit id. All
     * six getters cover the same 14 locations and return an empty key for any other value. They
     * read mTargetLocation at call time, not when the load started.
     */
    private fun getHighCPMAdFireBaseKey1(): String {
        return when (mTargetLocation) {
            "Junk_Scan_Complete_FILE" -> "Junk_Scan_Complete_Interstitial_A"
            "Notification_Junk_Button" -> "Notification_Clean_Interstitial_A"
            "Uninstall_Apps_File" -> "Uninstall_Apps_Interstitial_A"
            "Battery_Info_File" -> "Battery_Info_Interstitial_A"
            "Notification_Cleaner_File" -> "Notification_Cleaner_Interstitial_A"
            "Notification_Home_Button" -> "Notification_Apps_Interstitial_A"
            "Smart_Virus_Scan_Detect_File" -> "Smart_Virus_Scan_Complete_Interstitial_A"
            "Deep_Virus_Scan_Detect_File" -> "Deep_Virus_Scan_Complete_Interstitial_A"
            "Duplicate_Photo_Clean_File" -> "Duplicate_Photo_Clean_Interstitial_A"
            "Notification_Virus_Button" -> "Notification_Scan_Interstitial_A"
            "Junk_Delete_File" -> "Junk_Delete_Interstitial_A"
            "Large_File_Clean_FILE" -> "Large_File_Clean_Interstitial_A"
            "Notification_Battery_Button" -> "Notification_Battery_Interstitial_A"
            "Notification_Uninstall_Button" -> "App_Uninstall_Notification_A"
            else -> ""
        }
    }

    /**
     * Maps the current location to the Remote Config boolean that turns the high tier on. Each key
     * is the matching ad key with "_Switcher" appended.
     */
    private fun getHighCPMSwitcherFireBaseKey1(): String {
        return when (mTargetLocation) {
            "Junk_Scan_Complete_FILE" -> "Junk_Scan_Complete_Interstitial_A_Switcher"
            "Notification_Junk_Button" -> "Notification_Clean_Interstitial_A_Switcher"
            "Uninstall_Apps_File" -> "Uninstall_Apps_Interstitial_A_Switcher"
            "Battery_Info_File" -> "Battery_Info_Interstitial_A_Switcher"
            "Notification_Cleaner_File" -> "Notification_Cleaner_Interstitial_A_Switcher"
            "Notification_Home_Button" -> "Notification_Apps_Interstitial_A_Switcher"
            "Smart_Virus_Scan_Detect_File" -> "Smart_Virus_Scan_Complete_Interstitial_A_Switcher"
            "Deep_Virus_Scan_Detect_File" -> "Deep_Virus_Scan_Complete_Interstitial_A_Switcher"
            "Duplicate_Photo_Clean_File" -> "Duplicate_Photo_Clean_Interstitial_A_Switcher"
            "Notification_Virus_Button" -> "Notification_Scan_Interstitial_A_Switcher"
            "Junk_Delete_File" -> "Junk_Delete_Interstitial_A_Switcher"
            "Large_File_Clean_FILE" -> "Large_File_Clean_Interstitial_A_Switcher"
            "Notification_Battery_Button" -> "Notification_Battery_Interstitial_A_Switcher"
            "Notification_Uninstall_Button" -> "App_Uninstall_Notification_A_Switcher"
            else -> ""
        }
    }

    /**
     * Maps the current location to the medium-tier ad unit key, which uses the B suffix in place
     * of the high tier's A.
     */
    private fun getMediumCPMAdFireBaseKey1(): String {
        return when (mTargetLocation) {
            "Junk_Scan_Complete_FILE" -> "Junk_Scan_Complete_Interstitial_B"
            "Notification_Junk_Button" -> "Notification_Clean_Interstitial_B"
            "Uninstall_Apps_File" -> "Uninstall_Apps_Interstitial_B"
            "Battery_Info_File" -> "Battery_Info_Interstitial_B"
            "Notification_Cleaner_File" -> "Notification_Cleaner_Interstitial_B"
            "Notification_Home_Button" -> "Notification_Apps_Interstitial_B"
            "Smart_Virus_Scan_Detect_File" -> "Smart_Virus_Scan_Complete_Interstitial_B"
            "Deep_Virus_Scan_Detect_File" -> "Deep_Virus_Scan_Complete_Interstitial_B"
            "Duplicate_Photo_Clean_File" -> "Duplicate_Photo_Clean_Interstitial_B"
            "Notification_Virus_Button" -> "Notification_Scan_Interstitial_B"
            "Junk_Delete_File" -> "Junk_Delete_Interstitial_B"
            "Large_File_Clean_FILE" -> "Large_File_Clean_Interstitial_B"
            "Notification_Battery_Button" -> "Notification_Battery_Interstitial_B"
            "Notification_Uninstall_Button" -> "App_Uninstall_Notification_B"
            else -> ""
        }
    }

    /**
     * Maps the current location to the boolean that turns the medium tier on. It is read both in
     * the first tier choice and when the fallback leaves the high tier.
     */
    private fun getMediumCPMSwitcherFireBaseKey1(): String {
        return when (mTargetLocation) {
            "Junk_Scan_Complete_FILE" -> "Junk_Scan_Complete_Interstitial_B_Switcher"
            "Notification_Junk_Button" -> "Notification_Clean_Interstitial_B_Switcher"
            "Uninstall_Apps_File" -> "Uninstall_Apps_Interstitial_B_Switcher"
            "Battery_Info_File" -> "Battery_Info_Interstitial_B_Switcher"
            "Notification_Cleaner_File" -> "Notification_Cleaner_Interstitial_B_Switcher"
            "Notification_Home_Button" -> "Notification_Apps_Interstitial_B_Switcher"
            "Smart_Virus_Scan_Detect_File" -> "Smart_Virus_Scan_Complete_Interstitial_B_Switcher"
            "Deep_Virus_Scan_Detect_File" -> "Deep_Virus_Scan_Complete_Interstitial_B_Switcher"
            "Duplicate_Photo_Clean_File" -> "Duplicate_Photo_Clean_Interstitial_B_Switcher"
            "Notification_Virus_Button" -> "Notification_Scan_Interstitial_B_Switcher"
            "Junk_Delete_File" -> "Junk_Delete_Interstitial_B_Switcher"
            "Large_File_Clean_FILE" -> "Large_File_Clean_Interstitial_B_Switcher"
            "Notification_Battery_Button" -> "Notification_Battery_Interstitial_B_Switcher"
            "Notification_Uninstall_Button" -> "App_Uninstall_Notification_B_Switcher"
            else -> ""
        }
    }

    /**
     * Maps the current location to the low-tier ad unit key, which uses the C suffix. It is the
     * last tier, with nothing below it to fall back to.
     */
    private fun getLowCPMAdFireBaseKey1(): String {
        return when (mTargetLocation) {
            "Junk_Scan_Complete_FILE" -> "Junk_Scan_Complete_Interstitial_C"
            "Notification_Junk_Button" -> "Notification_Clean_Interstitial_C"
            "Uninstall_Apps_File" -> "Uninstall_Apps_Interstitial_C"
            "Battery_Info_File" -> "Battery_Info_Interstitial_C"
            "Notification_Cleaner_File" -> "Notification_Cleaner_Interstitial_C"
            "Notification_Home_Button" -> "Notification_Apps_Interstitial_C"
            "Smart_Virus_Scan_Detect_File" -> "Smart_Virus_Scan_Complete_Interstitial_C"
            "Deep_Virus_Scan_Detect_File" -> "Deep_Virus_Scan_Complete_Interstitial_C"
            "Duplicate_Photo_Clean_File" -> "Duplicate_Photo_Clean_Interstitial_C"
            "Notification_Virus_Button" -> "Notification_Scan_Interstitial_C"
            "Junk_Delete_File" -> "Junk_Delete_Interstitial_C"
            "Large_File_Clean_FILE" -> "Large_File_Clean_Interstitial_C"
            "Notification_Battery_Button" -> "Notification_Battery_Interstitial_C"
            "Notification_Uninstall_Button" -> "App_Uninstall_Notification_C"
            else -> ""
        }
    }

    /**
     * Maps the current location to the boolean that turns the low tier on. If it is false when
     * medium fails, the loop stops with no ad.
     */
    private fun getLowCPMSwitcherFireBaseKey1(): String {
        return when (mTargetLocation) {
            "Junk_Scan_Complete_FILE" -> "Junk_Scan_Complete_Interstitial_C_Switcher"
            "Notification_Junk_Button" -> "Notification_Clean_Interstitial_C_Switcher"
            "Uninstall_Apps_File" -> "Uninstall_Apps_Interstitial_C_Switcher"
            "Battery_Info_File" -> "Battery_Info_Interstitial_C_Switcher"
            "Notification_Cleaner_File" -> "Notification_Cleaner_Interstitial_C_Switcher"
            "Notification_Home_Button" -> "Notification_Apps_Interstitial_C_Switcher"
            "Smart_Virus_Scan_Detect_File" -> "Smart_Virus_Scan_Complete_Interstitial_C_Switcher"
            "Deep_Virus_Scan_Detect_File" -> "Deep_Virus_Scan_Complete_Interstitial_C_Switcher"
            "Duplicate_Photo_Clean_File" -> "Duplicate_Photo_Clean_Interstitial_C_Switcher"
            "Notification_Virus_Button" -> "Notification_Scan_Interstitial_C_Switcher"
            "Junk_Delete_File" -> "Junk_Delete_Interstitial_C_Switcher"
            "Large_File_Clean_FILE" -> "Large_File_Clean_Interstitial_C_Switcher"
            "Notification_Battery_Button" -> "Notification_Battery_Interstitial_C_Switcher"
            "Notification_Uninstall_Button" -> "App_Uninstall_Notification_C_Switcher"
            else -> ""
        }
    }
}
