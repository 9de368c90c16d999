/*
 * Provides a single process-wide Room database named junk_database that holds the junk_roomdata
 * table and is reached through roomDao.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.junkcleaner.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [JunkRoomDataClass::class], version = 1, exportSchema = false)
abstract class JunkRoomDataBase : RoomDatabase() {
    val TAG = "Room_Data_Base"

    abstract fun roomDao(): JunkDao

    companion object {
        @Volatile
        private var INSTANCE: JunkRoomDataBase? = null

        /**
         * Returns the cached instance when one exists; otherwise builds it under the companion's
         * lock from the application context, so no Activity is retained, and stores it in the
         * volatile field. Destructive migration drops and recreates the table on a version change,
         * discarding saved junk rows.
         */
        fun getDatabase(context: Context): JunkRoomDataBase =
            INSTANCE ?: synchronized(this) {
                Room.databaseBuilder(
                    context.applicationContext,
                    JunkRoomDataBase::class.java,
                    "junk_database"
                )
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { INSTANCE = it }
            }
    }
}
