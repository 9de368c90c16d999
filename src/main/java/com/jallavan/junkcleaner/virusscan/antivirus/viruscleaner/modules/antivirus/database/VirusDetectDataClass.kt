/*
 * Describes one row of File_List_Database: a generated id, a file's name and path, and an integer
 * score kept in the file_size column.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "File_List_Database")
data class VirusDetectDataClass(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    @ColumnInfo(name = "file_name")
    val virusFileName: String,
    @ColumnInfo(name = "file_path")
    val virusFilePath: String,
    @ColumnInfo(name = "file_size")
    val virusFilesScore: Int
)
