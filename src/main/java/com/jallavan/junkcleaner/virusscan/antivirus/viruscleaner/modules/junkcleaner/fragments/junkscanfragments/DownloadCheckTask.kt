package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.fragments.junkscanfragments

import android.view.View
import java.util.TimerTask
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DownloadCheckTask(
    private val previousCacheValue: Ref.ObjectRef<String?>,
    private val fragment: JunkScanFragment
) : TimerTask() {

    override fun run() {
        // The category counts as finished once the cached total equals the value held in the
        // shared ref. Both read "null" while nothing was found.
        if (previousCacheValue.element == fragment.junkViewModel.getCacheJunkValue()) {
            fragment.downLoadFinish = true
            fragment.cacheTimer!!.cancel()
            // run() executes on the Timer's thread, so view changes are posted to the main thread.
            CoroutineScope(Dispatchers.Main).launch {
                // Check if view and fragment are still valid
                if (fragment.view != null && !fragment.isRemoving && fragment.isAdded) {
                    fragment.binding.downloadFilesLottie.visibility = View.INVISIBLE
                    fragment.binding.downloadFilesDoneIV.visibility = View.VISIBLE
                }
            }
        }
    }
}
