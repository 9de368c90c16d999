/*
 * Immutable data holder pairing a title with a total size, both strings.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.data.models

data class JunkDataModel(
    val title: String,
    val totalSize: String
)
