/*
 * Room row keyed by package name, with a mutable flag marking the package as blocked.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.notificaitonslist.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "app_packages")
data class AppsPackagesModel(
    @PrimaryKey val packageName: String,
    var isBlocked: Boolean,
)
