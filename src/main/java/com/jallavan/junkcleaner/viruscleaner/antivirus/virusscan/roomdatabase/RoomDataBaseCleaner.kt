/*
 * Builds one Room database holding the junk_Data and cacheJunk tables and hands out its DAO.
 * getDatabase stores the built instance in INSTANCE, so later calls reuse it.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.roomdatabase

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.roomdatabase.virusFIlesDatabase.CacheEntity

@Database(
    entities = [RoomDataClassCleaner::class, CacheEntity::class],
    version = 1, exportSchema = false
)
abstract class RoomDataBaseCleaner : RoomDatabase() {

    abstract fun roomDao(): RoomDaoCleaner
    val TAG = "Room_Data_Base"


    companion object {
        /**
         * Volatile makes a write from one thread visible to the next caller's unsynchronized read
         * of INSTANCE.
         */
        @Volatile
        private var INSTANCE: RoomDataBaseCleaner? = null


     fun getDatabase(context: Context): RoomDataBaseCleaner {
            return INSTANCE ?: synchronized(this) {
                // applicationContext keeps the database from holding on to an Activity. With the
                // destructive fallback, a version change that has no migration drops and recreates
                // the tables, and their rows are lost.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    RoomDataBaseCleaner::class.java,
                    "junk_database"
                )
                    .fallbackToDestructiveMigration()

                    .build()
                INSTANCE = instance
                instance
            }
        }
    }

}
