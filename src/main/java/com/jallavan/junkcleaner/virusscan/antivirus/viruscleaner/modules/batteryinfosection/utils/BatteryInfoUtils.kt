/*
 * Declares an empty singleton object that holds no members.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.batteryinfosection.utils

object BatteryInfoUtils {
}
