/*
 * Writes the percentage as a number followed by a percent sign, such as 42%.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils

import androidx.appcompat.widget.AppCompatTextView

internal suspend fun setCopyPercentage(actvPercentage: AppCompatTextView, percentage: Long) {
    actvPercentage.text = "$percentage${"%"}"
}
