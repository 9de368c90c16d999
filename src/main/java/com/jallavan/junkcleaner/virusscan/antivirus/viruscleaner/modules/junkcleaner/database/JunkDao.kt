/*
 * Room data-access interface for the junk_roomdata table, queried by junkName for per-category
 * lists, filePath for single files and id for the primary key. Inserts, deletes and updates are
 * suspend functions. The LiveData and Flow queries re-emit whenever the table changes, so screens
 * refresh after a selection update or delete without reloading. The Int count queries on path and
 * name are plain blocking calls and must not run on the main thread, where Room rejects them by
 * default.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface JunkDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertData(junkRoomDataClass: JunkRoomDataClass)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertListData(roomDataList: List<JunkRoomDataClass>)

    @Transaction
    @Query("SELECT * FROM junk_roomdata WHERE junkName = :fragmentName")
    fun getJunkDataUsingName(fragmentName: String): LiveData<List<JunkRoomDataClass>>

    @Transaction
    @Query("SELECT * FROM junk_roomdata WHERE junkName = :fragmentName")
    fun getJunkDataUsingNameF(fragmentName: String): Flow<List<JunkRoomDataClass>>

    @Query("SELECT * FROM junk_roomdata")
    fun getAllJunkData(): LiveData<List<JunkRoomDataClass>>

    @Query("SELECT * FROM junk_roomdata WHERE isSelect = :isSelected")
    fun getSelectedJunkData(isSelected: Boolean): LiveData<List<JunkRoomDataClass>>

    @Query("DELETE FROM junk_roomdata")
    suspend fun deleteAllDatabase()

    @Query("DELETE FROM junk_roomdata WHERE filePath = :filePath")
    suspend fun deleteJunkDataByFilePath(filePath: String)

    @Query("SELECT COUNT(*) FROM junk_roomdata WHERE filePath = :localFilePath")
    fun getItemCountByPath(localFilePath: String): Int

    @Query("SELECT COUNT(*) FROM junk_roomdata WHERE fileName = :fileName")
    fun getItemCountByName(fileName: String): Int

    @Query("DELETE FROM junk_roomdata")
    suspend fun deleteAllDataBase()

    @Query("UPDATE junk_roomdata SET isSelect = :isSelected WHERE filePath = :path")
    suspend fun updateIsSelectedWithPath(isSelected: Boolean, path: String)

    @Query("UPDATE junk_roomdata SET isSelect = :isSelected WHERE junkName = :title")
    suspend fun updateIsSelectedByTitle(isSelected: Boolean, title: String)

    /**
     * Finds the row by its id and rewrites every column, not only isSelect.
     */
    @Update
    suspend fun updateIsSelectedData(item: JunkRoomDataClass)

    @Query("SELECT COUNT(*) FROM junk_roomdata WHERE id = :itemId")
    suspend fun getItemCountByPath(itemId: Int): Int

    /**
     * Has no WHERE clause, so it selects or clears every row at once, as a select-all toggle
     * needs.
     */
    @Query("UPDATE junk_roomdata SET isSelect = :isSelected")
    suspend fun updateIsSelected(isSelected: Boolean)
}
