/*
 * Room-generated queries over the notifications and app_packages tables: messages are inserted,
 * listed, counted per package and deleted, while packages are bulk-upserted and their blocked flag
 * toggled.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.notificaitonslist.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface NotificationDao {
    @Insert
    suspend fun insertMessage(notificationDataClass: NotificationDataClass)

    @Query("SELECT * FROM notifications")
    fun getAllMessages(): LiveData<List<NotificationDataClass>>

    @Query("SELECT COUNT(*) FROM notifications WHERE packageName = :packageName")
    fun getItemCountByPath(packageName: String): Int

    @Query("DELETE FROM notifications")
    suspend fun deleteAllMessages()

    @Query("DELETE FROM notifications WHERE msgId = :msgId")
    suspend fun removeMessage(msgId: Long)

    /**
     * REPLACE makes an existing package name overwrite its row, so re-inserting a list resets
     * isBlocked to the values passed in.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPackages(appsList: List<AppsPackagesModel>)

    /**
     * Only unblocked packages are returned; Room stores the Boolean as an integer, so 0 means
     * false, and the LiveData re-emits whenever the table changes.
     */
    @Query("SELECT * FROM app_packages where isBlocked = 0 ORDER BY packageName ASC")
    fun getLivePackagesList(): LiveData<List<AppsPackagesModel>>

    @Query("UPDATE app_packages SET isBlocked = :isBlocked WHERE packageName = :packageName")
    suspend fun updatePackage(packageName: String, isBlocked: Boolean)

    @Query("SELECT * FROM app_packages ORDER BY packageName")
    suspend fun getPackagesList(): List<AppsPackagesModel>
}
