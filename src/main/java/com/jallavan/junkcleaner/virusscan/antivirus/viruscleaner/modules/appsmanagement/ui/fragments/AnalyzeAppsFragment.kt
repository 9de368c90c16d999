/*
 * Shows an analysis screen that steps through the installed apps, one per second, while a separate
 * bar fills over about ten seconds, then asks the hosting DetectAppsActivity to switch to its
 * second fragment. One Timer runs two tasks: one moves currentProgress through the package list
 * and puts each app's icon on screen, and the other writes the "current/total" counter from that
 * value. A second Timer drives the percentage bar and, once its time is up, moves on and cancels
 * both timers. Every tick does nothing while DetectAppsActivity.isMoveToNextScreen is true, and
 * all view changes are posted to the main thread.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.appsmanagement.ui.fragments

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.AdConstantsClass
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.nativeads.AdManagerNativeAd
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.FragmentAnalyzeAppsBinding
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.appsmanagement.ui.DetectAppsActivity
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.CommonUtils
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.UtilViewModel
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AnalyzeAppsFragment : Fragment() {
    private var TAG = "_Analyze_Apps_Fragment"

    var percentage = 0

    private lateinit var progressTimer: Timer
    lateinit var timerTask: TimerTask
    private lateinit var progressBarTimerTask: TimerTask
    private var progressCurrentTime = 0
    /**
     * Length of the bar animation in milliseconds; the bar advances 100 ms per tick, so it takes
     * 101 ticks to go from 0% to 100%.
     */
    private var progressTotalTime = 10000
    lateinit var timer: Timer

    var currentProgress: Int = 0
    private var totalPackages: Int = 0

    /**
     * Period of both tasks on timer, so one package is shown per second.
     */
    private var delayMillis = 1000L
    /**
     * Initial delay of updateProgressTask; at 0 it first runs as soon as the timer starts.
     */
    private var delay = 0L

    /**
     * Set in onAttach, and it must be set before onCreateView, which inflates through it.
     */
    lateinit var activity: Activity
    lateinit var binding: FragmentAnalyzeAppsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAnalyzeAppsBinding.inflate(LayoutInflater.from(activity), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadAd()

        binding.rotationIV.startAnimation(
            AnimationUtils.loadAnimation(
                activity,
                R.anim.rotate_animation_infinite
            )
        )

        loadPackageWithPB1()

        CommonUtils.loadApps(
            activity,
            UtilViewModel(activity.application),
            viewLifecycleOwner
        )

        updateProgressBar()

    }

    private fun loadPackageWithPB1() {
        val packageManager: PackageManager = activity.packageManager
        val applicationsList = ArrayList<String>()
        val packages = packageManager.getInstalledApplications(PackageManager.GET_META_DATA)

        try {
            // If counting fails, totalPackages keeps its previous value, which is 0 on first use,
            // and the first tick then cancels the timer.
            totalPackages = CommonUtils.getTotalInstalledAppsCount(activity)
        } catch (e: Exception) {
        }

        // Both the package task and updateProgressTask run on this Timer's single thread, so they
        // never overlap and can share currentProgress without locking.
        timer = Timer()
        timerTask = object : TimerTask() {
            override fun run() {

                if (!DetectAppsActivity.isMoveToNextScreen) {
                    // Ends after totalPackages ticks; cancelling timer also ends
                    // updateProgressTask, which is scheduled on it, so the counter keeps its last
                    // text.
                    if (currentProgress >= totalPackages) {
                        // Stops only the package timer: the progress timer still has to open the tabs.
                        timer.cancel()
                        return
                    }

                    val packageInfo = packages[currentProgress]
                    val packageName =
                        packageManager.getApplicationLabel(packageInfo).toString()


                    // The icon is fetched off the timer thread and set on the main thread; the
                    // tick does not wait for it, so an icon can appear after currentProgress has
                    // moved on.
                    CoroutineScope(Dispatchers.IO).launch {

                        val iconDrawable: Drawable? = CommonUtils.getAppIconByPackageName(activity,
                            packageInfo.packageName
                        )

                        withContext(Dispatchers.Main) {
                            binding.appPackageIV.setImageDrawable(iconDrawable)
                        }
                    }

                    currentProgress++
                    applicationsList.add(packageName)
                }
            }
        }
        timer.schedule(timerTask, 0, delayMillis)
        timer.scheduleAtFixedRate(updateProgressTask, delay, delayMillis)
    }

    private fun updateProgressBar() {

        binding.analyzePB.progress = 0
        progressTimer = Timer()
        // Ticks every 100 ms until progressTotalTime is reached, then opens the next screen
        progressBarTimerTask = object : TimerTask() {
            override fun run() {
                if (!DetectAppsActivity.isMoveToNextScreen) {
                    if (progressCurrentTime <= progressTotalTime) {

                        // Example: at progressCurrentTime 2500 this gives 2500 / 10000 * 100 = 25.
                        val calculatedPercentage = (progressCurrentTime.toFloat() / progressTotalTime * 100).toInt()
                        activity.runOnUiThread {
                            binding.analyzePB.progress = calculatedPercentage
                            binding.percentageTV.text = "$calculatedPercentage%"
                        }
                        // The first tick comes after 100 ms and the rest follow every 100 ms, so
                        // tick k shows (k - 1)%, 100% appears at about 10.1 s, and the move
                        // happens on the next tick.
                        progressCurrentTime += 100

                    } else if (progressCurrentTime > progressTotalTime) {

                        // Skips the move for a fragment whose view is gone or that is being
                        // removed; the timers are cancelled either way.
                        if (view != null && isAdded && !isRemoving) {
                            (activity as? DetectAppsActivity)?.moveToSecondFragment()
                        }
                        cancelTimer()

                    }
                }
            }
        }
        progressTimer.scheduleAtFixedRate(progressBarTimerTask, 100, 100)
    }

    private fun cancelTimer() {
        // Neither timer exists until onViewCreated has run, so each pair is checked first; timer
        // is set just before timerTask, and progressTimer just before progressBarTimerTask.
        if (::timerTask.isInitialized) {
            timerTask.cancel()
            timer.cancel()
        }

        if (::progressTimer.isInitialized) {
            progressTimer.cancel()
            progressBarTimerTask.cancel()
        }
    }

    private val updateProgressTask: TimerTask = object : TimerTask() {
        override fun run() {
            Log.d(TAG, "Update_Progress: ")
            if (!DetectAppsActivity.isMoveToNextScreen) {
                // This value is only logged; the local percentage shadows the field of the same
                // name.
                val percentage = (currentProgress * 100) / totalPackages
                activity.runOnUiThread {
                    // Within two of the end, the counter already reads complete: with 50 packages,
                    // 48/50 is shown as 50/50.
                    if (currentProgress >= totalPackages - 2) {
                        binding.scanningTV.text = "$totalPackages/$totalPackages"
                    } else {
                        binding.scanningTV.text = "$currentProgress/$totalPackages"
                    }
                }
                Log.d("_Update_Progress_", "Percentage: -> $percentage")
            }
        }
    }

    private fun loadAd() {
        // The native ad is shown and the next one preloaded only when this check passes; otherwise
        // the ad views stay as inflated.
        if (AdConstantsClass.isAdInterstitialAvailable(activity)) {
            AdManagerNativeAd.loadAndShowNativeAd(
                activity,
                binding.nativeAdFL,
                binding.shimmerViewContainer,
                binding.mainShimmerCV,
                R.layout.native_ad_with_media_,
                activity.resources.getString(R.string.Native_With_Media),
                true
            )
            resources.getString(R.string.Native_WithOut_Media).let {
                AdManagerNativeAd.loadNativeAdInAdvance(activity,
                    it
                )
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other context leaves activity unset, and onCreateView would then throw when it reads
        // it.
        if (context is Activity) {
            activity = context
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only this field is reset; currentProgress and progressCurrentTime keep their values.
        percentage = 0
        // Stops all ticks, so no task touches binding after the view is gone.
        cancelTimer()
    }

}
