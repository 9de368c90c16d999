/*
 * Pass-through that forwards every call unchanged to the NotificationDao it is given, keeping each
 * DAO method's suspend or LiveData form.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.notificaitonslist.database

import androidx.lifecycle.LiveData

class NotificationRepository(private val notificationDao: NotificationDao) {
    suspend fun insertData(notificationDataClass: NotificationDataClass) {
        notificationDao.insertMessage(notificationDataClass)
    }

    suspend fun removeMessage(msgId: Long) {
        notificationDao.removeMessage(msgId)
    }

    suspend fun insertPackages(appsPackagesModel: List<AppsPackagesModel>) {
        notificationDao.insertPackages(appsPackagesModel)
    }

    /**
     * This method does not suspend, so the count query runs on the caller's thread and blocks it
     * until Room returns.
     */
    fun getItemCountByPath(packageName: String): Int {
        return notificationDao.getItemCountByPath(packageName)
    }

    /**
     * isBoolean is written straight into that package's isBlocked column.
     */
    suspend fun updatePackage(packageName: String, isBoolean: Boolean) {
        notificationDao.updatePackage(packageName, isBoolean)
    }

    fun getAllMessages(): LiveData<List<NotificationDataClass>> {
        return notificationDao.getAllMessages()
    }

    suspend fun getPackagesList(): List<AppsPackagesModel> {
        return notificationDao.getPackagesList()
    }

    fun getLivePackagesList(): LiveData<List<AppsPackagesModel>> {
        return notificationDao.getLivePackagesList()
    }

}
