/*
 * Fills the delete progress ring as a countdown runs and, when it ends, shows an interstitial ad
 * before leaving the screen if one is loaded, or leaves at once otherwise. Progress goes into a
 * shared IntRef the caller also holds, and the timer gets the same ObjectRef that stores it, which
 * the exit path reads back.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils

import android.app.Activity
import android.app.Dialog
import android.os.CountDownTimer
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.AdConstantsClass
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.AdMobInterstitialAd
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.VirusDeleteDialogBinding
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeleteAnimationTimer(
        durationMillis: Ref.LongRef,
        private val intervalMillis: Long,
        private val currentProgress: Ref.IntRef,
        private val maxProgress: Int,
        private val binding: VirusDeleteDialogBinding,
        private val activity: Activity,
        private val dialog: Dialog,
        private val countDownTimer: Ref.ObjectRef<CountDownTimer>
) : CountDownTimer(durationMillis.element, intervalMillis) {
    override fun onTick(millisUntilFinished: Long) {
        // Progress rises as time falls: with 5000 ms total, a 50 ms interval and max 100, 2500 ms
        // left gives 100 - 50 = 50.
        currentProgress.element = maxProgress - (millisUntilFinished / intervalMillis).toInt()
        binding.circularProgress.setCurrentProgress(currentProgress.element)
    }

    override fun onFinish() {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // The ad is shown only when the availability check passes and an interstitial is
                // loaded; its callback then leaves the screen.
                if (AdConstantsClass.isAdInterstitialAvailable(activity) && AdMobInterstitialAd.zInterstitialAd != null) {
                    AdMobInterstitialAd.zShowInterstitialAd(activity, DeleteAnimationAdCallBack5(activity, dialog, countDownTimer))
                } else {
                    CommonUtils.moveToBackScreen(activity, dialog, countDownTimer.element!!)
                }

            } catch (e: Exception) {
            }
        }
    }
}
