/*
 * Room row for one stored notification: sender, text, post time kept as a string, and the posting
 * package.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.notificaitonslist.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "notifications")
class NotificationDataClass(
    @PrimaryKey(autoGenerate = true) val msgId: Long,
    @ColumnInfo(name = "msgUser") val msgUser: String,
    @ColumnInfo(name = "msgContent") val msgContent: String,
    @ColumnInfo(name = "msgPostTime") val msgPostTime: String,
    @ColumnInfo(name = "packageName") val packageName: String
)
