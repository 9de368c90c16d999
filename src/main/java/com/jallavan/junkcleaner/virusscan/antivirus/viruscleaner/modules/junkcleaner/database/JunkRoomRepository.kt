/*
 * Forwards each call unchanged to JunkDao. Suspend methods must therefore be called from a
 * coroutine, and the observable queries come back as the same LiveData or Flow that Room keeps
 * updated as rows change.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.database

import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.Flow

class JunkRoomRepository(private val junkDao: JunkDao) {

    suspend fun insertData(junkRoomDataClass: JunkRoomDataClass) {
        junkDao.insertData(junkRoomDataClass)
    }

    suspend fun insertListData(roomDataList: List<JunkRoomDataClass>) {
        junkDao.insertListData(roomDataList)
    }

    fun getAllDataUsingName(fragmentName: String): LiveData<List<JunkRoomDataClass>> {
        return junkDao.getJunkDataUsingName(fragmentName)
    }

    fun getAllDataUsingNameF(fragmentName: String): Flow<List<JunkRoomDataClass>> {
        return junkDao.getJunkDataUsingNameF(fragmentName)
    }
    fun getAllJunkData(): LiveData<List<JunkRoomDataClass>> {
        return junkDao.getAllJunkData()
    }

    fun getSelectedJunkData(isSelected: Boolean): LiveData<List<JunkRoomDataClass>> {
        return junkDao.getSelectedJunkData(isSelected)
    }

    suspend fun deleteAllDatabase() {
        junkDao.deleteAllDatabase()
    }

    suspend fun deleteJunkDataByFilePath(filePath: String) {
        junkDao.deleteJunkDataByFilePath(filePath)
    }

    /**
     * Runs the count synchronously on the caller's thread, so it has to be called from a
     * background thread; the Int overload below is suspend instead.
     */
    fun getItemCountByPath(filePath: String): Int {
        return junkDao.getItemCountByPath(filePath)
    }

    fun getItemCountByName(fileName: String): Int {
        return junkDao.getItemCountByName(fileName)
    }

    /**
     * Runs the same DELETE as deleteAllDatabase; either one clears the whole table.
     */
    suspend fun deleteAllDataBase() {
        junkDao.deleteAllDataBase()
    }

    suspend fun updateIsSelectedWithPath(isSelected: Boolean, path: String) {
        junkDao.updateIsSelectedWithPath(isSelected, path)
    }

    suspend fun updateIsSelectedByTitle(isSelected: Boolean, title: String) {
        junkDao.updateIsSelectedByTitle(isSelected, title)
    }

    suspend fun updateIsSelectedData(item: JunkRoomDataClass) {
        junkDao.updateIsSelectedData(item)
    }

    /**
     * Despite its name, counts rows by primary key id; a result of 0 or 1 tells whether that id
     * exists.
     */
    suspend fun getItemCountByPath(itemId: Int): Int {
        return junkDao.getItemCountByPath(itemId)
    }

}
