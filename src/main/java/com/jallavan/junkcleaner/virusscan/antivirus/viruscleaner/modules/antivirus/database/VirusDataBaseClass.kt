/*
 * Builds and hands out one Room database, stored as virus_files_database, whose single table holds
 * VirusDetectDataClass rows, reached through the DAO from roomDao.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.antivirus.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [VirusDetectDataClass::class], version = 1)
abstract class VirusDataBaseClass : RoomDatabase() {
    abstract fun roomDao(): VirusDetectDao
    val TAG = "Room_Data_Base"
    companion object {
        /**
         * Volatile so a database published by one thread is seen by others that read INSTANCE
         * outside the lock.
         */
        @Volatile
        private var INSTANCE: VirusDataBaseClass? = null

        fun getDatabase(context: Context): VirusDataBaseClass {
            return INSTANCE ?: synchronized(this) {
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    VirusDataBaseClass::class.java,
                    "virus_files_database"
                ).build()
                INSTANCE = instance
                instance
            }
        }
    }
}
