/*
 * Runs a splash-time app open ad flow. When the process starts after the splash screen has set a
 * flag, it starts two one-second tickers, reads a remote config switch and ad id, and loads an app
 * open ad. The background Timer tick tries to show the ad and ends the flow after a timeout. The
 * main-looper runnable switches to the low-eCPM id when the high-eCPM load has failed. Shared
 * flags decide which load failure ends the flow and guard some of the callBacks calls. The ending
 * paths call getAdCallBacks(true) and cancel both tickers, and the order of setup matters because
 * several of them remove the runnable.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.appopen

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.AdCallBacks
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.AdConstantsClass
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.splash.ui.LauncherActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.CommonUtils.setFireBaseEvents
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.SharedPref

import java.util.Date
import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * activity is used for SharedPref, remote config listeners, analytics events and showing the ad,
 * and callBacks is told to move on through getAdCallBacks(true).
 */
class AppOpenAdManagerWithFireBaseConfig(
    private val myApplication: Application, val activity: Activity,
    val callBacks: AdCallBacks
) :
    LifecycleObserver {

    /**
     * This ad is held until it is dismissed, and isAdAvailable treats it as usable for four hours
     * after loadTime.
     */
    private var appOpenAd: AppOpenAd? = null
    private var loadCallback: AppOpenAdLoadCallback? = null
    /**
     * This is set only after the ad has really shown and is cleared on dismiss, so
     * showAdIfAvailable won't start a second show in that time.
     */
    private var isShowingAd = false
    /**
     * This is the epoch time in milliseconds of the last successful load, and it stays 0 until
     * then.
     */
    private var loadTime: Long = 0
    private val TAG = "AppManagerTag"
    /**
     * onAdFailedToLoad sets this when the low-eCPM id hasn't been requested yet, and
     * checkConditions clears it when it begins the fallback.
     */
    private var isHighCPMFailed = false
    private var isHighCPMAdRequest = false
    private var isLowCPMFailed = false
    /**
     * This becomes true on the first show attempt that passes its checks, which stops the
     * TimerTask from trying again, and onStart resets it.
     */
    private var isAdAbleToShow = false
    /**
     * This keeps getAdCallBacks(true) from running twice on the paths that check it.
     */
    private var isNewActivityCalled = false
    private val handler = Handler(Looper.getMainLooper())
    private lateinit var runnable: Runnable
    /**
     * This counts ticks of the main-looper runnable, and checkConditions does nothing until it
     * reaches 5.
     */
    private var seconds = 0
    lateinit var timer: Timer
    lateinit var timerTask: TimerTask
    /**
     * This holds the last ad id read from remote config.
     */
    var remoteConfigAdValue = ""
    private var isAdSearching = true

    companion object {
        /**
         * This is set to true when the flow ends through dismissal, a show failure, a final load
         * failure or the timeout, and nothing shown here sets it back to false.
         */
        var IS_APP_OPEN_AD_FINISHED = false
    }

    /**
     * Observes the lifecycle of the whole application process through ProcessLifecycleOwner,
     * instead of registering observers for each activity.
     */
    init {
        // Because of the @OnLifecycleEvent annotation, each process ON_START calls onStart.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // The process observer is removed when the activity that made this manager is destroyed.
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        })
    }

    /**
     * Called when the app moves to the foreground. When coming from the splash screen, fetches
     * the ad id from remote config, loads the app open ad and shows it once it is available.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        Log.d(TAG, "onStart: ")
        // These are reset on each foreground so that a new flow can show and call back again.
        isAdAbleToShow = false
        isNewActivityCalled = false
        // Ad work starts about 2.2 seconds after ON_START (1000 ms, then 1200 ms), and it happens
        // only if the splash flag is set. The flag is cleared first, so later starts in the same
        // process skip the flow.
        Handler(Looper.getMainLooper()).postDelayed({
            if (SharedPref.getBoolean(activity, "isFromSplash")) {
                SharedPref.setBoolean(activity, "isFromSplash", false)
                Handler(Looper.getMainLooper()).postDelayed({
                    SharedPref.setBoolean(activity, "isFromSplash", false)
                    if (AdConstantsClass.isAdAvailable(activity)) {
                        // A java.util.Timer can't schedule again once it has been cancelled, so
                        // each flow creates a new one.
                        timer = Timer()
                        startTimer()
                        // Both tickers start before the remote config fetch, so the timeout also
                        // covers a fetch that is slow or never finishes.
                        startIncrementTimer()
                        loadAppOpenAd()
                    } else Handler(Looper.getMainLooper()).postDelayed({
                        // When AdConstantsClass reports that ads aren't available, the caller is
                        // told to move on after 100 ms.
                        callBacks.getAdCallBacks(true)
                    }, 100)
                }, 1200)
            }
        }, 1000)

    }

    /** Request an ad.  */
    private fun getAdRequest(): AdRequest {
        return AdRequest.Builder().build()
    }

    /** Utility method to check if ad was loaded less than 4 hours ago.  */
    private fun wasLoadTimeLessThanNHoursAgo(): Boolean {
        // For example, a load 3h59m ago gives 14,340,000 ms, which is less than 14,400,000, so the
        // result is true. At exactly four hours it is false, and with loadTime 0 the difference is
        // far too large.
        val dateDifference = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < numMilliSecondsPerHour * 4
    }

    /** Check if ad exists and can be shown.  */
    private fun isAdAvailable(): Boolean {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo()
    }

    /**
     * Function to request an ad with the given ad id.
     *
     * @param adId The id of the ad to be requested.
     */
    private fun loadAd(adId: String) {
        // Do not load ad if there is an unused ad.
        if (isAdAvailable()) {
            // An ad that is already loaded and hasn't expired is reused instead of requesting a
            // new one.
            return
        }

        loadCallback = object : AppOpenAdLoadCallback() {

            // A loaded ad is only stored here, and the next TimerTask tick shows it.
            override fun onAdLoaded(ad: AppOpenAd) {
                appOpenAd = ad
                loadTime = Date().time
                setFireBaseEvents(activity, "APP_OPEN_AD_LOADED")
                Log.d(TAG, "onAdLoaded: Ad Loaded")

            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                setFireBaseEvents(activity, "APP_OPEN_AD_FAILED_TO_LOAD")
                Log.d(TAG, "onAdFailedToLoad: ${loadAdError.message}")
                // A load failure before the low-eCPM id was requested marks the high-eCPM attempt
                // as failed. checkConditions uses this flag to trigger the fallback.
                if (!isLowCPMAdRequest) isHighCPMFailed = true
                // A failure after the low-eCPM request ends the flow, because no id is left to
                // try.
                if (isLowCPMAdRequest) {
                    if (!isNewActivityCalled) {
                        Log.d(TAG, "onAdFailedToLoad: isNewActivityCalled: $isNewActivityCalled")
                        IS_APP_OPEN_AD_FINISHED = true
                        callBacks.getAdCallBacks(true)
                        isNewActivityCalled = true
                    }
                    if (::timerTask.isInitialized) {
                        timerTask.cancel()
                        timer.cancel()
                    }
                    // startIncrementTimer always runs before any load in onStart, so runnable is
                    // initialized by the time this removal happens.
                    handler.removeCallbacks(runnable)

                }
            }
        }
        // If ads become unavailable or the load throws, no load callback comes back, and only the
        // 12-second timeout in startTimer ends the flow.
        if (AdConstantsClass.isAdAvailable(myApplication)) {
            try {
                val request = getAdRequest()
                AppOpenAd.load(
                    myApplication, adId, request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback!!
                )
            } catch (e: Exception) {

            }
        }

    }

    /** Shows the ad if one isn't already showing.  */
    private fun showAdIfAvailable() {

        // The ad is shown only when nothing is showing and the held ad hasn't expired.
        if (!isShowingAd && isAdAvailable()) {
            isAdAbleToShow = true
            Log.d(TAG, "Will show ad.")

            val fullScreenContentCallback: FullScreenContentCallback = object :
                FullScreenContentCallback() {

                override fun onAdDismissedFullScreenContent() {
                    setFireBaseEvents(activity, "APP_OPEN_AD_DISMISS")
                    // Set the reference to null so isAdAvailable() returns false.
                    appOpenAd = null
                    isShowingAd = false
                    // When the ad is dismissed, the caller is told to move on.
                    callBacks.getAdCallBacks(true)
                    IS_APP_OPEN_AD_FINISHED = true
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    // Called when fullscreen content failed to show.
                    setFireBaseEvents(activity, "APP_OPEN_AD_FAILURE")
                    if (!isNewActivityCalled) {

                        callBacks.getAdCallBacks(true)
                        IS_APP_OPEN_AD_FINISHED = true
                        isNewActivityCalled = true
                    }
                    if (::timerTask.isInitialized) {
                        timerTask.cancel()
                        timer.cancel()
                    }
                    handler.removeCallbacks(runnable)
                }

                override fun onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    setFireBaseEvents(activity, "APP_OPEN_AD_SHOWED")
                    // This tells LauncherActivity that an open ad is on screen.
                    LauncherActivity.IS_OPEN_AD_SHOWING = true
                    handler.removeCallbacks(runnable)
                    if (::timerTask.isInitialized) {
                        timerTask.cancel()
                        timer.cancel()
                    }
                    // Both tickers were cancelled above, so after the ad shows, only its dismiss
                    // callback ends the flow.
                    isShowingAd = true
                }
            }

            // showAdIfAvailable is called from the Timer's background thread, so the show is moved
            // to the main dispatcher.
            CoroutineScope(Dispatchers.Main).launch {
                appOpenAd?.show(activity)
                appOpenAd?.fullScreenContentCallback = fullScreenContentCallback
            }

        }
    }

    private fun startTimer() {
        // This counter is local to the task, so each startTimer call counts from zero.
        var secondsElapsed = 0
        timerTask = object : TimerTask() {
            override fun run() {
                // This tries to show the ad on every tick until one attempt has passed its checks.
                if (!isAdAbleToShow) showAdIfAvailable()
                secondsElapsed++
                Log.d("Start_Timer", "run: Seconds: $secondsElapsed")
                // The first run is at 0 ms, so the twelfth tick, and this check, comes at about 11
                // seconds. If there is still no ad by then, the flow ends.
                if (secondsElapsed >= 12 && !isAdAvailable()) {
                    // Removing the runnable and calling back are posted to the main looper,
                    // because this code runs on the Timer thread.
                    handler.post {
                        handler.removeCallbacks(runnable)
                        if (!isNewActivityCalled) {
                            callBacks.getAdCallBacks(true)
                            isNewActivityCalled = true
                        }
                    }
                    IS_APP_OPEN_AD_FINISHED = true
                    secondsElapsed = 0
                    isAdSearching = false
                    timerTask.cancel()
                    timer.cancel()
                }

            }
        }

        // The task starts with no delay and then runs once a second.
        timer.schedule(timerTask, 0, 1000) // 1000 milliseconds = 1 second
    }

    private fun loadAppOpenAd() {
        val mFirebaseRemoteConfig = Firebase.remoteConfig
        if (AdConstantsClass.isNetworkAvailable(activity)) {
            setFireBaseEvents(activity, "App Open FireBase Request Sent")
            val configSettings = remoteConfigSettings {
                // The fetch may take up to 30 seconds, which is longer than the 12-second timeout,
                // so the timer can end the flow first. Cached values are reused for up to an hour.
                fetchTimeoutInSeconds = 30
                minimumFetchIntervalInSeconds = 3600
            }
            Log.d(TAG, "loadAppOpenAd: Config Setting")
            mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
            mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(activity) { task ->
                Log.d(TAG, "loadAppOpenAd: Task: -> $task")
                if (task.isSuccessful) {
                    Log.d(TAG, "loadAppOpenAd: Task Successful")
                    setFireBaseEvents(activity, "App Open FireBase Response Received")
                    // The high-eCPM switch is checked first, and the low-eCPM switch is used only
                    // when it is off.
                    if (mFirebaseRemoteConfig.getBoolean("App_Open_Ad_Splash_Switcher_HighECPM")) {
                        Log.d(TAG, "loadAppOpenAd: Send High CPM Request")
                        val adId =
                            mFirebaseRemoteConfig.getString("App_Open_Ad_Splash_HighECPM")
                        remoteConfigAdValue = adId
                        loadAd(adId)
                        // The load callback is asynchronous, so setting this flag after loadAd
                        // still comes before any failure callback that reads it.
                        isHighCPMAdRequest = true
                    } else if (mFirebaseRemoteConfig.getBoolean("App_Open_Ad_Splash_Switcher")) {
                        Log.d(TAG, "loadAppOpenAd: Send Low CPM Request")
                        val adId =
                            mFirebaseRemoteConfig.getString("App_Open_Ad_Splash")
                        remoteConfigAdValue = adId
                        loadAd(adId)
                        isLowCPMAdRequest = true
                    } else {
                        // When neither switch is on, the flow ends without loading an ad.
                        callBacks.getAdCallBacks(true)
                        cancelTimerTask()
                    }
                } else {
                    Log.d(TAG, "loadAppOpenAd: Task Failed: ${task.exception}")
                    setFireBaseEvents(activity, "App Open FireBase Response Failed")
                    callBacks.getAdCallBacks(true)
                    cancelTimerTask()
                }
            }
        } else {
            Log.d(TAG, "loadAppOpenAd: No Internet Connected")
            callBacks.getAdCallBacks(true)
            cancelTimerTask()
        }
    }

    /**
     * This is safe to call before a task exists, but runnable must already be initialized, which
     * onStart ensures by calling startIncrementTimer first.
     */
    private fun cancelTimerTask() {
        if (::timerTask.isInitialized) {
            timerTask.cancel()
            timer.cancel()
        }
        handler.removeCallbacks(runnable)
    }

    /**
     * Once this is true, the next load failure ends the flow instead of marking the high-eCPM
     * attempt as failed.
     */
    private var isLowCPMAdRequest: Boolean = false

    /**
     * This runs on the main looper once per second, reposting itself until a path that ends the
     * flow removes it.
     */
    private fun startIncrementTimer() {
        // Removing the earlier runnable keeps two self-reposting chains from running at once.
        if (::runnable.isInitialized) handler.removeCallbacks(runnable)
        runnable = Runnable {
            checkConditions()
            seconds++  // increment seconds
            handler.postDelayed(runnable, 1000) // post delayed second
        }
        // The first run happens at once, so the sixth run, at about 5 seconds, is the first to see
        // seconds >= 5.
        handler.post(runnable)
    }

    private fun checkConditions() {
        if (seconds >= 5) {
            // The fallback begins only when a high-eCPM request was made and its load failed.
            if (isHighCPMFailed && isHighCPMAdRequest) {
                Log.d(TAG, "checkConditions: HighCPMFailed")
                // Clearing this flag here makes sure the fallback fetch starts only once, even
                // though checkConditions keeps running every second.
                isHighCPMFailed = false
                val mFirebaseRemoteConfig = Firebase.remoteConfig
                if (AdConstantsClass.isNetworkAvailable(activity)) {
                    setFireBaseEvents(activity, "App Open Low CPM FireBase Request Sent")
                    val configSettings = remoteConfigSettings {
                        minimumFetchIntervalInSeconds = 3600
                    }
                    mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
                    mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(activity) { task ->
                        if (task.isSuccessful) {
                            setFireBaseEvents(
                                activity,
                                "App Open Low CPM FireBase Response Received"
                            )
                            mFirebaseRemoteConfig.fetchAndActivate()
                            // Only the low-eCPM switch is checked here, and when it is off the
                            // flow ends.
                            if (mFirebaseRemoteConfig.getBoolean("App_Open_Ad_Splash_Switcher")) {
                                val adId =
                                    mFirebaseRemoteConfig.getString("App_Open_Ad_Splash")

                                remoteConfigAdValue = adId
                                loadAd(adId)
                                isLowCPMAdRequest = true
                            } else {
                                callBacks.getAdCallBacks(true)
                                cancelTimerTask()
                            }

                        } else {
                            setFireBaseEvents(
                                activity,
                                "App Open Low CPM FireBase Response Failed"
                            )
                            callBacks.getAdCallBacks(true)
                            cancelTimerTask()

                        }
                    }
                } else {
                    callBacks.getAdCallBacks(true)
                    // Posted, so it removes the runnable after it has posted itself again.
                    handler.post { cancelTimerTask() }
                }
            }
        }
    }


}
