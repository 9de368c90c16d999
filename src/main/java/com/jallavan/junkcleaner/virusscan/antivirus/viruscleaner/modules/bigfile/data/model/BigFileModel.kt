/*
 * Holds one media file's name, path, byte size and mutable selection flag.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.bigfile.data.model

class BigFileModel(
    val name: String,
    val path: String,
    val size: Long,
    var isCheck: Boolean
)
