package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.data.models

/**
 * One junk item found by the scan: a file or folder with its name, path and size in bytes.
 * Equality covers all three, which JunkViewModel.isItemInList relies on.
 */
data class JunkChildBean(
    var name: String = "",
    var path: String = "",
    var size: Long = 0
)
