package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.fragments.junkscanfragments

import android.view.View
import java.util.TimerTask
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ApkCheckTask(
    private val previousApkValue: Ref.ObjectRef<String?>,
    private val fragment: JunkScanFragment
) : TimerTask() {
    override fun run() {
        // The APK scan counts as finished once its total equals the value held in the shared ref.
        // Both read "null" while nothing was found.
        if (previousApkValue.element == fragment.junkViewModel.getApkJunkValue()) {
            fragment.apkFinish = true
            fragment.apkTimer!!.cancel()
            // run() executes on the Timer's thread, so view changes are posted to the main thread.
            CoroutineScope(Dispatchers.Main).launch {
                // Check if view and fragment are still valid
                if (fragment.view != null && !fragment.isRemoving && fragment.isAdded) {
                    fragment.binding.apkFilesLottie.visibility = View.INVISIBLE
                    fragment.binding.apkFilesDoneIV.visibility = View.VISIBLE
                }
            }
        }

    }
}
