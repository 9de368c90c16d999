/*
 * Starts the delete animation and a progress timer for the delete dialog. The new timer is stored
 * in the caller's ObjectRef, so the timer itself and its exit path can reach it through that
 * holder.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils

import android.app.Activity
import android.app.Dialog
import android.os.CountDownTimer
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding.VirusDeleteDialogBinding
import kotlin.jvm.internal.Ref

internal suspend fun startDeleteAnimation(
        binding: VirusDeleteDialogBinding,
        durationMillis: Ref.LongRef,
        maxProgress : Int,
        countDownTimer: Ref.ObjectRef<CountDownTimer>,
        currentProgress: Ref.IntRef,
        activity: Activity,
        dialog: Dialog
) {
    CommonUtils.loadMainScanAnim(binding, binding.lavDelete)
    // Integer division: 5000 ms over 100 steps gives a 50 ms tick, and any remainder is dropped.
    val intervalMillis = durationMillis.element / maxProgress

    // Create a CountDownTimer
    countDownTimer.element = DeleteAnimationTimer(durationMillis, intervalMillis, currentProgress, maxProgress, binding, activity, dialog, countDownTimer)
    countDownTimer.element!!.start()
}
