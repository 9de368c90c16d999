/*
 * Watches the whole app's foreground start and each activity's lifecycle for one Application and
 * one activity, and keeps app-open ad state in shared flags. On each process start it clears its
 * per-session flags, waits two seconds, then on the main thread checks a stored preference and ad
 * availability before creating a new Timer. startTimer builds a task that counts runs only while a
 * consent preference is set, and after 15 such runs reports through callBacks and cancels itself
 * and the timer. The activity callbacks only log, except that destroying the held activity removes
 * both registrations.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.appopen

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

import com.google.android.gms.ads.appopen.AppOpenAd
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.AdCallBacks
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.AdConstantsClass
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.SharedPref

import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppOpenAdManagerNew(
    private val myApplication: Application, val activity: Activity,
    private val callBacks: AdCallBacks
) : Application(), LifecycleObserver,
    Application.ActivityLifecycleCallbacks {

    private val TAG = "_App_Open_Ad_Manager"
    private var isShowingAd = false
    private var loadCallback: AppOpenAd.AppOpenAdLoadCallback? = null
    private var loadTime: Long = 0

    private var isLowCPMAdRequest = false
    private var isHighCPMAdRequest = false
    private var isHighCPMFailed = false
    private var isAdAbleToShow = false
    private var isNewActivityCalled = false
    private var runnable: Runnable? = null
    lateinit var timer: Timer
    private lateinit var timerTask: TimerTask

    private var seconds = 0
    private val handler = Handler(Looper.getMainLooper())
    var appOpenAdValue: String = ""
    private var isAdSearching = true

    companion object {
        /**
         * Companion fields are shared by every instance; the countdown task sets
         * IS_APP_OPEN_AD_FINISHED to true when it gives up.
         */
        var appOpenAd: AppOpenAd? = null
        var IS_APP_OPEN_AD_FINISHED = false
    }

    init {
        // Both registrations stay active until onActivityDestroyed sees the activity passed to the
        // constructor.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        myApplication.registerActivityLifecycleCallbacks(this)
    }

    /**
     * ProcessLifecycleOwner sends ON_START when the app as a whole comes to the foreground, not
     * once per activity, so these flags reset once per foreground session.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        isAdAbleToShow = false
        isNewActivityCalled = false
        // The two-second wait runs off the main thread, and withContext then moves the preference
        // reads and the Timer creation onto the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            delay(2000)
            withContext(Dispatchers.Main) {
                if (SharedPref.getBoolean(activity, "isFromSplash")) {
                    SharedPref.setBoolean(activity, "isFromSplash", true)
                    if (AdConstantsClass.isAdAvailable(activity)) {
                        // Each pass replaces the lateinit timer; startTimer reads timer in its
                        // log, so it needs this assignment first or Kotlin throws
                        // UninitializedPropertyAccessException.
                        timer = Timer()
                    }
                }
            }
        }
    }

    private fun startTimer() {
        Log.d("_Start_Timer_", "startTimer: Timer: $timer")
        // Gives up waiting for the ad after 15 ticks once consent is given
        timerTask = object : TimerTask() {
            // The counter belongs to this task object, so each startTimer call begins again at
            // zero.
            private var secondElapsed = 0
            override fun run() {
                // Runs made while the consent preference is false, which is the default here,
                // leave the counter unchanged.
                if (SharedPref.getBoolean(activity, "tapTpConsentSharedPreference", false)) {
                    secondElapsed++
                    Log.d("_Start_Timer_", "run: Seconds: $secondElapsed")
                    // The 15th counted run moves the counter from 14 to 15, so the callback fires
                    // once and then both cancels stop any later runs.
                    if (secondElapsed >= 15) {
                        Log.d("_Start_Timer_", "run: greater than 15")
                        callBacks.getAdCallBacks(true)
                        IS_APP_OPEN_AD_FINISHED = true
                        secondElapsed = 0
                        isAdSearching = false
                        timerTask.cancel()
                        timer.cancel()
                    }
                }
            }
        }
    }


    private fun loadAppOpenAd() {
    }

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
        // The check uses identity (===), so destroying any other activity is only logged.
        if (activity === this.activity) {
            ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
            myApplication.unregisterActivityLifecycleCallbacks(this)
        }
    }

}
