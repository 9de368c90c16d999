/*
 * Room database holding both entity tables at schema version 1, built once per process under the
 * file name notification_database and handed out through getDatabase.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.notificaitonslist.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [NotificationDataClass::class, AppsPackagesModel::class], version = 1, exportSchema = false)
abstract class NotificationDataBase : RoomDatabase() {
    val TAG = "Room_Data_Base"
    abstract fun notificationDao(): NotificationDao

    companion object {
        @Volatile
        private var INSTANCE: NotificationDataBase? = null
        fun getDatabase(context: Context): NotificationDataBase {
            // The volatile instance is read first without locking; only when it is null does the
            // builder run under the companion object's lock and store its result.
            return INSTANCE ?: synchronized(this) {
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    NotificationDataBase::class.java,
                    "notification_database"
                ).build()
                INSTANCE = instance
                instance
            }
        }
    }
}
