/*
 * Shows the file's last name component, without its directory path, in the text view.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.utils

import androidx.appcompat.widget.AppCompatTextView
import java.io.File

internal suspend fun setCopyFileName(actvName: AppCompatTextView, sourceFile: File) {
    actvName.text = sourceFile.name
}
