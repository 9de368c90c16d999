/*
 * Room row for one scanned junk file, holding its category in junkName, the file name and path,
 * the category's list size, and the selection and new-file flags.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "junk_roomdata")
data class JunkRoomDataClass(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val junkName: String,
    val fileName: String,
    val filePath: String,
    val junkListSize: Int,
    var isSelect: Boolean,
    var isNewFile: Boolean = false
)
