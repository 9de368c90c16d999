/*
 * Mutable holder for one video entry: file path, thumbnail, text metadata, size, a Long date and a
 * selection flag.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.deepcleanmedia.data.model

/**
 * Equality and hashCode include every property, isSelected too, so changing a field alters
 * equality and hashing.
 */
data class VideoCleaner(
    var path: String,

    var thumbnail: String,

    var duration: String,
    var isSelected: Boolean,
    var name: String,
    var album: String,
    var artist: String,
    var size: String,
    var date: Long

)
