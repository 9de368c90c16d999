/*
 * Singleton holding app lists and scan-result lists for the whole process. Each field is a var, so
 * callers may replace or mutate a list, and every user of the object sees the change.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils

import android.content.pm.PackageInfo

object CommonList {

    
    var appThirdPartyList: MutableList<AppInfo> = mutableListOf()
    /**
     * Typed as a read-only List, so callers replace it rather than add to it.
     */
    var appThirdPartyList1: List<PackageInfo> = mutableListOf()
    var appSystemList: MutableList<AppInfo> = mutableListOf()
    
    
    /**
     * Uses the lorlebex SDK AppInfo type, not this package's AppInfo.
     */
    var apkResultsList = ArrayList<com.lorlebex.sdk.data.AppInfo>()
    var apkFilePathList = ArrayList<String>()
    var fileResultsList = ArrayList<com.lorlebex.sdk.data.AppInfo>()

}
