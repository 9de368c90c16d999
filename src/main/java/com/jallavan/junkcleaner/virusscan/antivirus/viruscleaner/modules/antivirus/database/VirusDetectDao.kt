/*
 * Declares Room queries on File_List_Database: writes are suspend functions, the full listing is
 * observed through LiveData, and the path checks run synchronously on the caller's thread.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface VirusDetectDao {

    /**
     * With REPLACE, a row whose id already exists is replaced; an id of 0 lets Room generate a new
     * one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertListData(vfCleaner: VirusDetectDataClass)

    /**
     * Highest id first, so the newest inserts lead the list.
     */
    @Query("SELECT * FROM File_List_Database ORDER BY id DESC")
    fun getAllVirusFiles(): LiveData<List<VirusDetectDataClass>>


    @Query("DELETE FROM File_List_Database WHERE file_path = :filePath")
    suspend fun deleteItemUsingPathFromDB(filePath: String)

    @Query("DELETE FROM File_List_Database")
    suspend fun deleteDataBase()

    @Query("DELETE FROM File_List_Database WHERE id = :id")
    suspend fun deleteDataBaseById(id: Int)

    /**
     * The fileName argument is matched against file_path, not file_name.
     */
    @Query("SELECT COUNT(*) FROM File_List_Database WHERE file_path = :fileName")
    fun getItemCountByName(fileName: String): Int


    @Query("SELECT COUNT(*) > 0 FROM File_List_Database WHERE file_path = :name")
    fun isItemExists(name: String): Boolean
}
