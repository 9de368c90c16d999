/*
 * Forwards insert, listing and delete calls unchanged to the DAO it is given; the path-based
 * delete and lookups are not exposed through it.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.database

import androidx.lifecycle.LiveData

class VirusDetectRepository(private val roomDaoCleaner: VirusDetectDao) {

    suspend fun insertListData(vfCleaner: VirusDetectDataClass) {
        roomDaoCleaner.insertListData(vfCleaner)
    }

    fun getAllVirusFiles(): LiveData<List<VirusDetectDataClass>> {
        return roomDaoCleaner.getAllVirusFiles()
    }

    suspend fun deleteDataBase() {
        roomDaoCleaner.deleteDataBase()
    }

    suspend fun deleteDataBaseById(id: Int) {
        roomDaoCleaner.deleteDataBaseById(id)
    }
}
