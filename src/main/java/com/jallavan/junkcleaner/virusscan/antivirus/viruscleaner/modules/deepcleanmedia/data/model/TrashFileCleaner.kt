/*
 * Pairs a trash file with whether the user has selected it.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.deepcleanmedia.data.model

import java.io.File

data class TrashFileCleaner(
    var isSelected: Boolean,
    var file: File
)
