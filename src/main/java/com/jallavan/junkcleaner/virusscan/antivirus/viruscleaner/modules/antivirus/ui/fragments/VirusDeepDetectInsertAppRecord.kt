/*
 * Suspending extension that turns one scanned AppInfo into a VirusDetectDataClass record and hands
 * it to virusFilesVM.insertListData.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.ui.fragments

import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.database.VirusDetectDataClass
import com.lorlebex.sdk.data.AppInfo

suspend fun VirusDeepDetectFragment.insertAppRecord(appInfo: AppInfo) {
    // The first argument is fixed at 0, the name comes from getFileName on the APK path, and the
    // path and score are stored as given.
    val apkData = VirusDetectDataClass(
        0,
        getFileName(appInfo.apkPath),
        appInfo.apkPath,
        appInfo.score
    )
    virusFilesVM.insertListData(apkData)
}
