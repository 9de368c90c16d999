/*
 * Holds string constants whose values match their names exactly, so all callers pass and compare
 * keys with one shared spelling.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.allcommonfeatures.data

object MainCommonUtils {
    const val AntivirusMCV: String = "AntivirusMCV"
    const val BatterMCV: String = "BatterMCV"
    const val DuplicatesMCV: String = "DuplicatesMCV"
    const val JunkCleanMCV: String = "JunkCleanMCV"
    const val LargeFilesMCV: String = "LargeFilesMCV"
    const val McvManageApps: String = "McvManageApps"
    const val NotificationsMCV: String = "NotificationsMCV"
}
