/*
 * Shows an app-open ad after the splash screen and reports the outcome to an AdCallBacks listener.
 * A process ON_START, after two delayed posts, checks the splash flag, then starts a one-second
 * Timer and a one-second main-thread Handler loop and sends the high CPM load request. If that
 * load fails, the Handler loop retries with the low CPM unit. A loaded ad is shown either from the
 * load callback or by the Timer, which gives up after 15 counted seconds. Most paths that end the
 * flow call the listener and cancel both loops, and all of them share the companion-held
 * appOpenAd.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.appopen

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.AdCallBacks
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.AdConstantsClass
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.splash.ui.LauncherActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.CommonUtils
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.SharedPref

import java.util.Date
import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Observes the process lifecycle for ON_START; the activity passed in is used for preferences,
 * resources and analytics events, and as the host for show().
 */
class AppOpenAdManager(

    private val myApplication: Application,
    var mActivity: Activity,
    val callBacks: AdCallBacks
) : Application(), LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Built by startTimer; every cancel first checks isInitialized, because a path can end the
     * flow before any timer was started.
     */
    lateinit var timerTask: TimerTask
    /**
     * True only between onAdShowedFullScreenContent and dismissal, so showAdIfAvailable cannot
     * start a second show.
     */
    private var isShowingAd = false
    /**
     * A cancelled java.util.Timer rejects new tasks, so onStart creates a fresh one before each
     * startTimer.
     */
    lateinit var timer: Timer
    private val TAG = "AppManagerTag"
    /**
     * Set once the high CPM request is sent; checkConditions falls back only when this and
     * isHighCPMFailed are both true.
     */
    private var isHighCPMAdRequest = false
    /**
     * Once true, a load failure ends the whole flow instead of waiting for another fallback.
     */
    private var isLowCPMAdRequest = false
    private var isHighCPMFailed = false
    private var isLowCPMFailed = false
    /**
     * Main-looper handler, so checkConditions and its loads run on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private lateinit var runnable: Runnable

    companion object {

        @SuppressLint("StaticFieldLeak")
        var instance: AppOpenAdManager? = null
        /**
         * Set to true when the flow ends; nothing in this class sets it back to false.
         */
        var IS_APP_OPEN_AD_FINISHED: Boolean = false

        @SuppressLint("StaticFieldLeak")
        var appOpenAd: AppOpenAd? = null
        fun getInstance(
            myApplication: Application,
            mActivity: Activity,
            callBacks: AdCallBacks
        ): AppOpenAdManager {
            // Later calls return the first instance and ignore their arguments, so mActivity stays
            // the first activity unless it is reassigned.
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = AppOpenAdManager(myApplication, mActivity, callBacks)
                    }
                }
            }
            return instance!!
        }

    }

    init {
        // Because of the singleton, onStart is registered once and runs on each process
        // foreground.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        registerActivityLifecycleCallbacks(this)
    }

    private var loadCallback: AppOpenAdLoadCallback? = null
    private var loadTime: Long = 0
    var appOpenAdValue = ""

    private var isNewActivityCalled = false

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // Per-foreground state is reset before the delayed splash check runs.
        isAdAbleToShow = false
        isNewActivityCalled = false
        // The ad path starts about 2.2 s after ON_START: 1000 ms here, then 1200 ms in the inner
        // post.
        Handler(Looper.getMainLooper()).postDelayed({
            if (SharedPref.getBoolean(mActivity, "isFromSplash")) {
                // Cleared straight away, so starts after this one skip the block until the splash
                // sets the flag again.
                SharedPref.setBoolean(mActivity, "isFromSplash", false)
                Handler(Looper.getMainLooper()).postDelayed({
                    SharedPref.setBoolean(mActivity, "isFromSplash", false)
                    if (AdConstantsClass.isAdAvailable(mActivity)) {

                        timer = Timer()
                        startTimer()

                        startIncrementTimer()
                        // A cached ad is not reloaded; the timer's ticks show it instead.
                        if (appOpenAd == null) {
                            loadAppOpenAd()
                        }

                    } else {
                        // No ad will come (offline or premium): the splash may move on.
                        IS_APP_OPEN_AD_FINISHED = true
                        Handler(Looper.getMainLooper()).postDelayed({
                            callBacks.getAdCallBacks(false)
                        }, 100)
                    }
                }, 1200)
            }
        }, 1000)
    }

    private var isAdSearching: Boolean = true

    private fun getAdRequest(): AdRequest {
        return AdRequest.Builder().build()
    }

    /**
     * Returns early when a fresh ad is cached; a new callback object replaces the old one on each
     * call.
     */
    private fun loadAd(adId: String) {
        if (isAdAvailable()) {
            return
        }

        loadCallback = object : AppOpenAdLoadCallback() {

            override fun onAdLoaded(ad: AppOpenAd) {
                appOpenAd = ad
                loadTime = Date().time

                CommonUtils.setFireBaseEvents(mActivity, "App Open Ad Loaded")
                Log.d(TAG, "onAdLoaded: Ad Loaded")
                // With isAdPushToShow true the ad is shown at once; otherwise the timer's next
                // tick shows it, because the timer only calls showAdIfAvailable when that flag is
                // false.
                if (!isNewActivityCalled && SharedPref.getBoolean(mActivity, "isAdPushToShow", false)) {
                    showAdIfAvailable()
                }
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                CommonUtils.setFireBaseEvents(mActivity, "App Open Ad Failed To Load")
                Log.d(TAG, "onAdFailedToLoad: ${loadAdError.message}")

                // A load failure is recorded as a high CPM failure unless the low CPM request was
                // already sent; checkConditions() only falls back when isHighCPMAdRequest is
                // also set.
                if (!isLowCPMAdRequest) {
                    isHighCPMFailed = true
                }

                // Failure of the second, low CPM request ends the flow: the listener gets false at
                // most once, guarded by isNewActivityCalled, and both loops stop.
                if (isLowCPMAdRequest) {
                    if (!isNewActivityCalled) {
                        Log.d(TAG, "onAdFailedToLoad: isNewActivityCalled: $isNewActivityCalled")
                        IS_APP_OPEN_AD_FINISHED = true
                        callBacks.getAdCallBacks(false)
                        isNewActivityCalled = true
                    }
                    if (::timerTask.isInitialized) {
                        timerTask.cancel()
                        timer.cancel()
                    }
                    if (::runnable.isInitialized) {
                        handler.removeCallbacks(runnable)
                    }
                }

            }
        }

        // An exception thrown by load is swallowed; the flow then ends only through the timer's
        // 15-second timeout.
        if (AdConstantsClass.isAdAvailable(myApplication)) {
            try {
                val request = getAdRequest()
                AppOpenAd.load(
                    myApplication, adId, request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback as AppOpenAdLoadCallback
                )

            } catch (e: Exception) {
            }
        }
    }


    /**
     * Set true when a show starts and reset on each ON_START.
     */
    private var isAdAbleToShow = false

    fun showAdIfAvailable() {
        if (!isShowingAd && isAdAvailable()) {

            isAdAbleToShow = true

            Log.d(TAG, "Ad is ready to show.")

            val fullScreenContentCallback: FullScreenContentCallback =
                object : FullScreenContentCallback() {

                    // Dismissal is the one path that reports true after an ad was shown; clearing
                    // appOpenAd lets the next start load a fresh ad.
                    override fun onAdDismissedFullScreenContent() {
                        CommonUtils.setFireBaseEvents(mActivity, "App Open Ad Dismiss")
                        appOpenAd = null
                        isShowingAd = false

                        callBacks.getAdCallBacks(true)
                        IS_APP_OPEN_AD_FINISHED = true
                        if (::runnable.isInitialized) {
                            handler.removeCallbacks(runnable)
                        }

                        if (::timerTask.isInitialized) {
                            timerTask.cancel()
                            timer.cancel()
                        }

                        Log.d(TAG, "Ad Dismissed")
                    }


                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        CommonUtils.setFireBaseEvents(mActivity, "App Open Ad Failed")
                        Log.d(TAG, "Ad Failed to show: ")
                        // If the listener already got a result, a failed show only stops the
                        // loops.
                        if (!isNewActivityCalled) {
                            callBacks.getAdCallBacks(false)
                            IS_APP_OPEN_AD_FINISHED = true
                            isNewActivityCalled = true
                            appOpenAd = null
                        }
                        if (::timerTask.isInitialized) {
                            timerTask.cancel()
                            timer.cancel()
                        }
                        if (::runnable.isInitialized) {
                            handler.removeCallbacks(runnable)
                        }

                    }

                    override fun onAdShowedFullScreenContent() {
                        Log.d(TAG, "Ad showing: ")
                        CommonUtils.setFireBaseEvents(mActivity, "App Open Ad Showed")

                        // Tells LauncherActivity that a full-screen ad is now covering it.
                        LauncherActivity.IS_OPEN_AD_SHOWING = true

                        if (::timerTask.isInitialized) {
                            timerTask.cancel()
                            timer.cancel()
                        }
                        isShowingAd = true
                    }
                }


            // The timer calls this from its own thread, so show() is moved to the main thread; the
            // callback is attached right after show() in the same block.
            CoroutineScope(Dispatchers.Main).launch {
                Log.d(TAG, "showAdIfAvailable: ")

                appOpenAd?.let {
                    it.show(mActivity)
                    it.fullScreenContentCallback = fullScreenContentCallback
                }
            }
        }
    }

    /**
     * The limit is 4 × 3,600,000 = 14,400,000 ms; an ad loaded 14,340,000 ms ago still counts,
     * while one loaded exactly 14,400,000 ms ago does not.
     */
    private fun wasLoadTimeLessThanNHoursAgo(): Boolean {
        val dateDifference: Long = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < numMilliSecondsPerHour * 4
    }

    private fun isAdAvailable(): Boolean {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo()
    }

    // Ticks every second once consent was shown; gives up after 15 seconds without an ad
    private fun startTimer() {
        // Runs on the Timer's thread; ticks before consent do not advance secondsElapsed, so the
        // wait can be longer than 15 seconds of real time.
        timerTask = object : TimerTask() {

            private var secondsElapsed: Int = 0
            override fun run() {
                if (!SharedPref.getBoolean(
                        mActivity,
                        SharedPref.GDPR_CONSENT_DISPLAY_VALUE,
                        false
                    )
                ) {
                    return
                }

                if (!SharedPref.getBoolean(mActivity, "isAdPushToShow", false)) {
                    showAdIfAvailable()
                }
                secondsElapsed++
                Log.d(
                    "Start_Timer",
                    "run: Seconds: $secondsElapsed -> ${isAdAvailable()}"
                )

                // At 15 s with an ad cached, nothing is cancelled; the timer keeps ticking and
                // trying to show until a show callback cancels it.
                if (secondsElapsed >= 15) {
                    if (!isAdAvailable()) {
                        Log.d("Start_Timer", "run: greater than 15")
                        isNewActivityCalled = true
                        callBacks.getAdCallBacks(false)
                        IS_APP_OPEN_AD_FINISHED = true
                        secondsElapsed = 0
                        isAdSearching = false
                        timerTask.cancel()
                        timer.cancel()
                    }
                }
            }
        }
        // First tick has no delay, then one tick every 1000 ms.
        timer.schedule(timerTask, 0, 1000)
    }

    /**
     * With a network, the high CPM unit is requested and isHighCPMAdRequest is set after the call,
     * before the load result arrives through the callback.
     */
    private fun loadAppOpenAd() {
        if (AdConstantsClass.isNetworkAvailable(mActivity)) {
            Log.d(TAG, "loadAppOpenAd: Send High CPM Request")

            appOpenAdValue = getHighCPMAdId(mActivity)


            loadAd(appOpenAdValue)
            isHighCPMAdRequest = true
        } else {
            Log.d(TAG, "loadAppOpenAd: No Internet Connected")
            // Offline here, the listener gets false, but IS_APP_OPEN_AD_FINISHED is not set on
            // this path.
            callBacks.getAdCallBacks(false)
            cancelTimerTask()
        }
    }

    /**
     * Stops both the Timer and the Handler loop.
     */
    private fun cancelTimerTask() {
        Log.d(TAG, "cancelTimerTask: ")
        if (::timerTask.isInitialized) {
            timerTask.cancel()
            timer.cancel()
        }
        handler.removeCallbacks(runnable)
    }

    /**
     * The activity callbacks below only log.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Log.d(TAG, "onActivityCreated: ")
    }

    override fun onActivityStarted(activity: Activity) {
        Log.d(TAG, "onActivityStarted: ")
    }

    override fun onActivityResumed(activity: Activity) {
        Log.d(TAG, "onActivityResumed: ")
    }

    override fun onActivityPaused(activity: Activity) {
        Log.d(TAG, "onActivityPaused: ")
    }

    override fun onActivityStopped(activity: Activity) {
        Log.d(TAG, "onActivityStopped: ")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        Log.d(TAG, "onActivitySaveInstanceState: ")
    }

    override fun onActivityDestroyed(activity: Activity) {
        Log.d(TAG, "onActivityDestroyed: ")
    }

    /**
     * Not reset when the loop restarts, so the seconds >= 1 check delays only the first run after
     * construction.
     */
    private var seconds = 0
    private fun startIncrementTimer() {
        // Removing the old runnable first keeps two loops from running at once.
        if (::runnable.isInitialized) {
            handler.removeCallbacks(runnable)
        }
        runnable = object : Runnable {
            override fun run() {
                checkConditions()
                seconds++
                handler.postDelayed(this, 1000)
            }
        }
        // This loop posts itself every second until the flow ends or the next start replaces it.
        handler.post(runnable)
    }

    // Falls back to the low CPM ad unit once the high CPM request has failed
    private fun checkConditions() {
        // Trace: the high request is sent and fails, setting isHighCPMFailed; on the next tick the
        // flag is cleared, unit B is requested and isLowCPMAdRequest is set; if B also fails,
        // onAdFailedToLoad ends the flow.
        if (seconds >= 1) {
            if (isHighCPMFailed && isHighCPMAdRequest) {
                Log.d(TAG, "checkConditions: HighCPMFailed")
                isHighCPMFailed = false
                appOpenAdValue = getLowCPMAdId(mActivity)

                if (AdConstantsClass.isNetworkAvailable(mActivity)) {
                    loadAd(appOpenAdValue)
                } else {
                    callBacks.getAdCallBacks(true)
                    // Posted, so it removes the runnable after run() has posted it again.
                    handler.post { cancelTimerTask() }
                }
                // Set even when offline, so any later failure is treated as final.
                isLowCPMAdRequest = true
            }
        }

    }

    /**
     * The high and low CPM ad unit ids come from string resources.
     */
    private fun getHighCPMAdId(activity: Activity): String {
        return activity.resources.getString(R.string.App_Open_Ad_A)
    }

    private fun getLowCPMAdId(activity: Activity): String {
        return activity.resources.getString(R.string.App_Open_Ad_B)
    }
}
