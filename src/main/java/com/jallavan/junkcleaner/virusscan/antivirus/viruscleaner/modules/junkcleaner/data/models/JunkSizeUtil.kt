/*
 * Turns byte counts into short, readable sizes.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.data.models

import java.util.Locale

object JunkSizeUtil {

    /**
     * Bytes as text with one decimal in base-1024 units, e.g. 1536 -> "1.5 KB".
     */
    fun formatSize(size: Long): String {
        if (size < 1024) return "$size B"
        val units = arrayOf("KB", "MB", "GB", "TB")
        var value = size / 1024.0
        var unit = 0
        // Divides by 1024 until the value is below 1024 or the unit is TB, e.g. 5368709120 bytes
        // gives 5242880 KB, then 5120 MB, then 5.0 GB.
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return String.format(Locale.US, "%.1f %s", value, units[unit])
    }
}
