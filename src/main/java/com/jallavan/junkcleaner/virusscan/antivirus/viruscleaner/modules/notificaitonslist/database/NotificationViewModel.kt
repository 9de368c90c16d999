/*
 * AndroidViewModel that wires a NotificationRepository onto the shared database for the UI. Writes
 * are launched on viewModelScope and return at once, so they are cancelled with the ViewModel;
 * reads return LiveData, a suspend snapshot, or a direct count.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.notificaitonslist.database

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class NotificationViewModel(application: Application) : AndroidViewModel(application) {
    private val notificationRepository: NotificationRepository
    init {
       // The application passed in is used, so the database singleton never holds an activity
       // context.
       val  notificationDao = NotificationDataBase.getDatabase(application).notificationDao()
        notificationRepository = NotificationRepository(notificationDao)
    }
    /**
     * Returns before the insert completes; a getAllMessages observer sees the new row once Room
     * commits it.
     */
    fun insertData(notificationDataClass: NotificationDataClass) {
        viewModelScope.launch {
            notificationRepository.insertData(notificationDataClass)
        }
    }

    fun getAllMessages():  LiveData<List<NotificationDataClass>> {
        return notificationRepository.getAllMessages()
    }

    fun removeMessage(msgId: Long) {
        viewModelScope.launch {
            notificationRepository.removeMessage(msgId)
        }
    }

    fun insertPackages(appsPackagesModel: List<AppsPackagesModel>) {
        viewModelScope.launch {
            notificationRepository.insertPackages(appsPackagesModel)
        }
    }

    fun getItemCountByPath(packageName: String): Int {
        return notificationRepository.getItemCountByPath(packageName)
    }

    fun updatePackage(packageName: String, isBlocked: Boolean) {
        viewModelScope.launch {
            notificationRepository.updatePackage(packageName, isBlocked)
        }
    }

    /**
     * Unlike the other reads this suspends, giving a one-time snapshot of every package, blocked
     * or not, ordered by name.
     */
    suspend fun getPackagesList(): List<AppsPackagesModel> {
        return notificationRepository.getPackagesList()
    }

    fun getLivePackagesList(): LiveData<List<AppsPackagesModel>> {
        return notificationRepository.getLivePackagesList()
    }
}
