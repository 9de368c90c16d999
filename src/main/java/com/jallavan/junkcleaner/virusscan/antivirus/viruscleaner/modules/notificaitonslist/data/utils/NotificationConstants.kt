/*
 * Helpers for the notification-blocking feature: a check of whether this app's listener service
 * has notification access, two builders of installed-app lists, and the blacklist of packages the
 * service cancels but never saves or counts. The second builder merges installed apps with block
 * states stored through the view model.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.notificaitonslist.data.utils

import android.app.Activity
import android.content.ComponentName
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.provider.Settings
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.notificaitonslist.data.services.NotificationListenerService
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.notificaitonslist.database.AppsPackagesModel
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.notificaitonslist.database.NotificationViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

object NotificationConstants {
    /**
     * The secure setting lists the flattened names of enabled listener components; it is null when
     * none are enabled, which gives false.
     */
    fun isNotificationListenerEnabled(activity: Activity): Boolean {
        val componentName =
            ComponentName(activity, NotificationListenerService::class.java)
        val enabledListeners =
            Settings.Secure.getString(activity.contentResolver, "enabled_notification_listeners")
        return enabledListeners != null && enabledListeners.contains(componentName.flattenToString())
    }

    /**
     * Lists only non-system apps, always passing false where the other builder passes the stored
     * block state.
     */
    fun getPlayStoreInstalledApps1(packageManager: PackageManager): List<AppsPackagesModel> {
        val packageList = mutableListOf<AppsPackagesModel>()
        val installedApps = packageManager.getInstalledApplications(0)

        for (appInfo in installedApps) {
            if ((appInfo.flags and ApplicationInfo.FLAG_SYSTEM) == 0) {
                // This is a third-party app, not a system app
                val packageName = appInfo.packageName
                val packagesModel = AppsPackagesModel(packageName, false)
                packageList.add(packagesModel)
            }
        }

        return packageList
    }

    /**
     * Waits for the IO coroutine that reads the stored block states, so the list is filled when
     * it returns.
     */
    fun getPlayStoreInstalledApps(packageManager: PackageManager, notificationViewModel: NotificationViewModel): List<AppsPackagesModel> {
        val appsData = mutableListOf<AppsPackagesModel>()
        // Unlike the builder above, this one keeps system apps too.
        val installedApps = packageManager.getInstalledApplications(0)

        // Room refuses the main thread, so the stored packages are read on IO while this waits
        runBlocking(Dispatchers.IO) {
            val packagesList = notificationViewModel.getPackagesList()
            // If a package name were stored twice, the last entry would win.
            val packagesMap = packagesList.associateBy { it.packageName }

            for (appInfo in installedApps) {
                val currentPackageName = appInfo.packageName
                val currentEntity = packagesMap[currentPackageName]
                // Apps with no stored entry default to unblocked, e.g. stored {a: blocked} and
                // installed [a, b] give [a true, b false]; stored packages that are no longer
                // installed are dropped.
                val toBlock = currentEntity?.isBlocked ?: false
                val packagesModel = AppsPackagesModel(currentPackageName, toBlock)
                appsData.add(packagesModel)
            }
        }
        return appsData
    }
    /**
     * Matched by exact package name; listed packages are still cancelled when blocked, but their
     * notifications are neither saved nor counted.
     */
    var BLACKLISTED_PACKAGES = listOf(
        "com.android.systemui",
        "com.google.android.googlequicksearchbox",
        "com.android.providers.downloads",
        "com.android.vending","com.jallavan.junkcleaner.antivirus.viruscleaner.virusscan"
    )
}
