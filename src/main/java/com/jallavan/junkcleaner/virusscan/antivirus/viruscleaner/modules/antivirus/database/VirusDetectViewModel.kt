/*
 * Gives UI code the stored rows by building, on creation, a repository over the shared database
 * from getDatabase; each method forwards to it, and the suspend ones need a coroutine.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.database

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

class VirusDetectViewModel(application: Application) : AndroidViewModel(application) {
    private var vfRepositoryCleaner: VirusDetectRepository

    init {
        val vfDao = VirusDataBaseClass.getDatabase(application).roomDao()
        vfRepositoryCleaner = VirusDetectRepository(vfDao)
    }

    suspend fun insertListData(vfCleaner: VirusDetectDataClass) {
        vfRepositoryCleaner.insertListData(vfCleaner)
    }

    fun getAllVirusFiles(): LiveData<List<VirusDetectDataClass>> {
        return vfRepositoryCleaner.getAllVirusFiles()
    }

    suspend fun deleteDataBase() {
        vfRepositoryCleaner.deleteDataBase()
    }

    /**
     * Deletes only the row with this id; an id with no row changes nothing.
     */
    suspend fun deleteItemFromDById(id: Int) {
        vfRepositoryCleaner.deleteDataBaseById(id)
    }
}
