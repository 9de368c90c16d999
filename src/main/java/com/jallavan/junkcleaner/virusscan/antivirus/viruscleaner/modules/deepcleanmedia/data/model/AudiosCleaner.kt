/*
 * Mutable record for one audio file offered for cleaning, with its size kept as text.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.deepcleanmedia.data.model

data class AudiosCleaner(
    var path: String,
    var name: String,
    var album: String,
    var artist: String,
    var isSelected: Boolean,
    var size: String,
    var date: Long,
)
