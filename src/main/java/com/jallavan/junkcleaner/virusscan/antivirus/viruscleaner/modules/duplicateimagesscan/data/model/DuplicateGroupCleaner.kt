/*
 * Holds one group of duplicate images with a group-level checked flag, which starts as true unless
 * given.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.duplicateimagesscan.data.model

import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.duplicateimagesscan.data.newdata.DuplicateImageCleaner

data class DuplicateGroupCleaner(
    var isChecked:Boolean = true,
    var duplicateImageCleaners: List<DuplicateImageCleaner>
)
