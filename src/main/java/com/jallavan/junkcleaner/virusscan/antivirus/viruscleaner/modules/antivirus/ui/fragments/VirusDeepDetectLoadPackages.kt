/*
 * Walks the packages in list order, showing each package name and icon on the main thread, pausing
 * delayMillis, then adding one to the shared progress count and recording the app label.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.ui.fragments

import android.content.pm.ApplicationInfo
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun VirusDeepDetectFragment.loadPackagesWithProgress(packages: List<ApplicationInfo>) {
    for (packageInfo in packages) {
        val applicationName =
            activity.packageManager.getApplicationLabel(packageInfo).toString()
        // View updates are switched to Dispatchers.Main, while the label lookup above runs in the
        // caller's context.
        withContext(Dispatchers.Main) {
            binding.tvProgressing.text = packageInfo.packageName
            binding.acivIcon.setImageDrawable(
                CommonUtils.getAppIconByPackageName(
                    activity,
                    packageInfo.packageName
                )
            )
        }
        // Each package takes at least delayMillis, so the total time grows with the list size.
        delay(delayMillis)
        withContext(Dispatchers.IO) {
            // currentProgress lives on the companion, so every fragment instance shares it, and it
            // is raised before updateProgressRunnable is posted.
            VirusDeepDetectFragment.currentProgress++
            handler.post(updateProgressRunnable)
            applicationsList.add(applicationName)
        }
    }
}
