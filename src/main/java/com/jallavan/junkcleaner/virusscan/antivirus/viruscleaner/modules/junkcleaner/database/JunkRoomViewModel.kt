/*
 * Exposes a Room-backed store of junk items to the UI by building a JunkRoomRepository from the
 * DAO once and forwarding each call to it. Reads come back as LiveData or Flow, and inserts are
 * suspend calls. Deletes and selection updates run in viewModelScope, so they are cancelled when
 * the view model is cleared. Count lookups return an Int directly on the caller's thread.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.database

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class JunkRoomViewModel(application: Application) : AndroidViewModel(application) {
    val TAG = "Room_View_Model"
    private val junkRoomRepository: JunkRoomRepository

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this must stay
     * above readAllData, or that property would read an unassigned repository.
     */
    init {
        val roomDao =
            JunkRoomDataBase.getDatabase(application).roomDao()
        junkRoomRepository = JunkRoomRepository(roomDao)
    }

    /**
     * Created once at construction, so every observer of readAllData shares this single LiveData.
     */
    val readAllData: LiveData<List<JunkRoomDataClass>> = junkRoomRepository.getAllJunkData()

    fun getSelectedJunkData(isSelected: Boolean): LiveData<List<JunkRoomDataClass>> {
        return junkRoomRepository.getSelectedJunkData(isSelected)
    }

    // Insert a single item
    suspend fun insertData(junkRoomDataClass: JunkRoomDataClass) {
        junkRoomRepository.insertData(junkRoomDataClass)
    }
    suspend fun insertListData(roomDataList: List<JunkRoomDataClass>) {
        junkRoomRepository.insertListData(roomDataList)
    }

    fun getAllDataUsingName(fragmentName: String): LiveData<List<JunkRoomDataClass>> {
        return junkRoomRepository.getAllDataUsingName(fragmentName)
    }

    fun getAllDataUsingNameF(fragmentName: String): Flow<List<JunkRoomDataClass>> {
        return   junkRoomRepository.getAllDataUsingNameF(fragmentName)
    }

    /**
     * The launch returns at once without waiting, so a read made straight after may still see the
     * old rows.
     */
    fun deleteAllDatabase(){
        viewModelScope.launch {
            junkRoomRepository.deleteAllDatabase()
        }
    }

    fun deleteJunkDataByFilePath(filePath: String) {
        viewModelScope.launch {
            junkRoomRepository.deleteJunkDataByFilePath(filePath)
        }
    }

    /**
     * A String argument selects this overload. An Int selects the runBlocking version further
     * down.
     */
    fun getItemCountByPath(filePath: String): Int {
        return junkRoomRepository.getItemCountByPath(filePath)
    }

    fun getItemCountByName(fileName: String): Int{
        return junkRoomRepository.getItemCountByName(fileName)
    }

    fun updateIsSelectedWithPath(isSelected: Boolean, path: String) {
        viewModelScope.launch {
            junkRoomRepository.updateIsSelectedWithPath(isSelected, path)

        }
    }

    fun updateIsSelectedByTitle(isSelected: Boolean, path: String) {
        viewModelScope.launch {
            junkRoomRepository.updateIsSelectedByTitle(isSelected, path)

        }
    }


    // Blocks the calling thread until the query finishes
    fun getItemCountByPath(itemId: Int): Int {
        // Starts at 0. runBlocking returns only after its block completes, so the value returned
        // is the count the repository produced.
        var itemCount = 0
        runBlocking {
            itemCount = junkRoomRepository.getItemCountByPath(itemId)
        }
        return itemCount
    }

}
