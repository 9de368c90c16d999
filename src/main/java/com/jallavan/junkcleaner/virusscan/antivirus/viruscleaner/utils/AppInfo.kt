/*
 * Describes one app entry. icon is the only field without a default. isChecked is the only var,
 * and it is part of equals and hashCode, so toggling it changes equality.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils

import android.graphics.drawable.Drawable

data class AppInfo(
    val id: String = "",
    val label: String = "",
    val packageName: String = "",
    val size: String = "",
    val length: Long = 0,
    val firstInstallTime: Long = 0,
    val icon: Drawable,
    var isChecked: Boolean = false
)
