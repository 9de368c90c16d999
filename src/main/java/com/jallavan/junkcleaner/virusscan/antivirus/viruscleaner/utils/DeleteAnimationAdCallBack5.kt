/*
 * Ad callback that leaves the delete flow whatever result it receives, by passing the stored
 * activity, dialog and timer to CommonUtils.moveToBackScreen.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils

import android.app.Activity
import android.app.Dialog
import android.os.CountDownTimer
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.adsmanager.AdCallBacks
import kotlin.jvm.internal.Ref

class DeleteAnimationAdCallBack5 : AdCallBacks {

    private lateinit var activity: Activity
    private lateinit var dialog: Dialog
    private lateinit var countDownTimer: Ref.ObjectRef<CountDownTimer>

    constructor(activity: Activity, dialog: Dialog, countDownTimer: Ref.ObjectRef<CountDownTimer>) {
        this.activity = activity
        this.dialog = dialog
        this.countDownTimer = countDownTimer
    }

    override fun getAdCallBacks(value: Boolean) {
        // The timer is read from the shared holder at call time, so the holder must hold a timer
        // by then or the non-null assertion throws.
        CommonUtils.moveToBackScreen(activity,dialog,countDownTimer.element!!)
    }
}
