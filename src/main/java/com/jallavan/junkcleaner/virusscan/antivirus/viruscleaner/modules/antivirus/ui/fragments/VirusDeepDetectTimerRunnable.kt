/*
 * Checks scan completion each time it runs. While the interstitial-dismissed flag is clear,
 * reaching 100 percent with scanning not paused marks both scans complete, sets the file-and-APK
 * value to 1, and then cancels the task and parent job 500 ms later. If the flag is set, the check
 * clears it, zeroes percentage and cancels the task at once.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.ui.fragments

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.CommonUtils
import java.util.TimerTask

class VirusDeepDetectTimerRunnable(
    private val fragment: VirusDeepDetectFragment,
    private val task: TimerTask
) : Runnable {
    override fun run() {
        if (!CommonUtils.IS_VIRUS_INTERSTITIAL_IS_DISMISSED) {
            if (fragment.percentage >= 100 && !VirusDeepDetectFragment.isVirusDeepScanningPause) {
                fragment.isAllAppsScanningComplete = true
                fragment.isAllFilesScanningComplete = true
                fragment.viewModel.setFileAndApkValue(1)
                // Until the main looper runs this block, percentage stays at 100 and both
                // completion flags stay set.
                Handler(Looper.getMainLooper()).postDelayed({
                    task.cancel()
                    fragment.parentJob.cancel()
                    fragment.percentage = 0
                }, 500)
            }
        } else {
            Log.d(fragment.TAG, "initVirus: else percentage")
            CommonUtils.IS_VIRUS_INTERSTITIAL_IS_DISMISSED = false
            fragment.percentage = 0
            task.cancel()
        }
    }
}
