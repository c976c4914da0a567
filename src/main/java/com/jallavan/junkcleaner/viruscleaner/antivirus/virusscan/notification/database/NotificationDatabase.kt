/*
 * Builds one Room database for the notification tables on first use and hands the same instance to
 * every later caller.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.notification.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(
    entities = [AppsPackagesModel::class, NotificationDataClass::class],
    version = 1,
    exportSchema = false
)
abstract class NotificationDatabase : RoomDatabase() {

    abstract fun notificationDao(): NotificationDao

    companion object {
        /**
         * Volatile so a thread reading outside the lock sees the fully built instance.
         */
        @Volatile
        private var INSTANCE: NotificationDatabase? = null

        fun getDatabase(context: Context): NotificationDatabase {
            return INSTANCE ?: synchronized(this) {
                // Checked again under the lock, so two threads that both saw null build only one
                // database. Using the application context keeps the instance from holding an
                // Activity.
                val instance = INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    NotificationDatabase::class.java,
                    "notification_database"
                ).build()
                INSTANCE = instance
                instance
            }
        }
    }
}
